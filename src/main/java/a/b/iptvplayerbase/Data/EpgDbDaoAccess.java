package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.Model.EpgDb;

import io.reactivex.Single;

import java.util.List;

/**
 * DAO of the EpgDb table; EpgDbDaoAccess_Impl holds the SQL of each method.
 */
public abstract class EpgDbDaoAccess {

    public EpgDbDaoAccess() {
    }

    /**
     * Blocking insert of the whole list in one transaction.
     */
    public abstract void insert(List<EpgDb> epgs);

    /**
     * Blocking delete of every row.
     */
    public abstract void deleteAll();

    /**
     * The programmes of one epg channel id, ordered by start, read on subscription.
     */
    public abstract Single<List<EpgDb>> getByChannel(String channelId);
}
