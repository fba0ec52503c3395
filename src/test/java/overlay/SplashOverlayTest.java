/*
 * Robolectric tests of MainActivity's launch splash and of the SplashOverlay and SplashController
 * that hold frames behind it. They check that the splash container sits on the decor view with its
 * colour and scaled icon, that it is removed once the activity is visible, and that frames stay
 * held until a delay runs out on the main looper. Time is advanced only by idling the main looper,
 * and every frame check calls the window's pre-draw listeners.
 */
package overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.compat.ScaledDrawable;
import app.compat.SplashController;

import com.beldavia.app.MainActivity;

import io.capawesome.capacitorjs.plugins.firebase.authentication.handlers.b_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashOverlayTest {
    /**
     * Runs the main-looper tasks that fall due within ms of fake time, so delayed callbacks fire
     * without real waiting.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Whether a pre-draw listener of the window holds the next frame back. */
    private static boolean framesHeld(MainActivity activity) {
        // dispatchOnPreDraw returns true when any listener returned false to cancel the draw. Each
        // call also runs every listener once, so a check can end the hold it observes.
        return activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw();
    }

    /**
     * setup() runs create through resume and visible, so the launch splash has already exited when
     * this returns.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchShowsTheSplashHoldsTheFramesThenLetsThemThrough() {
        // Only create() runs, so the splash is still attached for the checks that follow.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // 2131230880 is the icon view of the inflated splash layout.
        ImageView icon = activity.findViewById(2131230880);
        View container = (View) icon.getParent();
        // The container hangs straight off the decor view, not inside the content view.
        assertSame(activity.getWindow().getDecorView(), container.getParent());
        assertEquals(0xFF1B2A49, ((ColorDrawable) container.getBackground()).getColor());
        // 240dp at mdpi, the large icon size the launch theme names, scaled to two thirds.
        assertEquals(160, ((ScaledDrawable) icon.getDrawable()).getIntrinsicWidth());
        assertTrue(icon.getBackground() instanceof ScaledDrawable);
        assertEquals(0x7f0f0006, (int) shadowOf(activity).callGetThemeResId());

        // Once the activity is visible, the exit listener has run.
        controller.start().resume().visible();
        assertNull("the exit listener removed the splash", container.getParent());
        assertTrue(framesHeld(activity));
        // 500 ms is enough for the hold to lapse, and the next pre-draw lets the frame through.
        idleFor(500);
        assertFalse(framesHeld(activity));
    }

    @Test
    public void autoHideOffHoldsNoFramesAndKeepsAHoldThatWasOn() {
        MainActivity activity = launch();
        // Lets the launch splash's own hold lapse, so the checks see only the overlays made here.
        idleFor(500);
        OverlaySettings settings = new OverlaySettings();
        settings.autoHide = false;
        new SplashOverlay(activity, settings).start();
        assertFalse(framesHeld(activity));

        settings.autoHide = true;
        SplashOverlay overlay = new SplashOverlay(activity, settings);
        overlay.start();
        assertTrue(framesHeld(activity));
        // The same settings object is still read after start, yet the test expects this change to
        // leave the running hold in place.
        settings.autoHide = false;
        idleFor(500);
        assertTrue(framesHeld(activity));
        assertNotNull(overlay.preDrawListener);
    }

    @Test
    public void dismissedOverlayIsNeverRescheduled() {
        MainActivity activity = launch();
        idleFor(500);
        SplashOverlay overlay = new SplashOverlay(activity, new OverlaySettings());
        // Marked dismissed before start, the overlay still holds frames but schedules no delay, so
        // the hold outlasts a second of idling.
        overlay.dismissed = true;
        overlay.start();
        assertTrue(framesHeld(activity));
        assertFalse(overlay.delayPending);
        idleFor(1000);
        assertTrue(framesHeld(activity));
    }

    @Test
    public void readyCheckThatKeepsWaitingHoldsTheSplashUntilItStops() {
        MainActivity activity = launch();
        idleFor(500);
        // The controller below Android 12, which this SDK does not pick, through its public calls.
        SplashController controller = new SplashController(activity);
        boolean[] waiting = {true};
        // The lambda reads the array, so the test can end the wait later.
        controller.setReadyCheck(() -> waiting[0]);
        // The b_2 exit listener ends the splash by detaching its view.
        controller.setupView(new b_2());
        View container = (View) activity.findViewById(2131230880).getParent();
        // Requests a layout and idles 100 ms, so layout-driven work of the controller runs before
        // the checks.
        container.requestLayout();
        idleFor(100);
        assertSame(activity.getWindow().getDecorView(), container.getParent());
        assertNotNull(controller.viewHolder);
        assertTrue(framesHeld(activity));

        // With the check now false, the next pre-draw passes, and idling lets the exit listener
        // remove the container.
        waiting[0] = false;
        assertFalse(framesHeld(activity));
        idleFor(100);
        assertNull(container.getParent());
    }
}
