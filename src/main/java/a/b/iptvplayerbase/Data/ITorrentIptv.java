package a.b.iptvplayerbase.Data;

/**
 * Retrofit interface of the torrent service (ApiManager.getTorrentInstance).
 */
public interface ITorrentIptv {
}
