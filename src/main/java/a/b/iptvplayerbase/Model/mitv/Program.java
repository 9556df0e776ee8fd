/*
 * Serializable Gson model of a TV program, holding identity strings, descriptive text, sport and
 * series details, images, credits, the channel, and broadcast timing in both millisecond and
 * string forms. Three constructors each fill a different subset; fields a constructor skips keep
 * their defaults, which are empty lists for tags and credits and null for everything else. Each
 * field except serialVersionUID has a getter, a setter and a with-method that mutates this object
 * and returns it for chaining. Nothing here links related fields, so the millisecond and string
 * times, or uri and programUri, are set and read independently.
 */
package a.b.iptvplayerbase.Model.mitv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Program implements Serializable {

    @Expose
    @SerializedName("programId")
    private String programId;
    @Expose
    @SerializedName("programUri")
    private String programUri;
    @Expose
    @SerializedName("programType")
    private String programType;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("imageKey")
    private String imageKey;
    /**
     * Starts as an empty list, so no-arg construction or JSON without "tags" yields an empty list,
     * not null; the second and third constructors replace it with whatever list they receive, null
     * included.
     */
    @Expose
    @SerializedName("tags")
    private List<String> tags = new ArrayList<String>();
    @Expose
    @SerializedName("category")
    private String category;
    /**
     * Boxed, so it can be null; unboxing a null value in a condition throws NullPointerException,
     * while Boolean.TRUE.equals(p.getSportEvent()) yields false.
     */
    @Expose
    @SerializedName("sportEvent")
    private Boolean sportEvent;
    /**
     * Series, Season, SportType, Images and Channel are serialized along with the program, so Java
     * serialization succeeds only if each non-null one is itself Serializable.
     */
    @Expose
    @SerializedName("series")
    private Series series;
    @Expose
    @SerializedName("season")
    private Season season;
    /**
     * Boxed Integer, so an episode number missing from the JSON is null rather than 0.
     */
    @Expose
    @SerializedName("episodeNumber")
    private Integer episodeNumber;
    @Expose
    @SerializedName("sportType")
    private SportType sportType;
    @Expose
    @SerializedName("tournament")
    private String tournament;
    @Expose
    @SerializedName("countryId")
    private String countryId;
    @Expose
    @SerializedName("uri")
    private String uri;
    @Expose
    @SerializedName("synopsisShort")
    private String synopsisShort;
    @Expose
    @SerializedName("synopsisLong")
    private String synopsisLong;
    @Expose
    @SerializedName("images")
    private Images images;
    /**
     * The element type is Object, so Gson fills it with generic values, maps for JSON objects and
     * strings or doubles for primitives; like tags it defaults to an empty list, and its elements
     * must be Serializable for Java serialization to succeed.
     */
    @Expose
    @SerializedName("credits")
    private List<Object> credits = new ArrayList<Object>();
    @Expose
    @SerializedName("shareUrl")
    private String shareUrl;
    @Expose
    @SerializedName("channel")
    private Channel channel;
    @Expose
    @SerializedName("broadcastId")
    private String broadcastId;
    /**
     * Epoch milliseconds, boxed, so null when the key is absent.
     */
    @Expose
    @SerializedName("beginTimeMillis")
    private Long beginTimeMillis;
    /**
     * A duration is end minus begin after null checks on both: begin 1000 and end 3601000 give
     * 3600000 ms, one hour; unboxing a null in that subtraction throws NullPointerException.
     */
    @Expose
    @SerializedName("endTimeMillis")
    private Long endTimeMillis;
    /**
     * A separate string form of the start; setting beginTimeMillis does not update it, nor the
     * reverse.
     */
    @Expose
    @SerializedName("beginTime")
    private String beginTime;
    @Expose
    @SerializedName("endTime")
    private String endTime;
    /**
     * Plain text with no fixed set of values checked here; any JSON string is accepted.
     */
    @Expose
    @SerializedName("broadcastType")
    private String broadcastType;

    /**
     * Held fixed so programs serialized with this value still read back; changing it makes them
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5916057851435425579L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Program() {
    }

    /**
     * 
     * @param channel
     * @param broadcastId
     * @param beginTimeMillis
     * @param endTimeMillis
     * @param beginTime
     * @param endTime
     * @param broadcastType
     * @param shareUrl
     */
    public Program(Channel channel, String broadcastId, Long beginTimeMillis, Long endTimeMillis, String beginTime, String endTime, String broadcastType, String shareUrl) {
        // Fills channel, broadcastId, the four timing fields, broadcastType and shareUrl;
        // programId, title and the other descriptive fields stay null, while tags and credits keep
        // their empty lists.
        this.channel = channel;
        this.broadcastId = broadcastId;
        this.beginTimeMillis = beginTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.broadcastType = broadcastType;
        this.shareUrl = shareUrl;
    }

    /**
     * 
     * @param programType
     * @param credits
     * @param synopsisLong
     * @param uri
     * @param title
     * @param shareUrl
     * @param sportEvent
     * @param tournament
     * @param sportType
     * @param tags
     * @param programId
     * @param images
     * @param synopsisShort
     * @param countryId
     */
    public Program(SportType sportType, Boolean sportEvent, String tournament, String programId, String countryId, String uri, String programType, String title, String synopsisShort, String synopsisLong, Images images, List<String> tags, List<Object> credits, String shareUrl) {
        // Sets the sport and descriptive fields; programUri, imageKey, category, series, season,
        // episodeNumber, channel, broadcastId and all timing fields stay null. The tags and
        // credits lists are stored by reference, not copied.
        this.sportType = sportType;
        this.sportEvent = sportEvent;
        this.tournament = tournament;
        this.programId = programId;
        this.countryId = countryId;
        this.uri = uri;
        this.programType = programType;
        this.title = title;
        this.synopsisShort = synopsisShort;
        this.synopsisLong = synopsisLong;
        this.images = images;
        this.tags = tags;
        this.credits = credits;
        this.shareUrl = shareUrl;
    }

    /**
     * 
     * @param programType
     * @param programUri
     * @param category
     * @param series
     * @param episodeNumber
     * @param title
     * @param sportEvent
     * @param imageKey
     * @param sportType
     * @param tags
     * @param programId
     * @param season
     * @param tournament
     */
    public Program(String programId, String programUri, String programType, String title, String imageKey, List<String> tags, String category, Boolean sportEvent, Series series, Season season, Integer episodeNumber, SportType sportType, String tournament) {
        // Sets the catalog fields including series, season and episode; uri, countryId, both
        // synopses, images, shareUrl, channel and the timing fields stay null, and credits keeps
        // its empty list.
        this.programId = programId;
        this.programUri = programUri;
        this.programType = programType;
        this.title = title;
        this.imageKey = imageKey;
        this.tags = tags;
        this.category = category;
        this.sportEvent = sportEvent;
        this.series = series;
        this.season = season;
        this.episodeNumber = episodeNumber;
        this.sportType = sportType;
        this.tournament = tournament;
    }

    /**
     * 
     * @return
     *     The programId
     */
    public String getProgramId() {
        return programId;
    }

    /**
     * 
     * @param programId
     *     The programId
     */
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * Like every with-method here, changes this object and returns it, so new
     * Program().withProgramId("a").withTitle("b") yields one instance carrying both values.
     */
    public Program withProgramId(String programId) {
        this.programId = programId;
        return this;
    }

    /**
     * 
     * @return
     *     The programUri
     */
    public String getProgramUri() {
        return programUri;
    }

    /**
     * 
     * @param programUri
     *     The programUri
     */
    public void setProgramUri(String programUri) {
        this.programUri = programUri;
    }

    public Program withProgramUri(String programUri) {
        this.programUri = programUri;
        return this;
    }

    /**
     * 
     * @return
     *     The programType
     */
    public String getProgramType() {
        return programType;
    }

    /**
     * 
     * @param programType
     *     The programType
     */
    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public Program withProgramType(String programType) {
        this.programType = programType;
        return this;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        // Null for objects from the first constructor, which sets no title.
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public Program withTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 
     * @return
     *     The imageKey
     */
    public String getImageKey() {
        return imageKey;
    }

    /**
     * 
     * @param imageKey
     *     The imageKey
     */
    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public Program withImageKey(String imageKey) {
        this.imageKey = imageKey;
        return this;
    }

    /**
     * 
     * @return
     *     The tags
     */
    public List<String> getTags() {
        // Returns the live list rather than a copy, so adding to it changes this program.
        return tags;
    }

    /**
     * 
     * @param tags
     *     The tags
     */
    public void setTags(List<String> tags) {
        // Stores the caller's list by reference; passing null replaces the empty default with
        // null.
        this.tags = tags;
    }

    public Program withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        // Among the constructors only the third fills this; the others leave it null.
        return category;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public Program withCategory(String category) {
        this.category = category;
        return this;
    }

    /**
     * 
     * @return
     *     The sportEvent
     */
    public Boolean getSportEvent() {
        // Returns the boxed value as is; null is passed through, not turned into false.
        return sportEvent;
    }

    /**
     * 
     * @param sportEvent
     *     The sportEvent
     */
    public void setSportEvent(Boolean sportEvent) {
        // Null is accepted and kept, a third state besides true and false.
        this.sportEvent = sportEvent;
    }

    public Program withSportEvent(Boolean sportEvent) {
        this.sportEvent = sportEvent;
        return this;
    }

    /**
     * 
     * @return
     *     The series
     */
    public Series getSeries() {
        // Among the constructors only the third sets series and season; otherwise they stay null
        // until a setter, a with-method or Gson fills them.
        return series;
    }

    /**
     * 
     * @param series
     *     The series
     */
    public void setSeries(Series series) {
        this.series = series;
    }

    public Program withSeries(Series series) {
        this.series = series;
        return this;
    }

    /**
     * 
     * @return
     *     The season
     */
    public Season getSeason() {
        return season;
    }

    /**
     * 
     * @param season
     *     The season
     */
    public void setSeason(Season season) {
        this.season = season;
    }

    public Program withSeason(Season season) {
        this.season = season;
        return this;
    }

    /**
     * 
     * @return
     *     The episodeNumber
     */
    public Integer getEpisodeNumber() {
        // May return null; auto-unboxing the result into an int throws NullPointerException.
        return episodeNumber;
    }

    /**
     * 
     * @param episodeNumber
     *     The episodeNumber
     */
    public void setEpisodeNumber(Integer episodeNumber) {
        // Accepts null, giving the same state as a missing key.
        this.episodeNumber = episodeNumber;
    }

    public Program withEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
        return this;
    }

    /**
     * 
     * @return
     *     The sportType
     */
    public SportType getSportType() {
        return sportType;
    }

    /**
     * 
     * @param sportType
     *     The sportType
     */
    public void setSportType(SportType sportType) {
        this.sportType = sportType;
    }

    public Program withSportType(SportType sportType) {
        this.sportType = sportType;
        return this;
    }

    /**
     * 
     * @return
     *     The tournament
     */
    public String getTournament() {
        return tournament;
    }

    /**
     * 
     * @param tournament
     *     The tournament
     */
    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    public Program withTournament(String tournament) {
        this.tournament = tournament;
        return this;
    }

    /**
     * 
     * @return
     *     The countryId
     */
    public String getCountryId() {
        return countryId;
    }

    /**
     * 
     * @param countryId
     *     The countryId
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public Program withCountryId(String countryId) {
        this.countryId = countryId;
        return this;
    }

    /**
     * 
     * @return
     *     The uri
     */
    public String getUri() {
        // Separate from programUri: the second constructor fills uri and the third fills
        // programUri, so each leaves the other null.
        return uri;
    }

    /**
     * 
     * @param uri
     *     The uri
     */
    public void setUri(String uri) {
        this.uri = uri;
    }

    public Program withUri(String uri) {
        this.uri = uri;
        return this;
    }

    /**
     * 
     * @return
     *     The synopsisShort
     */
    public String getSynopsisShort() {
        // synopsisShort and synopsisLong are independent; neither is derived from the other, so
        // either can be null alone.
        return synopsisShort;
    }

    /**
     * 
     * @param synopsisShort
     *     The synopsisShort
     */
    public void setSynopsisShort(String synopsisShort) {
        this.synopsisShort = synopsisShort;
    }

    public Program withSynopsisShort(String synopsisShort) {
        this.synopsisShort = synopsisShort;
        return this;
    }

    /**
     * 
     * @return
     *     The synopsisLong
     */
    public String getSynopsisLong() {
        return synopsisLong;
    }

    /**
     * 
     * @param synopsisLong
     *     The synopsisLong
     */
    public void setSynopsisLong(String synopsisLong) {
        this.synopsisLong = synopsisLong;
    }

    public Program withSynopsisLong(String synopsisLong) {
        this.synopsisLong = synopsisLong;
        return this;
    }

    /**
     * 
     * @return
     *     The images
     */
    public Images getImages() {
        // Returns the nested Images object, null when the JSON has no "images" key and no
        // constructor or setter supplied one.
        return images;
    }

    /**
     * 
     * @param images
     *     The images
     */
    public void setImages(Images images) {
        this.images = images;
    }

    public Program withImages(Images images) {
        this.images = images;
        return this;
    }

    /**
     * 
     * @return
     *     The credits
     */
    public List<Object> getCredits() {
        // Returns the stored list; its elements keep whatever runtime types Gson or the caller put
        // in.
        return credits;
    }

    /**
     * 
     * @param credits
     *     The credits
     */
    public void setCredits(List<Object> credits) {
        this.credits = credits;
    }

    public Program withCredits(List<Object> credits) {
        this.credits = credits;
        return this;
    }

    /**
     * 
     * @return
     *     The shareUrl
     */
    public String getShareUrl() {
        // Set by the first and second constructors but not by the third.
        return shareUrl;
    }

    /**
     * 
     * @param shareUrl
     *     The shareUrl
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Program withShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The channel
     */
    public Channel getChannel() {
        // Null unless set by the first constructor, setChannel, withChannel or Gson parsing a
        // "channel" key.
        return channel;
    }

    /**
     * 
     * @param channel
     *     The channel
     */
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public Program withChannel(Channel channel) {
        this.channel = channel;
        return this;
    }

    /**
     * 
     * @return
     *     The broadcastId
     */
    public String getBroadcastId() {
        return broadcastId;
    }

    /**
     * 
     * @param broadcastId
     *     The broadcastId
     */
    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public Program withBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
        return this;
    }

    /**
     * 
     * @return
     *     The beginTimeMillis
     */
    public Long getBeginTimeMillis() {
        return beginTimeMillis;
    }

    /**
     * 
     * @param beginTimeMillis
     *     The beginTimeMillis
     */
    public void setBeginTimeMillis(Long beginTimeMillis) {
        // Accepts null, which clears a previously set start time.
        this.beginTimeMillis = beginTimeMillis;
    }

    public Program withBeginTimeMillis(Long beginTimeMillis) {
        this.beginTimeMillis = beginTimeMillis;
        return this;
    }

    /**
     * 
     * @return
     *     The endTimeMillis
     */
    public Long getEndTimeMillis() {
        return endTimeMillis;
    }

    /**
     * 
     * @param endTimeMillis
     *     The endTimeMillis
     */
    public void setEndTimeMillis(Long endTimeMillis) {
        // Sets only the millisecond end; endTime keeps its old string.
        this.endTimeMillis = endTimeMillis;
    }

    public Program withEndTimeMillis(Long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
        return this;
    }

    /**
     * 
     * @return
     *     The beginTime
     */
    public String getBeginTime() {
        // Raw text, neither parsed nor validated here; its format is whatever the source sent.
        return beginTime;
    }

    /**
     * 
     * @param beginTime
     *     The beginTime
     */
    public void setBeginTime(String beginTime) {
        // Updates only the string; beginTimeMillis is left unchanged, so the two can describe
        // different instants.
        this.beginTime = beginTime;
    }

    public Program withBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    /**
     * 
     * @return
     *     The endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 
     * @param endTime
     *     The endTime
     */
    public void setEndTime(String endTime) {
        // Same for the end: endTimeMillis keeps its value.
        this.endTime = endTime;
    }

    public Program withEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * 
     * @return
     *     The broadcastType
     */
    public String getBroadcastType() {
        // Separate from the broadcastType of any Broadcast holding this program; nothing keeps the
        // two in step.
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

    /**
     * Mutates in place like the other with-methods, so a Program shared by several holders changes
     * for all of them.
     */
    public Program withBroadcastType(String broadcastType) {
        this.broadcastType = broadcastType;
        return this;
    }

}
