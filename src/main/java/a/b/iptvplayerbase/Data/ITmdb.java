/*
 * Declares Retrofit GETs for movie, series and trending data. Each path variable is filled from
 * the matching Path argument. The fixed query string in the path is sent with any Query arguments
 * appended.
 */
package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.Model.tmdb.Find;
import a.b.iptvplayerbase.Model.tmdb.Images;
import a.b.iptvplayerbase.Model.tmdb.Movie;
import a.b.iptvplayerbase.Model.tmdb.SeriesImage;
import a.b.iptvplayerbase.Model.tmdb.TrendingMovie;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ITmdb {

    @Headers("Content-Type:application/json")
    @GET("movie/{id}?api_key=YOUR_TMDB_API_KEY")
    Single<Movie> buscarPorTmdb(@Path("id") String id, @Query("language") String language);

    /**
     * Looks a title up by its IMDb id; external_source tells the service which kind of id is
     * given.
     */
    @Headers("Content-Type:application/json")
    @GET("find/{imdb}?api_key=YOUR_TMDB_API_KEY&external_source=imdb_id")
    Single<Find> buscarPorImdb(@Path("imdb") String id, @Query("language") String language);

    /**
     * The image languages are fixed in the query string, so this method takes no language
     * argument.
     */
    @Headers("Content-Type:application/json")
    @GET("movie/{id}/images?include_image_language=pt%2Cpt-br%2Cxx%2Cnull&api_key=YOUR_TMDB_API_KEY")
    Single<Images> buscarImagensFilmesPorTmdb(@Path("id") String id);

    @Headers("Content-Type:application/json")
    @GET("tv/{id}/images?api_key=YOUR_TMDB_API_KEY")
    Single<Images> buscarImagensSeriesPorTmdb(@Path("id") String id);

    /**
     * season and episode are ints placed straight into the path; for example, 2 and 5 give
     * season/2/episode/5.
     */
    @Headers("Content-Type:application/json")
    @GET("tv/{id}/season/{season}/episode/{episode}/images?language=pt_BR&api_key=YOUR_TMDB_API_KEY")
    Single<SeriesImage> buscarImagensSeriesPorTmdbEpisodios(@Path("id") String id,
                                                            @Path("season") int season,
                                                            @Path("episode") int episode);

    /**
     * type and moment become path segments, and page is added as a query parameter.
     */
    @Headers("Content-Type:application/json")
    @GET("trending/{type}/{moment}?api_key=YOUR_TMDB_API_KEY")
    Single<TrendingMovie> getTrending(@Path("type") String type,
                                @Path("moment") String moment,
                                @Query("page") int page);

}
