/*
 * Declares the Stream table operations in two styles. adicionar, deletarTodosPorTipo and the obter
 * queries return Completable, Maybe or Single for callers to subscribe to. add, removeAllByType,
 * marcarAssistido and countStreamsInCategory return void or int with no Rx wrapper.
 * obterStreamsPorTipo and obterTodos each have an overload taking limit and offset for reading in
 * pages.
 */
package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.Model.xtream.Stream;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * DAO of the Stream table; StreamDaoAccess_Impl holds the SQL of each method.
 */
public abstract class StreamDaoAccess {

    public StreamDaoAccess() {
    }

    public abstract Completable adicionar(List<Stream> stream);

    public abstract Completable deletarTodosPorTipo(String tipo);

    public abstract void add(List<Stream> stream);

    public abstract void removeAllByType(String tipo);

    public abstract void marcarAssistido(String id);

    public abstract Maybe<Stream> obterStreamPorNome(String nome);

    public abstract Single<List<Stream>> obterStreamsPorTipo(String streamType);

    public abstract Single<List<Stream>> obterStreamsPorTipo(String streamType, long limit, long offset);

    public abstract Single<Stream> obterStreamPorId(String streamId);

    public abstract Single<List<Stream>> obterTodos();

    public abstract Single<List<Stream>> obterTodos(long limit, long offset);

    public abstract Single<List<Stream>> obterTodosAssistidos(String tipo);

    public abstract Single<List<Stream>> obterTodosAssistidos();

    public abstract int countStreamsInCategory(String categoryId);
}
