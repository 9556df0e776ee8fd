/*
 * Declares the binding for one letter key layout: a clickable ConstraintLayout with a TextView,
 * plus two bound variables, the key's string and a MainActivityListener. Subclasses implement the
 * two setters, and the getters return whatever was last set, or null. The static inflate and bind
 * overloads resolve to R.layout.item_search_letter, and the short forms supply DataBindingUtil's
 * default component.
 */
package com.daldanex.simpletv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.interfaces.MainActivityListener;

public abstract class ItemSearchLetterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView textView36;

    /**
     * Plain values with no observable fields; a subclass learns of a new letter or listener only
     * through the setters.
     */
    @Bindable
    protected String mLetter;
    @Bindable
    protected MainActivityListener mListener;

    /**
     * Both views are final and are supplied once here by the subclass constructor.
     */
    protected ItemSearchLetterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , TextView textView36
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.textView36 = textView36;
    }

    public abstract void setLetter(@Nullable String Letter);

    @Nullable
    public String getLetter() {
        return mLetter;
    }

    public abstract void setListener(@Nullable MainActivityListener Listener);

    @Nullable
    public MainActivityListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemSearchLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for the inflated binding.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSearchLetterBinding>inflateInternal(inflater, R.layout.item_search_letter, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller must place the root view itself.
        return androidx.databinding.ViewDataBinding.<ItemSearchLetterBinding>inflateInternal(inflater, R.layout.item_search_letter, null, false, component);
    }
    @NonNull
    public static ItemSearchLetterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchLetterBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view, using the item_search_letter layout id to select the
        // binding.
        return (ItemSearchLetterBinding)bind(component, view, R.layout.item_search_letter);
    }
}
