/*
 * Stand-in for Capacitor's BridgeActivity: a framework Activity that shows the Bridge's WebView
 * and loads the app's local start URL. Plugins and the local asset server are not part of it.
 */
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BridgeActivity extends Activity {
    protected Bridge bridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        bridge = new Bridge(this, webView);
        setContentView(webView);
        webView.loadUrl(Bridge.LOCAL_URL);
    }

    public Bridge getBridge() {
        return bridge;
    }
}
