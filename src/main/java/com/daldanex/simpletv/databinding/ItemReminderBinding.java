/*
 * Declares the binding for the reminder item layout. It holds the layout's single TextView and the
 * ReminderItemModel that a subclass displays, and offers static factories. Each inflate or bind
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one, which inflates or binds R.layout.item_reminder. mModel is written only through the
 * abstract setModel.
 */
package com.daldanex.simpletv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.models.adapters.ReminderItemModel;

public abstract class ItemReminderBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView39;

    @Bindable
    protected ReminderItemModel mModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will watch.
     */
    protected ItemReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView39
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView39 = textView39;
    }

    public abstract void setModel(@Nullable ReminderItemModel Model);

    @Nullable
    public ReminderItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemReminderBinding>inflateInternal(inflater, R.layout.item_reminder, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<ItemReminderBinding>inflateInternal(inflater, R.layout.item_reminder, null, false, component);
    }
    @NonNull
    public static ItemReminderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReminderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view, using the item_reminder layout id to select the binding.
        return (ItemReminderBinding)bind(component, view, R.layout.item_reminder);
    }
}
