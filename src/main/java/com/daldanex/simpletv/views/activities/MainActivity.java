/*
 * Full-screen live-TV screen that plays the chosen channel in an ExoPlayer and lays browsing
 * panels (categories, channels, EPG, menu, reminders, sports) over it, acting as the listener for
 * every adapter it creates. Startup builds the services and adapters, queues a streams worker
 * followed by an EPG worker, and loads live categories and streams into the adapters; onResume
 * authenticates and, on success, runs the download, load and init steps again. Each channel choice
 * goes through a debounced runnable that saves the choice, records history and calls play, which
 * rebuilds the player for every URL. SharedPreferences keep the last channel, list position, list
 * type and history so the next launch can restore them, and onPause and onStop both send the user
 * to the home screen and end the process.
 */
package com.daldanex.simpletv.views.activities;

import a.b.iptvplayerbase.Data.ApiManager;
import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.sports.Game;
import a.b.iptvplayerbase.Model.sports.Sport;
import a.b.iptvplayerbase.Model.xtream.Category;
import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.Utils.DateUtils;
import a.b.iptvplayerbase.Utils.ParentalUtils;
import a.b.iptvplayerbase.services.AuthService;
import a.b.iptvplayerbase.services.MobileService;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.annimon.stream.IntStream;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.daldanex.simpletv.R;
import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.interfaces.CategoriesListListener;
import com.daldanex.simpletv.interfaces.ChannelListListener;
import com.daldanex.simpletv.interfaces.EpgDayListener;
import com.daldanex.simpletv.interfaces.EpgListener;
import com.daldanex.simpletv.interfaces.MainActivityListener;
import com.daldanex.simpletv.interfaces.MenuListener;
import com.daldanex.simpletv.interfaces.SportListListener;
import com.daldanex.simpletv.models.activities.MainActivityModel;
import com.daldanex.simpletv.models.adapters.CategoryItemModel;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;
import com.daldanex.simpletv.models.adapters.ItemEpgDayModel;
import com.daldanex.simpletv.models.adapters.ItemEpgModel;
import com.daldanex.simpletv.models.adapters.SportItemModel;
import com.daldanex.simpletv.player.exoplayer.ExoUtil;
import com.daldanex.simpletv.utils.LinearLayoutManagerWrapper;
import com.daldanex.simpletv.utils.ReminderSportsUtil;
import com.daldanex.simpletv.utils.ReminderUtil;
import com.daldanex.simpletv.views.adapters.CategoriesAdapter;
import com.daldanex.simpletv.views.adapters.ChannelsAdapter;
import com.daldanex.simpletv.views.adapters.EpgAdapter;
import com.daldanex.simpletv.views.adapters.EpgDaysAdapter;
import com.daldanex.simpletv.views.adapters.MenuAdapter;
import com.daldanex.simpletv.views.adapters.ReminderAdapter;
import com.daldanex.simpletv.views.adapters.SportAdapter;
import com.daldanex.simpletv.workers.EpgWorker;
import com.daldanex.simpletv.workers.StreamsWorker;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements ChannelListListener, CategoriesListListener, EpgListener, EpgDayListener, MainActivityListener, MenuListener, SportListListener {
    private PlayerIptv mPlayerIptv;
    private MainActivityModel mModel;
    private ActivityMainBinding mBinding;
    private MobileService mMobileService;
    private AuthService mAuthService;
    private ChannelsAdapter mChannelsAdapter;
    private CategoriesAdapter mCategoriesAdapter;
    private EpgAdapter mEpgAdapter;
    private ReminderAdapter mReminderAdapter;
    private MenuAdapter mMenuAdapter;
    private EpgDaysAdapter mEpgDaysAdapter;
    private SportAdapter mSportAdapter;
    private ExoPlayer mPlayer;
    /**
     * Set by the first authenticate call and cleared only by the retry button of the failure
     * dialog, so later onResume calls do nothing until the user retries.
     */
    private boolean autenticateLock = false;
    /**
     * Shared by the auth, parental and favorite dialogs; while one is showing, new prompts are
     * skipped and clickedChannel returns without acting.
     */
    private AlertDialog alertdialog;
    private SharedPreferences mSharedPreferences;
    /**
     * Ids of live categories whose lowercased names ParentalUtils flags, rebuilt by loadContent;
     * channel models built here are marked adult from it, and such channels are kept out of the
     * saved channel and history.
     */
    private List<String> adultCategories = new ArrayList<>();
    /**
     * Channel whose change runnable last ran, or the one read back from preferences;
     * selectCurrentChannel scrolls to its stream id.
     */
    private ChannelItemModel mSelectedChannel;
    private Handler blocckChangeMenuHandler = new Handler();
    /**
     * Clears blockMenuChange; each focus change on a top tab while the flag is set restarts the
     * one-second countdown, so the flag only clears after a full second without focus changes.
     */
    private Runnable blocckChangeMenuRunnable = new Runnable() {
        @Override
        public void run() {
            blockMenuChange = false;
        }
    };
    private boolean blockMenuChange = false;
    private WorkManager workManager;
    private DataSource.Factory dataSourceFactory;
    @Nullable
    private StyledPlayerView mPlayerView;
    /**
     * Last URL given to play and whether it used the HLS factory; play(null) and the error message
     * provider replay the stream from these two fields.
     */
    private String actualUrl = null;
    private boolean actualPreferHls = false;
    private CategoryItemModel currentCategory;
    private ReminderUtil reminderUtil;
    /**
     * Name of the menu entry last picked in onMenuSelected.
     */
    private String atualMenu = "";
    private ReminderSportsUtil reminderSportsUtil;

    /**
     * Debounce pairs: search, EPG display and channel change each keep their pending runnable so a
     * newer request can cancel it before it runs.
     */
    private Handler searchHandler = new Handler();
    private Runnable searchRunnable;
    private Handler showEpgHandler = new Handler();
    private Runnable showEpgRunnable;

    private Handler changeChannelHandler = new Handler();
    private Runnable changeChannelRunnable;

    private class PlayerErrorMessageProvider implements ErrorMessageProvider<PlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(PlaybackException e) {
            // Any error the view asks a message for rebuilds the player and restarts the last URL.
            // play(null) replays it with the media source factory it was last played with. The
            // message returned is empty.
            mPlayerIptv.changeChannel();
            releasePlayer();
            setupExoPlayer();
            play(null);
            return Pair.create(0, "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this precedes the binding
        // step below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mAuthService = new AuthService(this);
        mMobileService = new MobileService(this, mAuthService);
        // The model receives the binding and the mobile service; mModel.setListener below lets the
        // binding layer call back into this activity.
        mModel = new MainActivityModel(mBinding, mMobileService);
        mBinding.setModel(mModel);
        mBinding.splashScreen.setVisibility(View.GONE);
        // Fixed identifier passed to the player library; the adult block flag is stored as off
        // right after.
        mPlayerIptv = new PlayerIptv(this, "com.tuning.app.mobile");
        PlayerIptv.setBlockAdult(this, false);
        mSharedPreferences = getSharedPreferences("PlayerIptv", Context.MODE_PRIVATE);
        workManager = WorkManager.getInstance(this);
        mChannelsAdapter = new ChannelsAdapter(this, mPlayerIptv, mSharedPreferences, this);
        mCategoriesAdapter = new CategoriesAdapter(mPlayerIptv, this);
        reminderUtil = new ReminderUtil(mSharedPreferences, workManager);
        reminderSportsUtil = new ReminderSportsUtil(mSharedPreferences, workManager);
        mEpgAdapter = new EpgAdapter(this, workManager, reminderUtil);
        mEpgDaysAdapter = new EpgDaysAdapter(this);
        mReminderAdapter = new ReminderAdapter(reminderUtil);
        mMenuAdapter = new MenuAdapter(this);
        mSportAdapter = new SportAdapter(reminderSportsUtil, workManager, this);
        mModel.setListener(this);
        // checkReminder only posts its work, so it reads the launch intent after the panel view is
        // laid out.
        checkReminder();
        loadContent();
        // The top loading indicator stays on until the streams worker observer in downloadDataInBg
        // reports success or failure.
        mModel.setShowLoadingOnTop(true);
        downloadDataInBg();
        loadContent();
        init();
        // Starts with the category list in the main panel; the show argument is not read by
        // showCategories.
        showCategories(true);
    }

    private void checkReminder() {
        // Posted to the main panel so the dialog is built once the view hierarchy is attached.
        mBinding.rvMainPanel.post(() -> {
            String title = getIntent().getStringExtra("epgTitle");
            if (getIntent().getBooleanExtra("isReminder", false)) {
                // A stream id of 0 counts as missing, and the dialog appears only with a non-empty
                // title; answering yes fetches the stream by id, builds its model with the adult
                // flag and plays it through clickedChannel.
                int streamId = getIntent().getIntExtra("streamId", 0);
                if (streamId != 0) {
                    if (!title.isEmpty()) {
                        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this, R.style.CustomDialog)
                                .setTitle(getString(R.string.reminder))
                                .setMessage(String.format(getString(R.string.reminder_message), title))
                                .setPositiveButton(android.R.string.yes, (dialog1, which) -> {
                                    mPlayerIptv.getStreamByStreamId(streamId).subscribeOn(Schedulers.computation())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnSuccess(stream -> clickedChannel(new ChannelItemModel(this, stream, stream.isAdult() || adultCategories.contains(stream.getCategoryId()))))
                                            .subscribe();
                                    dialog1.dismiss();
                                })
                                .setNegativeButton(android.R.string.no, null)
                                .create();
                        // Gives the reminder dialog an application-panel window type before it is
                        // shown.
                        Objects.requireNonNull(dialog.getWindow()).setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
                        dialog.show();
                    }
                }
            } else if (getIntent().getBooleanExtra("isSportReminder", false)) {
                // A sport reminder shows a banner text with the title instead of a dialog.
                mModel.setReminderSport(String.format(getString(R.string.will_start_sport), title));
            }
        });
    }

    private void downloadDataInBg() {
        OneTimeWorkRequest epgWorkerReq = new OneTimeWorkRequest.Builder(EpgWorker.class).build();
        OneTimeWorkRequest workerStreamsWorkRequest = new OneTimeWorkRequest.Builder(StreamsWorker.class).build();
        // The EPG request is chained after the streams request, so WorkManager starts it only
        // after streams succeed; a failed streams request also fails the EPG one.
        workManager.beginWith(workerStreamsWorkRequest)
                .then(epgWorkerReq)
                .enqueue();
        // LiveData observers are bound to this activity's lifecycle, so they stop delivering once
        // it is destroyed.
        workManager.getWorkInfoByIdLiveData(epgWorkerReq.getId())
                .observe(this, workInfo -> {
                    Log.d("MainActivity", "workInfo EPG: " + workInfo.toString());
                    switch (workInfo.getState()) {
                        case SUCCEEDED:
                            Toast.makeText(this, R.string.epg_updated, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });

        workManager.getWorkInfoByIdLiveData(workerStreamsWorkRequest.getId())
                .observe(this, workInfo -> {
                    Log.d("MainActivity", "workInfo STREAM: " + workInfo.toString());
                    switch (workInfo.getState()) {
                        case RUNNING:
                        case ENQUEUED:
                            mModel.setShowLoadingOnTop(true);
                            break;
                        // Fresh streams reload categories and streams, show all channels and
                        // forget the saved list type; the case falls through to FAILED so success
                        // also hides the loader.
                        case SUCCEEDED:
                            loadContent();
                            mChannelsAdapter.loadAll();
                            clearActualListType();
                            mBinding.rvMainPanel.setAdapter(mChannelsAdapter);
                        case FAILED:
                            mModel.setShowLoadingOnTop(false);
                            break;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but autenticateLock limits it to one attempt until the user
        // retries.
        authenticate();
    }

    private void init() {
        // Adapters are attached before menus and sports load, and the player is built before
        // getSavedChannel, because play returns at once while mPlayer is null.
        setupRvs();
        setupTopmenu();
        loadMenu();
        loadSports();
        controlLayoutOnClick();
        setupExoPlayer();
        getSavedChannel();
    }

    private void setupTopmenu() {
        // The three tabs map to the "menu", "channels" and "soccer" states; focus on a tab makes
        // it active and points down-navigation at the list that belongs to it.
        mBinding.textView27.setOnFocusChangeListener((v, hasFocus) -> {
            if (blockMenuChange) {
                blocckChangeMenuHandler.removeCallbacks(blocckChangeMenuRunnable);
                blocckChangeMenuHandler.postDelayed(blocckChangeMenuRunnable, 1000);
                return;
            }
            if (hasFocus) {
                mModel.setActiveTopMenu("menu");
                mBinding.textView27.setNextFocusDownId(R.id.rv_menu);
                mBinding.textView28.setNextFocusDownId(R.id.rv_menu);
                mBinding.textView29.setNextFocusDownId(R.id.rv_menu);
                // Focusing the menu tab also shows the on-screen search keyboard.
                mModel.setShowKeyboardSearch(true);
            }
            ((TextView) v).setTextColor(hasFocus ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        });
        mBinding.textView28.setOnFocusChangeListener((v, hasFocus) -> {
            if (blockMenuChange) {
                blocckChangeMenuHandler.removeCallbacks(blocckChangeMenuRunnable);
                blocckChangeMenuHandler.postDelayed(blocckChangeMenuRunnable, 1000);
                return;
            }
            if (hasFocus) {
                mModel.setActiveTopMenu("channels");
                mBinding.textView27.setNextFocusDownId(R.id.rv_main_panel);
                mBinding.textView28.setNextFocusDownId(R.id.rv_main_panel);
                mBinding.textView29.setNextFocusDownId(R.id.rv_main_panel);
                // Focusing the channels tab reloads the full channel list into the adapter.
                mChannelsAdapter.loadAll();
            }
            ((TextView) v).setTextColor(hasFocus ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        });
        mBinding.textView29.setOnFocusChangeListener((v, hasFocus) -> {
            if (blockMenuChange) {
                blocckChangeMenuHandler.removeCallbacks(blocckChangeMenuRunnable);
                blocckChangeMenuHandler.postDelayed(blocckChangeMenuRunnable, 1000);
                return;
            }
            if (hasFocus) {
                mModel.setActiveTopMenu("soccer");
            }
            ((TextView) v).setTextColor(hasFocus ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        });
        // Focus that lands on the search panel field is moved to the channels tab, so text there
        // only changes through the on-screen keyboard.
        mBinding.searchEtPanel.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.textView28.requestFocus();
            }
        });
    }

    private void getSavedChannel() {
        try {
            // A saved channel JSON is replayed and the panels hidden; without it the list only
            // scrolls to the saved position, 0 by default. Any deserialization error is logged and
            // nothing is played.
            String json = mSharedPreferences.getString("selectedChannel", null);
            if (json != null) {
                mSelectedChannel = ChannelItemModel.deserialize(json);
                mModel.setActualChannel(mSelectedChannel);
                clickedChannel(mSelectedChannel);
                mModel.setShowMainPanels(false);
            } else {
                setClickedListPosition(mSharedPreferences.getInt("selectedChannelPosition", 0));
            }
        } catch (Exception e) {
            Log.e("MainActivity", "getSavedChannel: ", e);
        }
    }

    @Override
    public void selectCurrentChannel() {
        Single.create(emitter -> {
                    // Prefers the in-memory channel's id, then the saved id, 0 if neither exists.
                    // The scan emits at each match; only the first emission counts, and with no
                    // match nothing is emitted and the list does not scroll.
                    int selectedId = mSelectedChannel != null ? mSelectedChannel.getStreamId() : mSharedPreferences.getInt("selectedChannelId", 0);
                    IntStream.range(0, mChannelsAdapter.getSelectedStreams().size()).forEach(i -> {
                        if (mChannelsAdapter.getSelectedStreams().get(i).getStreamId() == selectedId) {
                            emitter.onSuccess(i);
                        }
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> Log.e("MainActivity", "getSavedChannel: ", error))
                .doOnSuccess(position -> {
                    mBinding.rvMainPanel.scrollToPosition((Integer) position);
                    Log.d("MainActivity", "select channel position: " + ((Integer) position).toString());
                }).subscribe();
    }

    @Override
    public void goToMenu() {
        // Gives focus back to the tab whose name matches the active top menu; any other value
        // leaves focus where it is.
        if (mModel.getActiveTopMenu().equals("menu")) {
            mBinding.textView27.requestFocus();
        } else if (mModel.getActiveTopMenu().equals("channels")) {
            mBinding.textView28.requestFocus();
        } else if (mModel.getActiveTopMenu().equals("soccer")) {
            mBinding.textView29.requestFocus();
        }
    }

    @Override
    public void channelsNotFound(boolean notFound) {
        // Any result from the adapter ends the channel loading indicator before the not-found flag
        // is set.
        mModel.setShowChannelsLoading(false);
        mModel.setChannelsNotFound(notFound);
        Log.d("MainActivity", "channelsNotFound: " + notFound);
    }

    @Override
    public void onRightKeypressed(CategoryItemModel category) {
        // Right-key moves focus by category name: search goes to the keyboard, favorites to the
        // channel list, reminder to the reminder list.
        if (category.getName().equals(getString(R.string.search))) {
            mBinding.keyboardLetterA.layout.requestFocus();
        }
        if (category.getName().equals(getString(R.string.favorites))) {
            mBinding.rvMainPanel.requestFocus();
        }
        if (category.getName().equals(getString(R.string.reminder))) {
            mBinding.rvReminder.requestFocus();
        }
    }

    private void play(String url) {
        // Plain play uses the default media source factory; only playPlayback asks for HLS.
        play(url, false);
    }

    private void play(String url, boolean preferHls) {
        // After releasePlayer and before setupExoPlayer runs again, requests are dropped here.
        if (mPlayer == null) {
            return;
        }
        // A null URL replays the last stream with the HLS choice it was played with, as the error
        // provider expects; with no earlier URL the null is kept.
        if (url == null && actualUrl != null) {
            url = actualUrl;
            preferHls = actualPreferHls;
        }
        mModel.setShowPlayerLoading(true);
        actualUrl = url;
        actualPreferHls = preferHls;
        // The old player is stopped and released and a new one built because the media source
        // factory is fixed when the player is built; this lets each URL choose between HLS and the
        // default factory.
        runOnUiThread(() -> {
            mPlayer.setPlayWhenReady(false);
            mPlayer.stop();
            mPlayer.seekTo(0);

            releasePlayer();
            setupExoPlayer(actualPreferHls);
            MediaItem mediaItem = MediaItem.fromUri(actualUrl);
            mPlayer.setMediaItem(mediaItem);
            mPlayer.prepare();
            mPlayer.setPlayWhenReady(true);
        });
    }

    private void setupExoPlayer() {
        setupExoPlayer(false);
    }

    private void setupExoPlayer(boolean forceExtension) {
        // The data source factory is rebuilt on every call, before createMediaSourceFactory reads
        // it.
        dataSourceFactory = ExoUtil.getDataSourceFactory(this, PlayerIptv.getUserAgent(this));
        mPlayerView = mBinding.playerView;
        mPlayerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        // A player is built only when none exists, so a caller that wants a different factory must
        // release first, as play does.
        if (mPlayer == null) {
            Intent intent = getIntent();
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this)
                    .setMediaSourceFactory(createMediaSourceFactory(forceExtension));
            // Extension decoders are used only when the launch intent asks for them.
            setRenderersFactory(builder, intent.getBooleanExtra("prefer_extension_decoders", false));
            mPlayer = builder.build();
            // Controls stay hidden; tapping the view toggles the panels through
            // controlLayoutOnClick instead.
            mPlayerView.setUseController(false);
            mPlayer.addListener(new PlayerEventListener());
            mPlayer.addAnalyticsListener(new EventLogger());
            mPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
            mPlayer.setPlayWhenReady(true);
            mPlayerView.setPlayer(mPlayer);
        }
    }

    protected void releasePlayer() {
        // Nulling mPlayer is what lets setupExoPlayer build a new player and makes play return
        // early until it does.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mPlayerView.setPlayer(/* player= */ null);
        }
    }

    private MediaSource.Factory createMediaSourceFactory(boolean forceExtension) {
        DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        // DRM license requests go through an HTTP factory that sends the player library's user
        // agent.
        drmSessionManagerProvider.setDrmHttpDataSourceFactory(ExoUtil.getHttpDataSourceFactory(this, PlayerIptv.getUserAgent(this)));
        // The HLS factory handles every URL as HLS whatever its extension; the default factory
        // chooses the format from the media item.
        if (forceExtension) {
            return new HlsMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider)
                    .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy());
        } else {
            return new DefaultMediaSourceFactory(this)
                    .setDataSourceFactory(dataSourceFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider);
        }
    }

    private void setRenderersFactory(ExoPlayer.Builder playerBuilder, boolean preferExtensionDecoders) {
        RenderersFactory renderersFactory = ExoUtil.buildRenderersFactory(this, preferExtensionDecoders);
        playerBuilder.setRenderersFactory(renderersFactory);
    }

    @Override
    public void onMenuSelected(CategoryItemModel menu) {
        // Entries are told apart by their display names, so the checks below depend on the string
        // resources and the literal "Mobile" matching loadMenu.
        atualMenu = menu.getName();
        // The menu lists lie under the EPG panels and beside the channel list: both give way
        // until a channel row is focused again.
        mModel.setActualEpgChannelName(null);
        mModel.setShowCategories(false);
        if (!menu.getName().equals(getString(R.string.favorites))) {
            mModel.setChannelsNotFound(false);
        }
        mModel.setShowKeyboardSearch(menu.getName().equals(getString(R.string.search)));
        if (menu.getName().equals(getString(R.string.favorites))) {
            mChannelsAdapter.loadByFavorites();
        }

        // Opening the Mobile entry fetches an auth token and writes it both to the model and
        // straight into its text view; errors are only logged.
        if (menu.getName().equals("Mobile")) {
            mMobileService.getAuthToken().subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(token -> {
                        mModel.setTokenMobile(token);
                        this.<TextView>findViewById(R.id.token_mobile).setText(token);
                    })
                    .doOnError(error -> Log.e("MainActivity", "onMenuSelected: ", error))
                    .subscribe();
        }
        if (menu.getName().equals(getString(R.string.reminder))) {
            mReminderAdapter.loadReminders();
        }
        mModel.setShowReminderList(menu.getName().equals(getString(R.string.reminder)));
        mModel.setShowFavoriteListMenu(menu.getName().equals(getString(R.string.favorites)));
        // Favorites keeps the channel list visible and points its left focus at the menu; every
        // other entry hides the list and points left at the categories.
        mBinding.rvMainPanel.setNextFocusLeftId(menu.getName().equals(getString(R.string.favorites)) ? R.id.rv_menu : R.id.rv_categories);
        mBinding.rvMainPanel.setVisibility(menu.getName().equals(getString(R.string.favorites)) ? View.VISIBLE : View.GONE);
        mModel.setShowMobile(menu.getName().equals("Mobile"));

    }

    @Override
    public void showAllChannels() {
        // Fills the adapter with all streams, makes it the main panel adapter and moves focus into
        // the list.
        mChannelsAdapter.loadAll();
        mBinding.rvMainPanel.setAdapter(mChannelsAdapter);
        mBinding.rvMainPanel.setVisibility(View.VISIBLE);
        mModel.setShowCategories(false);
        mModel.setPanelTitle(getString(R.string.channels));
        mBinding.rvMainPanel.requestFocus();
    }

    @Override
    public void showCategories(boolean show) {
        mModel.setShowCategories(true);
        // Shows the categories and sets the main guideline fraction to 0.1 while the category
        // adapter fills the main panel.
        mModel.setPrincipalNormalGL(0.1f);
        mBinding.rvMainPanel.setAdapter(mCategoriesAdapter);
        mBinding.rvMainPanel.requestFocus();

    }

    @Override
    public void showSearch() {
        // Opens the search panel and focuses its text field, whose focus listener hands focus on
        // to the channels tab.
        mModel.setShowSearch(true);
        mModel.setShowCategories(false);
        mBinding.rvMainPanel.setVisibility(View.VISIBLE);
        mBinding.searchEt.requestFocus();
    }

    @Override
    public void showFavorites() {
        mModel.setShowCategories(false);
        mModel.setShowSearch(false);
        mModel.setPanelTitle(getString(R.string.favorites));
        // Loads favorite streams into the channel adapter and focuses the list, titled with the
        // favorites string.
        mChannelsAdapter.loadByFavorites();
        mBinding.rvMainPanel.setAdapter(mChannelsAdapter);
        mBinding.rvMainPanel.setVisibility(View.VISIBLE);
        mBinding.rvMainPanel.requestFocus();
    }

    @Override
    public void search(String q) {
        // Each call cancels the pending search, so only a query left unchanged for 500 ms runs;
        // the list type is saved at once, even if a newer query later replaces the search.
        if (searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable);
        }
        searchRunnable = () -> {
            mChannelsAdapter.search(q);
            mBinding.rvMainPanel.setAdapter(mChannelsAdapter);
        };
        searchHandler.postDelayed(searchRunnable, 500);
        saveActualListType("search", q);
    }

    @Override
    public void keyboadLetterClicked(String letter) {
        // Special tokens edit the text and anything else is appended; "AB" followed by BCKSP gives
        // "A", CLEAR empties it, and OK searches the current text, clears the field and moves
        // focus to the channels tab.
        String currentText = mBinding.searchEtPanel.getText().toString();
        String backSpaceKey = "BCKSP";
        if (letter.equals(backSpaceKey)) {
            if (currentText.length() > 0) {
                currentText = currentText.substring(0, currentText.length() - 1);
            }
        } else if (letter.equals("SPACE")) {
            currentText += " ";
        } else if (letter.equals("CLEAR")) {
            currentText = "";
        } else if (letter.equals("OK")) {
            search(currentText);
            currentText = "";
            mBinding.textView28.requestFocus();
        } else {
            currentText += letter;
        }
        mBinding.searchEtPanel.setText(currentText);
    }

    @Override
    public void categorySelected(CategoryItemModel category) {
        currentCategory = category;
        // Clears the list before loading so rows from the previous category are not shown while
        // the new one loads.
        mChannelsAdapter.clearList();
        // The sentinel ids stand for all, history, favorites and playback; ALL_ID is the entry
        // loadContent puts at index 0.
        if (category.getId().equals(CategoriesAdapter.ALL_ID)) {
            mChannelsAdapter.loadAll();
            // Choosing All removes the saved list type, so the next start loads every channel.
            clearActualListType();
        } else if (category.getId().equals(CategoriesAdapter.HISTORY_ID)) {
            mChannelsAdapter.loadByHistory();
        } else if (category.getId().equals(CategoriesAdapter.FAVORITES_ID)) {
            mChannelsAdapter.loadByFavorites();
            saveActualListType("favorites", "");
        } else if (category.getId().equals(CategoriesAdapter.PLAYBACK_ID)) {
            mChannelsAdapter.loadByPlayback();
        } else {
            mChannelsAdapter.loadByCategories(category.getId());
        }
        mBinding.rvMainPanel.setAdapter(mChannelsAdapter);
        mBinding.rvMainPanel.setVisibility(View.VISIBLE);
        mModel.setPanelTitle(category.getName());
        // Categories whose id contains the digit run "999999" or whose name has adult terms are
        // not saved, so they are not restored on the next start.
        if (!category.getId().contains("999999") && !ParentalUtils.hasAdultTerms(category.getName())) {
            saveActualListType("category", category.getId());
        }
    }

    private void authenticate() {
        // Authentication runs in two steps, the XC middleware login and then account verification;
        // both must report true before content is reloaded.
        if (autenticateLock) {
            return;
        }
        autenticateLock = true;
        mPlayerIptv.authenticateXcMiddleware(false)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(success -> {
                    if (success) {
                        mPlayerIptv.verifyXcAcc().subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(success2 -> {
                                    // Success repeats the download, load and init steps so the
                                    // lists and player match the verified account.
                                    if (success2) {
                                        downloadDataInBg();
                                        loadContent();
                                        init();
                                    } else {
                                        // Failure or error opens the dialog unless the activity is
                                        // finishing or a dialog is already up; a false result from
                                        // the first step shows no dialog and leaves the lock set.
                                        if (!isFinishing()) {
                                            if (alertdialog == null || !alertdialog.isShowing()) {
                                                showDialogCouldNotAuth();
                                            }
                                        }
                                    }
                                }).doOnError(error -> {
                                    if (!isFinishing()) {
                                        if (alertdialog == null || !alertdialog.isShowing()) {
                                            showDialogCouldNotAuth();
                                        }
                                    }
                                }).subscribe();
                    }
                }).doOnError(error -> {
                    if (!isFinishing()) {
                        if (alertdialog == null || !alertdialog.isShowing()) {
                            showDialogCouldNotAuth();
                        }
                    }
                }).subscribe();
    }

    private void showDialogCouldNotAuth() {
        // The dialog cannot be dismissed by back or outside taps: retry clears the lock and
        // authenticates again, cancel finishes the activity.
        alertdialog = new AlertDialog.Builder(this)
                .setTitle(R.string.could_not_authenticate)
                .setMessage(R.string.unable_to_generate_account_contact_support_or_try_again_in_a_few_minutes)
                .setPositiveButton(R.string.try_again, (dialog, which) -> {
                    autenticateLock = false;
                    authenticate();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                .setCancelable(false)
                .show();
    }

    private void loadContent() {
        // Only live content is requested from the library; VOD, series and EPG loading are
        // switched off first.
        mPlayerIptv.setLoadVod(false);
        mPlayerIptv.setLoadSeries(false);
        mPlayerIptv.setLoadEpg(false);
        mPlayerIptv.setLoadLive(true);

        mPlayerIptv.getCategories("live", false).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(categories -> {
                    // The All entry is put at index 0 with the ALL_ID sentinel that
                    // categorySelected checks.
                    categories.add(0, new Category(CategoriesAdapter.ALL_ID, getString(R.string.all), 0, "live", 0));
                    // The list is copied into a new ArrayList before it goes to the adapter.
                    ArrayList<Category> categoriesFinal = (ArrayList<Category>) com.annimon.stream.Stream.of(categories).toList();
                    mCategoriesAdapter.setCategories(categoriesFinal);
                    // Names are lowercased with the root locale before the adult-term check, and
                    // only the ids of matching categories are kept.
                    adultCategories = com.annimon.stream.Stream.of(categoriesFinal).filter(item -> ParentalUtils.hasAdultTerms(item.getCategoryName().toLowerCase(Locale.ROOT)))
                            .map(Category::getCategoryId)
                            .toList();
                    mChannelsAdapter.setAdultCategories(adultCategories);
                })
                .subscribe();
        mPlayerIptv.getStreams("live", false).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> Log.e("PlayerIptv", "loadContent: ", error))
                .doOnSuccess(stream -> {
                    mChannelsAdapter.setStreams(stream);
                    loadChannelList();
                })
                .subscribe();
    }


    private static int compareCategoryOrder(Category category, Category other) {
        // Subtraction comparator on category order: orders 3 and 5 give -2, so the first category
        // sorts ahead.
        return category.getCategoryOrder() - other.getCategoryOrder();
    }

    private void setupRvs() {
        // A null EPG channel name keeps the EPG panel hidden until showChannelEpg fills it.
        mModel.setActualEpgChannelName(null);
        mBinding.rvEpg.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mBinding.rvEpgDays.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mBinding.rvMainPanel.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mBinding.rvCategories.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mBinding.rvEpgDays.setAdapter(mEpgDaysAdapter);
        mBinding.rvMainPanel.setAdapter(mChannelsAdapter);
        mBinding.rvEpg.setAdapter(mEpgAdapter);
        mBinding.rvCategories.setAdapter(mCategoriesAdapter);
        mBinding.rvMenu.setAdapter(mMenuAdapter);
        mBinding.rvReminder.setAdapter(mReminderAdapter);
        mBinding.rvSports.setAdapter(mSportAdapter);
        // The first on-screen key gets its letter and sends its clicks to keyboadLetterClicked.
        mBinding.keyboardLetterA.setLetter("A");
        mBinding.keyboardLetterA.setListener(this);
        // Runs before any streams are loaded, so the adapter may still be empty here.
        loadChannelList();
    }

    private void loadSports() {
        // Runs on the IO scheduler; the adapter update is posted back to the UI thread.
        ApiManager.getSportInstance(this).getSport()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(sports -> {
                    List<SportItemModel> sportsList = new ArrayList<>();
                    String lasSport = "";
                    for (Sport sport : sports) {
                        for (Game game : sport.getGames()) {
                            // Only games with status "Prog." whose start time is not yet past are
                            // listed.
                            if (Objects.equals(game.getStatus(), "Prog.") && !new Date(game.getTime()).before(new Date())) {
                                SportItemModel model = new SportItemModel(reminderSportsUtil,
                                        lasSport.equals(sport.getName()) ? "" : sport.getName(),
                                        sport.getCountry(),
                                        game.getHome(),
                                        game.getHomeLogo(),
                                        game.getAway(),
                                        game.getAwayLogo(),
                                        game.getStatus(),
                                        game.getTime(),
                                        game.getGameTime());
                                sportsList.add(model);
                                lasSport = sport.getName();
                            }
                        }
                    }
                    runOnUiThread(() -> mSportAdapter.setSports(sportsList));
                }).subscribe();
    }

    private void loadMenu() {
        // Four entries with ids "1" to "4"; onMenuSelected matches them by name, not by id.
        mMenuAdapter.setMenu(new ArrayList<CategoryItemModel>(Arrays.asList(new CategoryItemModel("1", getString(R.string.search)), new CategoryItemModel("2", getString(R.string.favorites)), new CategoryItemModel("3", getString(R.string.reminder)), new CategoryItemModel("4", "Mobile"))));
    }

    private void loadChannelList() {
        // Restores the list chosen last time: a category id or a search query; "favorites" and any
        // other saved type fall back to all channels.
        HashMap<String, String> actualListType = getActualListType();
        if (actualListType != null) {
            if ("category".equals(actualListType.get("listType"))) {
                mChannelsAdapter.loadByCategories(actualListType.get("listName"));
            } else if ("search".equals(actualListType.get("listType"))) {
                mChannelsAdapter.search(actualListType.get("listName"));
            } else {
                mChannelsAdapter.loadAll();
            }
        } else {
            mChannelsAdapter.loadAll();
        }
        // The splash hides only when the adapter already holds rows.
        if (mChannelsAdapter.getItemCount() > 0) {
            mBinding.splashScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClickedListPosition(int position) {
        mBinding.rvMainPanel.scrollToPosition(position);
        // getSavedChannel restores this position when no channel was saved.
        mSharedPreferences.edit().putInt("selectedChannelPosition", position).apply();
    }

    @Override
    public void showChannelEpg(ChannelItemModel channe) {
        // Moving through rows fires this often; only the last call within 500 ms builds the EPG.
        if (showEpgRunnable != null) {
            showEpgHandler.removeCallbacks(showEpgRunnable);
        }
        showEpgRunnable = () -> {
            mModel.setMenuSelected(null);
            mModel.setShowSearch(false);
            mModel.setActualEpgChannelName("");
            if (channe.getEpgs() != null && channe.getEpgs().size() > 0) {
                // Entries must start after the cleared date DateUtils derives from the channel's
                // playback days and end before the end of the day one day ahead; the same window
                // feeds both lists below.
                Date clearDataCapture = DateUtils.clearTime(DateUtils.subtrairDiasDataAtual(channe.getDaysPlayback()));
                Date end = DateUtils.getEnd(DateUtils.somarDiasDataAtual(1));
                // Programme list: drops entries that share a start time and sorts the rest by
                // start, built off the main thread.
                Single.create(emitter ->
                                emitter.onSuccess(com.annimon.stream.Stream.of(channe.getEpgs())
                                        .filter(epgDb -> {
                                            return epgDb.getStart().after(clearDataCapture) && epgDb.getEnd().before(end);
                                        })
                                        .distinctBy(EpgDb::getStart)
                                        .map(epgDb -> {
                                            return new ItemEpgModel(this, reminderUtil, epgDb.getTitle(), epgDb.getStart(), epgDb.getEnd(), channe.getDaysPlayback());
                                        })
                                        .sorted((o1, o2) -> {
                                            return o1.getDateStart().compareTo(o2.getDateStart());
                                        })
                                        .toList())
                        )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(epg -> {
                            mModel.setActualEpgChannelName(channe.getName());
                            mEpgAdapter.setEpgs((List<ItemEpgModel>) epg);
                            mEpgAdapter.setStreamId(channe.getStreamId());
                        })
                        .doOnError(error -> Log.e("===>", "showChannelEpg: ", error))
                        .subscribe();
                // Day list: keeps the first entry of each calendar day, formatted dd/MM/yyyy,
                // giving one day row per date.
                Single.create(emitter ->
                                emitter.onSuccess(com.annimon.stream.Stream.of(channe.getEpgs())
                                        .filter(epgDb -> {
                                            return epgDb.getStart().after(clearDataCapture) && epgDb.getEnd().before(end);
                                        })
                                        .distinctBy(epgDb -> {
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                                            return sdf.format(epgDb.getStart());
                                        })
                                        .map(epgDb -> {
                                            return new ItemEpgDayModel(epgDb.getStart());
                                        })
                                        .toList())
                        )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(epg -> {
                            mEpgDaysAdapter.setDays((List<ItemEpgDayModel>) epg);
                        })
                        .subscribe();
            } else {
                // A channel without EPG entries keeps the EPG panel hidden.
                mModel.setActualEpgChannelName(null);
            }
        };

        showEpgHandler.postDelayed(showEpgRunnable, 500);
    }

    public void clickedChannel(int position, boolean delayed) {
        // Positions beyond the current list or null streams are ignored; an adapter model cached
        // by stream id is reused, otherwise a new one is built with the adult flag.
        if (mChannelsAdapter.getSelectedStreams().size() > position) {
            Stream stream = mChannelsAdapter.getSelectedStreams().get(position);
            if (stream == null) {
                return;
            }
            ChannelItemModel channelModel = mChannelsAdapter.getChannelsModels().get(stream.getStreamId());
            clickedChannel(channelModel == null ? new ChannelItemModel(this, stream, stream.isAdult() || adultCategories.contains(stream.getCategoryId())) : channelModel, delayed);
        }
    }

    @Override
    public void clickedChannel(ChannelItemModel channel) {
        clickedChannel(channel, false);
    }

    @Override
    public void clickedChannel(ChannelItemModel channel, boolean delayed) {
        // A showing dialog, such as a parental prompt, blocks channel changes.
        if (alertdialog != null && alertdialog.isShowing()) {
            return;
        }
        mModel.setActualChannel(channel);
        mChannelsAdapter.loadEpg(channel);
        mModel.setShowChannelBar(true);
        // The favorite button is rebound on each click so it always acts on the channel just
        // chosen.
        mBinding.btnFavorite.setOnClickListener(favoriteClick -> {
            promptFavorites(channel.isFavorite(), channel.getName())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(add -> {
                        if (add) {
                            // A model without a stream object fetches it by id first, since
                            // favoriteControl passes the stream to the library.
                            if (channel.getStream() == null) {
                                mPlayerIptv.getStreamByStreamId(channel.getStreamId()).subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSuccess(stream -> favoriteControl(new ChannelItemModel(this, stream, stream.isAdult() || adultCategories.contains(stream.getCategoryId()))))
                                        .doOnError(error -> Log.e("===>", "clickedChannel: ", error))
                                        .subscribe();
                            } else {
                                favoriteControl(channel);
                            }
                        }
                    }).subscribe();
        });
        // Cancelling the pending change means quick zapping plays only the last channel picked.
        if (changeChannelRunnable != null) {
            changeChannelHandler.removeCallbacks(changeChannelRunnable);
        }
        changeChannelRunnable = () -> {
            // Locked and adult channels are played but not saved as the start channel or added to
            // history.
            if (!channel.isLocked() && !adultCategories.contains(channel.getCategoryId())) {
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putString("selectedChannel", channel.serialize());
                editor.apply();
                mSharedPreferences.edit().putInt("selectedChannelId", channel.getStreamId()).apply();
                saveHistory(channel.getStreamId());
            }
            mSelectedChannel = channel;
            if (channel.getStreamUrl() != null) {
                play(channel.getStreamUrl());
            }
            mModel.setShowMainPanels(false);
        };
        // A delayed change waits 100 ms, otherwise it runs on the next pass of the main loop.
        changeChannelHandler.postDelayed(changeChannelRunnable, delayed ? 100 : 0);
    }

    private void favoriteControl(ChannelItemModel channel) {
        // The library call runs in the background while the flag flips at once without waiting for
        // it, and the adapter and list are refreshed with the new state.
        if (!channel.isFavorite()) {
            mPlayerIptv.addFavorite(channel.getStream()).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                    })
                    .doOnError(error -> Log.e("===>", "clickedChannel: ", error))
                    .subscribe();
        } else {
            mPlayerIptv.removeFavorite(channel.getStream()).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> Log.e("===>", "clickedChannel: "))
                    .doOnError(error -> Log.e("===>", "clickedChannel: ", error))
                    .subscribe();
        }
        channel.setFavorite(!channel.isFavorite());
        mChannelsAdapter.changeFavoriteState(channel);
        mModel.setActualChannel(channel);
        loadChannelList();
    }

    private void saveHistory(int streamId) {
        // Runs on the computation scheduler so JSON work stays off the main thread.
        Completable.create(emitter -> {
            List<Integer> history = getHistory();
            if (history == null) {
                history = new ArrayList<>();
            }
            // A repeated id is moved to the end, so the list stays ordered by last view without
            // duplicates.
            if (history.contains(streamId)) {
                history.remove(Integer.valueOf(streamId));
            }
            history.add(streamId);
            // Keeps the newest 100: with 100 stored, adding one gives 101 and the sublist drops
            // the oldest.
            if (history.size() > 100) {
                history = history.subList(history.size() - 100, history.size());
            }
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("history", new Gson().toJson(history));
            editor.apply();
        }).subscribeOn(Schedulers.computation()).subscribe();
    }

    private List<Integer> getHistory() {
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        // A missing or empty value gives an empty list instead of a Gson parse.
        String string = mSharedPreferences.getString("history", "");
        if (string.isEmpty()) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(string, type);
    }

    @Override
    public void showChannelListLoading(boolean show) {
        mModel.setShowChannelsLoading(show);
    }

    @Override
    public Single<Boolean> promptParentalPassword() {
        // With a stored password the PIN prompt opens; otherwise the user sets one by typing it
        // twice. If the activity is finishing or a dialog is showing, the Single never emits.
        return Single.create(emitter -> {
            if (!isFinishing()) {
                if (alertdialog == null || !alertdialog.isShowing()) {
                    if (ParentalUtils.getParentalPassword(this) != null) {
                        switchModalEnterPin(emitter);
                    } else { //pedindo pra definir a senha
                        LinearLayout layout = new LinearLayout(this);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        final EditText input = new EditText(this);
                        final EditText input2 = new EditText(this);
                        input.setSingleLine();
                        input.setTextColor(getResources().getColor(R.color.white));
                        input2.setSingleLine();
                        input2.setTextColor(getResources().getColor(R.color.white));
                        input.setOnEditorActionListener((v, actionId, event) -> {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                input2.requestFocus();
                                return true;
                            }
                            return false;
                        });
                        input2.setOnEditorActionListener((v, actionId, event) -> {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                // Matching entries store the password and go straight to the PIN
                                // prompt; a mismatch shows a toast and emits false.
                                if (input.getText().toString().equals(input2.getText().toString())) {
                                    ParentalUtils.setParentalPassword(this, input.getText().toString());
                                    alertdialog.dismiss();
                                    switchModalEnterPin(emitter);
                                } else {
                                    Toast.makeText(this, R.string.passwords_do_not_match, Toast.LENGTH_SHORT).show();
                                    emitter.onSuccess(false);
                                }
                                return true;
                            }
                            return false;
                        });

                        layout.addView(input);
                        layout.addView(input2);

                        alertdialog = new AlertDialog.Builder(this, R.style.CustomDialog)
                                .setTitle(R.string.enter_password)
                                .setView(layout)
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                    // The OK button repeats the keyboard Done check, so either
                                    // path sets the password.
                                    if (input.getText().toString().equals(input2.getText().toString())) {
                                        ParentalUtils.setParentalPassword(this, input.getText().toString());
                                        alertdialog.dismiss();
                                        switchModalEnterPin(emitter);
                                    } else {
                                        Toast.makeText(this, R.string.passwords_do_not_match, Toast.LENGTH_SHORT).show();
                                        emitter.onSuccess(false);
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, (dialog, which) -> emitter.onSuccess(false))
                                .show();
                    }
                }
            }
        });
    }

    @Override
    public Single<Boolean> promptFavorites(boolean isFavorite, String channel) {
        // Emits true when the user confirms adding or removing, false on cancel; nothing is
        // emitted if a dialog is already showing.
        return Single.create(emitter -> {
            if (!isFinishing()) {
                if (alertdialog == null || !alertdialog.isShowing()) {
                    alertdialog = new AlertDialog.Builder(this, R.style.CustomDialog)
                            .setTitle(getString(R.string.favorites))
                            .setMessage(String.format(getString(R.string.do_you_want_s_favorite_channel_s), isFavorite ? getString(R.string.remove).toLowerCase(Locale.ROOT) : getString(R.string.add).toLowerCase(Locale.ROOT), channel))
                            .setPositiveButton(isFavorite ? getString(R.string.remove) : getString(R.string.add), (dialog, which) -> {
                                emitter.onSuccess(true);
                                dialog.dismiss();
                            })
                            .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                emitter.onSuccess(false);
                                dialog.dismiss();
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public void scrollToPosition(int position) {
        mBinding.rvMainPanel.scrollToPosition(position);
    }

    private void switchModalEnterPin(SingleEmitter<Boolean> emitter) {
        if (!isFinishing()) {
            if (alertdialog == null || !alertdialog.isShowing()) {
                final EditText input = new EditText(this);
                input.setSingleLine();
                input.setTextColor(getResources().getColor(R.color.white));
                // Done on the keyboard tries the password but leaves the dialog open, so a wrong
                // entry can be retyped.
                input.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        doParentalUnlock(emitter, input.getText().toString());
                    }
                    return false;
                });
                alertdialog = new AlertDialog.Builder(this, R.style.CustomDialog)
                        .setTitle(R.string.unlock_channel)
                        .setMessage(R.string.enter_password_to_access_adult_content)
                        .setView(input)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            doParentalUnlock(emitter, input.getText().toString());
                            // A wrong password closes the dialog too: the caller gets false. After
                            // a right one the emitter has completed and this does nothing.
                            emitter.onSuccess(false);
                            dialog.dismiss();
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                            emitter.onSuccess(false);
                            dialog.dismiss();
                        })
                        .show();
            }
        }
    }

    private void doParentalUnlock(SingleEmitter<Boolean> emitter, String password) {
        // A null stored password never equals the entry; a wrong password only shows a toast and
        // emits nothing.
        if (password.equals(ParentalUtils.getParentalPassword(this))) {
            emitter.onSuccess(true);
        } else {
            Toast.makeText(this, R.string.incorrect_password, Toast.LENGTH_SHORT).show();
        }
    }

    private Single<Integer> getEpgDay(Date date) {
        return Single.create(emitter -> {
            // Emits the entry before the first one starting after the date, at least 0: starts at
            // 08:00, 09:00, 10:00 and a date of 09:30 give index 1. If none starts after it,
            // nothing is emitted.
            for (int i = 0; i < mEpgAdapter.getEpgs().size(); i++) {
                if (mEpgAdapter.getEpgs().get(i).getDateStart().after(date)) {
                    emitter.onSuccess(Math.max(i - 1, 0));
                    break;
                }
            }
        });
    }

    @Override
    public void onEpgDayChanged(Date date, int dayPosition) {
        // No schedulers are set, so the search and scroll run at once on the calling thread.
        getEpgDay(date).subscribe(position -> mBinding.rvEpg.scrollToPosition(position));
    }

    @Override
    public void informDateEpgSelected(Date date) {
        // The month is shown as its short name in the device locale.
        SimpleDateFormat fmt = new SimpleDateFormat("MMM", Locale.getDefault());
        mModel.setEpgDayMonth(fmt.format(date));
        mEpgDaysAdapter.setSelectedDate(date);
    }

    private void controlLayoutOnClick() {
        mBinding.playerView.setOnClickListener(v -> {
            // Tapping the video hides the panels if they are showing, otherwise opens them on the
            // categories with search closed; the channel bar is hidden either way.
            if (mModel.isShowMainPanels()) {
                mModel.setShowMainPanels(false);
                mModel.setShowChannelBar(false);
            } else {
                mModel.setShowSearch(false);
                mModel.setShowCategories(true);
                mModel.setShowMainPanels(true);
                mModel.setShowChannelBar(false);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Above API 23 the player is released on stop; at 23 and below onPause does it instead, so
        // each version releases exactly once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (mPlayerView != null) {
                mPlayerView.onPause();
            }
            releasePlayer();
        }
        endapp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (mPlayerView != null) {
                mPlayerView.onPause();
            }
            releasePlayer();
        }
        if (mChannelsAdapter != null) {
            // EPG refreshes in the channel adapter stop whenever the screen pauses.
            mChannelsAdapter.removeEpgUpdates();
        }
        endapp();
    }

    private class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_READY) {
                // Ready state ends the loading indicator that play switched on.
                mModel.setShowPlayerLoading(false);
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                // Re-initialize player at the live edge.
                mPlayer.seekToDefaultPosition();
                mPlayer.prepare();
            }
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
        }
    }

    @Override
    public void playPlayback(String streamId, long startMillis, long nowMillis, long startTimeShift) {
        // Duration is the absolute gap in minutes plus 5, and the URL adds 30 more: start 10:00
        // and now 10:40 give 45, sent as 75.
        long calcNow = startMillis - nowMillis;
        if (calcNow < 0) {
            calcNow = calcNow * -1;
        }
        long duration = TimeUnit.MILLISECONDS.toMinutes(calcNow);
        duration += 5;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.getDefault());
        // Start times are formatted in a fixed GMT offset, not the device zone.
        fmt.setTimeZone(TimeZone.getTimeZone("GMT-3"));
        String url = PlayerIptv.getApiUrl(this) + "streaming/timeshift.php?stream=[stream]&start=[start]&duration=[duration]&username=[username]&password=[password]&extension=m3u8";
        // The shift start is used when it is 0 or more, else the programme start; credentials are
        // URI-encoded, and preferHls builds the HLS factory.
        play(url.replace("[start]", fmt.format(startTimeShift >= 0 ? startTimeShift : startMillis)).replace("[duration]", duration + 30 + "").replace("[stream]", streamId).replace("[username]", Uri.encode(PlayerIptv.getUsername(this))).replace("[password]", Uri.encode(PlayerIptv.getPassword(this))), true);
        mModel.setShowMainPanels(false);
    }

    private void saveActualListType(String key, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // loadChannelList reads these two keys back on the next start.
        editor.putString("actualListType", key);
        editor.putString("actualListName", value);
        editor.apply();
    }

    private HashMap<String, String> getActualListType() {
        // A missing type key returns null, which loadChannelList treats as all channels.
        if (!mSharedPreferences.contains("actualListType")) {
            return null;
        }
        HashMap<String, String> actualListType = new HashMap<>();
        actualListType.put("listType", mSharedPreferences.getString("actualListType", ""));
        actualListType.put("listName", mSharedPreferences.getString("actualListName", ""));
        return actualListType;
    }

    private void clearActualListType() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove("actualListType");
        editor.remove("actualListName");
        editor.apply();
    }

    private void endapp() {
        // Starts the home screen with clear-top, then ends this app's own process.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
