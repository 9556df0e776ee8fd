package a.b.iptvplayerbase.services;

import a.b.iptvplayerbase.Data.BaseDatabase;
import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.PlayerIptv;

import android.content.Context;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The EPG stored locally (the XMLTV guide the EPG download keeps in Room).
 */
public class EpgService {

    private final BaseDatabase mDatabase;

    /**
     * A null database means the library's own, PlayerIptv.getDatabase.
     */
    public EpgService(Context context, BaseDatabase database) {
        mDatabase = database != null ? database : PlayerIptv.getDatabase(context);
    }

    /**
     * The stored programmes of the EPG channel id, by start time. A null id has none.
     */
    public Single<List<EpgDb>> getByChannel(String epgChannelId) {
        if (epgChannelId == null) {
            return Single.just(new ArrayList<>());
        }
        return mDatabase.epgDaoAccess().getByChannel(epgChannelId);
    }
}
