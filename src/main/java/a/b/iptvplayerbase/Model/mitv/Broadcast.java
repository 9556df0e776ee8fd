/*
 * Serializable Gson model of one scheduled airing: start and end times in milliseconds, a type
 * string and the nested Program. Values come from the constructor, setters, or with-methods that
 * return this for chaining; Gson fills the fields directly when parsing.
 */
package a.b.iptvplayerbase.Model.mitv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Broadcast implements Serializable {

    /**
     * Primitive long: a missing "beginTimeMillis" key leaves 0, never null.
     */
    @Expose
    @SerializedName("beginTimeMillis")
    private long beginTimeMillis;
    @Expose
    @SerializedName("endTimeMillis")
    private long endTimeMillis;
    @Expose
    @SerializedName("broadcastType")
    private String broadcastType;
    /**
     * Serialized together with the Broadcast; Program implements Serializable, so the nested
     * object travels with it.
     */
    @Expose
    @SerializedName("program")
    private Program program;

    /**
     * Held fixed so Java deserialization accepts data written with this value; changing it makes
     * those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1282733563278102313L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Broadcast() {
    }

    /**
     * 
     * @param endTimeMillis
     * @param beginTimeMillis
     * @param broadcastType
     * @param program
     */
    public Broadcast(Integer beginTimeMillis, Integer endTimeMillis, String broadcastType, Program program) {
        // The Integer arguments are unboxed and widened to long, so passing null throws
        // NullPointerException.
        this.beginTimeMillis = beginTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.broadcastType = broadcastType;
        this.program = program;
    }

    /**
     * 
     * @return
     *     The beginTimeMillis
     */
    public long getBeginTimeMillis() {
        return beginTimeMillis;
    }

    /**
     * 
     * @param beginTimeMillis
     *     The beginTimeMillis
     */
    public void setBeginTimeMillis(Integer beginTimeMillis) {
        // Same unboxing as the constructor: null throws before the field changes.
        this.beginTimeMillis = beginTimeMillis;
    }

    /**
     * Mutates and returns this same instance, not a copy, so new
     * Broadcast().withBeginTimeMillis(0).withEndTimeMillis(3600000) sets both fields on one
     * object.
     */
    public Broadcast withBeginTimeMillis(Integer beginTimeMillis) {
        this.beginTimeMillis = beginTimeMillis;
        return this;
    }

    /**
     * 
     * @return
     *     The endTimeMillis
     */
    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    /**
     * 
     * @param endTimeMillis
     *     The endTimeMillis
     */
    public void setEndTimeMillis(Integer endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public Broadcast withEndTimeMillis(Integer endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
        return this;
    }

    /**
     * 
     * @return
     *     The broadcastType
     */
    public String getBroadcastType() {
        return broadcastType;
    }

    /**
     * 
     * @param broadcastType
     *     The broadcastType
     */
    public void setBroadcastType(String broadcastType) {
        this.broadcastType = broadcastType;
    }

    public Broadcast withBroadcastType(String broadcastType) {
        this.broadcastType = broadcastType;
        return this;
    }

    /**
     * 
     * @return
     *     The program
     */
    public Program getProgram() {
        return program;
    }

    /**
     * 
     * @param program
     *     The program
     */
    public void setProgram(Program program) {
        this.program = program;
    }

    public Broadcast withProgram(Program program) {
        this.program = program;
        return this;
    }
}
