/*
 * Callback base whose three no-op overloads let subclasses override just the single-stream, list
 * or count case.
 */
package a.b.iptvplayerbase.Interfaces;

import a.b.iptvplayerbase.Model.xtream.Stream;

import java.util.List;

public abstract class IStreamLoad {

    public void onStreamCarregado(Stream stream) {}
    public void onStreamCarregado(List<Stream> streams) {}
    public void onStreamCarregado(int total) {}

}
