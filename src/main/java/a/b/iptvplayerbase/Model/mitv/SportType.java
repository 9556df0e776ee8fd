package a.b.iptvplayerbase.Model.mitv;

import java.io.Serializable;

/**
 * Held by Program, so it must stay Serializable.
 */
public class SportType implements Serializable {
}
