/*
 * Abstract Room database that exposes one DAO accessor per stored data set: streams, EPG,
 * categories, favourites, played durations, trending TMDB entries and series. Room generates the
 * body of each accessor.
 */
package a.b.iptvplayerbase.Data;

import androidx.room.RoomDatabase;

public abstract class BaseDatabase extends RoomDatabase {
    public abstract StreamDaoAccess streamDaoAccess();

    public abstract EpgDbDaoAccess epgDaoAccess();

    public abstract CategoryDaoAccess categoryDaoAccess();

    public abstract FavoritosDaoAccess favoritosDaoAccess();

    public abstract StreamPlayedDurationDaoAccess streamPlayedDurationDaoAccess();

    public abstract TrendingTmdbDaoAccess trendingTmdbDaoAccess();

    public BaseDatabase() {
    }


    public abstract SeriesDaoAccess seriesDaoAccess();
}
