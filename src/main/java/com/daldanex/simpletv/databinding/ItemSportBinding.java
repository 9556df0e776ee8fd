/*
 * Declares the binding for the sport item layout. It exposes thirteen views as final fields (a
 * Guideline, three ImageViews, three layout containers and six TextViews), plus the SportItemModel
 * that a subclass displays. The constructor only stores the views it is given; the subclass
 * implements setModel and decides which views the model drives. The static inflate and bind
 * overloads all lead to R.layout.item_sport, and the short forms supply DataBindingUtil's default
 * component.
 */
package com.daldanex.simpletv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.models.adapters.SportItemModel;

public abstract class ItemSportBinding extends ViewDataBinding {
    /**
     * A Guideline only positions other views inside the ConstraintLayout and has no content to
     * bind.
     */
    @NonNull
    public final Guideline guideline23;
    @NonNull
    public final ImageView imageView19;
    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final ImageView imageView21;
    @NonNull
    public final LinearLayout linearLayout2;
    /**
     * linearLayout3 is typed ConstraintLayout despite its name, so code must not treat it as a
     * LinearLayout.
     */
    @NonNull
    public final ConstraintLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final TextView textView42;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView45;
    @NonNull
    public final TextView textView46;

    /**
     * Set only through the subclass's setModel; getModel returns it, or null before the first
     * call.
     */
    @Bindable
    protected SportItemModel mModel;

    /**
     * Each view is stored as given. Callers must keep this parameter order, because several
     * parameters share a type and a swapped pair would still compile.
     */
    protected ItemSportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline23
        , ImageView imageView19
        , ImageView imageView20
        , ImageView imageView21
        , LinearLayout linearLayout2
        , ConstraintLayout linearLayout3
        , LinearLayout linearLayout4
        , TextView textView41
        , TextView textView42
        , TextView textView43
        , TextView textView44
        , TextView textView45
        , TextView textView46
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline23 = guideline23;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.textView41 = textView41;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView46 = textView46;
    }

    public abstract void setModel(@Nullable SportItemModel Model);

    @Nullable
    public SportItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; when attachToRoot is false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSportBinding>inflateInternal(inflater, R.layout.item_sport, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view.
        return androidx.databinding.ViewDataBinding.<ItemSportBinding>inflateInternal(inflater, R.layout.item_sport, null, false, component);
    }
    @NonNull
    public static ItemSportBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSportBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view, using the item_sport layout id to select the binding.
        return (ItemSportBinding)bind(component, view, R.layout.item_sport);
    }
}
