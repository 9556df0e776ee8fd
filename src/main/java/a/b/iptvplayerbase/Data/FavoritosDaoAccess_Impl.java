/*
 * Stores and reads favourite entries in the Favoritos table through Room. Every write returns an
 * RxJava Completable and every read returns a Single, and neither does any work until it is
 * subscribed. Inserts and deletes by entity go through adapters built once in the constructor.
 * Deletes by stream and the delete-all reuse shared prepared statements, which each call acquires
 * and then releases. Each write runs in its own transaction, so a failure rolls it back. Reads
 * bind their arguments when the method is called and run the query on subscription. They map each
 * cursor row to a new Favoritos and release the query object when the callable is finalized.
 */
package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.Model.Favoritos;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FavoritosDaoAccess_Impl extends FavoritosDaoAccess {
  /**
   * Database that every adapter, statement and query here runs against; it also supplies the
   * transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Favoritos> __insertionAdapterOfFavoritos;

  private final EntityDeletionOrUpdateAdapter<Favoritos> __deletionAdapterOfFavoritos;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfRemoverTudo;

  public FavoritosDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the six columns in the order the INSERT lists them. nullif turns a favoritosId of 0
    // into NULL, so an entity that has not been saved yet gets its key from the database. OR ABORT
    // makes a constraint conflict throw, which rolls back the surrounding transaction.
    this.__insertionAdapterOfFavoritos = new EntityInsertionAdapter<Favoritos>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Favoritos` (`favoritosId`,`titulo`,`imagemUrl`,`tipo`,`streamId`,`userProfileId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favoritos value) {
        stmt.bindLong(1, value.getFavoritosId());
        // The three text fields may be null and are then bound as SQL NULL; the numeric fields are
        // bound as they are.
        if (value.getTitulo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitulo());
        }
        if (value.getImagemUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagemUrl());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTipo());
        }
        stmt.bindLong(5, value.getStreamId());
        stmt.bindLong(6, value.getUserProfileId());
      }
    };
    // Matches rows on favoritosId alone. The entity's other fields play no part, so an entity
    // whose id is not in the table deletes nothing.
    this.__deletionAdapterOfFavoritos = new EntityDeletionOrUpdateAdapter<Favoritos>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Favoritos` WHERE `favoritosId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favoritos value) {
        stmt.bindLong(1, value.getFavoritosId());
      }
    };
    // Shared statements are compiled once and reused; each use must acquire the statement and
    // later release it so another caller can take it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Favoritos WHERE streamId = ?";
        return _query;
      }
    };
    // The condition 1 holds for every row, so this statement empties the table.
    this.__preparedStmtOfRemoverTudo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Favoritos where 1";
        return _query;
      }
    };
  }

  @Override
  public Completable add(final Favoritos favorito) {
    // fromCallable defers the insert until subscription and runs it on the subscribing thread; an
    // exception becomes the Completable's error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        // setTransactionSuccessful is reached only when the insert returns, so endTransaction in
        // finally commits on success and rolls back otherwise.
        try {
          __insertionAdapterOfFavoritos.insert(favorito);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable add(final List<Favoritos> favoritos) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All entries go in one transaction, so if any row fails, none of the list is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoritos.insert(favoritos);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final Favoritos favorito) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes by the entity's favoritosId; a row that is not there is not an error.
          __deletionAdapterOfFavoritos.handle(favorito);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Removes every row with this streamId, whatever its tipo or userProfileId.
   */
  @Override
  public Completable delete(final int streamId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The argument is bound before the transaction starts. release sits after endTransaction
        // in finally, so the statement goes back even when the delete throws.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, streamId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable removerTudo() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // There is nothing to bind; the statement is acquired before the transaction and released
        // after it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoverTudo.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoverTudo.release(_stmt);
        }
      }
    });
  }

  /**
   * Finds the first row that matches both streamId and tipo. A comparison with NULL is never true
   * in SQL, so a null tipo matches nothing and leads to the error below.
   */
  @Override
  public Single<Favoritos> obterFavorito(final int streamId, final String tipo) {
    final String _sql = "SELECT * FROM Favoritos WHERE streamId = ? AND tipo = ?";
    // The query object comes from a pool and holds two arguments. finalize returns it, not call,
    // so the bound query stays usable if the Single is subscribed again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    _argIndex = 2;
    if (tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tipo);
    }
    return RxRoom.createSingle(new Callable<Favoritos>() {
      @Override
      public Favoritos call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails if the result lacks a named column, before any row is
          // read.
          final int _cursorIndexOfFavoritosId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritosId");
          final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfImagemUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemUrl");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
          final Favoritos _result;
          if(_cursor.moveToFirst()) {
            _result = new Favoritos();
            _result.setFavoritosId(_cursor.getInt(_cursorIndexOfFavoritosId));
            _result.setTitulo(_cursor.getString(_cursorIndexOfTitulo));
            _result.setImagemUrl(_cursor.getString(_cursorIndexOfImagemUrl));
            _result.setTipo(_cursor.getString(_cursorIndexOfTipo));
            _result.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
            _result.setUserProfileId(_cursor.getInt(_cursorIndexOfUserProfileId));
          } else {
            _result = null;
          }
          // An empty result is not returned as null: it becomes an EmptyResultSetException, which
          // the Single delivers as its error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled query back once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row with this tipo, each as a new Favoritos. No match gives an empty list rather
   * than an error, and a null tipo always gives an empty list.
   */
  @Override
  public Single<List<Favoritos>> getAll(final String tipo) {
    final String _sql = "SELECT * FROM Favoritos WHERE tipo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tipo);
    }
    return RxRoom.createSingle(new Callable<List<Favoritos>>() {
      @Override
      public List<Favoritos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoritosId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritosId");
          final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfImagemUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemUrl");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
          // The list is sized to the row count up front. moveToNext starts before the first row,
          // so the loop visits each row once.
          final List<Favoritos> _result = new ArrayList<Favoritos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Favoritos _item;
            _item = new Favoritos();
            _item.setFavoritosId(_cursor.getInt(_cursorIndexOfFavoritosId));
            _item.setTitulo(_cursor.getString(_cursorIndexOfTitulo));
            _item.setImagemUrl(_cursor.getString(_cursorIndexOfImagemUrl));
            _item.setTipo(_cursor.getString(_cursorIndexOfTipo));
            _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
            _item.setUserProfileId(_cursor.getInt(_cursorIndexOfUserProfileId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Favoritos>> getAll() {
    // The always-true condition selects every row regardless of tipo or profile.
    final String _sql = "SELECT * FROM Favoritos WHERE 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Favoritos>>() {
      @Override
      public List<Favoritos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoritosId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritosId");
          final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfImagemUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemUrl");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
          final List<Favoritos> _result = new ArrayList<Favoritos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Favoritos _item;
            _item = new Favoritos();
            _item.setFavoritosId(_cursor.getInt(_cursorIndexOfFavoritosId));
            _item.setTitulo(_cursor.getString(_cursorIndexOfTitulo));
            _item.setImagemUrl(_cursor.getString(_cursorIndexOfImagemUrl));
            _item.setTipo(_cursor.getString(_cursorIndexOfTipo));
            _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
            _item.setUserProfileId(_cursor.getInt(_cursorIndexOfUserProfileId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the rows for this streamId across all tipos and profiles. For example, two rows with
   * streamId 7 give 2, and no rows give 0.
   */
  @Override
  public Single<Integer> hasRecordStreamId(final int streamId) {
    final String _sql = "SELECT COUNT(streamId) FROM Favoritos WHERE streamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields one non-null row, so the empty-result exception below is not
          // reached for this query.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
