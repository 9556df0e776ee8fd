/*
 * Bindable view model for one sports match card: competition name and country, both teams with
 * logos, status, kick-off time and current minute. On construction it asks ReminderSportsUtil
 * whether a reminder exists for this match. It does this by rebuilding the reminder text from the
 * kick-off time and team names, and stores the answer in hasReminder. After that, setHasReminder
 * must be called to reflect any change, because the lookup is not repeated.
 */
package com.daldanex.simpletv.models.adapters;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.daldanex.simpletv.BR;
import com.daldanex.simpletv.utils.ReminderSportsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SportItemModel extends BaseObservable {
    private String name, country, home, homeLogo, away, awayLogo, status;
    private Date startTime;
    private long gameTime;
    private boolean hasReminder = false, focused = false;
    /**
     * Used only during construction to look up an existing reminder.
     */
    private ReminderSportsUtil reminderSportsUtil;

    public SportItemModel(ReminderSportsUtil reminderSportsUtil, String name, String country, String home, String homeLogo, String away, String awayLogo, String status, long startTime, long gameTime) {

        this.name = name;
        this.country = country;
        this.home = home;
        this.homeLogo = homeLogo;
        this.away = away;
        this.awayLogo = awayLogo;
        this.status = status;
        // The long is taken as milliseconds since the epoch, as java.util.Date expects.
        this.startTime = new Date(startTime);
        this.gameTime = gameTime;
        this.reminderSportsUtil = reminderSportsUtil;

        setupReminder(home, away);
    }

    private void setupReminder(String home, String away) {
        // Builds the lookup text as day/month and time, then "home x away", with no year; it must
        // match the text ReminderSportsUtil stored, so changing the pattern hides existing
        // reminders.
        String desc = String.format("%s - %s x %s",
                new SimpleDateFormat("dd/MM HH:mm").format(startTime),
                home, away);

        // Uses the constructor's home and away arguments, not the setters, so later team changes
        // do not re-check reminders.
        hasReminder = reminderSportsUtil.isReminderExist(desc);
    }

    @Bindable
    public String getName() {
        // name must be non-null here. An empty name gives an empty string even when a country is
        // set, and a null country drops the suffix; for example name "Cup" with country "Spain"
        // gives "Cup - Spain".
        return (name.length() != 0) ? (name + (country != null ? (" - " + country) : "")) : "";
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(BR.country);
    }

    @Bindable
    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
        notifyPropertyChanged(BR.home);
    }

    @Bindable
    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
        notifyPropertyChanged(BR.homeLogo);
    }

    @Bindable
    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
        notifyPropertyChanged(BR.away);
    }

    @Bindable
    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
        notifyPropertyChanged(BR.awayLogo);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public String getGameTime() {
        // Exposed as text with a minute mark, so 45 becomes "45'", while the setter takes the raw
        // number.
        return gameTime + "'";
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
        notifyPropertyChanged(BR.gameTime);
    }

    @Bindable
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }

    @Bindable
    public boolean isHasReminder() {
        return hasReminder;
    }

    public void setHasReminder(boolean hasReminder) {
        this.hasReminder = hasReminder;
        notifyPropertyChanged(BR.hasReminder);
    }

    @Bindable
    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        notifyPropertyChanged(BR.focused);
    }
}
