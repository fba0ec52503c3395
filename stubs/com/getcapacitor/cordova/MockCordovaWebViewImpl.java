/*
 * Stand-in for Capacitor's MockCordovaWebViewImpl: only its eval bridge mode, which evaluates the
 * JavaScript waiting in Cordova's queue in the bridge's WebView.
 */
package com.getcapacitor.cordova;

import android.webkit.WebView;

import org.apache.cordova.NativeToJsMessageQueue;

public class MockCordovaWebViewImpl {
    public static class CapacitorEvalBridgeMode {
        private final WebView webView;

        public CapacitorEvalBridgeMode(WebView webView) {
            this.webView = webView;
        }

        public static void a(CapacitorEvalBridgeMode mode, NativeToJsMessageQueue queue) {
            String js = queue.popAndEncodeAsJs();
            if (js != null) {
                mode.webView.evaluateJavascript(js, null);
            }
        }
    }
}
