/*
 * Shows a filtered list of live streams in a RecyclerView, each row bound to a ChannelItemModel
 * that is cached by stream id and carries programme guide data. setStreams stores the full
 * catalogue, starts an asynchronous favourites lookup and rebuilds the unfiltered view; the search
 * and load methods each set one filter mode and rebuild selectedStreams from streams. Binding
 * reuses or creates the row's model, starts a guide load and wires click, long-click favourite
 * toggling, selection and D-pad wrap handlers that report to the ChannelListListener. Guide data
 * comes from the local store, then a remote request, then cached hourly placeholder programmes.
 * The playing channel is kept in shared preferences under "playingChannelId".
 */
package com.daldanex.simpletv.views.adapters;

import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.Utils.DateUtils;
import a.b.iptvplayerbase.Utils.ParentalUtils;
import a.b.iptvplayerbase.services.EpgService;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.IntStream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daldanex.simpletv.R;
import com.daldanex.simpletv.databinding.ItemChannelBinding;
import com.daldanex.simpletv.interfaces.ChannelItemListener;
import com.daldanex.simpletv.interfaces.ChannelListListener;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ViewHolder> {
    private PlayerIptv playerIptv;
    private List<EpgDb> epgs = new ArrayList<>();
    private List<Stream> streams = new ArrayList<>();
    private List<Stream> selectedStreams = new ArrayList<>();
    private int channelNumber = 0;
    /**
     * Models of rows bound since the last clearing reload, in bind order rather than list order;
     * populatePlaying and removeEpgUpdates walk this list.
     */
    private List<ChannelItemModel> models = new ArrayList<>();
    /**
     * Models keyed by stream id; unlike models it is never cleared here, so a stream keeps its
     * model, guide data and flags across filter changes.
     */
    private HashMap<Integer, ChannelItemModel> channelsModels = new HashMap<>();
    private Context context;
    private ChannelListListener listener;
    private boolean isFavorites = false;
    private boolean isHistory = false;
    private boolean isPlayback = false;
    private String categoryId = null;
    private String search = null;
    private boolean hasFocus = false;
    private List<String> adultCategories = new ArrayList<>();
    /**
     * Set on the first bind and not reset in this class, so only the first row ever bound pushes
     * its guide to showChannelEpg automatically.
     */
    private boolean firstChannelSelected = false;
    private Handler updateEpgHandler = new Handler();
    /**
     * Epoch milliseconds before which the next click is ignored; set on long-click, reset to 0
     * when a click is swallowed.
     */
    private long longClickExpire = 0;
    /**
     * Stream id of the selected row, or -1 for none; selection follows the stream, not the
     * position.
     */
    private int selectedChannel = -1;

    private Runnable epgRunnable;
    private SharedPreferences sharedPreferences;
    private Handler epgHandler = new Handler();
    /**
     * Remote guide requests in a row that gave no programme still running; shared by all channels.
     */
    private int countEpgFault = 0;

    // Placeholder programmes by guide id and playback days.
    Map<String, List<EpgDb>> fallbackEpgs = new ConcurrentHashMap<>();

    private EpgService epgService;

    /**
     * The context must be an Activity, because populateChannelList casts it to post a refresh on
     * the UI thread.
     */
    public ChannelsAdapter(Context context, PlayerIptv playerIptv, SharedPreferences sharedPreferences, ChannelListListener listener) {
        this.playerIptv = playerIptv;
        this.listener = listener;
        this.sharedPreferences = sharedPreferences;
        epgService = new EpgService(context, null);
        this.context = context;
    }

    /**
     * loadAll runs at once, while the favourites lookup is asynchronous, so rows first show
     * without favourite marks and are refreshed when the lookup succeeds.
     */
    public void setStreams(List<Stream> streams) {
        this.streams = streams;
        getFavorites();
        loadAll();
    }

    public void setAdultCategories(List<String> adultCategories) {
        this.adultCategories = adultCategories;
    }

    /**
     * Only selected models get the new flag here; other rows pick it up when they are next bound.
     */
    public void hasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
        for(ChannelItemModel m : channelsModels.values()) {
            if(!m.isSelected()) continue;
            m.setListFocused(hasFocus);
        }
    }

    private void getFavorites() {
        // Fetches the stored favourites among the current streams and marks each stream in both
        // lists by stream id. The lists are replaced by new list objects, so a list obtained
        // earlier from getSelectedStreams no longer tracks the adapter.
        // The lists are marked on the main thread, where the loads clear and refill them.
        playerIptv.getFavoritesOfStreamList(streams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(list -> {
                    // Stream ids of the stored favourites; contains on this list is a linear scan
                    // per stream.
                    List<Integer> favoriteIds = com.annimon.stream.Stream.of(list).map(s -> s.getStreamId()).toList();
                    // Streams are mutated in place, so models bound to these same Stream objects
                    // see the new flag too.
                    if(streams.size() > 0) {
                        streams = com.annimon.stream.Stream.of(streams).map(stream -> {
                            stream.setFavorite(favoriteIds.contains(stream.getStreamId()));
                            return stream;
                        }).toList();
                    }
                    if(selectedStreams.size() > 0) {
                        selectedStreams = com.annimon.stream.Stream.of(selectedStreams).map(stream -> {
                            stream.setFavorite(favoriteIds.contains(stream.getStreamId()));
                            return stream;
                        }).toList();
                    }
                    // Passes the favourites on only so doOnSuccess can refresh every row.
                    return Single.just(list);
                })
                .doOnError(throwable -> Log.e("ChannelsAdapter", "getFavorites", throwable))
                .doOnSuccess(favorites -> notifyDataSetChanged())
                .subscribe();
    }

    /**
     * Returns the live list, which a clearing reload empties.
     */
    public List<ChannelItemModel> getModels() {
        return this.models;
    }

    public List<Stream> getSelectedStreams() {
        return this.selectedStreams;
    }

    public HashMap<Integer, ChannelItemModel> getChannelsModels() {
        return channelsModels;
    }

    /**
     * Loads guides for at most the first 15 bound models, limited by both lists; for example 40
     * matching streams but 6 bound models loads 6.
     */
    public void populateFirstEpgs() {
        IntStream.range(0, Math.min(this.selectedStreams.size(), 15)).forEach(i -> {
            if(models.size() > i) loadEpg(models.get(i));
        });
    }

    /**
     * Each load method clears the other modes, so exactly one filter is active, or none for
     * loadAll.
     */
    public void search(String q) {
        isFavorites = false;
        categoryId = null;
        isHistory = false;
        isPlayback = false;
        search = q;
        populateChannelList();
    }

    public void loadByCategories(String categoryId) {
        isFavorites = false;
        search = null;
        isHistory = false;
        isPlayback = false;
        this.categoryId = categoryId;
        populateChannelList();
    }

    public void loadByFavorites() {
        isFavorites = true;
        search = null;
        categoryId = null;
        isHistory = false;
        isPlayback = false;
        populateChannelList();
    }

    public void loadByHistory() {
        isFavorites = false;
        search = null;
        categoryId = null;
        isHistory = true;
        isPlayback = false;
        populateChannelList();
    }

    public void loadByPlayback() {
        isFavorites = false;
        search = null;
        categoryId = null;
        isHistory = false;
        isPlayback = true;
        populateChannelList();
    }

    public void loadAll() {
        loadAll(true);
    }

    /**
     * With clear false nothing is emptied first, and the matching streams are appended to whatever
     * selectedStreams already holds.
     */
    public void loadAll(boolean clear) {
        isFavorites = false;
        search = null;
        categoryId = null;
        isHistory = false;
        isPlayback = false;
        populateChannelList(clear);
    }

    private void populateChannelList() {
        populateChannelList(true);
    }

    private void populateChannelList(boolean clear) {
        // Resets the not-found state before the new result is known.
        listener.channelsNotFound(false);
        if(clear) {
            models.clear();
            selectedStreams.clear();
            ((Activity)context).runOnUiThread(() -> notifyDataSetChanged());
        }

        List<Stream> streamList = new ArrayList<>();
        Log.d("populateChannelList", "all: " + (categoryId == null && search == null && !isFavorites && !isHistory && !isPlayback) +  " categoryId: " + categoryId + " search: " + search + " isFavorites: " + isFavorites + " isHistory: " + isHistory + " isPlayback: " + isPlayback);
        // Modes are checked in this order: category, search, favourites, playback, history, then
        // everything.
        if (categoryId != null) {
            // A category keeps its adult streams; the model marks them adult at bind time instead.
            streamList = com.annimon.stream.Stream.of(this.streams).filter(s -> s.getCategoryId().equals(categoryId)).toList();
        } else if (search != null) {
            // Case-insensitive substring match on the name, dropping streams flagged adult or in
            // an adult category.
            streamList = com.annimon.stream.Stream.of(this.streams).filter(s -> s.getName().toLowerCase().contains(search.toLowerCase()) && !s.isAdult() && !adultCategories.contains(s.getCategoryId())).toList();
        } else if (isFavorites) {
            streamList = com.annimon.stream.Stream.of(this.streams).filter(s -> s.isFavorite()).toList();
        } else if (isPlayback) {
            // Keeps only streams with an archive, i.e. a positive archive duration.
            streamList = com.annimon.stream.Stream.of(this.streams).filter(s -> s.getTvArchiveDuration() > 0).toList();
        } else if (isHistory) {
            Type type = new TypeToken<List<Integer>>() {}.getType();
            // History is a JSON array of stream ids; a missing or unparsable-to-list entry gives
            // null or an empty list and so no rows.
            String json = sharedPreferences.getString("history", "");
            List<Integer> idsHistoryStream = new Gson().fromJson(json, type);
            if(idsHistoryStream != null && idsHistoryStream.size() != 0) {
                streamList = com.annimon.stream.Stream.of(this.streams).filter(s -> idsHistoryStream.contains(s.getStreamId()) && !s.isAdult() && !adultCategories.contains(s.getCategoryId())).toList();
                // The filter keeps catalogue order, so the reversal flips catalogue order of the
                // matches; it does not follow the order of ids in the stored history.
                Collections.reverse(streamList);
            } else {
                streamList = new ArrayList<>();
            }
        } else {
            // The unfiltered view drops streams whose name has adult terms or whose category is
            // adult.
            streamList = com.annimon.stream.Stream.of(this.streams).filter(s -> !ParentalUtils.hasAdultTerms(s.getName()) && !adultCategories.contains(s.getCategoryId())).toList();
        }
        listener.channelsNotFound(streamList.size() == 0);
        selectedStreams.addAll(streamList);
        notifyDataSetChanged();
        // Guide prefetch, playing marks and the current-channel callback run only when something
        // matched.
        if (streamList.size() > 0) {
            populateFirstEpgs();
            populatePlaying();
            if(listener != null) listener.selectCurrentChannel();
        }
    }

    /**
     * Marks each bound model playing exactly when its stream id equals the stored
     * "playingChannelId"; a stored -1 or no entry leaves all flags untouched. The work runs on the
     * main thread, then every row is refreshed.
     */
    public void populatePlaying() {
        Completable.create(sub -> {
            int playing = sharedPreferences.getInt("playingChannelId", -1);
            if(playing == -1) {
                sub.onComplete();
                return;
            }
            for(ChannelItemModel m : models) {
                m.setPlaying(m.getStream().getStreamId().equals(playing));
            }
            sub.onComplete();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Log.e("ChannelsAdapter", "populatePlaying", throwable))
                .doOnComplete(() -> notifyDataSetChanged())
                .subscribe();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemChannelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_channel, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The list may have been cleared or shortened since the row was scheduled; such stale
        // positions are skipped.
        if (position >= selectedStreams.size()) {
            return;
        }
        Stream stream = selectedStreams.get(holder.getAdapterPosition());
        ChannelItemModel model;
        // Reusing the cached model keeps its guide data and selection across rebinds.
        if (channelsModels.containsKey(stream.getStreamId())) {
            model = channelsModels.get(stream.getStreamId());
        } else {
            // The third argument marks the model adult when the stream is flagged adult or its
            // category is adult.
            model = new ChannelItemModel(context, stream, stream.isAdult() || adultCategories.contains(stream.getCategoryId()));
            channelsModels.put(stream.getStreamId(), model);
        }
        if (!models.contains(model)) models.add(model);
        // Every bind starts a fresh guide load for the row, even when the model already had guide
        // data.
        loadEpg(model);
        // Reports this position when the stream is the one stored under "selectedChannelId".
        if(sharedPreferences.getInt("selectedChannelId", -1) == stream.getStreamId()) {
            listener.setClickedListPosition(position);
        }
        if(!firstChannelSelected) {
            firstChannelSelected = true;
            listener.showChannelEpg(model);
        }
        // Selection is restored by stream id, so a recycled holder never keeps another stream's
        // selection.
        model.setSelected(selectedChannel == stream.getStreamId());
        model.setListFocused(hasFocus);
        ChannelItemModel finalModel = model;
        // The listener captures this bind's position, which clicks and key handling later report.
        model.setListener(new ChannelItemListener() {
            @Override
            public void onClicked() {
                ChannelsAdapter.this.listener.setClickedListPosition(position);
                ChannelsAdapter.this.listener.clickedChannel(finalModel);
                // Stores the clicked stream as playing, then populatePlaying re-marks every bound
                // model and refreshes the list.
                sharedPreferences.edit().putInt("playingChannelId", finalModel.getStream().getStreamId()).apply();
                populatePlaying();
            }

            @Override
            public void onSelected() {
                holder.binding.getRoot().setSelected(true);
                // Clears every cached model's selection, including streams not in the current
                // list, before selecting this one.
                ChannelItemModel m = channelsModels.get(finalModel.getStream().getStreamId());
                if(m != null) {
                    clearSelected();
                    m.setListFocused(hasFocus);
                    m.setSelected(true);
                }
                channelsModels.put(finalModel.getStream().getStreamId(), m);
                // Recorded so later binds of this stream restore the selection.
                selectedChannel = finalModel.getStream().getStreamId();
                ChannelsAdapter.this.listener.showChannelEpg(finalModel);
            }
        });

        holder.binding.setModel(model);
        // Wrap D-pad navigation around the ends of the list
        holder.binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            if(event.getAction() == KeyEvent.ACTION_DOWN)
            switch(keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    int positionBottom = position + 1;
                    if(positionBottom >= selectedStreams.size()) {
                        listener.scrollToPosition(0);
                        return true;
                    }
                break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    int positionTop = position - 1;
                    if(positionTop < 0) {
                        listener.setClickedListPosition(selectedStreams.size() - 1);
                        return true;
                    }
                break;
            }
            return false;
        });


        holder.binding.getRoot().setOnClickListener(v -> {
            // A click within the window set by a long-click is swallowed once; the reset lets the
            // next click through. For example a click 500 ms after a long-click is ignored.
            if(longClickExpire > new Date().getTime()) {
                longClickExpire = 0;
                return;
            }
            finalModel.getListener().onClicked();
        });

        holder.binding.getRoot().setOnLongClickListener(v -> {
            // Sets the time before which the next click is ignored.
            longClickExpire = DateUtils.somarMilisegundosDataAtual(2000L).getTime();
            // The prompt resolves to true when the user confirms toggling the favourite state.
            listener.promptFavorites(finalModel.isFavorite(), finalModel.getName())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(result -> {
                        if (result) {
                            // The model's current flag picks add or remove; on completion
                            // getFavorites re-reads the store and re-marks both stream lists.
                            if (!finalModel.isFavorite()) {
                                playerIptv.addFavorite(finalModel.getStream())
                                        .subscribeOn(Schedulers.computation())
                                        .doOnError(throwable -> Log.e("ChannelsAdapter", "onBindViewHolder", throwable))
                                        .doOnComplete(() -> {
                                            getFavorites();
                                            Log.d("ChannelsAdapter", "onBindViewHolder: added to favorites");
                                        })
                                        .subscribe();
                            } else {
                                playerIptv.removeFavorite(finalModel.getStream())
                                        .subscribeOn(Schedulers.computation())
                                        .doOnError(throwable -> Log.e("ChannelsAdapter", "onBindViewHolder", throwable))
                                        .doOnComplete(() -> {
                                            getFavorites();
                                            Log.d("ChannelsAdapter", "onBindViewHolder: removed from favorites");
                                        })
                                        .subscribe();
                            }
                            // Flips the row's flag at once without waiting for the store, and
                            // refreshes using the position captured at bind time.
                            finalModel.setFavorite(!finalModel.isFavorite());
                            notifyItemChanged(position);
                        }
                    }).doOnError(throwable -> Log.e("ChannelsAdapter", "onBindViewHolder", throwable))
                    .subscribe();
            // Returning false leaves the long press unconsumed, so Android can still deliver a
            // click on release; the expiry set above makes the click handler skip it.
            return false;
        });

    }

    private void clearSelected() {
        for(ChannelItemModel m : channelsModels.values()) {
            m.setSelected(false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder.binding == null || holder.binding.getModel() == null) return;
        holder.binding.getModel().stopEpgUpdate();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder attached before its first bind has no model yet.
        if(holder.binding.getModel() == null) return;
        holder.binding.getModel().startEpgUpdate();
    }

    /**
     * Runs on a new thread and settles on the main thread: fresh local rows first, then a remote
     * request, then placeholders. Failed lookups and failed requests become empty lists, so each
     * step falls through to the next instead of ending with an error.
     */
    public void loadEpg(ChannelItemModel model) {
        if(epgHandler == null) epgHandler = new Handler(Looper.getMainLooper());
        Single.<List<EpgDb>>create(emitter -> {
            epgService.getByChannel(model.getEpgId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .doOnError(throwable -> Log.e("ChannelsAdapter", "loadEpg", throwable))
                    // A failed lookup counts as no local rows.
                    .onErrorReturnItem(new ArrayList<>())
                    .doOnSuccess(currentDayEpgDbs -> {
                       // Local rows count only when at least one programme ends after now; stale
                       // rows fall through.
                       if(currentDayEpgDbs != null && !currentDayEpgDbs.isEmpty() && com.annimon.stream.Stream.of(currentDayEpgDbs).anyMatch(s -> s.getEnd().after(new Date()))) {
                           emitter.onSuccess(currentDayEpgDbs);
                       } else if(countEpgFault >= 20) {
                           // Too many failed lookups: skip the remote request and use placeholder data
                           buildFallbackEpg(model)
                                   .subscribeOn(Schedulers.computation())
                                   .observeOn(Schedulers.computation())
                                   .doOnError(throwable -> Log.e("ChannelsAdapter", "loadEpg", throwable))
                                   .doOnSuccess(emitter::onSuccess)
                                   .subscribe();
                       } else {
                           // The remote request is keyed by stream id, while the local lookup and
                           // placeholders use the guide id.
                           playerIptv.getAllEpgWithPreviousDays(model.getStreamId())
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(Schedulers.computation())
                                   .doOnError(throwable -> Log.e("ChannelsAdapter", "loadEpg", throwable))
                                   // A failed request counts as an empty answer.
                                   .onErrorReturnItem(new ArrayList<>())
                                   .doOnSuccess(normalEpgs -> {
                                       // Same freshness test as for local rows: some programme
                                       // must end after now.
                                       if(normalEpgs != null
                                               && !normalEpgs.isEmpty()
                                               && com.annimon.stream.Stream.of(normalEpgs).anyMatch(s -> s.getEnd().after(new Date()))) {
                                           countEpgFault = 0;
                                           emitter.onSuccess(normalEpgs);
                                       } else {
                                           // A miss bumps the shared counter before falling back
                                           // to placeholders.
                                           countEpgFault++;
                                           buildFallbackEpg(model)
                                                   .subscribeOn(Schedulers.computation())
                                                   .observeOn(Schedulers.computation())
                                                   .doOnError(throwable -> Log.e("ChannelsAdapter", "loadEpg", throwable))
                                                   .doOnSuccess(emitter::onSuccess)
                                                   .subscribe();
                                       }
                                   }).subscribe();
                       }
            }).subscribe();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Log.e("ChannelsAdapter", "loadEpg", throwable))
                .doOnSuccess(currentDayEpgDbs -> {
                    // Real guide data is applied and then expanded into the row's display fields.
                    if (currentDayEpgDbs != null && !currentDayEpgDbs.isEmpty()) {
                        model.setEpgs(currentDayEpgDbs);
                        model.populateEpgData();
                    } else {
                        buildFallbackEpg(model)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(throwable -> Log.e("ChannelsAdapter", "loadEpg", throwable))
                                .doOnSuccess(epgDbs -> model.setEpgs(epgDbs))
                                .subscribe();
                    }
                }).subscribe();
    }

    // Builds hourly placeholder programmes, cached after the first build for the channel's guide
    private Single<List<EpgDb>> buildFallbackEpg(ChannelItemModel model) {
        // Returns the cached list for this guide id and playback days, or builds (days + 2 + 1)
        // days of 24 one-hour slots starting at midnight five days ago. For 0 or 1 playback days,
        // days is 1 and i runs 0 to 3, giving 96 programmes dated five to two days before today.
        // Each slot runs from hh:00 to hh:59.
        return Single.<List<EpgDb>>create(emitter -> {
            // Once built, the list of this guide id and playback days is returned without being
            // rebuilt.
            String key = model.getEpgId() + ":" + model.getDaysPlayback();
            if(fallbackEpgs.containsKey(key)) {
                emitter.onSuccess(fallbackEpgs.get(key));
                return;
            }
            List<EpgDb> epgs = new ArrayList<>();
            int days = 1;
            if (model.getDaysPlayback() > 0) days = model.getDaysPlayback();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -5);
            for (int i = 0; i <= days + 2; i++) {
                for (int hour = 0; hour <= 23; hour++) {
                    if (hour > 0) {
                        // The previous slot left the calendar at hh:59, so adding an hour gives
                        // the next hh:59 before the minute is set to 0.
                        calendar.add(Calendar.HOUR, 1);
                    } else {
                        // Hour 0 snaps to midnight of the day the calendar has reached.
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                    }
                    calendar.set(Calendar.MINUTE, 0);
                    Date start = calendar.getTime();
                    calendar.set(Calendar.MINUTE, 59);
                    Date end = calendar.getTime();
                    epgs.add(new EpgDb(context.getString(R.string.waiting_data_program), start, end, context.getString(R.string.no_info), model.getEpgId()));
                }
                // Moves from 23:59 to 23:59 of the next day; the following hour 0 then snaps back
                // to that day's midnight.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // The map is concurrent because builds run on computation threads; two builds of the
            // same key can race, and the later put wins.
            fallbackEpgs.put(key, epgs);
            emitter.onSuccess(epgs);
        });
    }

    /**
     * Holds the row's data binding so bind and attach callbacks can reach its model.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemChannelBinding binding;
        public ViewHolder(@NonNull ItemChannelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Finds the stream by id in the full catalogue, copies the model's favourite flag onto it and
     * refreshes the row at that stream's index in selectedStreams.
     */
    public void changeFavoriteState(ChannelItemModel model) {
        com.annimon.stream.Stream.of(this.streams).filter(s -> s.getStreamId().intValue() == model.getStreamId()).findFirst().ifPresent(s -> {
            s.setFavorite(model.isFavorite());
            notifyItemChanged(this.selectedStreams.indexOf(s));
        });
    }

    @Override
    public int getItemCount() {
        // Reports loading whenever the visible list is empty; RecyclerView calls this often, so
        // the listener hears it repeatedly.
        listener.showChannelListLoading(this.selectedStreams == null || this.selectedStreams.isEmpty());
        return this.selectedStreams.size();
    }

    /**
     * Stops guide updates for every model bound since the last clearing reload.
     */
    public void removeEpgUpdates() {
        if(models == null || models.isEmpty()) return;
        for(ChannelItemModel m : models) {
            m.stopEpgUpdate();
        }
    }

    /**
     * Empties only the visible list; models and the cached channelsModels stay.
     */
    public void clearList() {
        if(selectedStreams != null) {
            this.selectedStreams.clear();
        }
        this.notifyDataSetChanged();
    }
}
