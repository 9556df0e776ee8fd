package com.daldanex.simpletv.models.adapters;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.daldanex.simpletv.BR;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One day of the EPG day strip. day and month are taken from the date once, at construction: the
 * day of the month ("dd") and the abbreviated month name ("MMM") in the device locale.
 */
public class ItemEpgDayModel extends BaseObservable {
    private final Date date;
    private final String day;
    private final String month;
    private boolean selected = false;

    public ItemEpgDayModel(Date date) {
        this.date = date;
        this.day = new SimpleDateFormat("dd", Locale.getDefault()).format(date);
        this.month = new SimpleDateFormat("MMM", Locale.getDefault()).format(date);
    }

    public Date getDate() {
        return date;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    @Bindable
    public String getDay() {
        return day;
    }

    @Bindable
    public String getMonth() {
        return month;
    }
}
