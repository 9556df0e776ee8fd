package a.b.iptvplayerbase.Model.xtream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One programme of an xtream EPG answer. start and end are parsed with the Gson date format
 * (yyyy-MM-dd HH:mm:ss, local time); any field may be null.
 */
public class EpgListing {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("start")
    @Expose
    private Date start;

    @SerializedName("end")
    @Expose
    private Date end;

    @SerializedName("channel_id")
    @Expose
    private String channelId;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public String getChannelId() {
        return channelId;
    }
}
