/*
 * Gives typed access to the views and the model of the activity_main layout. The static inflate
 * and bind factories pass the layout id to ViewDataBinding, and use DataBindingUtil's default
 * component when none is given. The concrete subclass that comes back hands the layout's views to
 * the constructor, which stores each one in a public final field. The model lives in mModel:
 * subclasses write it through setModel, and getModel reads it back.
 */
package com.daldanex.simpletv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.models.activities.MainActivityModel;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Holds the views of the activity_main layout and the model bound to them. The subclass fills in
 * the binding logic. Fields are in alphabetical order, the order the constructor takes them in.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is public and final and is assigned only in the constructor, so callers use
   * the views directly, for example binding.playerView, without looking them up by id.
   */
  @NonNull
  public final Button btnCc;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final LinearLayout channelBar;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  /**
   * Names are sorted as strings, so guideline2 comes after guideline17 because '1' sorts before
   * '2'. The constructor parameters follow the same order.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * This field holds the binding of an included layout, not a view, so its own views are reached
   * through it.
   */
  @NonNull
  public final ItemSearchLetterBinding keyboardLetterA;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * An ExoPlayer UI view. It shows playback only after a player is attached to it elsewhere.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View reminderSport;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvEpg;

  @NonNull
  public final RecyclerView rvEpgDays;

  @NonNull
  public final RecyclerView rvMainPanel;

  /**
   * VerticalGridView is a leanback RecyclerView subclass, so it takes the same adapters as the rv
   * fields above.
   */
  @NonNull
  public final VerticalGridView rvMenu;

  @NonNull
  public final VerticalGridView rvReminder;

  @NonNull
  public final VerticalGridView rvSports;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final EditText searchEtPanel;

  @NonNull
  public final ConstraintLayout splashScreen;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * Same string ordering as the guidelines: textView5 and textView6 come after textView29.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Set through setModel, which the subclass implements. It is null until a model is set.
   */
  @Bindable
  protected MainActivityModel mModel;

  /**
   * Parameters are matched to fields by position only. Swapping two arguments of the same type,
   * such as two Guidelines, still compiles but points the fields at the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCc, Button btnFavorite, LinearLayout channelBar, Guideline guideline12,
      Guideline guideline13, Guideline guideline14, Guideline guideline15, Guideline guideline16,
      Guideline guideline17, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8,
      ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ItemSearchLetterBinding keyboardLetterA,
      LinearLayout linearLayout, StyledPlayerView playerView, ProgressBar progressBar2,
      ProgressBar progressBar3, ProgressBar progressBar4, View reminderSport,
      RecyclerView rvCategories, RecyclerView rvEpg, RecyclerView rvEpgDays,
      RecyclerView rvMainPanel, VerticalGridView rvMenu, VerticalGridView rvReminder,
      VerticalGridView rvSports, EditText searchEt, EditText searchEtPanel,
      ConstraintLayout splashScreen, TextView textView10, TextView textView11, TextView textView13,
      TextView textView15, TextView textView16, TextView textView17, TextView textView18,
      TextView textView19, TextView textView20, TextView textView21, TextView textView22,
      TextView textView23, TextView textView24, TextView textView26, TextView textView27,
      TextView textView28, TextView textView29, TextView textView5, TextView textView6) {
    // _localFieldCount is the number of observed-object slots the subclass registers listeners in.
    // ItemCategoryBindingImpl, for example, passes 1 for its model.
    super(_bindingComponent, _root, _localFieldCount);
    // No null checks are made here. The NonNull annotations record what callers must pass, but
    // nothing enforces it.
    this.btnCc = btnCc;
    this.btnFavorite = btnFavorite;
    this.channelBar = channelBar;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.keyboardLetterA = keyboardLetterA;
    this.linearLayout = linearLayout;
    this.playerView = playerView;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.reminderSport = reminderSport;
    this.rvCategories = rvCategories;
    this.rvEpg = rvEpg;
    this.rvEpgDays = rvEpgDays;
    this.rvMainPanel = rvMainPanel;
    this.rvMenu = rvMenu;
    this.rvReminder = rvReminder;
    this.rvSports = rvSports;
    this.searchEt = searchEt;
    this.searchEtPanel = searchEtPanel;
    this.splashScreen = splashScreen;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * In the pattern ItemCategoryBindingImpl shows, setModel registers a listener on the model,
   * stores it in mModel, marks it dirty and requests a rebind, so views update on the next frame
   * rather than at once.
   */
  public abstract void setModel(@Nullable MainActivityModel model);

  @Nullable
  public MainActivityModel getModel() {
    // Returns the stored reference without triggering any binding. The result is null before the
    // first setModel and after setModel(null).
    return mModel;
  }

  /**
   * With attachToRoot true, the root view is added to the given parent. With a parent and false,
   * the parent only supplies layout params. Both follow LayoutInflater's rules.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if not using custom DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is returned.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * No parent is used, so layout params in the layout's root element have no parent to apply to
   * until the caller adds the view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if not using custom DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches. The caller must add the root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view hierarchy that already exists, for example one set with setContentView, instead
   * of inflating a new one.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so bound and inflated instances act alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if not using custom DataBindingComponent.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_main layout for the cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
