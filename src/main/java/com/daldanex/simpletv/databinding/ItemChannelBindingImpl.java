/*
 * Binds one ChannelItemModel to a channel row: its number, name, logo, current programme text and
 * time span, progress, and several status icons. setModel and the observed model's per-property
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits under the object lock, reads only the model properties they point to, and pushes the values
 * to the views. Bit 0x1000 is the full-refresh bit that every guard mask contains, and
 * invalidateAll sets it so the first pass fills every view. The lock icon's visibility combines
 * the locked flag with an adult-term check on the name.
 */
package com.daldanex.simpletv.databinding;

import a.b.iptvplayerbase.Utils.ParentalUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldanex.simpletv.BR;
import com.daldanex.simpletv.R;

public class ItemChannelBindingImpl extends ItemChannelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots after the bound views,
        // so the three guidelines take slots 11 to 13 of the 14-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline9, 11);
        sViewsWithIds.put(R.id.guideline10, 12);
        sViewsWithIds.put(R.id.guideline11, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and collects the 14 views into an array indexed by slot; the private
     * constructor then hands them to the base class.
     */
    public ItemChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the model, which setModel registers as local field 0. The
        // slot order here must match the base constructor's parameter order, for example slot 1 is
        // the number text view and slot 10 is the progress bar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags that mapBindings used to locate each bound view leaves those views'
        // tags free for other use.
        this.imageView10.setTag(null);
        this.imageView11.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first full pass, so the views get defaults even before a model is set: with
        // a null model the number shows "0", the icons are GONE and the progress bar is INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough because 0x1000 is in every guard mask, so any
        // pending narrower bits are covered; this also replaces the field's initial all-ones
        // value.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable other than the model is ignored and returns false.
        boolean variableSet = true;
        // model
        if (BR.model == variableId) {
            setModel((com.daldanex.simpletv.models.adapters.ChannelItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldanex.simpletv.models.adapters.ChannelItemModel Model) {
        // Moves the property-change listener to the new model at local field 0, so later
        // notifications reach onFieldChange with localFieldId 0; with null, no model is observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the whole model was replaced; every guard mask includes it, so each
            // view is refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, which tells the framework that no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldanex.simpletv.models.adapters.ChannelItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each bindable model property maps to its own bit, from number at 0x2 up to progress at
     * 0x800, and returning true asks for a rebind; unknown ids return false and leave the flags
     * unchanged. For example, a name change sets 0x10, which reaches the name text view through
     * mask 0x1011 and the lock icon through mask 0x1019.
     */
    private boolean onChangeModel(com.daldanex.simpletv.models.adapters.ChannelItemModel ModelObj, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // number
        else if (fieldId == BR.number) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // logo
        else if (fieldId == BR.logo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // locked
        else if (fieldId == BR.locked) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // name
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // daysPlayback
        else if (fieldId == BR.daysPlayback) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // playing
        else if (fieldId == BR.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // focused
        else if (fieldId == BR.focused) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // favorite
        else if (fieldId == BR.favorite) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // currentEpgSpantime
        else if (fieldId == BR.currentEpgSpantime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // currentEpg
        else if (fieldId == BR.currentEpg) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // progress
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so bits set by callbacks while
        // this pass runs stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNumberStringValueOfJavaLangString = null;
        // The model is read once into a local, and every getter below is guarded by a null check,
        // so a null model leaves each local at its default.
        com.daldanex.simpletv.models.adapters.ChannelItemModel model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelDaysPlayback = 0;
        java.lang.String modelLogo = null;
        int modelProgress = 0;
        boolean isAdult = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsPlaying = false;
        java.lang.String modelName = null;
        java.lang.String modelCurrentEpg = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsFocused = false;
        java.lang.String modelCurrentEpgSpantime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLocked = false;
        int modelNumber2 = 0;
        boolean modelFavorite = false;
        int progressFlag = 0;
        int playbackFlag = 0;
        int playingFlag = 0;
        int favoriteFlag = 0;
        int lockedFlag = 0;

        // 0x1fff covers every property bit, the model bit and the full-refresh bit.
        if ((dirtyFlags & 0x1fffL) != 0) {

                if ((dirtyFlags & 0x1021L) != 0) {
                        // The day count is reduced to 1 or 0: daysPlayback 3 makes imageView10
                        // VISIBLE, while 0 or a negative count makes it GONE.
                        playbackFlag = (model != null) ? model.getDaysPlayback() : 0;
                        playbackFlag = (playbackFlag > 0) ? 1 : 0;
                        dirtyFlags |= (playbackFlag != 0) ? 0x100000L : 0x80000L;
                    androidxDatabindingViewDataBindingSafeUnboxModelDaysPlayback = (playbackFlag != 0) ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x1081L) != 0) {
                        if (model != null) {
                            // read model.isFocused
                            androidxDatabindingViewDataBindingSafeUnboxModelIsFocused = model.isFocused();
                        }
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                        if (model != null) {
                            // read model.currentEpgSpantime
                            modelCurrentEpgSpantime = model.getCurrentEpgSpantime();
                        }
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                        if (model != null) {
                            // read model.logo
                            modelLogo = model.getLogo();
                        }
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                        if (model != null) {
                            // read model.currentEpg
                            modelCurrentEpg = model.getCurrentEpg();
                        }
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                        if (model != null) {
                            // read model.name
                            modelName = model.getName();
                        }
                }

                if ((dirtyFlags & 0x1041L) != 0) {
                        if(model != null){
                            androidxDatabindingViewDataBindingSafeUnboxModelIsPlaying = model.isPlaying();
                        }
                        if(androidxDatabindingViewDataBindingSafeUnboxModelIsPlaying){
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                        playingFlag = androidxDatabindingViewDataBindingSafeUnboxModelIsPlaying ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x1003L) != 0) {
                        if(model != null){
                            modelNumber2 = model.getNumber();
                        }
                        // Without a model, modelNumber2 stays 0, so the number view shows "0".
                        modelNumberStringValueOfJavaLangString = String.valueOf(modelNumber2);
                }

                // Mask 0x1019 reacts to both the locked bit and the name bit, because both feed
                // the lock-icon result.
                if ((dirtyFlags & 0x1019L) != 0) {
                        if (model != null) {
                            // read model.locked
                            androidxDatabindingViewDataBindingSafeUnboxModelLocked = model.isLocked();
                        }

                        if((dirtyFlags & 0x1019L) != 0) {
                            if (androidxDatabindingViewDataBindingSafeUnboxModelLocked) {
                                dirtyFlags |= 0x40000L;
                            } else {
                                // 0x20000 marks an unlocked channel; it is read again below, where
                                // it triggers the adult-term check on the name.
                                dirtyFlags |= 0x20000L;
                            }
                        }
                }

                if ((dirtyFlags & 0x1801L) != 0) {
                        if (model != null) {
                            // read model.progress
                            modelProgress = model.getProgress();
                        }

                        // A progress of 0 or less uses INVISIBLE, which hides the bar but keeps
                        // its space in the layout; a value such as 40 shows it.
                        if(modelProgress > 0){
                            dirtyFlags |= 0x1000000L;
                        }
                        else {
                            dirtyFlags |= 0x800000L;
                        }
                        progressFlag = (modelProgress > 0) ? View.VISIBLE : View.INVISIBLE;
                }

                if ((dirtyFlags & 0x1101L) != 0) {
                        if (model != null) {
                            // read model.favorite
                            modelFavorite = model.isFavorite();
                        }

                        if(modelFavorite){
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                        // The favourite icon keeps no space when hidden: true gives VISIBLE, false
                        // gives GONE.
                        favoriteFlag = modelFavorite ? View.VISIBLE : View.GONE;
                }
        }

        // adult terms are only checked for channels that are not locked
        if ((dirtyFlags & 0x20000L) != 0) {
                // The name is read again because this block can run when only the locked bit
                // changed, and in that case the name block above was skipped.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
                isAdult = ParentalUtils.hasAdultTerms(modelName);
        }

        // the lock icon shows for locked channels and for names with adult terms
        if ((dirtyFlags & 0x1019L) != 0) {
                // Equivalent to locked || isAdult. A locked channel never reaches the name check;
                // an unlocked channel whose name has adult terms still gets the icon VISIBLE, and
                // an unlocked plain name gets GONE.
                isAdult = (androidxDatabindingViewDataBindingSafeUnboxModelLocked) ? androidxDatabindingViewDataBindingSafeUnboxModelLocked : isAdult;
                if((dirtyFlags & 0x1019L) != 0 ) {
                    if(isAdult){
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                lockedFlag = (isAdult) ? View.VISIBLE : View.GONE;
        }

        // Each view write uses the same mask as the read that produced its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x1021L) != 0) {
            this.imageView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelDaysPlayback);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.imageView11.setVisibility(playingFlag);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.imageView4.setVisibility(favoriteFlag);
        }
        if ((dirtyFlags & 0x1019L) != 0) {
            this.imageView5.setVisibility(lockedFlag);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            // Receives null for the logo when there is no model.
            com.daldanex.simpletv.utils.BindingUtils.loadImage(this.imageView6, modelLogo);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // Row focus styling runs only for a new model or a full refresh (mask 0x1001), not for
            // the focused bit 0x80, which instead drives the selected state of the two text views
            // below.
            com.daldanex.simpletv.models.adapters.ChannelItemModel.channelItemFocused(this.mboundView0, model);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.progressBar.setProgress(modelProgress);
            this.progressBar.setVisibility(progressFlag);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelNumberStringValueOfJavaLangString);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, modelName);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            // The focused value sets the selected state of both the name view and the
            // current-programme view.
            com.daldanex.simpletv.utils.BindingUtils.setSelected(this.textView2, androidxDatabindingViewDataBindingSafeUnboxModelIsFocused);
            com.daldanex.simpletv.utils.BindingUtils.setSelected(this.textView4, androidxDatabindingViewDataBindingSafeUnboxModelIsFocused);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, modelCurrentEpgSpantime);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, modelCurrentEpg);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
