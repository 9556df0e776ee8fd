package a.b.iptvplayerbase.Model;

import java.util.Date;

/**
 * One programme of a channel's EPG, also the row of the EpgDb table (dates stored as epoch ms).
 * channelId is the stream's epg channel id.
 */
public class EpgDb {

    /**
     * Room key. 0 until the row is stored, and the insert turns 0 into a new key.
     */
    private int id;
    private String title;
    private Date start;
    private Date end;
    private String description;
    private String channelId;

    public EpgDb() {
    }

    public EpgDb(String title, Date start, Date end, String description, String channelId) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.description = description;
        this.channelId = channelId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
