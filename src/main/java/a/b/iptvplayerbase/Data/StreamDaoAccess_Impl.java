/*
 * Stores and loads Stream objects in the Stream table of a Room database, mapping each object
 * field to one column on the way in and back again on the way out. Inserts and type-wide deletes
 * come in two forms: an RxJava Completable that touches the database only when subscribed, and a
 * blocking method that runs at once on the caller's thread, both wrapped in a transaction. The
 * Maybe and Single reads bind their arguments when the method is called and run the query again on
 * each subscription. All methods share one RoomDatabase, one insertion adapter and two reusable
 * compiled statements built in the constructor, so that object must be fully built before any
 * method runs.
 */
package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.Model.xtream.Stream;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete implementation of StreamDaoAccess for the Stream table; each public method overrides
 * one declared there, keeps its SQL text fixed and varies only the values bound to the ?
 * placeholders.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamDaoAccess_Impl extends StreamDaoAccess {
  // Database that every query, statement and transaction in this class runs against; set once in
  // the constructor and not reassigned.
  private final RoomDatabase __db;

  // Builds and binds the single-row INSERT; given a list, it runs that statement once per Stream,
  // so the callers below wrap it in a transaction.
  private final EntityInsertionAdapter<Stream> __insertionAdapterOfStream;

  // Compiled DELETE by streamType, shared by deletarTodosPorTipo and removeAllByType through
  // acquire and release instead of being compiled on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeletarTodosPorTipo;

  // Compiled increment of watchedTimes, reused the same way by marcarAssistido; only its single id
  // placeholder is rebound per call.
  private final SharedSQLiteStatement __preparedStmtOfMarcarAssistido;

  // Only stores the database and creates the three statement holders; the SQL text each one
  // returns from createQuery is used when a statement is first needed, not here.
  public StreamDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStream = new EntityInsertionAdapter<Stream>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row. nullif(?, 0) turns a bound id of 0 into NULL, so a Stream
        // whose id is still 0 reaches the table with a NULL id, while any other id is stored as
        // given.
        return "INSERT OR ABORT INTO `Stream` (`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`containerExtension`,`rating`,`rating5based`,`releaseDate`,`watchedTimes`,`isAdult`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stream value) {
        // Placeholder numbers follow the column list in the INSERT text: 1 is id and 19 is
        // isAdult. Adding, removing or reordering a column means changing both that list and every
        // index here, or values land in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getNum());
        // bindString does not accept null, so each nullable text field binds SQL NULL explicitly;
        // the same pattern repeats for every String and Integer getter below.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getStreamType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreamType());
        }
        // streamId is an Integer object and may be null, so it gets the same null check as the
        // strings; the int getters such as num, tvArchive and watchedTimes are bound directly.
        if (value.getStreamId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreamIcon());
        }
        if (value.getEpgChannelId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEpgChannelId());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdded());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getCustomSid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomSid());
        }
        // tvArchive and tvArchiveDuration are primitives, so a Stream that never set them stores 0
        // rather than NULL.
        stmt.bindLong(11, value.getTvArchive());
        if (value.getDirectSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirectSource());
        }
        stmt.bindLong(13, value.getTvArchiveDuration());
        if (value.getContainerExtension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContainerExtension());
        }
        if (value.getRating() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRating());
        }
        // rating5based is bound as a double; the read methods below bring it back with getFloat,
        // so it returns to the Stream as a float.
        stmt.bindDouble(16, value.getRating5based());
        if (value.getReleaseDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReleaseDate());
        }
        // Stored as given on insert; afterwards marcarAssistido changes it in place without
        // rewriting the row.
        stmt.bindLong(18, value.getWatchedTimes());
        final int _tmp;
        // SQLite has no boolean column type, so isAdult is stored as 1 for true and 0 for false;
        // the read methods treat any nonzero value as true.
        _tmp = value.isAdult() ? 1 : 0;
        stmt.bindLong(19, _tmp);
      }
    };
    // Single shared DELETE used by both the deferred and the blocking delete-by-type methods.
    this.__preparedStmtOfDeletarTodosPorTipo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows whose streamType equals the bound value; when the caller passes null, NULL
        // is bound and NULL = NULL is not true in SQL, so no row is deleted.
        final String _query = "DELETE FROM Stream WHERE streamType = ?";
        return _query;
      }
    };
    // Shared UPDATE used only by marcarAssistido.
    this.__preparedStmtOfMarcarAssistido = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds 1 inside SQL rather than reading, adding and writing back in Java, so the new value
        // comes from the row itself: a row at 2 becomes 3. An id that matches no row changes
        // nothing and raises no error.
        final String _query = "UPDATE Stream SET watchedTimes = watchedTimes + 1 WHERE id = ?";
        return _query;
      }
    };
  }

  // Deferred insert: Completable.fromCallable runs the callable only on subscription, and each new
  // subscription inserts the whole list again.
  @Override
  public Completable adicionar(final List<Stream> stream) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All rows share one transaction: if the second of three Streams hits a conflict, the
        // ABORT exception skips setTransactionSuccessful, endTransaction rolls back the first
        // insert too, and the Completable ends with that exception as its error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStream.insert(stream);
          __db.setTransactionSuccessful();
          // The Callable must return a value, but Completable.fromCallable ignores it and only
          // signals completion.
          return null;
        } finally {
          // In finally so the transaction is closed on both paths; it commits only when
          // setTransactionSuccessful has run, otherwise it rolls back.
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred form of removeAllByType; tipo is captured now but the statement is acquired and bound
  // only inside call, once per subscription.
  @Override
  public Completable deletarTodosPorTipo(final String tipo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire takes the shared compiled DELETE for this subscription; it is handed back in the
        // finally block below, after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarTodosPorTipo.acquire();
        int _argIndex = 1;
        if (tipo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tipo);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is discarded; a type
          // with no rows completes normally with nothing removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction so the statement stays held until the transaction is
          // closed; without it the shared statement would stay checked out and later calls could
          // not reuse it.
          __preparedStmtOfDeletarTodosPorTipo.release(_stmt);
        }
      }
    });
  }

  // Blocking counterpart of adicionar: same single transaction and same all-or-nothing rollback on
  // a conflict, but it runs immediately on the calling thread and reports failure by throwing. An
  // empty list commits an empty transaction.
  @Override
  public void add(final List<Stream> stream) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStream.insert(stream);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking counterpart of deletarTodosPorTipo with the same SQL, the same null rule and the same
  // acquire and release order, run at once on the caller's thread.
  @Override
  public void removeAllByType(final String tipo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarTodosPorTipo.acquire();
    int _argIndex = 1;
    if (tipo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tipo);
    }
    // Binding is done before the transaction opens; only the execution and the commit sit inside
    // it, and a failure there rolls back and still releases the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletarTodosPorTipo.release(_stmt);
    }
  }

  // Adds one to watchedTimes of the row with the given id, so obterTodosAssistidos can rank it;
  // runs at once on the caller's thread.
  @Override
  public void marcarAssistido(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarcarAssistido.acquire();
    int _argIndex = 1;
    // The id arrives as a String and is bound as text; a null id binds NULL, which matches no row,
    // so nothing is updated.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The updated row count is not checked, so an unknown id is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarcarAssistido.release(_stmt);
    }
  }

  // Looks a Stream up by name and returns it as a Maybe: empty when no row has that name, never an
  // error for a missing row.
  @Override
  public Maybe<Stream> obterStreamPorNome(final String nome) {
    final String _sql = "SELECT * FROM Stream WHERE name = ?";
    // Takes a pooled query sized for one argument and binds the name right away, so the value used
    // is the one passed to this method, whenever the Maybe is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nome == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nome);
    }
    // Maybe.fromCallable runs the callable on each subscription; a returned null completes the
    // Maybe empty, a Stream emits it, and any exception from the query or the mapping becomes the
    // error.
    return Maybe.fromCallable(new Callable<Stream>() {
      @Override
      public Stream call() throws Exception {
        // Each subscription opens its own cursor over the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before reading any row;
          // getColumnIndexOrThrow throws if a name is absent, so every column mapped here must
          // exist in the table under exactly this name.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfWatchedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedTimes");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          final Stream _result;
          // Only the first row is read; with several rows of the same name and no ORDER BY, which
          // one comes first is up to SQLite, and the rest are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Stream();
            // id is written to the public field directly while every other column goes through a
            // setter.
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.setNum(_cursor.getInt(_cursorIndexOfNum));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final Integer _tmpStreamId;
            // Checked with isNull first so a stored NULL streamId returns as null instead of a
            // number.
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            _result.setStreamId(_tmpStreamId);
            // getString returns null for a NULL column, so the text fields need no separate check.
            _result.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
            _result.setEpgChannelId(_cursor.getString(_cursorIndexOfEpgChannelId));
            _result.setAdded(_cursor.getString(_cursorIndexOfAdded));
            _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _result.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
            _result.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _result.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
            _result.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            _result.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
            _result.setRating(_cursor.getString(_cursorIndexOfRating));
            _result.setRating5based(_cursor.getFloat(_cursorIndexOfRating5based));
            _result.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
            _result.setWatchedTimes(_cursor.getInt(_cursorIndexOfWatchedTimes));
            // Any nonzero stored value maps to true: 1 gives true, 0 gives false.
            _result.setAdult(_cursor.getInt(_cursorIndexOfIsAdult) != 0);
          } else {
            // A null result is what makes the Maybe complete empty.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a getter or a setter throws while
          // mapping the row.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, not after call,
      // because each new subscription reruns call and still needs the name bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every Stream of one streamType as a Single list; RxRoom.createSingle runs the callable on each
  // subscription. No match, or a null streamType, gives an empty list rather than an error.
  @Override
  public Single<List<Stream>> obterStreamsPorTipo(final String streamType) {
    final String _sql = "SELECT * FROM Stream WHERE streamType = ?";
    // Bound now, at method-call time, so a later change to the caller's variable does not affect
    // this Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (streamType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamType);
    }
    return RxRoom.createSingle(new Callable<List<Stream>>() {
      @Override
      @SuppressWarnings("NullPointerException")
      public List<Stream> call() throws Exception {
        // The cursor holds every matching row; all of them are turned into objects before the list
        // is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfWatchedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedTimes");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          // The list is sized from the cursor's row count so adding the rows does not have to grow
          // it.
          final List<Stream> _result = new ArrayList<Stream>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row exactly once; with no ORDER
          // BY, the list follows SQLite's row order.
          while(_cursor.moveToNext()) {
            final Stream _item;
            _item = new Stream();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            // Same NULL-preserving read of streamId as in obterStreamPorNome.
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
            _item.setEpgChannelId(_cursor.getString(_cursorIndexOfEpgChannelId));
            _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
            _item.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
            _item.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
            _item.setRating(_cursor.getString(_cursorIndexOfRating));
            _item.setRating5based(_cursor.getFloat(_cursorIndexOfRating5based));
            _item.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
            _item.setWatchedTimes(_cursor.getInt(_cursorIndexOfWatchedTimes));
            final boolean _tmpIsAdult;
            // Nonzero means true, matching the 1 and 0 written by the insert adapter.
            _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
            _item.setAdult(_tmpIsAdult);
            _result.add(_item);
          }
          // An empty list is a normal success value here; EmptyResultSetException is not raised by
          // this method.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept bound for later subscriptions and released only when the callable is collected.
        _statement.release();
      }
    });
  }

  // Paged version of obterStreamsPorTipo that returns one window of rows of the given type.
  @Override
  public Single<List<Stream>> obterStreamsPorTipo(final String streamType, final long limit,
      final long offset) {
    // LIMIT caps the count and OFFSET skips rows first: limit 20 with offset 40 skips 40 matching
    // rows and returns up to the next 20. With no ORDER BY, the window follows SQLite's row order.
    final String _sql = "SELECT * FROM Stream WHERE streamType = ? LIMIT ? OFFSET ?";
    // Three arguments: the type, then the limit, then the offset, matching the placeholder order
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (streamType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamType);
    }
    _argIndex = 2;
    // In SQLite a negative LIMIT means no upper bound, so limit -1 returns every row after the
    // offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    // An offset at or past the number of matching rows yields an empty list, not an error.
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<Stream>>() {
      @Override
      @SuppressWarnings("NullPointerException")
      public List<Stream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfWatchedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedTimes");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          // Sized from the page's own row count, at most the bound limit.
          final List<Stream> _result = new ArrayList<Stream>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Stream _item;
            _item = new Stream();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
            _item.setEpgChannelId(_cursor.getString(_cursorIndexOfEpgChannelId));
            _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
            _item.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
            _item.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
            _item.setRating(_cursor.getString(_cursorIndexOfRating));
            _item.setRating5based(_cursor.getFloat(_cursorIndexOfRating5based));
            _item.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
            _item.setWatchedTimes(_cursor.getInt(_cursorIndexOfWatchedTimes));
            final boolean _tmpIsAdult;
            _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
            _item.setAdult(_tmpIsAdult);
            _result.add(_item);
          }
          // The page holds fewer than limit rows when the end of the matching rows is reached,
          // which lets a caller detect the last page.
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

  // Looks a Stream up by streamId as a Single; unlike obterStreamPorNome, a missing row is an
  // error here rather than an empty result.
  @Override
  public Single<Stream> obterStreamPorId(final String streamId) {
    final String _sql = "SELECT * FROM Stream WHERE streamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (streamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id is passed as a String and bound as text against the streamId column; a null binds
      // NULL and so matches no row.
      _statement.bindString(_argIndex, streamId);
    }
    return RxRoom.createSingle(new Callable<Stream>() {
      @Override
      public Stream call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfWatchedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedTimes");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          final Stream _result;
          // Only the first matching row is read; any further rows with the same streamId are
          // ignored.
          if (_cursor.moveToFirst()) {
            _result = new Stream();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.setNum(_cursor.getInt(_cursorIndexOfNum));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            // Keeps a stored NULL streamId as null, the same as the other reads.
            _result.setStreamId(_tmpStreamId);
            _result.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
            _result.setEpgChannelId(_cursor.getString(_cursorIndexOfEpgChannelId));
            _result.setAdded(_cursor.getString(_cursorIndexOfAdded));
            _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _result.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
            _result.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _result.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
            _result.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            _result.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
            _result.setRating(_cursor.getString(_cursorIndexOfRating));
            _result.setRating5based(_cursor.getFloat(_cursorIndexOfRating5based));
            _result.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
            _result.setWatchedTimes(_cursor.getInt(_cursorIndexOfWatchedTimes));
            // Nonzero isAdult reads as true.
            _result.setAdult(_cursor.getInt(_cursorIndexOfIsAdult) != 0);
          } else {
            _result = null;
          }
          // With no row, the Single fails with EmptyResultSetException, whose message includes the
          // SQL text; RxRoom.createSingle passes it to the subscriber as the error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed before the exception leaves call, since finally runs on the throw path too.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, so repeated subscriptions keep the bound
        // id.
        _statement.release();
      }
    });
  }

  // Loads the whole Stream table as one list; WHERE 1 is true for every row, so nothing is
  // filtered, and the full table is held in memory at once.
  @Override
  public Single<List<Stream>> obterTodos() {
    final String _sql = "SELECT * FROM Stream WHERE 1";
    // Zero arguments: the pooled query has nothing to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Stream>>() {
      @Override
      @SuppressWarnings("NullPointerException")
      public List<Stream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfWatchedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedTimes");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          // Capacity equals the table's row count at query time; an empty table gives an empty
          // list as a success.
          final List<Stream> _result = new ArrayList<Stream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Stream _item;
            _item = new Stream();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
            _item.setEpgChannelId(_cursor.getString(_cursorIndexOfEpgChannelId));
            _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
            _item.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
            _item.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
            _item.setRating(_cursor.getString(_cursorIndexOfRating));
            _item.setRating5based(_cursor.getFloat(_cursorIndexOfRating5based));
            _item.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
            _item.setWatchedTimes(_cursor.getInt(_cursorIndexOfWatchedTimes));
            final boolean _tmpIsAdult;
            _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
            _item.setAdult(_tmpIsAdult);
            _result.add(_item);
          }
          // Rows appear in SQLite's order since the query has no ORDER BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected.
        _statement.release();
      }
    });
  }

  // Pages over the whole table: limit 50 with offset 0 gives rows 1 to 50, and offset 50 then
  // gives rows 51 to 100, in SQLite's row order.
  @Override
  public Single<List<Stream>> obterTodos(final long limit, final long offset) {
    // WHERE 1 keeps every row; only LIMIT and OFFSET narrow the result.
    final String _sql = "SELECT * FROM Stream WHERE 1 LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is the limit and placeholder 2 the offset, the reverse of no argument order
    // mistakes the SQL would catch, so swapping them silently changes the page.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<Stream>>() {
      @Override
      @SuppressWarnings("NullPointerException")
      public List<Stream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfWatchedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedTimes");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          // Sized from this page's row count.
          final List<Stream> _result = new ArrayList<Stream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Stream _item;
            _item = new Stream();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
            _item.setEpgChannelId(_cursor.getString(_cursorIndexOfEpgChannelId));
            _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
            _item.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
            _item.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
            _item.setRating(_cursor.getString(_cursorIndexOfRating));
            _item.setRating5based(_cursor.getFloat(_cursorIndexOfRating5based));
            _item.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
            _item.setWatchedTimes(_cursor.getInt(_cursorIndexOfWatchedTimes));
            final boolean _tmpIsAdult;
            _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
            _item.setAdult(_tmpIsAdult);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, as in the other Single reads.
        _statement.release();
      }
    });
  }

  // Rows of one type that have been marked watched at least once, most watched first.
  @Override
  public Single<List<Stream>> obterTodosAssistidos(final String tipo) {
    // Rows with watchedTimes 3, 0 and 5 come back as 5 then 3; the 0 row is left out. Rows with
    // equal counts can come back in any order.
    final String _sql = "SELECT * FROM Stream WHERE watchedTimes > 0 AND streamType = ? ORDER BY watchedTimes DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null tipo binds NULL, so the streamType comparison matches nothing and the list is
      // empty.
      _statement.bindString(_argIndex, tipo);
    }
    return RxRoom.createSingle(new Callable<List<Stream>>() {
      @Override
      @SuppressWarnings("NullPointerException")
      public List<Stream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfWatchedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedTimes");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          // Holds only the filtered, sorted rows, so its size is the number of watched Streams of
          // this type.
          final List<Stream> _result = new ArrayList<Stream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Stream _item;
            _item = new Stream();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
            _item.setEpgChannelId(_cursor.getString(_cursorIndexOfEpgChannelId));
            _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
            _item.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
            _item.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
            _item.setRating(_cursor.getString(_cursorIndexOfRating));
            _item.setRating5based(_cursor.getFloat(_cursorIndexOfRating5based));
            _item.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
            _item.setWatchedTimes(_cursor.getInt(_cursorIndexOfWatchedTimes));
            final boolean _tmpIsAdult;
            _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
            _item.setAdult(_tmpIsAdult);
            _result.add(_item);
          }
          // An empty list when nothing of this type has been watched.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected.
        _statement.release();
      }
    });
  }

  // Same ranking as the typed overload, but over every streamType together.
  @Override
  public Single<List<Stream>> obterTodosAssistidos() {
    // Only rows incremented at least once by marcarAssistido, or inserted with a positive
    // watchedTimes, pass the filter; the highest count comes first.
    final String _sql = "SELECT * FROM Stream WHERE watchedTimes > 0 ORDER BY watchedTimes DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Stream>>() {
      @Override
      @SuppressWarnings("NullPointerException")
      public List<Stream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfWatchedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedTimes");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          // One entry per watched row across all types.
          final List<Stream> _result = new ArrayList<Stream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Stream _item;
            _item = new Stream();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_cursor.getString(_cursorIndexOfStreamIcon));
            _item.setEpgChannelId(_cursor.getString(_cursorIndexOfEpgChannelId));
            _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setCustomSid(_cursor.getString(_cursorIndexOfCustomSid));
            _item.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _item.setDirectSource(_cursor.getString(_cursorIndexOfDirectSource));
            _item.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
            _item.setRating(_cursor.getString(_cursorIndexOfRating));
            _item.setRating5based(_cursor.getFloat(_cursorIndexOfRating5based));
            _item.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
            _item.setWatchedTimes(_cursor.getInt(_cursorIndexOfWatchedTimes));
            final boolean _tmpIsAdult;
            _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
            _item.setAdult(_tmpIsAdult);
            _result.add(_item);
          }
          // Empty when no row has a positive watchedTimes.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected.
        _statement.release();
      }
    });
  }

  // Counts Streams in one category synchronously and returns the number directly, blocking the
  // calling thread for the query.
  @Override
  public int countStreamsInCategory(final String categoryId) {
    final String _sql = "SELECT COUNT(*) FROM Stream WHERE categoryId = ?";
    // Unlike the Rx reads, this pooled query is used once and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL, which matches no row, so the count is 0.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Room's check that this blocking read is not made from inside a suspending transaction; it
    // runs before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) with no GROUP BY yields exactly one row, so the count comes from column 0 of that
      // row; an unknown category gives 0 through this branch, and the else branch covers a cursor
      // with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, since nothing reruns this query; the Rx reads
      // instead keep theirs bound for later subscriptions.
      _statement.release();
    }
  }
}
