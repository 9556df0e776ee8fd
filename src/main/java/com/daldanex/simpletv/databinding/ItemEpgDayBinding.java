/*
 * Declares the two text-view fields and the ItemEpgDayModel slot for the item_epg_day layout
 * binding, along with its static factories. These work like the ones for item_epg: overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which inflate or bind R.layout.item_epg_day. The concrete subclass implements setModel.
 */
package com.daldanex.simpletv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.models.adapters.ItemEpgDayModel;

public abstract class ItemEpgDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  /**
   * Written by the subclass's setModel and returned by getModel.
   */
  @Bindable
  protected ItemEpgDayModel mModel;

  protected ItemEpgDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView12, TextView textView14) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView12 = textView12;
    this.textView14 = textView14;
  }

  public abstract void setModel(@Nullable ItemEpgDayModel model);

  @Nullable
  public ItemEpgDayModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemEpgDayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if not using custom DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEpgDayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through with their LayoutInflater meaning.
    return ViewDataBinding.<ItemEpgDayBinding>inflateInternal(inflater, R.layout.item_epg_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpgDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if not using custom DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEpgDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to any view group.
    return ViewDataBinding.<ItemEpgDayBinding>inflateInternal(inflater, R.layout.item_epg_day, null, false, component);
  }

  @NonNull
  public static ItemEpgDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if not using custom DataBindingComponent.
   */
  @Deprecated
  public static ItemEpgDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_epg_day.
    return (ItemEpgDayBinding)bind(component, view, R.layout.item_epg_day);
  }
}
