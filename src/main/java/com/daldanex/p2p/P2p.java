/*
 * Wraps a WebView with a context, server address, credentials and user agent; the constructor
 * stores them, turns on JavaScript, sets the user agent string and loads a fixed web page.
 */
package com.daldanex.p2p;

import android.content.Context;
import android.webkit.WebView;

public class P2p {
    private Context context;
    private WebView webView;
    private String username;
    private String password;
    private String userAgent;
    private String serverUrl;

    public P2p(Context context, WebView webView, String serverUrl, String username, String password, String userAgent) {
        this.context = context;
        this.webView = webView;
        this.username = username;
        this.password = password;
        this.userAgent = userAgent;
        this.serverUrl = serverUrl;
        webView.getSettings().setJavaScriptEnabled(true);
        // Set before loadUrl so the first request already carries this agent.
        webView.getSettings().setUserAgentString(userAgent);
        webView.loadUrl("https://browserleaks.com/webrtc");
    }

    public void play(String url) {

    }
}
