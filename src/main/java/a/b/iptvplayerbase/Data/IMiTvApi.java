package a.b.iptvplayerbase.Data;

/**
 * Retrofit interface of the mi.tv guide API (ApiManager.getMiTvInstance).
 */
public interface IMiTvApi {
}
