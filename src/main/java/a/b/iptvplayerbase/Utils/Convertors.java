/*
 * Builds EpgDb rows from EpgListing entries. An entry is dropped when its start, end, description
 * or title is null, and a null input list yields an empty list.
 */
package a.b.iptvplayerbase.Utils;

import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.xtream.EpgListing;

import java.util.ArrayList;
import java.util.List;

public class Convertors {
    public static ArrayList<EpgDb> epgListingToEpgDb(List<EpgListing> epgListingList) {
        ArrayList<EpgDb> epgs = new ArrayList<>();
        if (epgListingList != null)
            for (EpgListing epgListing : epgListingList) {
                // The channel id is not checked, so it can reach EpgDb as null.
                if (epgListing.getStart() != null && epgListing.getEnd() != null && epgListing.getDescription() != null && epgListing.getTitle() != null) {
                    EpgDb epg = new EpgDb(epgListing.getTitle(), epgListing.getStart(), epgListing.getEnd(), epgListing.getDescription(), epgListing.getChannelId());
                    epgs.add(epg);
                }
            }
        return epgs;
    }
}
