/*
 * Stand-in for Capacitor's BridgeWebChromeClient: shows a fullscreen view (such as a video) over
 * the activity and removes it again.
 */
package com.getcapacitor;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

public class BridgeWebChromeClient extends WebChromeClient {
    private final Bridge bridge;
    private View customView;
    private CustomViewCallback customViewCallback;

    public BridgeWebChromeClient(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        ViewGroup decor = (ViewGroup) bridge.activity.getWindow().getDecorView();
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) return;
        ((ViewGroup) customView.getParent()).removeView(customView);
        customViewCallback.onCustomViewHidden();
        customView = null;
    }
}
