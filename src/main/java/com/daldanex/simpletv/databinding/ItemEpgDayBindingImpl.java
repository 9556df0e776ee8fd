/*
 * Keeps a day cell in step with an ItemEpgDayModel: the root ConstraintLayout's selected state
 * follows model.selected, textView12 shows model.day and textView14 shows model.month. Setters and
 * the model's property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the views whose
 * bits were set. The model is observed in slot 0, so its property notifications arrive through
 * onFieldChange and then onChangeModel.
 */
package com.daldanex.simpletv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldanex.simpletv.BR;

public class ItemEpgDayBindingImpl extends ItemEpgDayBinding {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-only views to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEpgDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views from root: index 0 is the root layout, and indexes
        // 1 and 2 are the two TextViews that the private constructor passes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEpgDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model, in slot 0, is watched.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and it lies inside every mask tested in executeBindings (0x13,
                // 0x15 and 0x19). One pass therefore rewrites the selected state and both texts;
                // with no model set, they become false and null.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or a field change means executeBindings has not yet run for
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model
        if (BR.model == variableId) {
            setModel((com.daldanex.simpletv.models.adapters.ItemEpgDayModel) variable);
        }
        else {
            // Any id other than BR.model returns false, so the caller can tell that the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldanex.simpletv.models.adapters.ItemEpgDayModel Model) {
        // Registering first moves the property listener from the old model to the new one in slot
        // 0, so changes on a replaced model no longer reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 alone is enough, because every field mask in executeBindings includes it; a
            // new model refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldanex.simpletv.models.adapters.ItemEpgDayModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldanex.simpletv.models.adapters.ItemEpgDayModel Model, int fieldId) {
        // 0: all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 58: selected
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 14: day
        else if (fieldId == BR.day) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 46: month
        else if (fieldId == BR.month) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Changes to model properties that this layout does not show return false and leave the
        // flags as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDay = null;
        boolean modelSelected = false;
        com.daldanex.simpletv.models.adapters.ItemEpgDayModel model = mModel;
        java.lang.String modelMonth = null;

        // 0x1f covers flags 0 to 4; when none of them is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to model.selected alone sets 0x2. 0x2 & 0x13 is nonzero, while 0x2
            // & 0x19 and 0x2 & 0x15 are zero, so only isSelected is read and only the root layout
            // is updated.
            if (((dirtyFlags & 0x13L) != 0)) {

                    // A null model leaves the defaults false and null, and those are then written
                    // to the views.
                    if (model != null) {
                        // read model.selected
                        modelSelected = model.isSelected();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (model != null) {
                        // read model.month
                        modelMonth = model.getMonth();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (model != null) {
                        // read model.day
                        modelDay = model.getDay();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            com.daldanex.simpletv.utils.BindingUtils.setSelected(this.mboundView0, modelSelected);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, modelDay);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, modelMonth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.selected
        flag 2 (0x4L): model.day
        flag 3 (0x8L): model.month
        flag 4 (0x10L): null
    flag mapping end*/
}
