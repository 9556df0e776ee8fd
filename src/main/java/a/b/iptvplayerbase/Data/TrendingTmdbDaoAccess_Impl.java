package a.b.iptvplayerbase.Data;

import androidx.room.RoomDatabase;

/**
 * Implementation of TrendingTmdbDaoAccess, which declares no queries.
 */
public final class TrendingTmdbDaoAccess_Impl extends TrendingTmdbDaoAccess {
  private final RoomDatabase __db;

  public TrendingTmdbDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
