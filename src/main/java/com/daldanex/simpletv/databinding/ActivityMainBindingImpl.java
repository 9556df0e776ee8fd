/*
 * Binds a MainActivityModel to the main screen's views and keeps them in step with it.
 * Construction maps the inflated layout into 66 slots, one of them an included item_search_letter
 * binding, creates three click relays and schedules a full bind. Change notices from the model,
 * its actualChannel and the included binding arrive through onFieldChange, which only sets bits in
 * mDirtyFlags. executeBindings later takes and clears those bits, reads only the model values
 * whose bits are set, and pushes visibility, text, colours, guideline values and images to the
 * views. Clicks on the three menu images reach the model's listener through
 * _internalCallbackOnClick.
 */
package com.daldanex.simpletv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldanex.simpletv.BR;
import com.daldanex.simpletv.R;
import com.daldanex.simpletv.interfaces.MainActivityListener;
import com.daldanex.simpletv.models.activities.MainActivityModel;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;
import com.daldanex.simpletv.utils.BindingUtils;

/**
 * Implementing OnClickListener.Listener lets each of the three callback objects hand its click
 * back here, tagged with the numeric id it was created with.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.daldanex.simpletv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 66 matches the slot count given to mapBindings. setIncludes(0, ...) says the view in
        // slot 0, the root container, holds an item_search_letter include whose binding is stored
        // in slot 35.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(66);
        sIncludes.setIncludes(0, 
            new String[] {"item_search_letter"},
            new int[] {35},
            new int[] {R.layout.item_search_letter});
        // Views listed here carry an id but no bound expression; mapBindings finds them by id and
        // puts them in slots 36 to 65, above slot 35 used by the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 36);
        sViewsWithIds.put(R.id.guideline2, 37);
        sViewsWithIds.put(R.id.guideline16, 38);
        sViewsWithIds.put(R.id.guideline4, 39);
        sViewsWithIds.put(R.id.guideline17, 40);
        sViewsWithIds.put(R.id.guideline12, 41);
        sViewsWithIds.put(R.id.guideline13, 42);
        sViewsWithIds.put(R.id.guideline14, 43);
        sViewsWithIds.put(R.id.guideline15, 44);
        sViewsWithIds.put(R.id.textView17, 45);
        sViewsWithIds.put(R.id.textView18, 46);
        sViewsWithIds.put(R.id.progressBar4, 47);
        sViewsWithIds.put(R.id.textView5, 48);
        sViewsWithIds.put(R.id.guideline7, 49);
        sViewsWithIds.put(R.id.guideline8, 50);
        sViewsWithIds.put(R.id.rv_categories, 51);
        sViewsWithIds.put(R.id.rv_main_panel, 52);
        sViewsWithIds.put(R.id.rv_epg_days, 53);
        sViewsWithIds.put(R.id.textView11, 54);
        sViewsWithIds.put(R.id.rv_epg, 55);
        sViewsWithIds.put(R.id.rv_menu, 56);
        sViewsWithIds.put(R.id.rv_reminder, 57);
        sViewsWithIds.put(R.id.rv_sports, 58);
        sViewsWithIds.put(R.id.search_et_panel, 59);
        sViewsWithIds.put(R.id.btn_favorite, 60);
        sViewsWithIds.put(R.id.btn_cc, 61);
        sViewsWithIds.put(R.id.linearLayout, 62);
        sViewsWithIds.put(R.id.channel_bar, 63);
        sViewsWithIds.put(R.id.reminder_sport, 64);
        sViewsWithIds.put(R.id.splash_screen, 65);
    }
    // one bit per bound expression that needs a rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Like mboundView0, these containers have no field in the superclass. executeBindings sets
     * their visibility and does nothing else with them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView25;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView26;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView30;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView31;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Click relays are created once in the constructor, each carrying id 1, 2 or 3. They are
     * attached to imageView, imageView2 and imageView3 only when the full-invalidate bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the view tree under root once and fills an array of 66 slots, guided by
     * sIncludes and sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is the model, 1 is keyboardLetterA and 2
        // is the model's actualChannel, matching the cases in onFieldChange. The casts must follow
        // the superclass constructor's parameter order, so moving views between slots means
        // changing this list too.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[61]
            , (android.widget.Button) bindings[60]
            , (android.widget.LinearLayout) bindings[63]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.daldanex.simpletv.databinding.ItemSearchLetterBinding) bindings[35]
            , (android.widget.LinearLayout) bindings[62]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[36]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.ProgressBar) bindings[47]
            , (android.view.View) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.leanback.widget.VerticalGridView) bindings[56]
            , (androidx.leanback.widget.VerticalGridView) bindings[57]
            , (androidx.leanback.widget.VerticalGridView) bindings[58]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[27]
            );
        // setTag(null) clears the tag each bound view carried in the inflated layout, leaving the
        // view's tag free once the views have been found.
        this.guideline3.setTag(null);
        this.guideline5.setTag(null);
        this.guideline6.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView7.setTag(null);
        this.imageView8.setTag(null);
        this.imageView9.setTag(null);
        // Ties the included keyboardLetterA binding to this one. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to it because it
        // keeps its own state.
        setContainedBinding(this.keyboardLetterA);
        // Slot 0 is the root ConstraintLayout. It is kept here because the superclass has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView25 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView30 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar2.setTag(null);
        this.progressBar3.setTag(null);
        this.searchEt.setTag(null);
        this.textView10.setTag(null);
        this.textView13.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        this.textView24.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        this.textView28.setTag(null);
        this.textView29.setTag(null);
        this.textView6.setTag(null);
        // setRootTag stores this binding on the root view, so code that holds the root can get the
        // binding back.
        setRootTag(root);
        // listeners
        mCallback2 = new com.daldanex.simpletv.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.daldanex.simpletv.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.daldanex.simpletv.generated.callback.OnClickListener(this, 3);
        // Called last because the scheduled bind reads the fields and callbacks set above. It also
        // replaces the all-ones starting value of mDirtyFlags with the single full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400000 is bit 22, which every mask in executeBindings includes, so this bit
                // alone makes every block run. It is also the only bit that attaches the click
                // listeners. Bits from earlier pending changes are dropped, because everything is
                // recomputed anyway.
                mDirtyFlags = 0x400000L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        keyboardLetterA.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here. Calls made before
        // that bind runs only add more bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even if the block it selects would find no new value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings finishes by
        // running it.
        if (keyboardLetterA.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.model, the id setModel notifies with, is accepted. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.daldanex.simpletv.models.activities.MainActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldanex.simpletv.models.activities.MainActivityModel Model) {
        // updateRegistration(0, Model) moves the subscription for local field 0 from the previous
        // model to this one. Later property changes of the new model then reach onChangeModel, and
        // the old model's changes no longer do.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model-derived mask, so after a model swap every model value and
            // every actualChannel value is read again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable changed. The next line schedules
        // the rebind that uses the new bits.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included binding uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        keyboardLetterA.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed: case 0 is the model registered in
        // setModel, case 2 is its actualChannel registered in executeBindings, and case 1 is
        // keyboardLetterA. A true result means a rebind is needed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldanex.simpletv.models.activities.MainActivityModel) object, fieldId);
            case 1 :
                return onChangeKeyboardLetterA((com.daldanex.simpletv.databinding.ItemSearchLetterBinding) object, fieldId);
            case 2 :
                return onChangeModelActualChannel((com.daldanex.simpletv.models.adapters.ChannelItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldanex.simpletv.models.activities.MainActivityModel Model, int fieldId) {
        // A bulk notice (BR._all) sets 0x1, the bit setModel uses, so every model value is
        // recomputed. Each named property below sets only its own bit. For example, a panelTitle
        // change sets 0x800; in executeBindings only mask 0x400801 contains it, so only the
        // panelTitle read and the textView6 update run.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.menuNormalGL) {
            // menuNormalGL
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.epgDaysNormalGL) {
            // epgDaysNormalGL
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.epgNormalGL) {
            // epgNormalGL
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showChannelBar) {
            // showChannelBar
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.actualChannel) {
            // actualChannel
            synchronized(this) {
                    // A new actualChannel object sets 0x4, the same bit the channel sets for its
                    // own bulk notice. Every channel mask includes 0x4, so all channel text, logo,
                    // progress, lock and favorite views refresh, and the registration under id 2
                    // moves to the new channel.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showLoadingOnTop) {
            // showLoadingOnTop
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showMainPanels) {
            // showMainPanels
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.menuSelected) {
            // menuSelected
            synchronized(this) {
                    // Bit 0x200 feeds only the three text colours computed under mask 0x400201.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showCategories) {
            // showCategories
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.panelTitle) {
            // panelTitle
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.showSearch) {
            // showSearch
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showChannelsLoading) {
            // showChannelsLoading
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.actualEpgChannelName) {
            // actualEpgChannelName
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.actualLoadingMessage) {
            // actualLoadingMessage
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Model properties not listed here, such as listener, set no bit and return false. The
        // listener is read again only when bit 0x1 or the full-invalidate bit is set.
        return false;
    }
    private boolean onChangeKeyboardLetterA(com.daldanex.simpletv.databinding.ItemSearchLetterBinding KeyboardLetterA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 appears in no executeBindings mask; the outer mask 0x7ffffd leaves
                    // it out. The included binding updates itself through executeBindingsOn at the
                    // end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A channel's own field changes map to bits 0x10000 through 0x200000, each tied to one view
     * update. For example, a progress change sets 0x10000, and of the apply masks only 0x410005
     * matches, so only progressBar2 changes. The EPG strings have no bit of their own.
     */
    private boolean onChangeModelActualChannel(com.daldanex.simpletv.models.adapters.ChannelItemModel ModelActualChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            // progress
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.number) {
            // number
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.logo) {
            // logo
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.locked) {
            // locked
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.favorite) {
            // favorite
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so the whole pass uses one model even if setModel runs in the
        // meantime.
        MainActivityModel model = mModel;
        // These defaults are what the views get when the model or actualChannel is null: each
        // visibility ternary sees false and gives View.GONE, strings set null text, and floats and
        // progress stay 0.
        float modelMenuNormalGL = 0;
        boolean modelShowMainPanels = false;
        boolean modelShowCategories = false;
        boolean modelShowCategoriesNot = false;
        boolean modelShowChannelBar = false;
        float modelEpgDaysNormalGL = 0;
        float modelEpgNormalGL = 0;
        String modelPanelTitle = null;
        String modelActualLoadingMessage = null;
        String modelActualEpgChannelName = null;
        MainActivityListener modelListener = null;
        int modelShowSearchViewVISIBLEViewGONE = 0;
        int modelShowChannelBarViewVISIBLEViewGONE = 0;
        int modelShowLoadingOnTopViewVISIBLEViewGONE = 0;
        int modelShowChannelsLoadingViewVISIBLEViewGONE = 0;
        int modelShowMainPanelsViewVISIBLEViewGONE = 0;
        int modelMenuNormalGLViewVISIBLEViewGONE = 0;
        int textView26MenuColor = 0;
        int textView28MenuColor = 0;
        int textView29MenuColor = 0;
        int actualChannelLockedViewVISIBLEViewGONE = 0;
        int actualChannelFavoriteViewVISIBLEViewGONE = 0;
        int actualChannelProgress = 0;
        String actualChannelNumber = null;
        String actualChannelLogo = null;
        String actualChannelName = null;
        String actualChannelEpgStart0 = null;
        String actualChannelEpgStart1 = null;
        String actualChannelEpgTitle0 = null;
        String actualChannelEpgTitle1 = null;
        String actualChannelEpgEnd0 = null;
        String actualChannelEpgEnd1 = null;

        // Mask 0x7ffffd covers bits 0 to 22 except 0x2, so a change only in keyboardLetterA skips
        // every model read. Bits above 22 are set only on this local copy and record which arm of
        // a condition was taken.
        if ((dirtyFlags & 0x7ffffdL) != 0) {

                if ((dirtyFlags & 0x400801L) != 0) {

                        if (model != null) {
                            // read model.panelTitle
                            modelPanelTitle = model.getPanelTitle();
                        }
                }
                if ((dirtyFlags & 0x401001L) != 0) {
                    boolean modelShowSearch = false;

                        if (model != null) {
                            // read model.showSearch
                            modelShowSearch = model.isShowSearch();
                        }
                    if((dirtyFlags & 0x401001L) != 0) {
                        if(modelShowSearch) {
                                dirtyFlags |= 0x100000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000000L;
                        }
                    }

                    // read model.showSearch ? View.VISIBLE : View.GONE
                    modelShowSearchViewVISIBLEViewGONE = ((modelShowSearch) ? (View.VISIBLE) : (View.GONE));
                }
                // showCategories is read under 0x404509 because its negation starts the EPG-panel
                // chain below. That chain also depends on menuNormalGL (0x8), showMainPanels
                // (0x100) and actualEpgChannelName (0x4000).
                if ((dirtyFlags & 0x404509L) != 0) {

                        if (model != null) {
                            // read model.showCategories
                            modelShowCategories = model.isShowCategories();
                        }

                    // read !model.showCategories
                    modelShowCategoriesNot = !modelShowCategories;
                    if((dirtyFlags & 0x404509L) != 0) {
                        if(modelShowCategoriesNot) {
                                // Bit 0x10000000000 records that !showCategories is true. The
                                // block at 805 reads menuNormalGL only when it is set, so the
                                // right side of that ternary is evaluated only when it matters.
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                }
                // showChannelBar drives both mboundView4's visibility and the selected state
                // passed for textView21 and textView22.
                if ((dirtyFlags & 0x400041L) != 0) {

                        if (model != null) {
                            // read model.showChannelBar
                            modelShowChannelBar = model.isShowChannelBar();
                        }
                    if((dirtyFlags & 0x400041L) != 0) {
                        if(modelShowChannelBar) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }

                    // read model.showChannelBar ? View.VISIBLE : View.GONE
                    modelShowChannelBarViewVISIBLEViewGONE = ((modelShowChannelBar) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x408001L) != 0) {

                        if (model != null) {
                            // read model.actualLoadingMessage
                            modelActualLoadingMessage = model.getActualLoadingMessage();
                        }
                }
                if ((dirtyFlags & 0x400081L) != 0) {
                    boolean modelShowLoadingOnTop = false;

                        if (model != null) {
                            // read model.showLoadingOnTop
                            modelShowLoadingOnTop = model.isShowLoadingOnTop();
                        }
                    if((dirtyFlags & 0x400081L) != 0) {
                        if(modelShowLoadingOnTop) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                    // read model.showLoadingOnTop ? View.VISIBLE : View.GONE
                    modelShowLoadingOnTopViewVISIBLEViewGONE = ((modelShowLoadingOnTop) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x402001L) != 0) {
                    boolean modelShowChannelsLoading = false;

                        if (model != null) {
                            // read model.showChannelsLoading
                            modelShowChannelsLoading = model.isShowChannelsLoading();
                        }
                    if((dirtyFlags & 0x402001L) != 0) {
                        if(modelShowChannelsLoading) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }

                    // read model.showChannelsLoading ? View.VISIBLE : View.GONE
                    modelShowChannelsLoadingViewVISIBLEViewGONE = ((modelShowChannelsLoading) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x400001L) != 0) {

                        if (model != null) {
                            // read model.listener
                            modelListener = model.getListener();
                        }
                }
                if ((dirtyFlags & 0x400021L) != 0) {

                        if (model != null) {
                            // read model.epgNormalGL
                            modelEpgNormalGL = model.getEpgNormalGL();
                        }
                }
                // The outer mask includes the showCategories bit 0x400, so showMainPanels is on
                // hand for mainPanelsAndCategories even when only showCategories changed. The
                // visibility for mboundView18 and mboundView26 is computed only under the narrower
                // 0x400101.
                if ((dirtyFlags & 0x400501L) != 0) {

                        if (model != null) {
                            // read model.showMainPanels
                            modelShowMainPanels = model.isShowMainPanels();
                        }
                    if((dirtyFlags & 0x400501L) != 0) {
                        if(modelShowMainPanels) {
                                dirtyFlags |= 0x4000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000L;
                        }
                    }
                    if((dirtyFlags & 0x400101L) != 0) {
                        if(modelShowMainPanels) {
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000000L;
                        }
                    }

                    if ((dirtyFlags & 0x400101L) != 0) {
                        // read model.showMainPanels ? View.VISIBLE : View.GONE
                        modelShowMainPanelsViewVISIBLEViewGONE = ((modelShowMainPanels) ? (View.VISIBLE) : (View.GONE));
                    }
                }
                if ((dirtyFlags & 0x400011L) != 0) {

                        if (model != null) {
                            // read model.epgDaysNormalGL
                            modelEpgDaysNormalGL = model.getEpgDaysNormalGL();
                        }
                }
                // Each flag compares menuSelected with == against one literal. A true flag gives
                // that text the menu_focused colour, otherwise white; getColorFromResource
                // resolves the colour through the given view.
                if ((dirtyFlags & 0x400201L) != 0) {
                    String modelMenuSelected = null;

                        if (model != null) {
                            // read model.menuSelected
                            modelMenuSelected = model.getMenuSelected();
                        }

                        // read model.menuSelected == ("search")
                        boolean menuSelectedSearch = (modelMenuSelected) == ("search");
                        // read model.menuSelected == ("favorites")
                        boolean menuSelectedFavorites = (modelMenuSelected) == ("favorites");
                        // read model.menuSelected == ("main")
                        boolean menuSelectedMain = (modelMenuSelected) == ("main");
                    if((dirtyFlags & 0x400201L) != 0) {
                        if(menuSelectedSearch) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x400201L) != 0) {
                        if(menuSelectedFavorites) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    if((dirtyFlags & 0x400201L) != 0) {
                        if(menuSelectedMain) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }

                    // read model.menuSelected == ("search") ? @color/menu_focused : @color/white
                    textView28MenuColor = ((menuSelectedSearch) ? (getColorFromResource(this.textView28, R.color.menu_focused)) : (getColorFromResource(this.textView28, R.color.white)));
                    // read model.menuSelected == ("favorites") ? @color/menu_focused : @color/white
                    textView29MenuColor = ((menuSelectedFavorites) ? (getColorFromResource(this.textView29, R.color.menu_focused)) : (getColorFromResource(this.textView29, R.color.white)));
                    // read model.menuSelected == ("main") ? @color/menu_focused : @color/white
                    textView26MenuColor = ((menuSelectedMain) ? (getColorFromResource(this.textView26, R.color.menu_focused)) : (getColorFromResource(this.textView26, R.color.white)));
                }
                // This is an exact float comparison with 0.1F: a menuNormalGL of 0.1F makes
                // textView26, textView28 and textView29 VISIBLE, while 0.25F makes them GONE.
                if ((dirtyFlags & 0x400009L) != 0) {

                        if (model != null) {
                            // read model.menuNormalGL
                            modelMenuNormalGL = model.getMenuNormalGL();
                        }

                        // read model.menuNormalGL == 0.1F
                        boolean modelMenuNormalGLIsNarrow = (modelMenuNormalGL == 0.1F);
                    if((dirtyFlags & 0x400009L) != 0) {
                        if(modelMenuNormalGLIsNarrow) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }

                        // read model.menuNormalGL == 0.1F ? View.VISIBLE : View.GONE
                        modelMenuNormalGLViewVISIBLEViewGONE = ((modelMenuNormalGLIsNarrow) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x404001L) != 0) {

                        if (model != null) {
                            // read model.actualEpgChannelName
                            modelActualEpgChannelName = model.getActualEpgChannelName();
                        }
                }
                // Mask 0x7f0005 covers the channel-swap bit, every channel field bit, the model
                // bit and the full bit. Any of them causes the current actualChannel to be
                // fetched.
                if ((dirtyFlags & 0x7f0005L) != 0) {
                    ChannelItemModel modelActualChannel = null;

                        if (model != null) {
                            // read model.actualChannel
                            modelActualChannel = model.getActualChannel();
                        }
                        // Registering again on each pass keeps local field 2 on the model's
                        // current channel, so a replaced channel's changes stop arriving and the
                        // new one's arrive. A null channel leaves nothing registered under id 2.
                        updateRegistration(2, modelActualChannel);

                    if ((dirtyFlags & 0x500005L) != 0) {
                        boolean actualChannelLocked = false;

                            if (modelActualChannel != null) {
                                // read model.actualChannel.locked
                                actualChannelLocked = modelActualChannel.isLocked();
                            }
                        if((dirtyFlags & 0x500005L) != 0) {
                            if(actualChannelLocked) {
                                    dirtyFlags |= 0x1000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000000L;
                            }
                        }

                        // read model.actualChannel.locked ? View.VISIBLE : View.GONE
                        actualChannelLockedViewVISIBLEViewGONE = ((actualChannelLocked) ? (View.VISIBLE) : (View.GONE));
                    }
                    // EPG entries 0 and 1 are read only under 0x400005: a channel swap, a model
                    // change or a full rebind. If the same channel object reports only progress,
                    // 0x10000 does not match here, so textView19 to textView24 keep their text.
                    if ((dirtyFlags & 0x400005L) != 0) {

                            if (modelActualChannel != null) {
                                // read model.actualChannel.epgEnd(0)
                                actualChannelEpgEnd0 = modelActualChannel.getEpgEnd(0);
                                // read model.actualChannel.epgStart(1)
                                actualChannelEpgStart1 = modelActualChannel.getEpgStart(1);
                                // read model.actualChannel.epgTitle(1)
                                actualChannelEpgTitle1 = modelActualChannel.getEpgTitle(1);
                                // read model.actualChannel.epgEnd(1)
                                actualChannelEpgEnd1 = modelActualChannel.getEpgEnd(1);
                                // read model.actualChannel.epgTitle(0)
                                actualChannelEpgTitle0 = modelActualChannel.getEpgTitle(0);
                                // read model.actualChannel.epgStart(0)
                                actualChannelEpgStart0 = modelActualChannel.getEpgStart(0);
                            }
                    }
                    if ((dirtyFlags & 0x420005L) != 0) {

                            // read ("") + (model.actualChannel.number)
                            actualChannelNumber = "" + (modelActualChannel != null ? modelActualChannel.getNumber() : 0);
                    }
                    if ((dirtyFlags & 0x440005L) != 0) {

                            if (modelActualChannel != null) {
                                // read model.actualChannel.logo
                                actualChannelLogo = modelActualChannel.getLogo();
                            }
                    }
                    if ((dirtyFlags & 0x410005L) != 0) {

                            if (modelActualChannel != null) {
                                // read model.actualChannel.progress
                                actualChannelProgress = modelActualChannel.getProgress();
                            }
                    }
                    if ((dirtyFlags & 0x600005L) != 0) {
                        boolean actualChannelFavorite = false;

                            if (modelActualChannel != null) {
                                // read model.actualChannel.favorite
                                actualChannelFavorite = modelActualChannel.isFavorite();
                            }
                        if((dirtyFlags & 0x600005L) != 0) {
                            if(actualChannelFavorite) {
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000L;
                            }
                        }

                        // read model.actualChannel.favorite ? View.VISIBLE : View.GONE
                        actualChannelFavoriteViewVISIBLEViewGONE = ((actualChannelFavorite) ? (View.VISIBLE) : (View.GONE));
                    }
                    if ((dirtyFlags & 0x480005L) != 0) {

                            if (modelActualChannel != null) {
                                // read model.actualChannel.name
                                actualChannelName = modelActualChannel.getName();
                            }
                    }
                }
        }

        // This phase combines results from the blocks above, so it must come after them and tests
        // branch bits they set on the local copy.
        boolean modelMenuNormalGLIsWide = false;
        // Example: showCategories false and menuNormalGL 0.25F give modelShowCategoriesNot true
        // and bit 0x10000000000, so IsWide becomes true here. With 0.1F, IsWide is false and the
        // EPG chain stops.
        if ((dirtyFlags & 0x10000000000L) != 0) {

                if (model != null) {
                    // read model.menuNormalGL
                    modelMenuNormalGL = model.getMenuNormalGL();
                }

                // read model.menuNormalGL != 0.1F
                modelMenuNormalGLIsWide = (modelMenuNormalGL != 0.1F);
        }
        boolean categoriesHiddenAndMenuWide = false;
        // True only when categories are hidden and the menu value is not exactly 0.1F. Its true
        // arm sets bit 0x1000000000, which gates the showMainPanels read at 829.
        if ((dirtyFlags & 0x404509L) != 0) {

                // read !model.showCategories ? model.menuNormalGL != 0.1F : false
                categoriesHiddenAndMenuWide = ((modelShowCategoriesNot) ? (modelMenuNormalGLIsWide) : (false));
            if((dirtyFlags & 0x404509L) != 0) {
                if(categoriesHiddenAndMenuWide) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        // This read matters when only menuNormalGL or actualEpgChannelName changed. Mask 0x400501
        // contains neither bit, so the earlier showMainPanels block did not run.
        if ((dirtyFlags & 0x1000000000L) != 0) {

                if (model != null) {
                    // read model.showMainPanels
                    modelShowMainPanels = model.isShowMainPanels();
                }
            if((dirtyFlags & 0x400501L) != 0) {
                if(modelShowMainPanels) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x400101L) != 0) {
                if(modelShowMainPanels) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
        }
        // True only when categories are hidden, the menu is not 0.1F and the main panels are
        // shown. Its true arm sets 0x10000000000000, the gate for reading actualEpgChannelName at
        // 883.
        boolean categoriesHiddenAndMenuWideAndMainPanels = false;
        if ((dirtyFlags & 0x404509L) != 0) {

                // read (!model.showCategories && model.menuNormalGL != 0.1F) ? model.showMainPanels : false
                categoriesHiddenAndMenuWideAndMainPanels = ((categoriesHiddenAndMenuWide) ? (modelShowMainPanels) : (false));
            if((dirtyFlags & 0x404509L) != 0) {
                if(categoriesHiddenAndMenuWideAndMainPanels) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
        }
        // Example: showMainPanels true and showCategories true give VISIBLE for mboundView25.
        // showMainPanels false gives GONE whatever showCategories is.
        int mainPanelsAndCategoriesViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x400501L) != 0) {

                // read model.showMainPanels ? model.showCategories : false
                boolean mainPanelsAndCategories = ((modelShowMainPanels) ? (modelShowCategories) : (false));
            if((dirtyFlags & 0x400501L) != 0) {
                if(mainPanelsAndCategories) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

            mainPanelsAndCategoriesViewVISIBLEViewGONE = ((mainPanelsAndCategories) ? (View.VISIBLE) : (View.GONE));
        }
        boolean modelActualEpgChannelNameNotNull = false;
        // The channel name is read again here because the earlier read runs only under 0x404001. A
        // name of "News" makes NotNull true; null makes it false.
        if ((dirtyFlags & 0x10000000000000L) != 0) {

                if (model != null) {
                    // read model.actualEpgChannelName
                    modelActualEpgChannelName = model.getActualEpgChannelName();
                }

                // read model.actualEpgChannelName != null
                modelActualEpgChannelNameNotNull = (modelActualEpgChannelName) != (null);
        }
        int epgPanelViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x404509L) != 0) {

                // epg panels show only with the main panels, hidden categories, wide menu and a known epg channel
                boolean showEpgPanel = ((categoriesHiddenAndMenuWideAndMainPanels) ? (modelActualEpgChannelNameNotNull) : (false));
            if((dirtyFlags & 0x404509L) != 0) {
                if(showEpgPanel) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }

            // Example: showMainPanels true, showCategories false, menuNormalGL 0.25F and a
            // non-null EPG channel name make both mboundView30 and mboundView31 VISIBLE. If any
            // one of these fails, both become GONE.
            epgPanelViewVISIBLEViewGONE = ((showEpgPanel) ? (View.VISIBLE) : (View.GONE));
        }
        // From here each view is written only when its mask matches. Each apply block uses the
        // same mask as the block that computed its value earlier in this pass.
        if ((dirtyFlags & 0x400009L) != 0) {

            BindingUtils.setPercentage(this.guideline3, modelMenuNormalGL);
            this.textView26.setVisibility(modelMenuNormalGLViewVISIBLEViewGONE);
            this.textView28.setVisibility(modelMenuNormalGLViewVISIBLEViewGONE);
            this.textView29.setVisibility(modelMenuNormalGLViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400011L) != 0) {

            BindingUtils.setPercentage(this.guideline5, modelEpgDaysNormalGL);
        }
        if ((dirtyFlags & 0x400021L) != 0) {

            BindingUtils.setPercentage(this.guideline6, modelEpgNormalGL);
        }
        // Listeners are attached only on the full-invalidate bit. The callbacks read mModel when
        // clicked, so a model swap needs no new listeners.
        if ((dirtyFlags & 0x400000L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            this.imageView2.setOnClickListener(mCallback2);
            this.imageView3.setOnClickListener(mCallback3);
        }
        // menuFocus gets the three menu images with the keys "main", "search" and "favorites", and
        // searchChange hands searchEt the model's listener. These run on a model swap, a bulk
        // model change or a full rebind, not when only menuSelected changes.
        if ((dirtyFlags & 0x400001L) != 0) {

            com.daldanex.simpletv.models.activities.MainActivityModel.menuFocus(this.imageView, "main", model);
            com.daldanex.simpletv.models.activities.MainActivityModel.menuFocus(this.imageView2, "search", model);
            com.daldanex.simpletv.models.activities.MainActivityModel.menuFocus(this.imageView3, "favorites", model);
            com.daldanex.simpletv.models.activities.MainActivityModel.searchChange(this.searchEt, modelListener);
        }
        if ((dirtyFlags & 0x600005L) != 0) {

            this.imageView7.setVisibility(actualChannelFavoriteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x440005L) != 0) {

            com.daldanex.simpletv.utils.BindingUtils.loadImage(this.imageView8, actualChannelLogo);
        }
        if ((dirtyFlags & 0x500005L) != 0) {

            this.imageView9.setVisibility(actualChannelLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400081L) != 0) {

            this.mboundView17.setVisibility(modelShowLoadingOnTopViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400101L) != 0) {

            this.mboundView18.setVisibility(modelShowMainPanelsViewVISIBLEViewGONE);
            this.mboundView26.setVisibility(modelShowMainPanelsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400501L) != 0) {

            this.mboundView25.setVisibility(mainPanelsAndCategoriesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x404509L) != 0) {

            this.mboundView30.setVisibility(epgPanelViewVISIBLEViewGONE);
            this.mboundView31.setVisibility(epgPanelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400041L) != 0) {

            this.mboundView4.setVisibility(modelShowChannelBarViewVISIBLEViewGONE);
            // textView21 and textView22, which show EPG titles 0 and 1 further down, receive
            // showChannelBar through BindingUtils.setSelected whenever the channel bar's
            // visibility is recomputed.
            com.daldanex.simpletv.utils.BindingUtils.setSelected(this.textView21, modelShowChannelBar);
            com.daldanex.simpletv.utils.BindingUtils.setSelected(this.textView22, modelShowChannelBar);
        }
        if ((dirtyFlags & 0x410005L) != 0) {

            this.progressBar2.setProgress(actualChannelProgress);
        }
        if ((dirtyFlags & 0x402001L) != 0) {

            this.progressBar3.setVisibility(modelShowChannelsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x401001L) != 0) {

            this.searchEt.setVisibility(modelShowSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408001L) != 0) {

            // The same loading message goes to both textView10 and textView27.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, modelActualLoadingMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView27, modelActualLoadingMessage);
        }
        if ((dirtyFlags & 0x404001L) != 0) {

            TextViewBindingAdapter.setText(this.textView13, modelActualEpgChannelName);
        }
        if ((dirtyFlags & 0x420005L) != 0) {

            TextViewBindingAdapter.setText(this.textView15, actualChannelNumber);
        }
        if ((dirtyFlags & 0x480005L) != 0) {

            TextViewBindingAdapter.setText(this.textView16, actualChannelName);
        }
        if ((dirtyFlags & 0x400005L) != 0) {

            TextViewBindingAdapter.setText(this.textView19, actualChannelEpgStart0);
            TextViewBindingAdapter.setText(this.textView20, actualChannelEpgStart1);
            TextViewBindingAdapter.setText(this.textView21, actualChannelEpgTitle0);
            TextViewBindingAdapter.setText(this.textView22, actualChannelEpgTitle1);
            TextViewBindingAdapter.setText(this.textView23, actualChannelEpgEnd0);
            TextViewBindingAdapter.setText(this.textView24, actualChannelEpgEnd1);
        }
        if ((dirtyFlags & 0x400201L) != 0) {

            this.textView26.setTextColor(textView26MenuColor);
            this.textView28.setTextColor(textView28MenuColor);
            this.textView29.setTextColor(textView29MenuColor);
        }
        if ((dirtyFlags & 0x400801L) != 0) {

            TextViewBindingAdapter.setText(this.textView6, modelPanelTitle);
        }
        // The included binding's pending work runs after this binding's views on every pass,
        // including passes where this binding had no bits set.
        executeBindingsOn(keyboardLetterA);
    }
    /**
     * mModel is read when the click happens, so clicks follow the latest setModel. With a null
     * model or a null listener the click does nothing, and a sourceId other than 1, 2 or 3 matches
     * no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model.listener != null
        boolean modelListenerJavaLangObjectNull = false;
        // model
        com.daldanex.simpletv.models.activities.MainActivityModel model = mModel;
        // model.listener
        com.daldanex.simpletv.interfaces.MainActivityListener modelListener = null;
        // model != null
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 1 comes from mCallback1, attached to imageView.
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // model != null
                if (modelJavaLangObjectNull) {



                    // model.listener
                    modelListener = model.getListener();

                    // model.listener != null
                    modelListenerJavaLangObjectNull = (modelListener) != (null);
                    // model.listener != null
                    if (modelListenerJavaLangObjectNull) {



                        // model.listener.showAllChannels()
                        modelListener.showAllChannels();
                    }
                }
                break;
            }
            // Id 2 comes from mCallback2, attached to imageView2.
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // model != null
                if (modelJavaLangObjectNull) {



                    // model.listener
                    modelListener = model.getListener();

                    // model.listener != null
                    modelListenerJavaLangObjectNull = (modelListener) != (null);
                    // model.listener != null
                    if (modelListenerJavaLangObjectNull) {



                        // model.listener.showSearch()
                        modelListener.showSearch();
                    }
                }
                break;
            }
            // Id 3 comes from mCallback3, attached to imageView3.
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // model != null
                if (modelJavaLangObjectNull) {



                    // model.listener
                    modelListener = model.getListener();

                    // model.listener != null
                    modelListenerJavaLangObjectNull = (modelListener) != (null);
                    // model.listener != null
                    if (modelListenerJavaLangObjectNull) {



                        // model.listener.showFavorites()
                        modelListener.showFavorites();
                    }
                }
                break;
            }
        }
    }
}
