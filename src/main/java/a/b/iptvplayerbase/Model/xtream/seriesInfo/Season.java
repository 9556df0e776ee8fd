/*
 * Declares no fields or methods, so an instance holds no data at all.
 */
package a.b.iptvplayerbase.Model.xtream.seriesInfo;

public class Season {
}
