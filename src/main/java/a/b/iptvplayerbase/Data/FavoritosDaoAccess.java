/*
 * Declares the Favoritos table operations, each returning a Completable or Single that callers
 * subscribe to. add takes one row or a list, delete takes a row or just a streamId, and getAll
 * reads either every row or only those of one tipo.
 */
package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.Model.Favoritos;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * DAO of the Favoritos table; FavoritosDaoAccess_Impl holds the SQL of each method.
 */
public abstract class FavoritosDaoAccess {

    public FavoritosDaoAccess() {
    }

    public abstract Completable add(Favoritos favorito);

    public abstract Completable add(List<Favoritos> favoritos);

    public abstract Completable delete(Favoritos favorito);

    public abstract Completable delete(int streamId);

    public abstract Completable removerTudo();

    public abstract Single<Favoritos> obterFavorito(int streamId, String tipo);

    public abstract Single<List<Favoritos>> getAll(String tipo);

    public abstract Single<List<Favoritos>> getAll();

    public abstract Single<Integer> hasRecordStreamId(int streamId);
}
