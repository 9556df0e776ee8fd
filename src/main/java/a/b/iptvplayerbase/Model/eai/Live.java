/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package a.b.iptvplayerbase.Model.eai;

public class Live {
}
