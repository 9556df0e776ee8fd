package com.daldanex.simpletv.utils;

import a.b.iptvplayerbase.BaseApplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldanex.simpletv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Static helpers the generated binding classes call to apply bound values to views.
 */
public class BindingUtils {

    private static final String TAG = "BindingUtils";

    /**
     * Decoded logos by URL, bounded by their size in kilobytes (an eighth of the heap at most).
     */
    private static final LruCache<String, Bitmap> IMAGE_CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 1024 / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return Math.max(1, value.getByteCount() / 1024);
                }
            };

    private static final ExecutorService IMAGE_EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "BindingUtils-image");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The URL each image view shows last. A download that finishes after the view was given
     * another URL (a recycled row) is dropped. Read and written on the main thread only.
     */
    private static final Map<ImageView, String> REQUESTED_URLS = new WeakHashMap<>();

    private static OkHttpClient sImageClient;

    public static void setPercentage(Guideline guideline, float percentage) {
        guideline.setGuidelinePercent(percentage);
    }

    /**
     * Loads the image at the URL into the view: fetched off the main thread with the application's
     * OkHttpClient, decoded with BitmapFactory and set on the main thread. A null or empty URL
     * loads nothing and leaves the view as it is.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (url == null || url.trim().isEmpty()) {
            REQUESTED_URLS.remove(imageView);
            return;
        }
        REQUESTED_URLS.put(imageView, url);
        Bitmap cached = IMAGE_CACHE.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        OkHttpClient client = getImageClient(imageView.getContext());
        IMAGE_EXECUTOR.execute(() -> {
            Bitmap bitmap = download(client, url);
            if (bitmap == null) {
                return;
            }
            IMAGE_CACHE.put(url, bitmap);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (url.equals(REQUESTED_URLS.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap download(OkHttpClient client, String url) {
        try {
            Request request = new Request.Builder().url(url).get().build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                byte[] bytes = body.bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Exception e) {
            // A malformed URL, a network failure or unreadable bytes: the view keeps what it shows.
            Log.w(TAG, "loadImage: " + url, e);
            return null;
        }
    }

    /**
     * The application's client (its connection pool, dispatcher and proxy settings) without its
     * interceptors, and with short timeouts for images (it keeps one-hour timeouts for the API).
     * The interceptors are for the panel's API: ApiManager.DInterceptor reads every body as text,
     * which would spoil image bytes. Falls back to a plain client when the application is not a
     * BaseApplication.
     */
    private static synchronized OkHttpClient getImageClient(Context context) {
        if (sImageClient == null) {
            Context applicationContext = context.getApplicationContext();
            OkHttpClient base = applicationContext instanceof BaseApplication
                    ? ((BaseApplication) applicationContext).getOkHttpClient()
                    : new OkHttpClient();
            OkHttpClient.Builder builder = base.newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            builder.interceptors().clear();
            builder.networkInterceptors().clear();
            sImageClient = builder.build();
        }
        return sImageClient;
    }

    /**
     * The selected state drives marquee text and the selected-state drawables.
     */
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * Left from the first key of the on-screen keyboard ("A") goes back to the menu list.
     */
    public static void keyboardLeftFocus(ConstraintLayout keyLayout, String letter) {
        if ("A".equals(letter)) {
            keyLayout.setNextFocusLeftId(R.id.rv_menu);
        }
    }

    /**
     * The icon of the special keys: backspace, clear and space. Other keys show their letter and
     * no icon.
     */
    public static void keyboardIcons(ImageView icon, String letter) {
        if ("BCKSP".equals(letter)) {
            icon.setImageResource(R.drawable.ic_baseline_backspace_24);
        } else if ("CLEAR".equals(letter)) {
            icon.setImageResource(R.drawable.ic_baseline_delete_24);
        } else if ("SPACE".equals(letter)) {
            icon.setImageResource(R.drawable.ic_baseline_space_bar_24);
        }
    }

    /**
     * Shows the date in the pattern, in the device locale; a null date shows nothing.
     */
    public static void formatDate(TextView textView, Date date, String pattern) {
        textView.setText(date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
    }
}
