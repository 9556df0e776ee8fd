package com.daldanex.simpletv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_splash layout. The layout has no variables and no views with ids, so
 * there are no fields; only the root view is held, by ViewDataBinding.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
