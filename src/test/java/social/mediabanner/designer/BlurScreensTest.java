/*
 * Tests BlurDrawActivity, StickerBlurActivity and EraserStickerActivity under Robolectric. Each
 * test puts a striped bitmap into the Utils field that a screen reads, starts the screen, strokes
 * across its scratch view, and checks undo and redo, the bitmap the screen leaves in Utils on OK,
 * and that back leaves those fields alone. start holds back the screens' AsyncTasks until setup
 * has finished, so their loading lands after the first layout, as it does on a device.
 */
package social.mediabanner.designer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.winsontan520.WScratchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import social.mediabanner.designer.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The blur, sticker blur and sticker eraser screens, started as the editor starts them. */
@RunWith(RobolectricTestRunner.class)
public class BlurScreensTest {
    /**
     * A 200x120 bitmap of diagonal stripes, made fresh for each test and put into the Utils field
     * of the screen being tested.
     */
    private Bitmap picture;

    @Before
    public void setUp() {
        // Utils fields are static and outlive each test, so the ones the screens read or write are
        // reset first.
        Utils.rotate = false;
        Utils.EraserAfter = null;
        // Thin stripes, which a blur turns grey.
        picture = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 120; y++) {
                // (x + y) % 4 < 2 gives stripes two pixels wide: (0,0) and (1,0) are black, (2,0)
                // and (3,0) are yellow. Any blur mixes them, so a blurred pixel differs from the
                // sharp one.
                picture.setPixel(x, y, (x + y) % 4 < 2 ? Color.BLACK : Color.YELLOW);
            }
        }
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // The blur screens load their picture through an AsyncTask: it runs after the first layout.
        List<Runnable> background = new ArrayList<>();
        // background::add queues the tasks instead of running them; they run only after setup has
        // laid the screen out.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        for (Runnable task : background) {
            task.run();
        }
        // Runs the main-thread posts that the finished tasks send, which is where the loaded
        // picture reaches the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger stroke across the middle of the scratch view. */
    private static WScratchView stroke(Activity activity) {
        WScratchView view = activity.findViewById(R.id.scratch_view);
        // A stroke at mid height from the left edge to the right edge; all three events share
        // downTime 0.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
        return view;
    }

    private static String click(Activity activity, int id) {
        // Reset so that a click showing no toast returns null rather than an earlier toast.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Undo brings back the stroked pixel (x, y), redo clears it again; each then runs dry. */
    private static void undoRedo(Activity activity, WScratchView view, int x, int y) {
        // One stroke makes exactly one undo step. Undo restores the pixel to alpha 255, a second
        // undo reports that nothing is left, and redo and a second redo mirror this.
        assertEquals(0, Color.alpha(view.getBitmap().getPixel(x, y)));
        assertNull(click(activity, R.id.blur_undo));
        assertEquals(255, Color.alpha(view.getBitmap().getPixel(x, y)));
        assertEquals("Can't Undo More", click(activity, R.id.blur_undo));
        assertNull(click(activity, R.id.blur_redo));
        assertEquals(0, Color.alpha(view.getBitmap().getPixel(x, y)));
        assertEquals("Can't Redo More", click(activity, R.id.blur_redo));
    }

    private static Bitmap shown(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imglow)).getDrawable()).getBitmap();
    }

    @Test
    public void blurDrawBlursJustWhereScratched() {
        Utils.Bluretempbitmap = picture;
        BlurDrawActivity activity = start(BlurDrawActivity.class);
        // The screen opens with the checkT4 option marked; tapping relT2 moves the mark.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkT4).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.checkT1).getVisibility());
        Bitmap blurred = shown(activity);
        assertNotEquals(picture.getPixel(100, 60), blurred.getPixel(100, 60));
        WScratchView view = activity.findViewById(R.id.scratch_view);
        // The scratch layer starts as the sharp picture over the blurred one, so scratching shows
        // the blur underneath.
        assertTrue(picture.sameAs(view.getBitmap()));

        click(activity, R.id.relT2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkT2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.checkT4).getVisibility());
        stroke(activity);
        Bitmap left = view.getBitmap();
        // With the stroke at y 60, pixel (100, 52) is cleared and (100, 48) is kept sharp, which
        // bounds the reach of the brush chosen by relT2.
        assertEquals(0, Color.alpha(left.getPixel(100, 52)));
        assertEquals(picture.getPixel(100, 48), left.getPixel(100, 48));
        undoRedo(activity, view, 100, 60);

        click(activity, R.id.blurOk_Iv);
        Bitmap result = Utils.Bluretempbitmap;
        assertEquals(200, result.getWidth());
        // The OK result is blurred where the stroke went and sharp at (100, 10), far from it, at
        // the picture's 200 width.
        assertEquals(blurred.getPixel(100, 60), result.getPixel(100, 60));
        assertEquals(picture.getPixel(100, 10), result.getPixel(100, 10));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stickerBlurBlursJustWhereScratched() {
        Utils.StickerBlurebmp = picture;
        StickerBlurActivity activity = start(StickerBlurActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkT4).getVisibility());
        WScratchView view = stroke(activity);
        Bitmap left = view.getBitmap();
        // The sticker screen works at 500x300 rather than the picture's 200x120, so its stroke
        // line is y 150.
        assertEquals(500, left.getWidth());
        assertEquals(0, Color.alpha(left.getPixel(250, 150)));
        assertEquals(255, Color.alpha(left.getPixel(250, 100)));
        undoRedo(activity, view, 250, 150);

        Bitmap blurred = shown(activity);
        Bitmap sharp = Bitmap.createScaledBitmap(picture, 500, 300, false);
        click(activity, R.id.blurOk_Iv);
        Bitmap composite = shown(activity);
        assertEquals(sharp.getPixel(250, 100), composite.getPixel(250, 100));
        // At a scratched point the composite differs from the sharp picture but has a red channel
        // within 24 of the blurred one.
        assertNotEquals(sharp.getPixel(252, 150), composite.getPixel(252, 150));
        assertEquals(Color.red(blurred.getPixel(252, 150)), Color.red(composite.getPixel(252, 150)), 24);
        // The result is the composite as the screen shows it, uncut.
        View shownView = activity.findViewById(R.id.imglow);
        // The result takes the shown view's size, not the 500x300 working size.
        assertEquals(shownView.getWidth(), Utils.StickerBlurebmp.getWidth());
        assertEquals(shownView.getHeight(), Utils.StickerBlurebmp.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void stickerBlurKeepsTheStickersShape() {
        Utils.StickerBlurebmp = picture;
        click(start(StickerBlurActivity.class), R.id.blurOk_Iv);
        // The result keeps the picture's 0.6 height-to-width ratio within 0.02.
        assertEquals(120 / 200f, Utils.StickerBlurebmp.getHeight() / (float) Utils.StickerBlurebmp.getWidth(), 0.02f);
    }

    @Test
    public void blurLoadedBeforeTheFirstLayoutBlursOnceLaidOut() {
        // Here the tasks run after create but before layout, and the blur must still appear once
        // the screen is started, resumed and visible.
        Utils.Bluretempbitmap = Utils.StickerBlurebmp = picture;
        List<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        for (Class<? extends Activity> screen : Arrays.asList(BlurDrawActivity.class, StickerBlurActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent()).create();
            background.forEach(Runnable::run);
            shadowOf(Looper.getMainLooper()).idle();
            controller.start().resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotEquals(picture.getPixel(100, 60), shown(controller.get()).getPixel(100, 60));
        }
    }

    @Test
    public void eraserErasesJustWhereScratched() {
        Utils.Eraserbmp = picture;
        EraserStickerActivity activity = start(EraserStickerActivity.class);
        WScratchView view = activity.findViewById(R.id.scratch_view);
        assertTrue(picture.sameAs(view.getBitmap()));
        stroke(activity);
        undoRedo(activity, view, 100, 60);

        click(activity, R.id.blurOk_Iv);
        Bitmap result = Utils.EraserAfter;
        assertEquals(200, result.getWidth());
        assertEquals(120, result.getHeight());
        assertEquals(Color.TRANSPARENT, result.getPixel(100, 60));
        assertEquals(picture.getPixel(100, 10), result.getPixel(100, 10));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backGivesNoResult() {
        Utils.rotate = true;
        // All three inputs are set so each screen has a picture to open; rotate true must make the
        // blur screen ask for landscape.
        Utils.Bluretempbitmap = Utils.StickerBlurebmp = Utils.Eraserbmp = picture;
        Activity blur = start(BlurDrawActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, blur.getRequestedOrientation());
        for (Activity activity : new Activity[] {
                blur, start(StickerBlurActivity.class), start(EraserStickerActivity.class)}) {
            click(activity, R.id.blurbtnBack_iv);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
        // Back leaves the blur inputs as the same objects and gives the eraser no result.
        assertSame(picture, Utils.Bluretempbitmap);
        assertSame(picture, Utils.StickerBlurebmp);
        assertNull(Utils.EraserAfter);
    }
}
