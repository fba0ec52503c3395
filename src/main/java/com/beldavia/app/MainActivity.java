/*
 * Sets up the app's single Capacitor activity. It shows a splash overlay and locks portrait, then
 * configures the bridge's WebView. It installs a client that lets through only local content and
 * the listed hosts or schemes, and a chrome client that refuses popups and switches orientation
 * around fullscreen video. It then enables cookies and exposes two JavaScript objects, one for
 * orientation control and one for installed version info. Cookies are written to storage again on
 * each pause.
 */
package com.beldavia.app;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.BridgeWebChromeClient;
import com.getcapacitor.BridgeWebViewClient;

import overlay.OverlaySettings;
import overlay.SplashOverlay;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bridge and WebView used below come from the parent's setup, so this call has to come
        // before them.
        super.onCreate(savedInstanceState);

        // Show the launch theme's splash over the content
        new SplashOverlay(this, new OverlaySettings()).start();

        // Force portrait at launch
        try {
            // A failure to set orientation is swallowed so that launch continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {}

        // One try covers all WebView setup, so an exception at any step silently skips every later
        // step, such as the cookie settings and the JavaScript objects.
        try {
            WebView webView = getBridge().getWebView();
            // With no WebView, nothing is configured and the view keeps its default settings.
            if (webView != null) {
                WebSettings settings = webView.getSettings();

                // Enable WebView features
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
                // Lets media such as autoplaying video start without a tap.
                settings.setMediaPlaybackRequiresUserGesture(false);

                // Remove "; wv" from the User-Agent so the WebView looks like a standard browser
                String ua = settings.getUserAgentString();
                if (ua != null && ua.contains("; wv")) {
                    // Every occurrence is removed, so for example "Mozilla/5.0 (Linux; Android;
                    // wv) ..." becomes "Mozilla/5.0 (Linux; Android) ...".
                    settings.setUserAgentString(ua.replace("; wv", ""));
                }

                // Block popup/new window requests
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                // Together with onCreateWindow below returning false, no second WebView is ever
                // created.
                settings.setSupportMultipleWindows(false);

                // Override URL loading — only local content and approved hosts/schemes are handled,
                // everything else is blocked.
                getBridge().setWebViewClient(new BridgeWebViewClient(getBridge()) {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Returning false lets the WebView load the URL itself, so a request
                        // without a URL is let through.
                        if (request == null || request.getUrl() == null) return false;
                        Uri uri = request.getUrl();
                        // Scheme, host and the full URL are lowercased so every check is
                        // case-insensitive; a missing scheme or host becomes an empty string,
                        // which matches no scheme or host rule.
                        String scheme = (uri.getScheme() != null) ? uri.getScheme().toLowerCase() : "";
                        String host = (uri.getHost() != null) ? uri.getHost().toLowerCase() : "";
                        String url = uri.toString().toLowerCase();

                        // Allow local bundle + data/blob URLs
                        if (scheme.equals("capacitor") || (scheme.equals("http") && host.equals("localhost"))
                                || scheme.equals("data") || scheme.equals("blob")) {
                            // Plain http is allowed only for localhost, so http to any other host
                            // falls through to the checks below.
                            return false;
                        }

                        // Approved hosts, APK downloads, mail and phone links go to the bridge
                        if (hostMatches(host, "t.me") || hostMatches(host, "telegram.me")) {
                            // Calling super hands the decision to the bridge client's own handling
                            // instead of deciding here.
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                        // This is tested against the whole URL, so a query after the extension, as
                        // in file.apk?v=2, does not match.
                        if (url.endsWith(".apk")) {
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                        if (hostMatches(host, "moviehub.example")
                                || hostMatches(host, "moviehub-pages.example")
                                || hostMatches(host, "accounts.google.com")
                                || hostMatches(host, "firebaseapp.com")
                                || scheme.equals("mailto")
                                || scheme.equals("tel")) {
                            // mailto and tel URLs have no host, so only their scheme is tested.
                            return super.shouldOverrideUrlLoading(view, request);
                        }

                        // Block everything else
                        return true;
                    }
                });

                // Never create popup windows
                webView.setWebChromeClient(new BridgeWebChromeClient(getBridge()) {
                    @Override
                    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                        // Returning false tells the WebView that no window was created, so
                        // window-open requests are dropped.
                        return false;
                    }

                    // Lock back to portrait when exiting fullscreen video
                    @Override
                    public void onHideCustomView() {
                        super.onHideCustomView();
                        // Chrome client callbacks already arrive on the main thread, so
                        // runOnUiThread runs the orientation change at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); } catch (Exception ignored) {}
                            }
                        });
                    }

                    // Unlock landscape when entering fullscreen video
                    @Override
                    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                        super.onShowCustomView(view, callback);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Sensor landscape allows either landscape side, following how the
                                // device is held.
                                try { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); } catch (Exception ignored) {}
                            }
                        });
                    }
                });

                // Enable cookies, including third-party ones
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Third-party cookies are set per WebView, so this call names the view, whereas
                // setAcceptCookie applies app-wide.
                cookieManager.setAcceptThirdPartyCookies(webView, true);
                // flush writes the current cookies to persistent storage.
                cookieManager.flush();

                // JavaScript interface — lets web code lock portrait or unlock landscape
                webView.addJavascriptInterface(new Object() {

                    // Web code calls this as BioscopeOrientation.lockPortrait(); only methods
                    // annotated @JavascriptInterface are visible to JavaScript.
                    @JavascriptInterface
                    public void lockPortrait() {
                        // JavascriptInterface methods run on a WebView background thread, so the
                        // orientation change is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); } catch (Exception ignored) {}
                            }
                        });
                    }

                    @JavascriptInterface
                    public void unlockLandscape() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); } catch (Exception ignored) {}
                            }
                        });
                    }

                }, "BioscopeOrientation");

                // App info interface — returns versionCode & versionName of the installed package
                webView.addJavascriptInterface(new Object() {

                    @JavascriptInterface
                    public int getVersionCode() {
                        try {
                            PackageInfo pkg = getPackageManager().getPackageInfo(getPackageName(), 0);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // The long code is cast to int, keeping only its low 32 bits and
                                // dropping any major version part above them.
                                return (int) pkg.getLongVersionCode();
                            } else {
                                // Below API 28 there is no getLongVersionCode, so the int field is
                                // read directly.
                                return pkg.versionCode;
                            }
                        } catch (Exception e) {
                            // Any lookup failure returns this fixed code instead of throwing into
                            // JavaScript.
                            return 39; // fallback
                        }
                    }

                    @JavascriptInterface
                    public String getVersionName() {
                        try {
                            PackageInfo pkg = getPackageManager().getPackageInfo(getPackageName(), 0);
                            // A null versionName and a failed lookup return different fixed
                            // strings.
                            return pkg.versionName != null ? pkg.versionName : "2.27";
                        } catch (Exception e) {
                            return "2.26"; // fallback
                        }
                    }

                }, "BioscopeAppInfo");
            }
        } catch (Exception ignored) {}
    }

    /**
     * Matches the domain itself or any subdomain: for t.me, "t.me" and "web.t.me" pass, but
     * "notat.me" fails because a dot must come before the domain.
     */
    private static boolean hostMatches(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Flushing on pause keeps the session's cookies in storage if the process is later
            // killed in the background.
            CookieManager.getInstance().flush();
        } catch (Exception ignored) {}
    }
}
