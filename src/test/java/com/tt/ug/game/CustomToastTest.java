/*
 * Checks CustomToast under Robolectric's main looper. Its content view must join a window on show
 * and leave it after the duration or on cancel, and its icon view must be visible only while an
 * icon is set. Time is moved with idleFor, so each check falls on one side of the hide.
 */
package com.tt.ug.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {
    private static void idleFor(long millis) {
        // Runs the main-looper tasks that fall due within the given time and moves its clock
        // forward, so delayed hides run only once they are reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showAddsTheTextAndShortHidesAfterTwoSeconds() {
        CustomToast toast = CustomToast.makeText(RuntimeEnvironment.getApplication(), "Reward received", CustomToast.LENGTH_SHORT);
        toast.show();
        // Lets pending main-thread work run before the view's parent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(toast.contentView.getParent());
        assertEquals("Reward received", ((TextView) toast.contentView.findViewById(com.bytedance.ug.product.luckycat.R.id.text)).getText().toString());
        // Each drawn frame moves the clock 15 ms, so the hide falls a little after 2000 ms from here
        idleFor(1900);
        assertNotNull(toast.contentView.getParent());
        // The extra 200 ms passes the short duration, so the hide runs and the view leaves its
        // parent.
        idleFor(200);
        assertNull(toast.contentView.getParent());
    }

    @Test
    public void noPositiveDurationStaysUntilCancel() {
        // LENGTH_INDEFINITE is expected to be a duration that is not positive, so a whole minute
        // passes and the view stays.
        CustomToast toast = CustomToast.makeText(RuntimeEnvironment.getApplication(), "Waiting", CustomToast.LENGTH_INDEFINITE);
        toast.show();
        idleFor(60_000);
        assertNotNull(toast.contentView.getParent());
        toast.cancel();
        // Lets any removal that cancel posted run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast.contentView.getParent());
    }

    @Test
    public void setIconShowsAndHidesTheIcon() {
        // Any number can serve as a duration, here 5000 ms; the toast is never shown, because only
        // the icon view is checked.
        CustomToast toast = CustomToast.makeText(RuntimeEnvironment.getApplication(), "Coins", 5000);
        View icon = toast.contentView.findViewById(com.bytedance.ug.product.luckycat.R.id.icon);
        // With no icon set the view is GONE and takes no space; a drawable makes it VISIBLE, and
        // null hides it again.
        assertEquals(View.GONE, icon.getVisibility());
        toast.setIcon(new ColorDrawable(0xFFFFC107));
        assertEquals(View.VISIBLE, icon.getVisibility());
        toast.setIcon(null);
        assertEquals(View.GONE, icon.getVisibility());
    }
}
