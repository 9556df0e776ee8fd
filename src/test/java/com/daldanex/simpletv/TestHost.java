package com.daldanex.simpletv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import org.robolectric.RuntimeEnvironment;
import androidx.work.impl.WorkManagerImpl;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.views.activities.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import panel.PanelServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests, as Android and the network would do it: the panel stand-in runs in-process, the
 * JVM's HTTP proxy points the hosts the code names at it, and each test starts like a new process (WorkManager
 * initialised by the manifest's androidx.startup provider).
 */
public final class TestHost {
    private static PanelServer panel;

    private TestHost() {
    }

    public static synchronized PanelServer panel() throws Exception {
        if (panel == null) {
            panel = PanelServer.start(0, Paths.get("stubs/panel/panel-data.json"));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(panel.port()));
        }
        return panel;
    }

    /** A new process: the process-wide WorkManager goes, then the startup provider runs; the API URL points at the panel. */
    public static void startProcess() throws Exception {
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            reset(WorkManagerImpl.class, name);
        }
        reset(AppInitializer.class, "sInstance");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.daldanex.simpletv.androidx-startup");
        prefs().edit().putString("apiUrl", panel().baseUrl()).apply();
    }

    private static void reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return context().getSharedPreferences("PlayerIptv", Context.MODE_PRIVATE);
    }

    /** Starts MainActivity as the launcher does and lets it sign in and load its lists. */
    public static MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> signedIn() && binding(activity).rvMainPanel.getAdapter() != null
                && binding(activity).rvMainPanel.getAdapter().getItemCount() > 0);
        return activity;
    }

    public static MainActivity startMain() {
        return startMain(new Intent(context(), MainActivity.class));
    }

    private static boolean signedIn() {
        return prefs().contains("xtream_user");
    }

    public static ActivityMainBinding binding(MainActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Runs the main looper while background work goes on, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Lets the app run for a while (main looper and background threads). */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
