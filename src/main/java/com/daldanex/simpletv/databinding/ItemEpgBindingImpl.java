/*
 * Binds one ItemEpgModel to a programme-guide row: start and end times, name, focus state, a
 * progress bar, and an icon whose display ItemEpgModel.showTimeshiftIcon decides. It uses the same
 * dirty-bit scheme as the channel row: setModel and model callbacks set bits, and executeBindings
 * takes them under the lock, reads only the affected properties and updates the matching views.
 * Here 0x80 is the full-refresh bit contained in every guard mask.
 */
package com.daldanex.simpletv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldanex.simpletv.BR;

public class ItemEpgBindingImpl extends ItemEpgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills exactly the six bound slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEpgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 3 are the text views, slot 4 is the image and slot 5 is
        // the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEpgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view.
        this.imageView12.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar5.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // Schedules a first full pass; with no model, progress stays 0, which is not negative, so
        // the bar is VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every guard mask (0xc1, 0xa1, 0x89, 0x83, 0x85, 0x91), so this
                // one bit refreshes every view.
                mDirtyFlags = 0x80L;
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
            setModel((com.daldanex.simpletv.models.adapters.ItemEpgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldanex.simpletv.models.adapters.ItemEpgModel Model) {
        // Observes the new model at local field 0, which is the only case onFieldChange handles.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every guard mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldanex.simpletv.models.adapters.ItemEpgModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits are timeStart 0x2, name 0x4, focused 0x8, timeEnd 0x10, daysPlayback 0x20 and progress
     * 0x40. For example, a timeEnd change sets 0x10 and only textView9 is updated, through mask
     * 0x91; unknown ids return false.
     */
    private boolean onChangeModel(com.daldanex.simpletv.models.adapters.ItemEpgModel ModelObj, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // timeStart
        else if (fieldId == BR.timeStart) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // name
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // focused
        else if (fieldId == BR.focused) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // timeEnd
        else if (fieldId == BR.timeEnd) {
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
        // progress
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTimeEnd = null;
        com.daldanex.simpletv.models.adapters.ItemEpgModel model = mModel;
        java.lang.String modelTimeStart = null;
        java.lang.String modelName = null;
        java.util.Date modelDateStart = null;
        java.util.Date modelDateEnd = null;
        int modelDaysPlayback = 0;
        boolean progressIntInt0 = false;
        int progressIntInt0ViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsFocused = false;
        int progressInt1 = 0;

        // 0xff covers the model bit, all six property bits and the full-refresh bit.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {

                        if (model != null) {
                            // read model.progress
                            progressInt1 = model.getProgress();
                        }
                        // Only a negative value hides the bar, with GONE: -1 hides it, while 0 and
                        // 50 both show it.
                        progressIntInt0 = progressInt1 < 0;

                        if((dirtyFlags & 0xc1L) != 0) {
                            if(progressIntInt0){
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                        // a negative progress hides the progress bar
                        progressIntInt0ViewVISIBLEViewINVISIBLE = (progressIntInt0) ? android.view.View.GONE : android.view.View.VISIBLE;
                }


                // dateStart and dateEnd have no bits of their own, so they are re-read, and the
                // icon recomputed, only on a daysPlayback change, a new model or a full refresh.
                if ((dirtyFlags & 0xa1L) != 0) {

                                if (model != null) {
                                        // read model.daysPlayback
                                        modelDaysPlayback = model.getDaysPlayback();
                                }
                                if (model != null) {
                                    // read model.dateStart
                                    modelDateStart = model.getDateStart();
                                }
                                if (model != null) {
                                    // read model.dateEnd
                                    modelDateEnd = model.getDateEnd();
                                }
                }


                // The focused value is read on the focused bit, a new model or a full refresh.
                if ((dirtyFlags & 0x89L) != 0) {

                        if (model != null) {
                            // read model.isFocused
                            androidxDatabindingViewDataBindingSafeUnboxModelIsFocused = model.isFocused();
                        }
                }
                if ((dirtyFlags & 0x83L) != 0) {

                        if (model != null) {
                            // read model.timeStart
                            modelTimeStart = model.getTimeStart();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        if (model != null) {
                            // read model.name
                            modelName = model.getName();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        if (model != null) {
                            // read model.timeEnd
                            modelTimeEnd = model.getTimeEnd();
                        }
                }
        }

        if ((dirtyFlags & 0xa1L) != 0) {
                // Without a model, the helper receives 0 days and null dates.
                com.daldanex.simpletv.models.adapters.ItemEpgModel.showTimeshiftIcon(this.imageView12, modelDaysPlayback, modelDateStart, modelDateEnd);
                    }
            if ((dirtyFlags & 0xc1L) != 0) {
                // The raw value, including a negative one, is passed to setProgress before the
                // visibility is set.
                this.progressBar5.setProgress(progressInt1);
                this.progressBar5.setVisibility(progressIntInt0ViewVISIBLEViewINVISIBLE);
            }
            if ((dirtyFlags & 0x83L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, modelTimeStart);
            }
            if ((dirtyFlags & 0x85L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, modelName);
            }
            if ((dirtyFlags & 0x89L) != 0) {
                // Focus shows as the selected state of the name view only.
                com.daldanex.simpletv.utils.BindingUtils.setSelected(this.textView8, androidxDatabindingViewDataBindingSafeUnboxModelIsFocused);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, modelTimeEnd);
            }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
