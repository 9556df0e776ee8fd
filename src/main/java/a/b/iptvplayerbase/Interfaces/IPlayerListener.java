/*
 * Empty listener interface that declares no methods, so implementing it requires nothing.
 */
package a.b.iptvplayerbase.Interfaces;

public interface IPlayerListener {
}
