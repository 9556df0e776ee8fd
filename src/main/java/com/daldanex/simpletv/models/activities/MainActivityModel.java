/*
 * Holds the main screen's state for Android data binding: each @Bindable getter exposes a field,
 * and its setter stores the new value and then calls notifyPropertyChanged with the matching BR id
 * so bound views refresh. The state covers float layout values, panel visibility and loading
 * flags, which panel has focus, the selected menu, modal text, and the mobile token with its QR
 * image. A few setters do more: showing the channel bar arms a three-second auto-hide and starts
 * the current channel's EPG updates, choosing a menu recomputes menuOpened, and opening the mobile
 * modal fetches a token asynchronously. Static helpers attach focus and text listeners that feed
 * the model or a MainActivityListener.
 */
package com.daldanex.simpletv.models.activities;

import a.b.iptvplayerbase.services.MobileService;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.daldanex.simpletv.BR;
import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.interfaces.MainActivityListener;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivityModel extends BaseObservable {

    /**
     * Values for activeTopMenu; the constructor selects MENU_TOP_CHANNELS, which equals the
     * field's initial literal.
     */
    public static final String MENU_TOP_CHANNELS = "channels";
    public static final String MENU_TOP_SOCCER = "soccer";
    public static final String MENU_TOP_MENU= "menu";

    private ActivityMainBinding binding;
    private MainActivityListener listener;

    /**
     * Used only by setShowMobileModal, to fetch the token shown in the mobile modal.
     */
    private MobileService mobileService;

    /**
     * Channel whose EPG updates setShowChannelBar starts and stops; it may be null, in which case
     * the bar toggles without touching any channel.
     */
    private ChannelItemModel actualChannel;
    private String panelTitle = "Canais";
    private String actualEpgChannelName;
    private String actualLoadingMessage;
    private String epgDayMonth = "";

    /**
     * These fields are public and can be written directly, but only their setters call
     * notifyPropertyChanged, so a direct write leaves bound views showing the old value until
     * something else notifies. categoryOpenGL has no getter or setter in this class.
     */
    public float menuNormalGL = 0.05f;
    public float categoryOpenGL = 0.35f;

    public float principalNormalGL = 0.49f;

    public float epgDaysNormalGL = 0.6f;
    public float epgNormalGL = 0.95f;

    private boolean showLoadingFirst = true;
    /**
     * These start with the same numbers as the matching *NormalGL fields (0.05, 0.49, 0.6, 0.95),
     * but they are separate values: changing a width does not change its NormalGL counterpart, or
     * the reverse.
     */
    private float widthMenu = 0.05f;
    private float widthPrincipal = 0.49f;
    private float widthEpgDays = 0.6f;
    private float widthEpg = 0.95f;


    /**
     * Visibility flags start with the main panels and the channel loading indicator shown and
     * everything else hidden.
     */
    private boolean showLoadingOnTop = false;
    private boolean showChannelBar = false;
    private boolean showMainPanels = true;
    private boolean showCategories = false;
    private boolean showSearch = false;
    private boolean showChannelsLoading = true;
    private boolean showModal = false;
    private boolean show1Et = false;
    private boolean show2Et = false;

    /**
     * setFocus sets exactly one of focusOnMain, focusOnEpgDay, focusOnEpg, focusOnMenu and
     * focusOnCategories to true and the rest to false; the initial true on focusOnMain matches
     * setFocus("main"). focusOnMenuTop is outside that group, and setFocus leaves it alone.
     */
    private boolean focusOnMain = true;
    private boolean focusOnEpgDay = false;
    private boolean focusOnEpg = false;
    private boolean focusOnMenu = false;
    private boolean focusOnCategories = false;
    /**
     * Normally derived from menuSelected by checkMenuOpened, though setMenuOpened can also write
     * it directly.
     */
    private boolean menuOpened = false;
    private boolean showKeyboardSearch = false;
    private boolean showMobile = false;
    private boolean showReminderList = false;
    private boolean showFavoriteListMenu = false;
    private boolean showPlayerLoading = false;
    private boolean focusOnMenuTop = false;
    private boolean showMobileModal = false;

    /**
     * Starts empty and setMenuSelected refuses null, so this field is never null.
     */
    private String menuSelected = "";
    private String modalTitle;
    private String modalMessage;
    private String activeTopMenu = "channels";
    /**
     * Starts empty and changes only through setTokenMobile, which the mobile modal calls with the
     * fetched token.
     */
    private String tokenMobile = "";

    private boolean channelsNotFound = false;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the model,
     * so the model must be created on a thread with a Looper, normally the main thread; the
     * auto-hide runs on that thread too.
     */
    private Handler channelBarHandler = new Handler();
    /**
     * A single shared instance, so removeCallbacks can cancel the pending hide. It goes through
     * setShowChannelBar(false), so the timed hide also stops the channel's EPG updates and
     * notifies the binding.
     */
    private Runnable channelBarRunnable = () -> setShowChannelBar(false);
    private String reminderSport = "";
    /**
     * Null until setQrCodeBitmap runs, which the mobile modal does after a token arrives.
     */
    private Bitmap qrCodeBitmap;

    /**
     * The listener is not a constructor argument; set it with setListener before anything relies
     * on getListener.
     */
    public MainActivityModel(ActivityMainBinding binding, MobileService mobileService){
        this.binding = binding;
        this.mobileService = mobileService;

        // "MMM" yields today's abbreviated month name in the device's default locale. It is
        // computed only here, so a month change while the model is alive needs an explicit
        // setEpgDayMonth call.
        DateFormat df = new SimpleDateFormat("MMM", Locale.getDefault());
        setEpgDayMonth(df.format(new Date()));

        // Same value as the field default, but going through the setter also fires
        // BR.activeTopMenu.
        setActiveTopMenu(MENU_TOP_CHANNELS);
    }

    @Bindable
    public String getPanelTitle() {
        return panelTitle;
    }

    public void setPanelTitle(String panelTitle) {
        this.panelTitle = panelTitle;

        notifyPropertyChanged(BR.panelTitle);
    }

    @Bindable
    public boolean isShowLoadingFirst() {
        return showLoadingFirst;
    }

    public void setShowLoadingFirst(boolean showLoadingFirst) {
        this.showLoadingFirst = showLoadingFirst;

        notifyPropertyChanged(BR.showLoadingFirst);
    }

    @Bindable
    public String getActualLoadingMessage() {
        return actualLoadingMessage;
    }

    public void setActualLoadingMessage(String actualLoadingMessage) {
        this.actualLoadingMessage = actualLoadingMessage;

        notifyPropertyChanged(BR.actualLoadingMessage);
    }

    @Bindable
    public float getWidthMenu() {
        return widthMenu;
    }

    public void setWidthMenu(float widthMenu) {
        this.widthMenu = widthMenu;

        notifyPropertyChanged(BR.widthMenu);
    }

    @Bindable
    public float getWidthPrincipal() {
        return widthPrincipal;
    }

    public void setWidthPrincipal(float widthPrincipal) {
        this.widthPrincipal = widthPrincipal;

        notifyPropertyChanged(BR.widthPrincipal);
    }

    @Bindable
    public float getWidthEpgDays() {
        return widthEpgDays;
    }

    public void setWidthEpgDays(float widthEpgDays) {
        this.widthEpgDays = widthEpgDays;

        notifyPropertyChanged(BR.widthEpgDays);
    }

    @Bindable
    public float getWidthEpg() {
        return widthEpg;
    }

    public void setWidthEpg(float widthEpg) {
        this.widthEpg = widthEpg;

        notifyPropertyChanged(BR.widthEpg);
    }

    @Bindable
    public String getActualEpgChannelName() {
        return actualEpgChannelName;
    }

    public void setActualEpgChannelName(String actualEpgChannelName) {
        this.actualEpgChannelName = actualEpgChannelName;

        notifyPropertyChanged(BR.actualEpgChannelName);
    }

    @Bindable
    public boolean isShowChannelBar() {
        return showChannelBar;
    }

    /**
     * Showing the bar arms, or re-arms, a 3000 ms timer that later calls this method with false.
     * Hiding only clears the flag and stops EPG updates; any pending timer stays in place and
     * later repeats the hide.
     */
    public void setShowChannelBar(boolean showChannelBar) {
        this.showChannelBar = showChannelBar;
        if (showChannelBar){
            // Removing first makes repeated shows extend the timer rather than stack it: shown at
            // 0 ms and again at 2000 ms, the bar hides at 5000 ms, not 3000.
            channelBarHandler.removeCallbacks(channelBarRunnable);
            channelBarHandler.postDelayed(channelBarRunnable, 3000);
        }

        // EPG updates follow visibility: they start each time the bar is shown and stop when it is
        // hidden, including the timed hide. Set actualChannel before showing the bar, because
        // setActualChannel alone starts or stops nothing.
        if (this.actualChannel != null){
            if (showChannelBar)
                this.actualChannel.startEpgUpdate();
            else
                this.actualChannel.stopEpgUpdate();
        }

        notifyPropertyChanged(BR.showChannelBar);
    }

    @Bindable
    public boolean isShowMainPanels() {
        return showMainPanels;
    }

    public void setShowMainPanels(boolean showMainPanels) {
        this.showMainPanels = showMainPanels;

        notifyPropertyChanged(BR.showMainPanels);
    }

    @Bindable
    public ChannelItemModel getActualChannel() {
        return actualChannel;
    }

    public void setActualChannel(ChannelItemModel actualChannel) {
        this.actualChannel = actualChannel;

        notifyPropertyChanged(BR.actualChannel);
    }

    @Bindable
    public float getMenuNormalGL() {
        return menuNormalGL;
    }

    public void setMenuNormalGL(float menuNormalGL) {
        this.menuNormalGL = menuNormalGL;

        notifyPropertyChanged(BR.menuNormalGL);
    }

    @Bindable
    public float getPrincipalNormalGL() {
        return principalNormalGL;
    }

    public void setPrincipalNormalGL(float principalNormalGL) {
        this.principalNormalGL = principalNormalGL;

        notifyPropertyChanged(BR.principalNormalGL);
    }

    @Bindable
    public float getEpgDaysNormalGL() {
        return epgDaysNormalGL;
    }

    public void setEpgDaysNormalGL(float epgDaysNormalGL) {
        this.epgDaysNormalGL = epgDaysNormalGL;

        notifyPropertyChanged(BR.epgDaysNormalGL);
    }

    @Bindable
    public float getEpgNormalGL() {
        return epgNormalGL;
    }

    public void setEpgNormalGL(float epgNormalGL) {
        this.epgNormalGL = epgNormalGL;

        notifyPropertyChanged(BR.epgNormalGL);
    }

    @Bindable
    public boolean isFocusOnMain() {
        return focusOnMain;
    }

    /**
     * The individual focus setters change only their own flag; use setFocus to move focus so the
     * other four flags are cleared.
     */
    public void setFocusOnMain(boolean focusOnMain) {
        this.focusOnMain = focusOnMain;

        notifyPropertyChanged(BR.focusOnMain);
    }

    @Bindable
    public boolean isFocusOnEpgDay() {
        return focusOnEpgDay;
    }

    public void setFocusOnEpgDay(boolean focusOnEpgDay) {
        this.focusOnEpgDay = focusOnEpgDay;

        notifyPropertyChanged(BR.focusOnEpgDay);
    }

    @Bindable
    public boolean isFocusOnEpg() {
        return focusOnEpg;
    }

    public void setFocusOnEpg(boolean focusOnEpg) {
        this.focusOnEpg = focusOnEpg;

        notifyPropertyChanged(BR.focusOnEpg);
    }

    @Bindable
    public boolean isFocusOnMenu() {
        return focusOnMenu;
    }

    public void setFocusOnMenu(boolean focusOnMenu) {
        this.focusOnMenu = focusOnMenu;

        notifyPropertyChanged(BR.focusOnMenu);
    }

    @Bindable
    public boolean isFocusOnCategories() {
        return focusOnCategories;
    }

    public void setFocusOnCategories(boolean focusOnCategories) {
        this.focusOnCategories = focusOnCategories;

        notifyPropertyChanged(BR.focusOnCategories);
    }

    /**
     * Moves focus to one of five panels by setting its flag true and the other four false, which
     * fires five notifications. An unrecognized name such as "search" matches no case and leaves
     * every flag unchanged; a null name throws NullPointerException from the string switch.
     */
    public void setFocus(String widget){
        switch (widget){
            case "main":
                setFocusOnMain(true);
                setFocusOnEpgDay(false);
                setFocusOnEpg(false);
                setFocusOnMenu(false);
                setFocusOnCategories(false);
                break;
            case "epgDay":
                setFocusOnMain(false);
                setFocusOnEpgDay(true);
                setFocusOnEpg(false);
                setFocusOnMenu(false);
                setFocusOnCategories(false);
                break;
            case "epg":
                setFocusOnMain(false);
                setFocusOnEpgDay(false);
                setFocusOnEpg(true);
                setFocusOnMenu(false);
                setFocusOnCategories(false);
                break;
            case "menu":
                setFocusOnMain(false);
                setFocusOnEpgDay(false);
                setFocusOnEpg(false);
                setFocusOnMenu(true);
                setFocusOnCategories(false);
                break;
            case "categories":
                setFocusOnMain(false);
                setFocusOnEpgDay(false);
                setFocusOnEpg(false);
                setFocusOnMenu(false);
                setFocusOnCategories(true);
                break;
        }
    }

    @Bindable
    public String getMenuSelected() {
        return menuSelected;
    }

    /**
     * Stores the selected menu name and keeps menuOpened in step with it. For example, "search" is
     * stored and menuOpened becomes true; "epg" is stored and menuOpened becomes false; "" is
     * stored and notified, but menuOpened keeps its previous value.
     */
    public void setMenuSelected(String menuSelected) {

        // A null selection is ignored entirely: the previous name stays and nothing is notified.
        if (menuSelected == null) return;

        // Choosing "main" closes the search and category panels before the new name is stored;
        // other names leave those panels as they are.
        switch (menuSelected){
            case "main":
                setShowSearch(false);
                setShowCategories(false);
                break;
        }

        this.menuSelected = menuSelected;

        notifyPropertyChanged(BR.menuSelected);

        // checkMenuOpened reads the stored field, so it must run after the assignment above.
        if (this.menuSelected != null && !this.menuSelected.isEmpty()){
            checkMenuOpened();
        }
    }

    /**
     * Installs a focus listener on the view. When the view gains focus, it selects the menu named
     * by text if that is one of the five names checkMenuOpened accepts; other texts and focus loss
     * do nothing. setOnFocusChangeListener replaces any listener the view already had.
     */
    public static void menuFocus(View view, String text, MainActivityModel mainActivityModel){
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                switch (text){
                    case "categories":
                        mainActivityModel.setMenuSelected("categories");
                        break;
                    case "main":
                        mainActivityModel.setMenuSelected("main");
                        break;
                    case "search":
                        mainActivityModel.setMenuSelected("search");
                        break;
                    case "favorites":
                        mainActivityModel.setMenuSelected("favorites");
                        break;
                    case "mobile":
                        mainActivityModel.setMenuSelected("mobile");
                        break;
                }
            }
        });
    }

    /**
     * Sets menuOpened to true exactly when menuSelected is main, categories, search, favorites or
     * mobile, and to false for any other value, including empty.
     */
    public void checkMenuOpened(){
        setMenuOpened(getMenuSelected() != null && (getMenuSelected().equals("main") || getMenuSelected().equals("categories") || getMenuSelected().equals(
                "search") || getMenuSelected().equals("favorites") || getMenuSelected().equals("mobile")));
    }

    @Bindable
    public boolean isMenuOpened() {
        return menuOpened;
    }

    /**
     * A value written directly here is overwritten the next time a non-empty menu is selected.
     */
    public void setMenuOpened(boolean menuOpened) {
        this.menuOpened = menuOpened;

        notifyPropertyChanged(BR.menuOpened);
    }

    public MainActivityListener getListener() {
        return listener;
    }

    /**
     * Stored only for getListener; the static helpers in this class take their own arguments
     * instead of reading this field.
     */
    public void setListener(MainActivityListener listener) {
        this.listener = listener;
    }

    @Bindable
    public boolean isShowCategories() {
        return showCategories;
    }

    public void setShowCategories(boolean showCategories) {
        this.showCategories = showCategories;

        notifyPropertyChanged(BR.showCategories);
    }

    @Bindable
    public boolean isShowSearch() {
        return showSearch;
    }

    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;

        notifyPropertyChanged(BR.showSearch);
    }

    @Bindable
    public boolean isShowChannelsLoading() {
        return showChannelsLoading;
    }

    public void setShowChannelsLoading(boolean showChannelsLoading) {
        this.showChannelsLoading = showChannelsLoading;

        notifyPropertyChanged(BR.showChannelsLoading);
    }

    @Bindable
    public boolean isShowLoadingOnTop() {
        return showLoadingOnTop;
    }

    public void setShowLoadingOnTop(boolean showLoadingOnTop) {
        this.showLoadingOnTop = showLoadingOnTop;

        notifyPropertyChanged(BR.showLoadingOnTop);
    }

    @Bindable
    public boolean isShowModal() {
        return showModal;
    }

    public void setShowModal(boolean showModal) {
        this.showModal = showModal;

        notifyPropertyChanged(BR.showModal);
    }

    @Bindable
    public boolean isShow1Et() {
        return show1Et;
    }

    public void setShow1Et(boolean show1Et) {
        this.show1Et = show1Et;

        notifyPropertyChanged(BR.show1Et);
    }

    @Bindable
    public boolean isShow2Et() {
        return show2Et;
    }

    public void setShow2Et(boolean show2Et) {
        this.show2Et = show2Et;

        notifyPropertyChanged(BR.show2Et);
    }

    @Bindable
    public String getModalTitle() {
        return modalTitle;
    }

    public void setModalTitle(String modalTitle) {
        this.modalTitle = modalTitle;

        notifyPropertyChanged(BR.modalTitle);
    }

    @Bindable
    public String getModalMessage() {
        return modalMessage;
    }

    public void setModalMessage(String modalMessage) {
        this.modalMessage = modalMessage;

        notifyPropertyChanged(BR.modalMessage);
    }

    @Bindable
    public String getEpgDayMonth() {
        return epgDayMonth;
    }

    public void setEpgDayMonth(String epgDayMonth) {
        this.epgDayMonth = epgDayMonth;

        notifyPropertyChanged(BR.epgDayMonth);
    }

    @Bindable
    public boolean isShowKeyboardSearch() {
        return showKeyboardSearch;
    }

    public void setShowKeyboardSearch(boolean showKeyboardSearch) {
        this.showKeyboardSearch = showKeyboardSearch;

        notifyPropertyChanged(BR.showKeyboardSearch);
    }

    @Bindable
    public String getActiveTopMenu() {
        return activeTopMenu;
    }

    public void setActiveTopMenu(String activeTopMenu) {
        this.activeTopMenu = activeTopMenu;

        notifyPropertyChanged(BR.activeTopMenu);
    }

    @Bindable
    public boolean isShowMobile() {
        return showMobile;
    }

    public void setShowMobile(boolean showMobile) {
        this.showMobile = showMobile;

        notifyPropertyChanged(BR.showMobile);
    }

    @Bindable
    public String getTokenMobile() {
        return tokenMobile;
    }

    public void setTokenMobile(String tokenMobile) {
        this.tokenMobile = tokenMobile;

        notifyPropertyChanged(BR.tokenMobile);
    }

    @Bindable
    public boolean isShowReminderList() {
        return showReminderList;
    }

    public void setShowReminderList(boolean showReminderList) {
        this.showReminderList = showReminderList;

        notifyPropertyChanged(BR.showReminderList);
    }

    @Bindable
    public boolean isShowFavoriteListMenu() {
        return showFavoriteListMenu;
    }

    public void setShowFavoriteListMenu(boolean showFavoriteListMenu) {
        this.showFavoriteListMenu = showFavoriteListMenu;

        notifyPropertyChanged(BR.showFavoriteListMenu);
    }

    @Bindable
    public boolean isChannelsNotFound() {
        return channelsNotFound;
    }

    public void setChannelsNotFound(boolean channelsNotFound) {
        this.channelsNotFound = channelsNotFound;

        notifyPropertyChanged(BR.channelsNotFound);
    }

    @Bindable
    public boolean isFocusOnMenuTop() {
        return focusOnMenuTop;
    }

    public void setFocusOnMenuTop(boolean focusOnMenuTop) {
        this.focusOnMenuTop = focusOnMenuTop;

        notifyPropertyChanged(BR.focusOnMenuTop);
    }

    @Bindable
    public String getReminderSport() {
        return reminderSport;
    }

    public void setReminderSport(String reminderSport) {
        this.reminderSport = reminderSport;

        notifyPropertyChanged(BR.reminderSport);
    }

    @Bindable
    public boolean isShowPlayerLoading() {
        return showPlayerLoading;
    }

    public void setShowPlayerLoading(boolean showPlayerLoading) {
        this.showPlayerLoading = showPlayerLoading;

        notifyPropertyChanged(BR.showPlayerLoading);
    }

    @Bindable
    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;

        notifyPropertyChanged(BR.qrCodeBitmap);
    }

    @Bindable
    public boolean isShowMobileModal() {
        return showMobileModal;
    }

    /**
     * Sets the flag and notifies at once. When opening, it also starts an asynchronous fetch whose
     * results arrive later through setTokenMobile and setQrCodeBitmap, and each call with true
     * starts a new fetch. Closing sends no request and leaves the previous token and bitmap in
     * place.
     */
    public void setShowMobileModal(boolean showMobileModal) {
        this.showMobileModal = showMobileModal;

        if (showMobileModal){
            // The token request runs on RxJava's computation scheduler and its result is observed
            // on the Android main thread, so the setters below, and the binding updates they
            // trigger, run on the main thread. A failed request is logged under the tag
            // MainActivityViewModel, and neither setter runs.
            mobileService.getAuthToken()
              .subscribeOn(Schedulers.computation())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError(error -> Log.e("MainActivityViewModel", "getAuthToken", error))
              .doOnSuccess(token -> {
                  // The token is published before the QR image is built, so if encoding throws,
                  // the token has already been set.
                  setTokenMobile(token);

                  // The QR content is a fixed string, not the token, so the image is the same on
                  // every opening; it is still rebuilt on the main thread each time.
                  setQrCodeBitmap(encodeAsBitmap("https://tvapp.example/launcher/apps/mobile.apk"));
              }).subscribe();
        }

        // This fires before the token arrives, so the modal can appear with the previous or empty
        // token and QR image until the fetch completes.
        notifyPropertyChanged(BR.showMobileModal);
    }

    /**
     * Renders str as a QR code requested at 400 by 400 and copies it into a bitmap, black for set
     * modules and white elsewhere. Throws WriterException when the encoder cannot encode the
     * content.
     */
    Bitmap encodeAsBitmap(String str) throws WriterException {
        BitMatrix result = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, 400, 400);
        int w = result.getWidth();
        int h = result.getHeight();
        // Row-major buffer: the pixel at column x, row y lives at index y * w + x, so with w = 400
        // the pixel (3, 2) is index 803.
        int[] pixels = new int[w * h];
        // Set modules to black and the background to white, row by row
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 stores four bytes per pixel, so a 400 by 400 bitmap takes 640,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Offset 0 and stride w match the packed row layout built above, so the whole buffer is
        // copied over the full width and height.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Attaches a TextWatcher that forwards the editor's complete text to listener.search after
     * every change; the before-change and on-change callbacks do nothing. Each call adds another
     * watcher, so calling this twice for one EditText sends every change twice.
     */
    public static void searchChange(EditText editText, MainActivityListener listener){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the whole current text, not just the edit: typing "abc" calls search with
                // "a", "ab", then "abc", and clearing the field calls it with an empty string.
                listener.search(s.toString());
            }
        });
    }
}
