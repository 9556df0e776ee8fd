/*
 * Serializable Gson model of a channel's schedule: two identifying strings and the list of
 * Broadcast entries. Values are set by the constructor, by setters or by with-methods that mutate
 * this object and return it for chaining.
 */
package a.b.iptvplayerbase.Model.mitv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Guide implements Serializable {

    @Expose
    @SerializedName("channelId")
    private String channelId;
    @Expose
    @SerializedName("channelUri")
    private String channelUri;
    /**
     * Starts as an empty list, so the no-arg constructor or JSON without "broadcasts" give an
     * empty list rather than null; the three-arg constructor and the setters replace it, null
     * included.
     */
    @Expose
    @SerializedName("broadcasts")
    private List<Broadcast> broadcasts = new ArrayList<Broadcast>();

    /**
     * Held fixed so guides serialized with this value still deserialize; a new value makes them
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6235261649152860808L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Guide() {
    }

    /**
     * 
     * @param channelUri
     * @param channelId
     * @param broadcasts
     */
    public Guide(String channelId, String channelUri, List<Broadcast> broadcasts) {
        this.channelId = channelId;
        this.channelUri = channelUri;
        this.broadcasts = broadcasts;
    }

    /**
     * 
     * @return
     *     The channelId
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * 
     * @param channelId
     *     The channelId
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Guide withChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    /**
     * 
     * @return
     *     The channelUri
     */
    public String getChannelUri() {
        return channelUri;
    }

    /**
     * 
     * @param channelUri
     *     The channelUri
     */
    public void setChannelUri(String channelUri) {
        this.channelUri = channelUri;
    }

    public Guide withChannelUri(String channelUri) {
        this.channelUri = channelUri;
        return this;
    }

    /**
     * 
     * @return
     *     The broadcasts
     */
    public List<Broadcast> getBroadcasts() {
        // Returns the stored list itself, so adding to it changes this guide's schedule.
        return broadcasts;
    }

    /**
     * 
     * @param broadcasts
     *     The broadcasts
     */
    public void setBroadcasts(List<Broadcast> broadcasts) {
        this.broadcasts = broadcasts;
    }

    /**
     * Keeps the passed list by reference; later changes to that list show up here.
     */
    public Guide withBroadcasts(List<Broadcast> broadcasts) {
        this.broadcasts = broadcasts;
        return this;
    }
}
