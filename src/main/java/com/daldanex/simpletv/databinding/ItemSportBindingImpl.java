/*
 * Binds one sport list item to a SportItemModel. setModel, or a property change reported by the
 * model, sets bits in mDirtyFlags; executeBindings later takes and clears those bits and refreshes
 * only the views whose masks overlap them. Each model property owns one bit (0x2 to 0x100), a
 * model swap sets 0x1 and 0x200 forces a full rebind, so each view mask combines its property bit
 * with 0x1 and 0x200. mDirtyFlags is read and written only inside synchronized(this), so setters
 * and change callbacks do not race the binding pass on it. The constructor ends with
 * invalidateAll, so the first pass writes every view.
 */
package com.daldanex.simpletv.databinding;

import com.daldanex.simpletv.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldanex.simpletv.R;

public class ItemSportBindingImpl extends ItemSportBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expression. They take slots 10 to 13 of the 14-slot
     * array that mapBindings fills, after the root at slot 0 and the bound views at slots 1 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.linearLayout3, 11);
        sViewsWithIds.put(R.id.guideline23, 12);
        sViewsWithIds.put(R.id.textView45, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views by slot, so the private
        // constructor can cast each entry without further lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single slot 0 that setModel
        // registers. Each cast must match the view type stored in its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        this.imageView19.setTag(null);
        this.imageView20.setTag(null);
        this.imageView21.setTag(null);
        this.linearLayout4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView44.setTag(null);
        this.textView46.setTag(null);
        // setRootTag ties this binding to the root view, so the binding can be found again from
        // that view.
        setRootTag(root);
        // The field starts as all ones, but invalidateAll overwrites it with 0x200 before any
        // pass. The first executeBindings therefore refreshes every view and also runs the
        // one-time setSelected calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because 0x200 is part of every view mask
                // in executeBindings and already covers any bits set earlier.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass fold into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings takes the flags. A change made during that
            // pass sets bits again and makes it true once more.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable other than the model is not applied, and false reports that.
        if (BR.model == variableId) {
            // The cast throws ClassCastException if the id is BR.model but the object is not a
            // SportItemModel. A null value passes and clears the model.
            setModel((com.daldanex.simpletv.models.adapters.SportItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldanex.simpletv.models.adapters.SportItemModel Model) {
        // The model is registered at local field 0, replacing the listener on any previous model,
        // so its property notifications reach onFieldChange with localFieldId 0. A null model only
        // unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every view mask except the lone 0x200 check, so a new model refreshes
            // all of its values but does not repeat setSelected.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed. Any other id returns false, which tells the
        // caller that nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldanex.simpletv.models.adapters.SportItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits: name, startTime, home, away, homeLogo,
     * awayLogo, focused, hasReminder. _all means the whole model changed and sets 0x1.
     * Unknown ids change nothing and return false.
     */
    private boolean onChangeModel(com.daldanex.simpletv.models.adapters.SportItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.home) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.away) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.homeLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.awayLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.focused) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.hasReminder) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written then sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model is null these locals keep their defaults. For example, name stays null,
        // so textView41 is hidden, and focused stays false, so linearLayout4 gets remember_soccer
        // rather than keeping the previous item's look.
        android.graphics.drawable.Drawable modelFocusedBoolean0RememberSoccerAndroidDrawableRememberSoccerFocusedRememberSoccer = null;
        java.lang.String modelName = null;
        com.daldanex.simpletv.models.adapters.SportItemModel model = mModel;
        java.lang.String modelAwayLogo = null;
        android.graphics.drawable.Drawable modelHasReminderSportViewSportRememberDrawable = null;
        java.lang.String modelHomeLogo = null;
        boolean modelFocused = false;
        java.util.Date modelStartTime = null;
        java.lang.String modelAway = null;
        java.lang.String modelHome = null;
        boolean modelNameEmpty = false;
        boolean modelHasReminder = false;

        // 0x3ff covers bits 0 to 9; if none of them is set, no model getter is called.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x203L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }


                    // read model.name.length()
                    modelNameEmpty = (((modelName) != null) ? (modelName.length()) : (0)) == (0);
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelNameEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (model != null) {
                        // read model.awayLogo
                        modelAwayLogo = model.getAwayLogo();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (model != null) {
                        // read model.startTime
                        modelStartTime = model.getStartTime();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (model != null) {
                        // read model.away
                        modelAway = model.getAway();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (model != null) {
                        // read model.homeLogo
                        modelHomeLogo = model.getHomeLogo();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (model != null) {
                        // read model.focused
                        modelFocused = model.isFocused();
                    }
                // Example: a change to model.focused sets only 0x80. 0x80 & 0x281 is nonzero,
                // while 0x80 masked with 0x203, 0x205 or any other view mask is zero, so this pass
                // reads only focused and replaces only linearLayout4's background.
                if((dirtyFlags & 0x281L) != 0) {
                    if(modelFocused) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (model != null) {
                        // read model.home
                        modelHome = model.getHome();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.hasReminder
                        modelHasReminder = model.isHasReminder();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(modelHasReminder) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

            // Drawables are looked up through AppCompatResources with the target view's context,
            // so they resolve against that view's theme.
            if ((dirtyFlags & 0x281L) != 0) {

                    // read model.focused ? @drawable/remember_soccer_focused : @drawable/remember_soccer
                    modelFocusedBoolean0RememberSoccerAndroidDrawableRememberSoccerFocusedRememberSoccer = modelFocused ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(linearLayout4.getContext(), R.drawable.remember_soccer_focused)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(linearLayout4.getContext(), R.drawable.remember_soccer));
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    // read model.hasReminder ? @drawable/sport_view : @drawable/sport_remember
                    modelHasReminderSportViewSportRememberDrawable = modelHasReminder ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView19.getContext(), R.drawable.sport_view)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView19.getContext(), R.drawable.sport_remember));
            }
        // imageView19 shows sport_view when a reminder is set and sport_remember otherwise; the
        // read and the write both use mask 0x301.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView19, modelHasReminderSportViewSportRememberDrawable);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            com.daldanex.simpletv.utils.BindingUtils.loadImage(this.imageView20, modelHomeLogo);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            com.daldanex.simpletv.utils.BindingUtils.loadImage(this.imageView21, modelAwayLogo);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearLayout4, modelFocusedBoolean0RememberSoccerAndroidDrawableRememberSoccerFocusedRememberSoccer);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView41, modelName);
            // Example: a null or "" name gives length 0, so modelNameEmpty is true and 8
            // (View.GONE) hides textView41. "Derby" gives length 5, so 0 (View.VISIBLE) shows it.
            this.textView41.setVisibility((modelNameEmpty) ? (8) : (0));
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // One startTime value feeds two views, a day/month text and an hour:minute text, and
            // both refresh when mask 0x205 matches.
            com.daldanex.simpletv.utils.BindingUtils.formatDate(this.textView42, modelStartTime, "dd/MM");
            com.daldanex.simpletv.utils.BindingUtils.formatDate(this.textView43, modelStartTime, "HH:mm");
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, modelHome);
        }
        // Only the full-rebind bit triggers this, so textView44 and textView46 are set selected
        // once after construction or invalidateAll, never on a model or property change.
        if ((dirtyFlags & 0x200L) != 0) {

            com.daldanex.simpletv.utils.BindingUtils.setSelected(this.textView44, true);
            com.daldanex.simpletv.utils.BindingUtils.setSelected(this.textView46, true);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, modelAway);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.startTime
        flag 3 (0x8L): model.home
        flag 4 (0x10L): model.away
        flag 5 (0x20L): model.homeLogo
        flag 6 (0x40L): model.awayLogo
        flag 7 (0x80L): model.focused
        flag 8 (0x100L): model.hasReminder
        flag 9 (0x200L): full rebind
        flag 10 (0x400L): model.focused ? @drawable/remember_soccer_focused : @drawable/remember_soccer
        flag 11 (0x800L): model.focused ? @drawable/remember_soccer_focused : @drawable/remember_soccer
        flag 12 (0x1000L): model.hasReminder ? @drawable/sport_view : @drawable/sport_remember
        flag 13 (0x2000L): model.hasReminder ? @drawable/sport_view : @drawable/sport_remember
        flag 14 (0x4000L): model.name.length()
        flag 15 (0x8000L): model.name.length()
    flag mapping end*/
}
