package com.daldanex.simpletv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldanex.simpletv.BR;

/**
 * Binds a CategoryItemModel to one category or menu row: the icon from iconDrawable and the name.
 * It refreshes when the model is replaced or one of those two properties changes.
 */
public class ItemCategoryBindingImpl extends ItemCategoryBinding {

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

    public ItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root layout at index 0, the icon at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the model, in local field slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView25.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) forces a full pass. Both masks below include it.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // model
        if (BR.model == variableId) {
            setModel((com.daldanex.simpletv.models.adapters.CategoryItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldanex.simpletv.models.adapters.CategoryItemModel Model) {
        // Registers the listener on the new model in slot 0. The old model's listener is removed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldanex.simpletv.models.adapters.CategoryItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property changed, 33 is iconDrawable and 47 is the name. Any other id
     * is ignored and returns false.
     */
    private boolean onChangeModel(com.daldanex.simpletv.models.adapters.CategoryItemModel Model, int fieldId) {
        // 0: all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 33: iconDrawable
        else if (fieldId == BR.iconDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 47: name
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared atomically, so a change made during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldanex.simpletv.models.adapters.CategoryItemModel model = mModel;
        int modelIconDrawable = 0;
        java.lang.String modelName = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {

                        if (model != null) {
                            // read model.iconDrawable
                            modelIconDrawable = model.getIconDrawable();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.name
                            modelName = model.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // 0 means no icon chosen: the view keeps what it shows.
            if (modelIconDrawable != 0) {
                this.imageView.setImageResource(modelIconDrawable);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.iconDrawable
        flag 2 (0x4L): model.name
        flag 3 (0x8L): null
    flag mapping end*/
}
