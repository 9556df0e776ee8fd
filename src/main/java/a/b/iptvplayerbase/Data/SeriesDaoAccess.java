package a.b.iptvplayerbase.Data;

/**
 * DAO with no queries yet: nothing calls it.
 */
public abstract class SeriesDaoAccess {

    public SeriesDaoAccess() {
    }
}
