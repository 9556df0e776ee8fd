package com.daldanex.simpletv.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical LinearLayoutManager of the app's lists (channels, categories, EPG and its days).
 * The adapters replace their whole lists with notifyDataSetChanged, so predictive item animations
 * are turned off: they would lay out against the old item positions.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
