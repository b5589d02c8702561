/*
 * Checks the two finger-drawing layers and FixedAspectRatioFrameLayout. Both layers keep their
 * brush and touch settings in static state, so each test sets them before use. A shared check
 * swipes once with touch off and once with it on, then inspects a render. The layout reads its
 * ratio from static fields, which the test resets afterwards.
 */
package social.mediabanner.designer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import social.mediabanner.designer.EditorActivity;

@RunWith(RobolectricTestRunner.class)
public class UtilsViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void measure(View view, int width, int widthMode, int height, int heightMode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, widthMode), View.MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    /** A finger drawn from left to right at y; true when the layer took it. */
    private static boolean swipe(View view, int y) {
        // All three events share one timestamp; only their x moves, from 10 to 90.
        long now = SystemClock.uptimeMillis();
        boolean taken = view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, y, 0));
        // Only the ACTION_DOWN result is returned, since it decides whether the view gets the rest
        // of the stroke.
        return taken;
    }

    /**
     * Swipes a 100x100 layer at y 80 with touch off, then at y 30 with touch on, and checks that
     * only the second stroke left colour.
     */
    private static void assertDrawsOnlyWithTouchOn(View view, Runnable touchOn, int color) {
        measure(view, 100, View.MeasureSpec.EXACTLY, 100, View.MeasureSpec.EXACTLY);
        view.layout(0, 0, 100, 100);
        // With touch off, the press is refused and the stroke at y 80 leaves nothing.
        assertFalse(swipe(view, 80));
        touchOn.run();
        assertTrue(swipe(view, 30));
        Bitmap shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // (50, 30) lies on the stroke and (88, 33) lies near its end, 3 px off the line, and both
        // are coloured; (50, 40), 10 px off the line, stays clear.
        assertEquals(color, shot.getPixel(50, 30));
        assertEquals(color, shot.getPixel(88, 33));
        assertEquals(0, shot.getPixel(50, 40));
        assertEquals(0, shot.getPixel(50, 80));
    }

    @Test
    public void colourLayerDrawsAlongTheFingerOnlyWhenTouchIsOn() {
        final ColorDrawingView view = new ColorDrawingView(context);
        // setcolor and setsize are static and apply to every ColorDrawingView.
        ColorDrawingView.setcolor(Color.RED);
        ColorDrawingView.setsize(10);
        assertDrawsOnlyWithTouchOn(view, () -> view.isTouch(true), Color.RED);
    }

    @Test
    public void patternLayerStampsTheBrushImageAlongTheFingerOnlyWhenTouchIsOn() {
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        // The pattern layer stamps EditorActivity.brushDrawable, which here is an 8x8 blue square.
        EditorActivity.brushDrawable = new BitmapDrawable(context.getResources(), image);
        DrawingView.setBrusSize(10);
        // Touch is static too, so it is switched off before the first swipe.
        DrawingView.SetTouch(false);
        assertDrawsOnlyWithTouchOn(new DrawingView(context), () -> DrawingView.SetTouch(true), Color.BLUE);
    }

    @Test
    public void aspectRatioLayoutTakesTheLargestSizeThatFits() {
        FixedAspectRatioFrameLayout layout = new FixedAspectRatioFrameLayout(context, null);
        // The ratio is 1080:1920, set on static fields shared by every instance.
        FixedAspectRatioFrameLayout.mAspectRatioWidth = 1080;
        FixedAspectRatioFrameLayout.mAspectRatioHeight = 1920;
        try {
            // Worked example: width 540 is exact, and 540 x 1920 / 1080 = 960 fits under the 2000
            // limit.
            measure(layout, 540, View.MeasureSpec.EXACTLY, 2000, View.MeasureSpec.AT_MOST);
            assertEquals(540, layout.getMeasuredWidth());
            assertEquals(960, layout.getMeasuredHeight());
            // At 1000 wide the height would be 1778, more than the exact 800, so height wins: 800
            // x 1080 / 1920 = 450 wide, even though the width was given as exact.
            measure(layout, 1000, View.MeasureSpec.EXACTLY, 800, View.MeasureSpec.EXACTLY);
            assertEquals(450, layout.getMeasuredWidth());
            assertEquals(800, layout.getMeasuredHeight());
        } finally {
            // Resets both fields to 1 even when an assertion fails, so later tests do not inherit
            // 1080:1920.
            FixedAspectRatioFrameLayout.mAspectRatioWidth = 1;
            FixedAspectRatioFrameLayout.mAspectRatioHeight = 1;
        }
    }
}
