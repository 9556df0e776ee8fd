package a.b.iptvplayerbase.Data;

import androidx.room.RoomDatabase;

/**
 * Implementation of SeriesDaoAccess, which declares no queries.
 */
public final class SeriesDaoAccess_Impl extends SeriesDaoAccess {
  private final RoomDatabase __db;

  public SeriesDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
