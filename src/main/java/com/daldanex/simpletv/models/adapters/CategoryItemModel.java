package com.daldanex.simpletv.models.adapters;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.daldanex.simpletv.BR;

/**
 * Row model of item_category, used both for the categories list and for the menu. The id is a
 * panel category id or one of the sentinel ids (9999999990 all, 9999999991 history, 9999999992
 * favorites, 9999999993 playback); menu entries use "1" to "4".
 */
public class CategoryItemModel extends BaseObservable {
    private final String id;
    private String name;
    /**
     * Drawable resource id of the icon; 0 means no icon.
     */
    private int iconDrawable = 0;

    public CategoryItemModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public int getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(int iconDrawable) {
        this.iconDrawable = iconDrawable;
        notifyPropertyChanged(BR.iconDrawable);
    }
}
