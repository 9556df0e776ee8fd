package a.b.iptvplayerbase.Model.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one game of the sports feed. status "Prog." marks a game still to come; time is
 * its start in epoch milliseconds and gameTime the minutes played.
 */
public class Game {

    @SerializedName("home")
    @Expose
    private String home;

    @SerializedName("homeLogo")
    @Expose
    private String homeLogo;

    @SerializedName("away")
    @Expose
    private String away;

    @SerializedName("awayLogo")
    @Expose
    private String awayLogo;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("time")
    @Expose
    private long time;

    @SerializedName("gameTime")
    @Expose
    private long gameTime;

    public String getHome() {
        return home;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getAway() {
        return away;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public long getGameTime() {
        return gameTime;
    }
}
