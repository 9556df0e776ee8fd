/*
 * Bindable view model for one live channel row, filled once from a Stream and then driven by its
 * programme guide list. populateEpgData picks the current and next programmes from that list,
 * formats their titles and times, and sets a progress value. The bound views see each change.
 * startEpgUpdate runs this at once and then every second on the main looper until stopEpgUpdate
 * cancels it. serialize and deserialize use Gson, which skips transient fields, so a deserialized
 * instance has no stream, listener, guide list, handler or formatter. That is why every formatting
 * method rebuilds dateFormat when it is null.
 */
package com.daldanex.simpletv.models.adapters;

import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.Utils.DateUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.daldanex.simpletv.BR;
import com.daldanex.simpletv.interfaces.ChannelItemListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChannelItemModel extends BaseObservable {
    private String name, logo, currentEpg, nextEpg, streamUrl, epgId, categoryId, nextEpgStart, nextEpgEnds, currentEpgStart, currentEpgEnds, currentEpgSpantime;
    private boolean isFavorite, isLocked, isFocused, isPlaying, listFocused;
    private int id, daysPlayback, streamId, progress, number;
    /**
     * Set only by getTimeSpan(0) and read only by currentEpgEndIsAfterNow; populateEpgData does
     * not update it.
     */
    private transient Date currentEpgEnd = null;
    private transient List<EpgDb> epgs = new ArrayList<>();
    private transient ChannelItemListener listener;
    /**
     * A 24-hour "HH:mm" format, so a programme from 9:05 pm to 10:00 pm shows as "21:05 - 22:00".
     */
    private transient SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    private transient Stream stream;
    private boolean selected = false;
    private transient Handler epgUpdateHandler;
    /**
     * Re-posts itself after each run, so once started it ticks every second until stopEpgUpdate
     * removes it; it relies on epgUpdateHandler having been created by startEpgUpdate.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            populateEpgData();
            // Schedule next update in 1 second
            epgUpdateHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The stream URL is built here with the given context and is never rebuilt later; lockChannel
     * alone decides the initial locked state.
     */
    public ChannelItemModel(Context context, Stream stream, boolean lockChannel) {

        this.stream = stream;
        this.id = stream.getId();
        this.name = stream.getName();
        this.number = stream.getNum();
        this.logo = stream.getStreamIcon();
        this.isFavorite = stream.isFavorite();
        this.isLocked = lockChannel;
        this.isFocused = false;
        this.epgId = stream.getEpgChannelId();
        this.streamId = stream.getStreamId();
        this.daysPlayback = stream.getTvArchiveDuration();
        this.categoryId = stream.getCategoryId();
        this.streamUrl = stream.getStreamUrl(context);

    }

    @Bindable
    public String getEpgId() {
        return epgId;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
        notifyPropertyChanged(BR.epgId);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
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
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        notifyPropertyChanged(BR.number);
    }

    @Bindable
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyPropertyChanged(BR.logo);
    }


    @Bindable
    public List<EpgDb> getEpgs() {
        return epgs;
    }

    public void setEpgs(List<EpgDb> epgs) {
        this.epgs = epgs;
        notifyPropertyChanged(BR.epgs);
    }

    /**
     * Refreshes immediately so the row is correct before the first tick; each call adds another
     * pending post of the same runnable, and stopEpgUpdate removes every pending post of it.
     */
    public void startEpgUpdate() {
        populateEpgData();

        if (epgUpdateHandler == null) {
            epgUpdateHandler = new Handler(Looper.getMainLooper());
        }
        epgUpdateHandler.postDelayed(runnable, 1000);
    }

    /**
     * Does nothing if startEpgUpdate was never called, since no handler exists yet.
     */
    public void stopEpgUpdate() {
        if (epgUpdateHandler != null) {
            epgUpdateHandler.removeCallbacks(runnable);
        }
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
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        notifyPropertyChanged(BR.playing);
    }

    @Bindable
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
        notifyPropertyChanged(BR.favorite);
    }

    @Bindable
    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
        notifyPropertyChanged(BR.locked);
    }

    @Bindable
    public boolean isFocused() {
        return isFocused;
    }

    public void setFocused(boolean focused) {
        isFocused = focused;
        notifyPropertyChanged(BR.focused);
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public ChannelItemListener getListener() {
        return listener;
    }

    public void setListener(ChannelItemListener listener) {
        this.listener = listener;
    }

    @Bindable
    public int getDaysPlayback() {
        return daysPlayback;
    }

    public void setDaysPlayback(int daysPlayback) {
        this.daysPlayback = daysPlayback;
        notifyPropertyChanged(BR.daysPlayback);
    }

    public static void channelItemFocused(View view, ChannelItemModel item) {
        // Focus drives the focused flag, and gaining focus also calls the listener. The listener
        // must be set before the view can take focus.
        view.setOnFocusChangeListener((v, hasFocus) -> {
            // Bindings can hand a null item while a row is being recycled, so the focus change is
            // ignored then.
            if (item == null) return;
            item.setFocused(hasFocus);
            if (hasFocus) {
                item.getListener().onSelected();

            }
        });
    }

    /**
     * Index counts only programmes whose end is after now, in list order, so index 0 is the first
     * entry that has not ended and index 1 the one after it. Example: with ends 10:00, 11:00,
     * 12:00 and now 10:30, index 0 gives the programme ending 11:00 and index 2 gives null, even
     * though it passes the first check against the unfiltered size of 3.
     */
    private EpgDb getEpgPresent(int index) {
        if (epgs != null && index >= 0 && index < epgs.size()) {
            // The filter is rebuilt on every call, so results follow the clock without any cached
            // state.
            List<EpgDb> epgsFiltered = com.annimon.stream.Stream.of(epgs).filter(epgDb -> epgDb.getEnd().after(new Date())).toList();
            if (epgsFiltered.size() > index) {
                return epgsFiltered.get(index);
            }
        }
        return null;
    }

    /**
     * Returns false until getTimeSpan(0) has found a programme that has not ended.
     */
    public boolean currentEpgEndIsAfterNow(){
        if (currentEpgEnd == null) return false;
        return currentEpgEnd.after(new Date());
    }

    /**
     * Returns an empty string when no programme exists, whereas the title, start and end getters
     * return null in that case.
     */
    public String getTimeSpan(int index) {
        var epg = getEpgPresent(index);
        if (epg == null) return "";

        if (index == 0) {
            // Remembers when the current programme ends, for currentEpgEndIsAfterNow.
            currentEpgEnd = epg.getEnd();
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        return dateFormat.format(epg.getStart()) + " - " + dateFormat.format(epg.getEnd());
    }

    public String getEpgTitle(int index) {
        var epg = getEpgPresent(index);
        if (epg != null) {
            return epg.getTitle();
        }
        return null;
    }

    public String getEpgStart(int index) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        var epg = getEpgPresent(index);
        if (epg != null) {
            return dateFormat.format(epg.getStart());
        }
        return null;
    }

    public String getEpgEnd(int index) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        var epg = getEpgPresent(index);
        if (epg != null) {
            return dateFormat.format(epg.getEnd());
        }
        return null;
    }

    /**
     * Called on every tick, so the title and time fields roll over to the next programme as soon
     * as the current one ends.
     */
    public void populateEpgData() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }

        // Progress falls back to 0 when no programme is airing.
        int progress = 0;
        var currentEpg = getEpgPresent(0);
        // When there is no current or next programme, the matching text fields keep their previous
        // values; only progress is reset.
        if (currentEpg != null) {
            // The percentage comes from the DateUtils helper over the programme's start and end.
            progress = DateUtils.obterPorcentagemEntreDatas(currentEpg.getStart(), currentEpg.getEnd());
            setCurrentEpg(currentEpg.getTitle());
            setCurrentEpgSpantime(dateFormat.format(currentEpg.getStart()) + " - " + dateFormat.format(currentEpg.getEnd()));
            setCurrentEpgStart(dateFormat.format(currentEpg.getStart()));
            setCurrentEpgEnds(dateFormat.format(currentEpg.getEnd()));
        }
        var nextEpg = getEpgPresent(1);
        if (nextEpg != null) {
            setNextEpg(nextEpg.getTitle());
            setNextEpgStart(dateFormat.format(nextEpg.getStart()));
            setNextEpgEnds(dateFormat.format(nextEpg.getEnd()));
        }
        // Set last and always, so a row whose guide runs out drops its bar to 0.
        setProgress(progress);
    }


    /**
     * Gson writes only non-transient fields: names, flags, ids, URL and the last formatted guide
     * strings.
     */
    public String serialize() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * The result lacks stream, listener and guide list, so getStream and getListener return null
     * until they are set again.
     */
    public static ChannelItemModel deserialize(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ChannelItemModel.class);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Stream getStream() {
        return stream;
    }

    @Bindable
    public String getCurrentEpg() {
        return currentEpg;
    }

    public void setCurrentEpg(String currentEpg) {
        this.currentEpg = currentEpg;
        notifyPropertyChanged(BR.currentEpg);
    }

    @Bindable
    public String getCurrentEpgSpantime() {
        return currentEpgSpantime;
    }

    public void setCurrentEpgSpantime(String currentEpgSpantime) {
        this.currentEpgSpantime = currentEpgSpantime;
        notifyPropertyChanged(BR.currentEpgSpantime);
    }

    /**
     * Counts ended programmes too, so this can be true while getEpgPresent(0) returns null.
     */
    public boolean isEpgAvailable(){
        return epgs != null && epgs.size() > 0;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    @Bindable
    public String getCurrentEpgStart() {
        return currentEpgStart;
    }

    public void setCurrentEpgStart(String currentEpgStart) {
        this.currentEpgStart = currentEpgStart;
        notifyPropertyChanged(BR.currentEpgStart);
    }

    @Bindable
    public String getCurrentEpgEnds() {
        return currentEpgEnds;
    }

    public void setCurrentEpgEnds(String currentEpgEnds) {
        this.currentEpgEnds = currentEpgEnds;
        notifyPropertyChanged(BR.currentEpgEnds);
    }

    @Bindable
    public String getNextEpg() {
        return nextEpg;
    }

    public void setNextEpg(String nextEpg) {
        this.nextEpg = nextEpg;
        notifyPropertyChanged(BR.nextEpg);
    }

    @Bindable
    public String getNextEpgStart() {
        return nextEpgStart;
    }

    public void setNextEpgStart(String nextEpgStart) {
        this.nextEpgStart = nextEpgStart;
        notifyPropertyChanged(BR.nextEpgStart);
    }

    @Bindable
    public String getNextEpgEnds() {
        return nextEpgEnds;
    }

    public void setNextEpgEnds(String nextEpgEnds) {
        this.nextEpgEnds = nextEpgEnds;
        notifyPropertyChanged(BR.nextEpgEnds);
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
}
