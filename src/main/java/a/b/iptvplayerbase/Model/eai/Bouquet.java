/*
 * Gson-mapped record for a bouquet: id, name and expiry kept as strings, an int order and a list
 * of packages. Every field has a getter and a setter; the four-arg constructor fills all fields
 * except the package list.
 */
package a.b.iptvplayerbase.Model.eai;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bouquet {

    @SerializedName("bouquet_id")
    @Expose
    private String bouquetId;

    @SerializedName("bouquet_name")
    @Expose
    private String bouquetName;

    /**
     * Primitive, so a JSON object without "bouquet_order" leaves 0.
     */
    @SerializedName("bouquet_order")
    @Expose
    private int bouquetOrder;

    @SerializedName("bouquet_expires")
    @Expose
    private String bouquetExpires;

    /**
     * Starts null, not empty: the four-arg constructor and JSON without "packages" both leave it
     * null, so callers of getPackages must check before iterating.
     */
    @SerializedName("packages")
    @Expose
    private List<ChannelsPackage> packages = null;

    public Bouquet() {
    }

    public Bouquet(String bouquetId, String bouquetName, int bouquetOrder, String bouquetExpires) {
        this.bouquetId = bouquetId;
        this.bouquetName = bouquetName;
        this.bouquetOrder = bouquetOrder;
        this.bouquetExpires = bouquetExpires;
    }

    public String getBouquetId() {
        return bouquetId;
    }

    public void setBouquetId(String bouquetId) {
        this.bouquetId = bouquetId;
    }

    public String getBouquetName() {
        return bouquetName;
    }

    public void setBouquetName(String bouquetName) {
        this.bouquetName = bouquetName;
    }

    public String getBouquetExpires() {
        return bouquetExpires;
    }

    public void setBouquetExpires(String bouquetExpires) {
        this.bouquetExpires = bouquetExpires;
    }

    public List<ChannelsPackage> getPackages() {
        // Returns the stored list itself; changes made through it alter this bouquet.
        return packages;
    }

    public void setPackages(List<ChannelsPackage> packages) {
        this.packages = packages;
    }

    public int getBouquetOrder() {
        return bouquetOrder;
    }

    public void setBouquetOrder(int bouquetOrder) {
        this.bouquetOrder = bouquetOrder;
    }
}
