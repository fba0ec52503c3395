/*
 * Stand-in for Capacitor's Bridge: holds the WebView and decides where a navigation goes. A URL
 * of the app's own local server stays in the WebView; any other is opened outside the app.
 */
package com.getcapacitor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class Bridge {
    public static final String LOCAL_URL = "http://localhost/";

    final Activity activity;
    private final WebView webView;

    public Bridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebViewClient(BridgeWebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** Returns whether the URL was taken away from the WebView. */
    public boolean launchIntent(Uri url) {
        Uri local = Uri.parse(LOCAL_URL);
        if (local.getScheme().equals(url.getScheme()) && local.getAuthority().equals(url.getAuthority())) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
        return true;
    }
}
