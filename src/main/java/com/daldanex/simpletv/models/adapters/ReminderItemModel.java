package com.daldanex.simpletv.models.adapters;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.daldanex.simpletv.BR;

/**
 * Row model of item_reminder: the stored reminder name, "dd/MM/yyyy HH:mm - title".
 */
public class ReminderItemModel extends BaseObservable {
    private String name;

    public ReminderItemModel(String title) {
        this.name = title;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }
}
