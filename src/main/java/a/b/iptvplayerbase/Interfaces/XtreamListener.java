package a.b.iptvplayerbase.Interfaces;

/**
 * callback does nothing by default; subclasses override it to act on the result.
 */
public abstract class XtreamListener<T> {

    public void callback(T t) {
        //so extenders overrid it if needed
    }

}
