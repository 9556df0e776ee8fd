/*
 * Stores and reads EPG programme rows: the constructor prepares one insert template and one shared
 * delete statement on the given database, insert binds each EpgDb through bind, and getByChannel
 * maps cursor rows back into new EpgDb objects, turning stored timestamps into Dates. The query is
 * bound when getByChannel is called but executed on each subscription. It goes back to Room's pool
 * only when its Callable is garbage-collected, so one Single can be subscribed more than once.
 */
package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Utils.ConverterRoom;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the EpgDb table. Dates are stored as epoch milliseconds through
 * ConverterRoom. insert and deleteAll run at once on the calling thread; getByChannel only
 * prepares a query that runs on subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EpgDbDaoAccess_Impl extends EpgDbDaoAccess {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EpgDb> __insertionAdapterOfEpgDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EpgDbDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the INSERT statement once and reuses it for every row of a list.
    this.__insertionAdapterOfEpgDb = new EntityInsertionAdapter<EpgDb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a new row gets the next key; a row with an
        // id already stored replaces it.
        return "INSERT OR REPLACE INTO `EpgDb` (`id`,`title`,`start`,`end`,`description`,`channelId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpgDb value) {
        // id is bound even when 0, relying on nullif in the query: id 0 becomes NULL and SQLite
        // assigns the next AUTOINCREMENT key, while an id of 7 that is already stored replaces row
        // 7.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // A null timestamp from the converter is stored as NULL, which the nullable start column
        // accepts; end below is handled the same way.
        final Long _tmpStart = ConverterRoom.dateToTimestamp(value.getStart());
        if (_tmpStart == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpStart);
        }
        final Long _tmpEnd = ConverterRoom.dateToTimestamp(value.getEnd());
        if (_tmpEnd == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpEnd);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelId());
        }
      }
    };
    // One compiled DELETE shared between calls; acquire and release hand it out so two concurrent
    // callers do not bind the same statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EpgDb";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction, so a failing row leaves none of the list stored.
  @Override
  public void insert(final List<EpgDb> epgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A list of any size goes through one adapter call inside the transaction opened above; an
      // empty list simply commits nothing.
      __insertionAdapterOfEpgDb.insert(epgs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Clears the programmes of every channel at once; the statement goes back to the pool in
    // finally even if the delete throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<EpgDb>> getByChannel(final String channelId) {
    // No match yields an empty list, never an error; a null channelId matches nothing.
    final String _sql = "SELECT * FROM EpgDb WHERE channelId = ? ORDER BY `start`";
    // Takes a pooled query with room for the single channelId argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return RxRoom.createSingle(new Callable<List<EpgDb>>() {
      @Override
      public List<EpgDb> call() throws Exception {
        // Runs on the subscriber's thread each time the Single is subscribed; false means the
        // cursor is used as returned, not copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if
          // the table lacks one of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          // Sized to the cursor's row count so the list does not need to grow while it is filled.
          final List<EpgDb> _result = new ArrayList<EpgDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EpgDb _item;
            _item = new EpgDb();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            // getLong would read a NULL date as 0, so NULL is checked first and stays null.
            final Long _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            }
            final Date _tmpStartDate = ConverterRoom.fromTimestamp(_tmpStart);
            _item.setStart(_tmpStartDate);
            // end goes through the same NULL check as start.
            final Long _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            }
            final Date _tmpEndDate = ConverterRoom.fromTimestamp(_tmpEnd);
            _item.setEnd(_tmpEndDate);
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release happens on garbage collection rather than after call, so the bound query stays
      // valid for later subscriptions of the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
