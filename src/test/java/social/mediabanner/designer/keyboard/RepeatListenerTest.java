/*
 * Checks RepeatListener on a plain view: a press clicks at once, then repeats come from the paused
 * main looper only while the key stays down. idleFor moves the simulated clock and runs whatever
 * is due. The counts fit a first repeat at 400 ms and further ones every 100 ms, so repeats at
 * 400, 500 and 600 land within the 698 ms, giving 4.
 */
package social.mediabanner.designer.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RepeatListenerTest {
    private int clicks;

    @Test
    public void clicksOnPressAndRepeatsOnlyWhileHeld() {
        View key = new View(RuntimeEnvironment.getApplication());
        key.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks++;
            }
        }));
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(1, clicks);
        // At 399 ms the first repeat is not yet due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(399));
        assertEquals(1, clicks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(4, clicks);

        // Releasing the key stops the repeats; two more seconds add none.
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, clicks);
    }
}
