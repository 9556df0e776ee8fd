/*
 * Bindable view model for one programme row in a channel guide. It formats start and end as
 * "HH:mm" and shows a progress value only while the programme is airing. It picks the action
 * button text by where the programme sits relative to now: a reminder toggle if it has not
 * started, a playing label while it airs, and a watch label for a past programme within the
 * channel's archive window. showTimeshiftIcon applies the same archive-window test directly to a
 * view.
 */
package com.daldanex.simpletv.models.adapters;

import a.b.iptvplayerbase.Utils.DateUtils;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.daldanex.simpletv.BR;
import com.daldanex.simpletv.R;
import com.daldanex.simpletv.utils.ReminderUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemEpgModel extends BaseObservable {
    private String timeStart, timeEnd, name, buttonText;
    private Date dateStart, dateEnd;
    /**
     * -1 means no progress bar should show, because the programme is not currently airing.
     */
    private int progress = -1, daysPlayback;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
    private boolean focused = false;
    private boolean selected = false;
    private boolean listFocused = false;

    public ItemEpgModel(Context context, ReminderUtil reminderUtil, String name, Date dateStart, Date dateEnd, int daysPlayback) {

        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        // dateStart and dateEnd must be non-null here, since formatting happens before
        // setupButtonText's null check.
        this.timeStart = simpleDateFormat.format(dateStart);
        this.timeEnd = simpleDateFormat.format(dateEnd);
        this.name = name;
        this.daysPlayback = daysPlayback;
        int progress = DateUtils.obterPorcentagemEntreDatas(dateStart, dateEnd);
        // Only values strictly between 0 and 100 are kept; for example 0 (not started) or 100
        // (finished) become -1.
        this.setProgress(progress > 0 && progress < 100 ? progress:-1);

        // Must run after name and dateStart are set, because the reminder key is built from them.
        setupButtonText(context, reminderUtil);
    }

    @Bindable
    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        notifyPropertyChanged(BR.focused);
    }

    @Bindable
    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
        notifyPropertyChanged(BR.timeStart);
    }

    @Bindable
    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
        notifyPropertyChanged(BR.timeEnd);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public Date getDateStart() {
        return dateStart;
    }

    public void setDateStart(Date dateStart) {
        this.dateStart = dateStart;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(BR.progress);
    }

    @Bindable
    public int getDaysPlayback() {
        return daysPlayback;
    }

    public void setDaysPlayback(int daysPlayback) {
        this.daysPlayback = daysPlayback;
        notifyPropertyChanged(BR.daysPlayback);
    }

    @Bindable
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        notifyPropertyChanged(BR.buttonText);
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
    public boolean isListFocused() {
        return listFocused;
    }

    public void setListFocused(boolean listFocused) {
        this.listFocused = listFocused;
        notifyPropertyChanged(BR.listFocused);
    }

    /**
     * Hidden when either date is missing or the channel keeps no archive. Otherwise it is shown
     * only for a programme that has already ended and that starts or ends after the cutoff date
     * DateUtils.subtrairDiasDataAtual(daysPlayback) returns. A programme ending before that cutoff
     * stays hidden.
     */
    public static void showTimeshiftIcon(View view, int daysPlayback, Date dateStart, Date dateEnd) {
        if (dateStart == null || dateEnd == null || daysPlayback <= 0) {
            view.setVisibility(View.GONE);
            return;
        }

        Date previousDate = DateUtils.subtrairDiasDataAtual(daysPlayback);
        boolean shouldShow = dateEnd.before(new Date()) && (dateStart.after(previousDate) || dateEnd.after(previousDate));
        view.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks run in order: future, airing, then past. A past programme outside the archive window
     * on a channel with an archive leaves buttonText unset.
     */
    private void setupButtonText(Context context, ReminderUtil reminderUtil) {
        if (dateStart == null || dateEnd == null) return;

        if (dateStart.after(new Date())) {
            // The key is the full date and time, then " - " and the programme name; it must match
            // the key ReminderUtil stored when the reminder was added, or an existing reminder is
            // not found.
            String reminderKey = String.format("%s - %s", new SimpleDateFormat("dd/MM/yyyy HH:mm").format(getDateStart()), getName());
            boolean reminderExists = reminderUtil.isReminderExist(reminderKey);
            setButtonText(context.getString(!reminderExists ? R.string.reminder : R.string.remove_reminder));
            return;
        }

        // A start exactly equal to now is neither after nor before it, so that case falls through
        // to the archive check.
        if (dateStart.before(new Date()) && dateEnd.after(new Date())) {
            setButtonText(context.getString(R.string.playing));
            return;
        }

        if (daysPlayback > 0) {
            Date previousDate = DateUtils.subtrairDiasDataAtual(daysPlayback);
            // Same archive-window test as showTimeshiftIcon.
            boolean shouldShow = dateEnd.before(new Date()) && (dateStart.after(previousDate) || dateEnd.after(previousDate));
            if (shouldShow) {
                setButtonText(context.getString(R.string.watch));
            }
        } else {
            // Channels without an archive get an empty label rather than null.
            setButtonText("");
        }
    }

}
