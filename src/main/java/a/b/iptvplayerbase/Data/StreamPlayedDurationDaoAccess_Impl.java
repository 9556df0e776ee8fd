package a.b.iptvplayerbase.Data;

import androidx.room.RoomDatabase;

/**
 * Implementation of StreamPlayedDurationDaoAccess, which declares no queries.
 */
public final class StreamPlayedDurationDaoAccess_Impl extends StreamPlayedDurationDaoAccess {
  private final RoomDatabase __db;

  public StreamPlayedDurationDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
