package a.b.iptvplayerbase.Model.xtream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of an xtream EPG answer (get_short_epg, get_simple_data_table). The list is null
 * when "epg_listings" is missing.
 */
public class Epg {

    @SerializedName("epg_listings")
    @Expose
    private List<EpgListing> epgListings;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }
}
