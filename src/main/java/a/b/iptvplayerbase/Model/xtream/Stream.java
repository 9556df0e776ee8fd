/*
 * Carries one xtream stream along three paths: Gson fills the annotated fields from the panel's
 * JSON by their keys, Room stores the non-transient fields as a Stream row keyed by id, and the
 * player gets a live URL from getStreamUrl. That URL joins streamId with the API URL, username and
 * password, which are read from the PlayerIptv preferences at call time, so a changed account
 * takes effect without rebuilding the stream. Because favorite is transient, a stream that is read
 * back from the database or parsed again has it false until setFavorite is called.
 */
package a.b.iptvplayerbase.Model.xtream;

import a.b.iptvplayerbase.PlayerIptv;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stream of an xtream stream list (get_live_streams / get_vod_streams), also the row of the
 * Stream table. id and watchedTimes are stored only and never read from JSON; the favourite flag
 * is neither stored nor read from JSON.
 */
public class Stream {

    /**
     * Room key. 0 until the row is stored, and the insert turns 0 into a new key.
     */
    public int id;

    @SerializedName("num")
    @Expose
    private int num;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("stream_type")
    @Expose
    private String streamType;

    /**
     * Boxed, so it stays null when the JSON has no stream_id. It is the id that getStreamUrl plays
     * and the key that PlayerIptv.removeFavorite deletes favourites by.
     */
    @SerializedName("stream_id")
    @Expose
    private Integer streamId;

    @SerializedName("stream_icon")
    @Expose
    private String streamIcon;

    /**
     * Holds the same value as EpgDb.channelId, which links the stream to its stored programmes.
     */
    @SerializedName("epg_channel_id")
    @Expose
    private String epgChannelId;

    @SerializedName("added")
    @Expose
    private String added;

    /**
     * Matches Category.categoryId of the category row this stream belongs to.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("custom_sid")
    @Expose
    private String customSid;

    @SerializedName("tv_archive")
    @Expose
    private int tvArchive;

    @SerializedName("direct_source")
    @Expose
    private String directSource;

    /**
     * Days of catch-up the panel keeps for this stream.
     */
    @SerializedName("tv_archive_duration")
    @Expose
    private int tvArchiveDuration;

    /**
     * getStreamUrl does not use it, because live URLs always end in ".m3u8".
     */
    @SerializedName("container_extension")
    @Expose
    private String containerExtension;

    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("rating_5based")
    @Expose
    private float rating5based;

    /**
     * Its JSON key is camelCase, unlike the snake_case keys of the other fields.
     */
    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;

    /**
     * It has no JSON key, so a freshly parsed stream always holds 0 here.
     */
    private int watchedTimes;

    @SerializedName("is_adult")
    @Expose
    private boolean isAdult;

    /**
     * Runtime state only: set from the stored favourites, never stored with the stream.
     */
    private transient boolean favorite;

    /**
     * Gson and Room create instances through this empty constructor and then fill the fields.
     */
    public Stream() {
    }

    public int getId() {
        return id;
    }

    /**
     * The live URL of this stream: API URL + "live/" + username + "/" + password + "/" + streamId
     * + ".m3u8", with the account stored in the PlayerIptv settings.
     */
    public String getStreamUrl(Context context) {
        // For example, an API URL of "X/" with username "u", password "p" and streamId 42 gives
        // "X/live/u/p/42.m3u8". getApiUrl always ends in a slash, so "live/" follows it directly.
        return PlayerIptv.getApiUrl(context) + "live/" + PlayerIptv.getUsername(context) + "/"
                + PlayerIptv.getPassword(context) + "/" + streamId + ".m3u8";
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public int getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public void setTvArchiveDuration(int tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public float getRating5based() {
        return rating5based;
    }

    public void setRating5based(float rating5based) {
        this.rating5based = rating5based;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public int getWatchedTimes() {
        return watchedTimes;
    }

    public void setWatchedTimes(int watchedTimes) {
        this.watchedTimes = watchedTimes;
    }

    public boolean isAdult() {
        return isAdult;
    }

    public void setAdult(boolean adult) {
        isAdult = adult;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * The flag belongs only to this object, so other copies of the same stream keep their own
     * flag.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
