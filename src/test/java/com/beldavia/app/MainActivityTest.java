/*
 * Robolectric tests of the app's main activity. On launch it loads the local page into the
 * bridge's web view with fixed settings and a portrait lock, accepts cookies and flushes them. The
 * tests also check that the user agent is edited, that links are kept, opened outside or blocked,
 * that popups are refused, that fullscreen video changes orientation, and what two JavaScript
 * interfaces return.
 */
package com.beldavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;
import android.webkit.RoboCookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboWebSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each call builds a new activity and takes it to the resumed state.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static WebView webView(MainActivity activity) {
        return activity.getBridge().getWebView();
    }

    /**
     * Calls a public no-argument method by name, since the JavaScript interface objects are held
     * only as Object.
     */
    private static Object call(Object target, String method) throws Exception {
        Method m = target.getClass().getMethod(method);
        m.setAccessible(true);
        return m.invoke(target);
    }

    /**
     * A fixed main-frame GET request with a gesture; a null url gives a null getUrl, so the
     * client's handling of a missing URL can be tested.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url == null ? null : Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void launchLoadsTheLocalPageInAConfiguredWebView() {
        MainActivity activity = launch();
        WebView webView = webView(activity);
        // The page is served from localhost, and the orientation starts locked to portrait.
        assertEquals("http://localhost/", shadowOf(webView).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());
        // Opening windows and multiple windows are both off, which matches the refused popups
        // tested below.
        assertFalse(settings.getJavaScriptCanOpenWindowsAutomatically());
        assertFalse(settings.supportMultipleWindows());
    }

    /** Records what the activity asks of the cookie manager; Robolectric's own drops it. */
    @Implements(CookieManager.class)
    public static class RecordingCookieManager {
        /**
         * Records calls in order: the web view and flag passed to setAcceptThirdPartyCookies, then
         * one marker for each flush.
         */
        static final List<Object> calls = new ArrayList<>();
        static final RoboCookieManager instance = new RoboCookieManager() {
            @Override
            public void setAcceptThirdPartyCookies(WebView view, boolean accept) {
                calls.add(view);
                calls.add(accept);
            }

            @Override
            public void flush() {
                calls.add("flush");
            }
        };

        /**
         * Shadowing getInstance makes every CookieManager.getInstance call in the activity return
         * the recording instance.
         */
        @Implementation
        protected static CookieManager getInstance() {
            return instance;
        }
    }

    @Test
    @Config(shadows = RecordingCookieManager.class)
    public void cookiesAreAcceptedAndFlushedAtStartAndOnPause() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Start-up is expected to enable cookies, allow third-party cookies for the bridge's web
        // view and flush once.
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertEquals(List.of(webView(controller.get()), true, "flush"), RecordingCookieManager.calls);
        // Pausing adds exactly one more flush.
        controller.pause();
        assertEquals(List.of(webView(controller.get()), true, "flush", "flush"), RecordingCookieManager.calls);
    }

    @Test
    public void userAgentLosesOnlyTheWebViewToken() {
        // For a default agent that contains the "; wv" token, the activity's agent drops just that
        // token; an agent without the token is left unchanged.
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15; wv) Chrome/120");
        assertEquals("Mozilla/5.0 (Linux; Android 15) Chrome/120", webView(launch()).getSettings().getUserAgentString());
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15) Chrome/120");
        assertEquals("Mozilla/5.0 (Linux; Android 15) Chrome/120", webView(launch()).getSettings().getUserAgentString());
        // Resetting the override keeps the changed default from reaching other tests.
        RoboWebSettings.setDefaultUserAgentOverride(null);
    }

    @Test
    public void linksStayInTheWebViewGoOutsideOrAreBlocked() {
        MainActivity activity = launch();
        WebView webView = webView(activity);
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        // Local schemes, localhost pages, data and blob URLs and a null URL all stay in the web
        // view: the client returns false and starts nothing.
        for (String url : new String[] {"capacitor://localhost/x", "http://localhost/page", "data:text/plain,hi", "blob:http://localhost/1", null}) {
            assertFalse(url, client.shouldOverrideUrlLoading(webView, request(url)));
            assertNull(url, shadowOf(activity).getNextStartedActivity());
        }
        // These hosts, an .APK path in capitals and the mail and phone links are each handed to an
        // ACTION_VIEW intent with the same URI, and the load is cancelled.
        for (String url : new String[] {"https://t.me/chan", "https://web.telegram.me/x", "https://cdn.example.org/app.APK",
                "https://moviehub.example/film", "https://accounts.google.com/o", "mailto:a@b.example", "tel:123"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(webView, request(url)));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(url, Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(url), started.getData());
        }
        // These are cancelled without starting anything: a host that only ends with another listed
        // host's name, an apk link followed by a query, and an ftp URL.
        for (String url : new String[] {"https://evilt.me/x", "https://example.org/app.apk?v=2", "ftp://files.example/x"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(webView, request(url)));
            assertNull(url, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void popupsAreRefusedAndFullscreenVideoTurnsTheScreen() {
        MainActivity activity = launch();
        WebView webView = webView(activity);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // Returning false from onCreateWindow refuses the popup.
        assertFalse(chrome.onCreateWindow(webView, false, true, null));

        View video = new View(activity);
        boolean[] hidden = {false};
        // Showing a custom view attaches it to the decor view and switches to sensor landscape;
        // hiding it detaches the view, restores portrait and calls the given callback.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertSame(activity.getWindow().getDecorView(), video.getParent());
        chrome.onHideCustomView();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertNull(video.getParent());
        assertTrue(hidden[0]);
    }

    @Test
    public void orientationInterfaceLocksAndUnlocks() throws Exception {
        MainActivity activity = launch();
        // Each interface is looked up by the name it was registered under on the web view.
        Object orientation = shadowOf(webView(activity)).getJavascriptInterface("BioscopeOrientation");
        call(orientation, "unlockLandscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        call(orientation, "lockPortrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void appInfoInterfaceAnswersTheInstalledVersion() throws Exception {
        MainActivity activity = launch();
        Object appInfo = shadowOf(webView(activity)).getJavascriptInterface("BioscopeAppInfo");
        // The test expects the version code and name from the package info, and a fixed fallback
        // name when the package info has none.
        assertEquals(42, call(appInfo, "getVersionCode"));
        assertEquals("2.30", call(appInfo, "getVersionName"));
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = null;
        assertEquals("2.27", call(appInfo, "getVersionName"));
    }
}
