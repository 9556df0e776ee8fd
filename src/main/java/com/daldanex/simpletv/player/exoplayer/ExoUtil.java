package com.daldanex.simpletv.player.exoplayer;

import android.content.Context;

import com.daldanex.simpletv.BuildConfig;
import com.daldanex.simpletv.R;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

/**
 * Factories for the player: data sources that send the panel's user agent, and the renderers.
 */
public final class ExoUtil {

    private ExoUtil() {
    }

    /**
     * Reads file, asset and content URIs itself and http(s) through getHttpDataSourceFactory.
     */
    public static DataSource.Factory getDataSourceFactory(Context context, String userAgent) {
        return new DefaultDataSource.Factory(context.getApplicationContext(), getHttpDataSourceFactory(context, userAgent));
    }

    /**
     * HTTP with the user agent (the app's default one when none is set) and redirects between
     * http and https allowed, as panels often redirect streams to other hosts.
     */
    public static HttpDataSource.Factory getHttpDataSourceFactory(Context context, String userAgent) {
        String agent = userAgent == null || userAgent.isEmpty()
                ? Util.getUserAgent(context, context.getString(R.string.app_name))
                : userAgent;
        return new DefaultHttpDataSource.Factory()
                .setUserAgent(agent)
                .setAllowCrossProtocolRedirects(true);
    }

    /**
     * Extension decoders are used only in builds with BuildConfig.USE_DECODER_EXTENSIONS; then
     * preferExtensionDecoders puts them before the platform decoders.
     */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionDecoders) {
        @DefaultRenderersFactory.ExtensionRendererMode
        int extensionRendererMode = BuildConfig.USE_DECODER_EXTENSIONS
                ? (preferExtensionDecoders
                    ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                    : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(extensionRendererMode);
    }
}
