/*
 * Retrofit turns each method into an HTTP GET on a path relative to the base URL of the Retrofit
 * instance that builds it, and parses the JSON reply into the declared model. A Single emits one
 * parsed response or an error on subscription. A Call lets the caller run the request
 * synchronously with execute. A Completable ignores the body. Most endpoints are player_api.php
 * with a fixed action in the path, and the Query parameters are appended to that action.
 */
package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.Model.eai.Live;
import a.b.iptvplayerbase.Model.middleware.AuthenticationMiddleware;
import a.b.iptvplayerbase.Model.middleware.TokenMobile;
import a.b.iptvplayerbase.Model.xmltv.XmlTv;
import a.b.iptvplayerbase.Model.xtream.Authentication;
import a.b.iptvplayerbase.Model.xtream.Category;
import a.b.iptvplayerbase.Model.xtream.Epg;
import a.b.iptvplayerbase.Model.xtream.Info;
import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.Model.xtream.TivimateAuth;
import a.b.iptvplayerbase.Model.xtream.series.Series;
import a.b.iptvplayerbase.Model.xtream.seriesInfo.Season;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IApi {

    @Headers("Content-Type:application/json")
    @GET("xmltv.php")
    Single<XmlTv> getEpg();

    /**
     * Call form of getEpg, for code that must wait for the guide in place with execute.
     */
    @Headers("Content-Type:application/json")
    @GET("xmltv.php")
    Call<XmlTv> getEpgSync();

    /**
     * With no action, player_api.php takes only the credentials, and the reply is parsed as an
     * Authentication.
     */
    @Headers("Content-Type:application/json")
    @GET("player_api.php")
    Single<Authentication> authentication(@Query("username") String username,
                                        @Query("password") String password);

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_live_categories")
    Single<ArrayList<Category>> getLiveCategories();

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_live_categories")
    Call<ArrayList<Category>> getLiveCategoriesSync();

    /**
     * Adds category_id to the action already in the path; the overload below sends no category_id.
     */
    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_live_streams")
    Single<ArrayList<Stream>> getLiveStreams(@Query("category_id") int categoryId);

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_live_streams")
    Single<ArrayList<Stream>> getLiveStreams();

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_live_streams")
    Call<ArrayList<Stream>> getLiveStreamsSync();

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_short_epg")
    Single<Epg> getEpgActualComing(@Query("stream_id") int streamId);

    /**
     * limit is added as a second query parameter after stream_id.
     */
    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_short_epg")
    Single<Epg> getEpgActualComing(@Query("stream_id") int streamId, @Query("limit") int limit);

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_vod_categories")
    Single<ArrayList<Category>> getVodCategories();

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_vod_streams")
    Single<ArrayList<Stream>> getVodStreams(@Query("category_id") int categoryId);

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_vod_streams")
    Single<ArrayList<Stream>> getVodStreams();

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_vod_info")
    Single<Info>  getVodInfo(@Query("vod_id") int vodId);

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_simple_data_table")
    Single<Epg> getEpgByStream(@Query("stream_id") int streamId);

    /**
     * The auth value is sent as the Cookie header rather than as a query parameter.
     */
    @Headers("Content-Type:application/json")
    @GET("tivimate.php?action=mag_info")
    Single<TivimateAuth> getMagAuth(@Header("Cookie") String auth);

    /**
     * Each map entry becomes one query parameter next to action=auth.
     */
    @Headers("Content-Type:application/json")
    @GET("api/v1/api.php?action=auth")
    Single<AuthenticationMiddleware> getEaiAuth(@QueryMap Map<String, String> param);

    @Headers("Content-Type:application/json")
    @GET("api/v1/api.php?action=getLiveStream")
    Single<Live> getEaiLive(@Query("username") String username,
                            @Query("password") String password);

    @Headers("Content-Type:application/json")
    @GET("api/v1/api.php?action=tokenMobile")
    Single<TokenMobile> getTokenMobile(@QueryMap Map<String, String> params);

    /**
     * Only success or failure matters here; any body in the reply is discarded.
     */
    @Headers("Content-Type:application/json")
    @GET("api/v1/api.php?action=changeChannel")
    Completable changeChannel(@QueryMap Map<String, String> params);

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_series_categories")
    Single<ArrayList<Category>> getSeriesCategories();

    /**
     * categoryId is a String here, unlike the int used by the live and VOD lists.
     */
    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_series")
    Single<ArrayList<Series>> getSeries(@Query("category_id") String categoryId);

    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_series")
    Single<ArrayList<Series>> getSeries();

    /**
     * The reply for one series id is parsed as a Season.
     */
    @Headers("Content-Type:application/json")
    @GET("player_api.php?action=get_series_info")
    Single<Season> getSeriesInfo(@Query("series_id") int seriesId);
}
