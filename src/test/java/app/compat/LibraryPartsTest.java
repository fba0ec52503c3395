/*
 * Robolectric tests of the library's small parts, run against a real activity: the action-mode
 * wrapper and its fade-out, span building, font result delivery, task registry cleanup, deferred
 * tasks, the serial executor, version extractors, the profile helper, the sign-in hub, the URI
 * lookup and the framework helper wrappers. Posted work is either collected in a queue or run by
 * idling the main looper, so each test decides when deferred code runs.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import actionmode.ActionModeCallback;
import actionmode.ActionModeHandle;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.OutcomeReceiver;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ContentInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.activity.f0_2;
import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.c0_2;
import androidx.emoji2.text.c_2;
import androidx.emoji2.text.z_2;
import androidx.fragment.app.m0_2;

import collection.KeyedMap;

import com.getcapacitor.cordova.MockCordovaWebViewImpl.CapacitorEvalBridgeMode;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.auth.UriParamLookup;
import com.google.android.gms.tasks.TaskCompletionSource;

import delegate.CompatDelegate;
import delegate.SerialTaskExecutor;

import fontload.FontExecutor;
import fontload.FontResult;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.NativeToJsMessageQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import profiles.ProfileDiagnostics;
import profiles.ProfileVersions;

import splash.SplashViewHolder;

import taskqueue.TaskRegistry;

import widgets.TypefaceTarget;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity, which
     * setup() brings to the resumed state.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Advances the main looper's clock and runs the tasks that fall due within that many
     * milliseconds, delayed posts included.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void actionModeForwardsThenFadesOutAndClearsTheMode() {
        // Every callback and side effect appends to this list, so one order assertion checks both
        // the forwarding and the points at which insets are requested.
        List<String> calls = new ArrayList<>();
        ActionModeHandle mode = new ActionModeHandle() {};
        ActionModeCallback callback = new ActionModeCallback() {
            public boolean onCreateActionMode(ActionModeHandle m, Menu menu) { return calls.add("create"); }
            public boolean onPrepareActionMode(ActionModeHandle m, Menu menu) { return calls.add("prepare"); }
            public boolean onActionItemClicked(ActionModeHandle m, MenuItem item) { return calls.add("click"); }
            public void onDestroyActionMode(ActionModeHandle m) { calls.add("destroy"); }
        };
        CompatDelegate delegate = new CompatDelegate();
        // Overriding requestApplyInsets records each insets request that the wrapper makes on the
        // sub-decor.
        delegate.subDecor = new FrameLayout(activity) {
            @Override
            public void requestApplyInsets() { calls.add("insets"); }
        };
        delegate.window = activity.getWindow();
        delegate.actionModeView = new View(activity);
        activity.setContentView(delegate.actionModeView);
        delegate.actionModePopup = new PopupWindow(activity);
        delegate.showActionModePopup = () -> calls.add("popup shown");
        // The popup runnable is posted with a 10 ms delay, and the test expects it never to run
        // once the mode is destroyed; the last assertion checks this after idling well past the
        // delay.
        delegate.window.getDecorView().postDelayed(delegate.showActionModePopup, 10);
        delegate.actionMode = mode;
        delegate.backEndsActionMode = true;
        // The listener writes a different entry if it is handed any mode other than the one that
        // was started, so the expected list also checks identity.
        delegate.callback = finished -> calls.add(finished == mode ? "finished" : "finished another");

        ActionModeWrapper wrapper = new ActionModeWrapper(callback, delegate);
        assertTrue(wrapper.onCreateActionMode(mode, null));
        assertTrue(wrapper.onPrepareActionMode(mode, null));
        assertTrue(wrapper.onActionItemClicked(mode, null));
        wrapper.onDestroyActionMode(mode);
        // Expected order: create is forwarded and insets are requested; prepare and click are
        // forwarded; destroy is forwarded, the listener is told, and insets are requested a second
        // time.
        assertEquals(List.of("create", "insets", "prepare", "click", "destroy", "finished", "insets"), calls);
        assertNull(delegate.actionMode);
        assertFalse(delegate.backEndsActionMode);
        // Right after destroy the view is still visible, because it is hidden only when the
        // fade-out ends.
        assertEquals(View.VISIBLE, delegate.actionModeView.getVisibility());
        // One second is enough for the fade to alpha 0 to finish, after which the end listener
        // hides the view, dismisses the popup and clears fadeAnimation.
        idleFor(1000);
        assertEquals(0f, delegate.actionModeView.getAlpha(), 0f);
        assertEquals(View.GONE, delegate.actionModeView.getVisibility());
        assertNull(delegate.fadeAnimation);
        assertFalse(calls.contains("popup shown"));
    }

    @Test
    public void emojiMatchesGetSpansOnACopyMadeAtTheFirstMatch() {
        ActionModeWrapper spans = new ActionModeWrapper(null, new c_2());
        z_2 plain = new z_2();
        z_2 skipped = new z_2();
        skipped.c = 4;
        String text = "a:)b:)c:)";
        // With c set to 4, the call still returns true, but the test expects no result yet.
        assertTrue(spans.b(text, 1, 3, skipped));
        assertNull(spans.getResult());
        // The test expects the first default match to create the result copy; after two default
        // matches the copy holds two spans, covering 4 to 6 and 7 to 9.
        assertTrue(spans.b(text, 4, 6, plain));
        assertTrue(spans.b(text, 7, 9, plain));
        Spannable result = ((c0_2) spans.getResult()).text;
        assertEquals(text, result.toString());
        a0_2[] set = result.getSpans(0, result.length(), a0_2.class);
        assertEquals(2, set.length);
        assertEquals(4, result.getSpanStart(set[0]));
        assertEquals(9, result.getSpanEnd(set[1]));

        // When the input is already a SpannableString, the test expects that same object as the
        // result text instead of a copy.
        SpannableString spannable = new SpannableString(text);
        ActionModeWrapper inPlace = new ActionModeWrapper(null, new c_2());
        inPlace.b(spannable, 1, 3, plain);
        assertSame(spannable, ((c0_2) inPlace.getResult()).text);
    }

    @Test
    public void fontResultsReachTheTargetOnTheExecutor() {
        List<Object> got = new ArrayList<>();
        TypefaceTarget target = new TypefaceTarget() {
            public void applyTypeface(Typeface typeface) { got.add(typeface); }
            public void onTypefaceFailed(int reason) { got.add(reason); }
        };
        // The wrapper passes each result to the holder through the main-thread FontExecutor, so
        // nothing reaches the target until the looper runs.
        ActionModeWrapper fonts = new ActionModeWrapper(new SplashViewHolder(target), new FontExecutor(new Handler(Looper.getMainLooper())));
        fonts.onFontResult(new FontResult(Typeface.MONOSPACE, 0));
        // A null typeface with status -3 is expected to reach the target as a failure that carries
        // the same code.
        fonts.onFontResult(new FontResult(null, -3));
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The results arrive in the same order in which they were given.
        assertEquals(List.of(Typeface.MONOSPACE, -3), got);
    }

    @Test
    public void completedTaskLeavesTheRegistry() {
        TaskRegistry registry = new TaskRegistry();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        registry.pending.add(source);
        // The completion listener runs inline through Runnable::run, so setting the result removes
        // the source from pending before the next assertion.
        source.getTask().addOnCompleteListener(Runnable::run, new ActionModeWrapper(registry, source));
        assertEquals(1, registry.pending.size());
        source.setResult("done");
        assertTrue(registry.pending.isEmpty());
    }

    @Test
    public void backDispatcherJoinsTheOwnerOnceCreated() {
        m0_2 owner = new m0_2(activity);
        f0_2 dispatcher = new f0_2();
        // The task runs before onCreate, and the test expects the dispatcher to receive the
        // activity's OnBackInvokedDispatcher only once the owner has been created.
        new DeferredTask(owner, dispatcher, 1).run();
        assertNull(dispatcher.invokedDispatcher);
        owner.onCreate();
        assertSame(activity.getOnBackInvokedDispatcher(), dispatcher.invokedDispatcher);
    }

    @Test
    public void evalBridgeEvaluatesTheQueuedJavaScript() {
        WebView webView = new WebView(activity);
        CapacitorEvalBridgeMode mode = new CapacitorEvalBridgeMode(webView);
        NativeToJsMessageQueue queue = new NativeToJsMessageQueue();
        // A no-op bridge mode is registered and selected at index 0, so adding JavaScript sends
        // nothing by itself and the script stays in the queue.
        queue.addBridgeMode(new NativeToJsMessageQueue.NoOpBridgeMode());
        queue.setBridgeMode(0);
        // With an empty queue the task evaluates nothing; once a script is queued, running id 2
        // again evaluates exactly that script in the web view.
        new DeferredTask(mode, queue, 2).run();
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        queue.addJavaScript("a();");
        new DeferredTask(mode, queue, 2).run();
        assertEquals("a();", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void serialExecutorRunsOneAtATimeEvenPastAThrowingTask() {
        ArrayDeque<Runnable> posted = new ArrayDeque<>();
        List<String> ran = new ArrayList<>();
        // The backing executor only collects posts, so each step runs exactly when the test polls
        // it.
        SerialTaskExecutor serial = new SerialTaskExecutor(posted::add);
        serial.execute(() -> {
            ran.add("first");
            throw new IllegalStateException("task failed");
        });
        serial.execute(() -> ran.add("second"));
        // Only the first task is posted; the second waits in the serial executor's deque until the
        // first has run.
        assertEquals(1, posted.size());
        assertTrue(posted.peek() instanceof DeferredTask);
        // The task's exception reaches the caller, yet the test expects the next task to be posted
        // anyway, which the size check after the catch confirms.
        try {
            posted.poll().run();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(1, posted.size());
        posted.poll().run();
        assertEquals(List.of("first", "second"), ran);
        assertTrue(posted.isEmpty());
    }

    @Test
    public void versionExtractorsReadFourValuesAndNeverWait() {
        Context app = RuntimeEnvironment.getApplication();
        // Setting an installer package and the watch feature gives extractors 3 and 1 known
        // answers; ids 0 and 2 are compared with fixed strings.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
        assertEquals("34", new LibraryVersionExtractor(0).extract(app));
        assertEquals("watch", new LibraryVersionExtractor(1).extract(app));
        assertEquals("23", new LibraryVersionExtractor(2).extract(app));
        assertEquals("com.android.vending", new LibraryVersionExtractor(3).extract(app));
        // An extractor's keepWaiting is expected to be false, so it never holds anything back.
        assertFalse(new LibraryVersionExtractor(0).keepWaiting());
    }

    @Test
    public void profileHelperPicksTheVersionAndReportsOnTheExecutor() throws Exception {
        List<Object> told = new ArrayList<>();
        ProfileDiagnostics diagnostics = new ProfileDiagnostics() {
            public void reportCompressed() { told.add("compressed"); }
            public void onResultReceived(int code, Object data) { told.add(code); told.add(data); }
        };
        ArrayDeque<Runnable> posted = new ArrayDeque<>();
        // The diagnostics executor only queues posts, so results stay undelivered until the test
        // runs them.
        SplashController helper = new SplashController(activity.getAssets(), posted::add, diagnostics, "profile", new File("profile"));
        // Under this test SDK the helper is expected to choose the version bytes for SDK 31 and
        // later, which it keeps in backgroundColor.
        assertArrayEquals(ProfileVersions.forSdk31, (byte[]) helper.backgroundColor);
        // A missing asset is expected to give null rather than throw.
        assertNull(helper.openAssetStream(activity.getAssets(), "missing.prof"));
        // postResult goes through the executor instead of calling diagnostics directly, so nothing
        // is reported until the queued task runs.
        helper.postResult(7, "data");
        assertTrue(told.isEmpty());
        posted.poll().run();
        assertEquals(List.of(7, "data"), told);
    }

    @Test
    public void signInHubHandsItsResultBackOnceTheLoaderFinishes() throws Exception {
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class).setup().get();
        Intent data = new Intent().putExtra("account", "a@b.example");
        // onActivityResult is protected, so the test calls it by reflection with request code 1
        // and RESULT_OK.
        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(hub, 1, Activity.RESULT_OK, data);
        // The hub is expected to finish at once, returning the same result code and the very
        // Intent it was given.
        assertTrue(hub.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        assertSame(data, shadowOf(hub).getResultIntent());
    }

    @Test
    public void uriLookupAnswersFromTheCacheOrNull() {
        KeyedMap entries = new KeyedMap();
        entries.put("lang", "en");
        KeyedMap cache = new KeyedMap();
        // The cache is keyed by the full URI string, and each value is a map from parameter name
        // to value.
        cache.put("https://a.example/p?x=1", entries);
        UriParamLookup lookup = new UriParamLookup(cache);
        assertEquals("en", lookup.lookup(Uri.parse("https://a.example/p?x=1"), null, null, "lang"));
        // A null URI, a URI that is not cached and an unknown key each give null.
        assertNull(lookup.lookup(null, null, null, "lang"));
        assertNull(lookup.lookup(Uri.parse("https://b.example/"), null, null, "lang"));
        assertNull(lookup.lookup(Uri.parse("https://a.example/p?x=1"), null, null, "page"));
    }

    @Test
    public void frameworkWrappersBuildAndSetWhatTheyName() {
        WindowInsetsController bars = activity.getWindow().getInsetsController();
        SystemBarsHelper.setLightStatusBars(bars);
        SystemBarsHelper.setLightNavigationBars(bars);
        // APPEARANCE_LIGHT_STATUS_BARS is 8 and APPEARANCE_LIGHT_NAVIGATION_BARS is 16, so setting
        // both gives 24, and clearing the status flag leaves 16.
        assertEquals(24, bars.getSystemBarsAppearance());
        SystemBarsHelper.clearLightStatusBars(bars);
        assertEquals(16, bars.getSystemBarsAppearance());
        SystemBarsHelper.clearLightBarsAppearance(bars);
        assertEquals(0, bars.getSystemBarsAppearance());
        // After both flags are cleared to 0, setting through the mask 8 gives 8.
        SystemBarsHelper.setAppearanceMasked(bars, 8);
        assertEquals(8, bars.getSystemBarsAppearance());

        Insets insets = Insets.of(1, 2, 3, 4);
        WindowInsets.Builder builder = PlatformInsetsHelper.newWindowInsetsBuilder();
        PlatformInsetsHelper.setSystemWindowInsets(builder, insets);
        SystemBarsHelper.setInsets(builder, WindowInsets.Type.ime(), insets);
        // Rebuilding from the built insets checks that both the system-window insets and the IME
        // insets carry over into the copy.
        WindowInsets built = PlatformInsetsHelper.newWindowInsetsBuilderFrom(builder.build()).build();
        assertEquals(insets, built.getSystemWindowInsets());
        assertEquals(insets, built.getInsets(WindowInsets.Type.ime()));

        // Each content helper call is checked by reading the same value back from the built
        // ContentInfo.
        ContentInfo.Builder content = FontContentHelper.createContentInfoBuilder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_CLIPBOARD);
        FontContentHelper.setContentFlags(content, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        FontContentHelper.setLinkUri(content, Uri.parse("https://a.example/"));
        Bundle extras = new Bundle();
        FontContentHelper.setExtras(content, extras);
        ContentInfo info = content.build();
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(Uri.parse("https://a.example/"), info.getLinkUri());
        assertSame(extras, info.getExtras());

        List<Object> outcomes = new ArrayList<>();
        OutcomeReceiver<Object, Throwable> receiver = new OutcomeReceiver<Object, Throwable>() {
            public void onResult(Object result) { outcomes.add(result); }
            public void onError(Throwable error) { outcomes.add(error); }
        };
        IllegalStateException error = new IllegalStateException();
        // The result and the error are delivered in call order, each to the matching receiver
        // method.
        FontContentHelper.deliverResult(receiver, "r");
        FontContentHelper.deliverError(receiver, error);
        assertEquals(List.of("r", error), outcomes);
    }
}
