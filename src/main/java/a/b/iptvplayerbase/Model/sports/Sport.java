package a.b.iptvplayerbase.Model.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one competition of the sports feed, with its games.
 */
public class Sport {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("games")
    @Expose
    private List<Game> games;

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public List<Game> getGames() {
        return games;
    }
}
