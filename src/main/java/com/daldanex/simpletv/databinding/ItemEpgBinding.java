/*
 * Declares the view fields and the model slot for the item_epg layout binding, along with the
 * static factories that create it. Each inflate or bind overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls the
 * ViewDataBinding inflate or bind routine for R.layout.item_epg. setModel is left to the concrete
 * subclass, which also wires the views to the model.
 */
package com.daldanex.simpletv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.models.adapters.ItemEpgModel;

public abstract class ItemEpgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Written by the subclass's setModel and returned by getModel.
   */
  @Bindable
  protected ItemEpgModel mModel;

  protected ItemEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView12, ProgressBar progressBar5, TextView textView7, TextView textView8,
      TextView textView9) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView12 = imageView12;
    this.progressBar5 = progressBar5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public abstract void setModel(@Nullable ItemEpgModel model);

  @Nullable
  public ItemEpgModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if not using custom DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through with their LayoutInflater meaning.
    return ViewDataBinding.<ItemEpgBinding>inflateInternal(inflater, R.layout.item_epg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if not using custom DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated row is not attached to any view group.
    return ViewDataBinding.<ItemEpgBinding>inflateInternal(inflater, R.layout.item_epg, null, false, component);
  }

  @NonNull
  public static ItemEpgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if not using custom DataBindingComponent.
   */
  @Deprecated
  public static ItemEpgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_epg.
    return (ItemEpgBinding)bind(component, view, R.layout.item_epg);
  }
}
