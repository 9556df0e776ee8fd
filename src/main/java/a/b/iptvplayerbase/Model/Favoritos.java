/*
 * Models a favorite entry (title, image URL, type, stream id) and wraps the reactive DAO calls
 * that add, remove and look it up. Instances built with a DAO, through the full constructor or
 * doStream, can add and remove themselves; the no-arg constructor leaves the DAO null, so those
 * two calls then return without doing anything. The static getAll loads the saved favorites of one
 * type and keeps only the given streams whose ids appear among them, emitting that list through a
 * Single.
 */
package a.b.iptvplayerbase.Model;

import a.b.iptvplayerbase.Data.FavoritosDaoAccess;
import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.Utils.CLog;

import android.content.Context;

import androidx.room.EmptyResultSetException;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Favoritos {

    private int favoritosId;
    private String titulo;
    private String imagemUrl;
    private String tipo;
    private int streamId;

    /**
     * Neither constructor sets this, so it stays 0 unless setUserProfileId is called.
     */
    private int userProfileId = 0;

    private FavoritosDaoAccess favoritosDaoAccess;



    public Favoritos(){

    }

    public Favoritos(FavoritosDaoAccess favoritosDaoAccess, String titulo, String imagemUrl, String tipo, int streamId) {
        this.favoritosDaoAccess = favoritosDaoAccess;
        this.titulo = titulo;
        this.imagemUrl = imagemUrl;
        this.tipo = tipo;
        this.streamId = streamId;
    }

    /**
     * Fire-and-forget: the insert runs on the computation scheduler and the caller gets no
     * completion signal. Failures are only logged, with "Error " used when the throwable has no
     * message.
     */
    public void adicionarFavoritos() {
        if(favoritosDaoAccess == null) return;
        favoritosDaoAccess.add(this).subscribeOn(Schedulers.computation()).subscribe(() -> { },
                error -> CLog.e("Favoritos", "adicionarFavoritos", error.getMessage() != null ? error.getMessage() : "Error ", error));
    }

    public void removerFavoritos() {
        if(favoritosDaoAccess == null) return;

        // Looks the row up by streamId and tipo rather than by favoritosId, then deletes the
        // record the DAO returns, so an object freshly built from a stream, whose favoritosId is
        // still 0, can still remove the stored entry.
        favoritosDaoAccess.obterFavorito(streamId, tipo)
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .subscribe(favoritos -> {
                    favoritosDaoAccess.delete(favoritos).subscribe(() -> { },
                            error -> CLog.e("Favoritos", "removerFavoritos", error.getMessage() != null ? error.getMessage() : "Error ", error));
                });
    }

    /**
     * Emits true when a matching entry exists and false only for the empty-result case; any other
     * error reaches the subscriber unchanged.
     */
    public Single<Boolean> alreadyFavorited() {
        // obterFavorito fails with EmptyResultSetException when there is no such entry.
        return favoritosDaoAccess.obterFavorito(getStreamId(), getTipo()).map(favoritos -> true)
                .onErrorResumeNext(error -> error instanceof EmptyResultSetException ? Single.just(false) : Single.error(error));
    }

    /**
     * Copies stream name into titulo, stream icon into imagemUrl and stream type into tipo;
     * favoritosId and userProfileId stay 0.
     */
    public static Favoritos doStream(FavoritosDaoAccess favoritosDaoAccess, Stream stream) {
        return new Favoritos(favoritosDaoAccess,
                stream.getName(),
                stream.getStreamIcon(),
                stream.getStreamType(),
                stream.getStreamId());
    }

    public static Single<List<Stream>> getAll(Context context, FavoritosDaoAccess favoritosDaoAccess,
                                              List<Stream> streams) {
        return Single.create(emitter -> {
            if (streams == null || streams.size() == 0) { //avoid break if no streams
                emitter.onSuccess(streams);
                return;
            }

            // Favorites are queried by the first stream's type only, so the whole input list is
            // treated as one type.
            favoritosDaoAccess.getAll(streams.get(0).getStreamType())
                    .observeOn(Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .doOnSuccess(favoritos -> {
                        List<Integer> favoritosIntList = com.annimon.stream.Stream.of(favoritos)
                                .map(favorito -> favorito.streamId).toList();

                        // Keeps input order: streams with ids 1, 2, 3 and saved favorites for ids
                        // 2 and 5 emit a list holding just stream 2.
                        List<Stream> filtradoParaLista = com.annimon.stream.Stream.of(streams).filter(stream ->
                                favoritosIntList.contains(stream.getStreamId())).toList();

                        emitter.onSuccess(filtradoParaLista);
                    }).doOnError(error -> {
                // Errors are logged here and then passed to the outer Single by emitter::onError
                // in subscribe.
                CLog.e(context, "Favoritos", "getAll",
                        error.getMessage() != null ? error.getMessage() : "Error ", error);
            }).subscribe(favoritos -> { }, emitter::onError);
        });
    }

    public int getFavoritosId() {
        return favoritosId;
    }

    public void setFavoritosId(int favoritosId) {
        this.favoritosId = favoritosId;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getImagemUrl() {
        return imagemUrl;
    }

    public void setImagemUrl(String imagemUrl) {
        this.imagemUrl = imagemUrl;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public int getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(int userProfileId) {
        this.userProfileId = userProfileId;
    }
}
