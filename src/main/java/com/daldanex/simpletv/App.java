/*
 * Application class that loads the native library at class initialization and passes build
 * constants to its base class.
 */
package com.daldanex.simpletv;

import a.b.iptvplayerbase.BaseApplication;

public class App extends BaseApplication {

    static {
        System.loadLibrary("native-lib");
    }

    public App() {
        super(BuildConfig.VERSION_NAME, BuildConfig.FLAVOR, BuildConfig.DEBUG);
    }

    public static native String z();
}
