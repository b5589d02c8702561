/*
 * Drives StickerImageView as the editor does, in a 400x400 layout, and checks placement, drawing,
 * gestures and icon actions through rendered pixels, mapped corners and the listener's call log.
 * The sticker list and the show flags are static, so setUp clears them before anything else, and
 * record pairs each callback with the sticker's index in that list. add builds the 100x50 test
 * picture, pixel renders the whole view, and touch builds multi-pointer events on a clock that
 * moves 50 ms per event.
 */
package social.mediabanner.designer.imagesticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The image sticker view as the editor uses it: pictures added at the top, drawn, touched and
 * edited by icons.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerImageViewTest {

    /**
     * Entries read "name:index"; the index is -1 when the sticker has already left the list, as
     * after a delete.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private StickerImageView view;
    /**
     * time starts at 1000 and grows by 50 ms per event; downTime keeps the last ACTION_DOWN time
     * so every event of one gesture shares it.
     */
    private long downTime, time = 1000;

    @Before
    public void setUp() {
        // These are static and would otherwise carry stickers and icon state over from an earlier
        // test.
        StickerImageView.stickers.clear();
        StickerImageView.showIcons = false;
        StickerImageView.showBorder = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new StickerImageView(activity, null);
        // An exact 400x400 measure and layout give the view the size from which every expected
        // position below is worked out.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.setOnStickerOperationListener(new StickerImageView.OnStickerImageOperationListener() {
            public void onStickerAdded(StickerImage s) { record("added", s); }
            public void onStickerClicked(StickerImage s) { record("clicked", s); }
            public void onStickerDeleted(StickerImage s) { record("deleted", s); }
            public void onStickerDragFinished(StickerImage s) { record("dragged", s); }
            public void onStickerZoomFinished(StickerImage s) { record("zoomed", s); }
            public void onStickerFlipped(StickerImage s) { record("flipped", s); }
            public void onStickerDoubleTapped(StickerImage s) { record("doubletap", s); }
        });
    }

    private void record(String call, StickerImage sticker) {
        // indexOf gives -1 once the sticker is no longer in the list.
        calls.add(call + ":" + StickerImageView.stickers.indexOf(sticker));
    }

    /** A 100 x 50 picture, red in its top left quarter and blue elsewhere, added as the editor does. */
    private DrawableStickerImage add(int position) {
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 50, 25);
        canvas.drawColor(Color.RED);
        DrawableStickerImage sticker = new DrawableStickerImage(new BitmapDrawable(activity.getResources(), bitmap));
        // Scaled to half the view, the 100x50 picture becomes 200x100. At position 2 it sits
        // centred at (200, 125), with its box at 100..300 by 75..175 and its red quarter at
        // 100..200 by 75..125.
        view.addSticker(sticker, position);
        return sticker;
    }

    private int pixel(int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private boolean touch(int action, float... xy) {
        time += 50;
        // Only ACTION_DOWN starts a new gesture time; later events reuse it.
        downTime = action == MotionEvent.ACTION_DOWN ? time : downTime;
        // xy holds one x, y pair per pointer, and the pointer ids are 0, 1 and so on in that
        // order.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Returns whether the view took the event; false means the touch is left for whatever lies
        // below.
        return view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, properties.length,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void tap(float[] point) {
        touch(MotionEvent.ACTION_DOWN, point);
        touch(MotionEvent.ACTION_UP, point);
    }

    private static void assertPoint(float x, float y, float[] point) {
        // Half a pixel of slack absorbs float rounding in the sticker's matrix.
        assertEquals(x, point[0], 0.5f);
        assertEquals(y, point[1], 0.5f);
    }

    @Test
    public void addedAtTheTopOrTopLeftScaledToHalfTheViewKeepingItsDrawable() {
        BitmapDrawable drawable = (BitmapDrawable) add(2).getDrawable();
        DrawableStickerImage topLeft = add(6);

        // The sticker keeps the very drawable it was given.
        assertSame(drawable, StickerImageView.stickers.get(0).getDrawable());
        // The last sticker added becomes the handling sticker.
        assertSame(topLeft, view.handlingSticker);
        assertEquals("[added:0, added:1]", calls.toString());
        // (140, 110) and (250, 150) fall in the red quarter and in the blue rest of the first
        // sticker's box; (150, 70) lies above that box.
        assertEquals(Color.RED, pixel(140, 110));
        assertEquals(Color.BLUE, pixel(250, 150));
        assertEquals(0, pixel(150, 70));
        // The second sticker's left edge lies between x 45 and x 55.
        assertEquals(Color.RED, pixel(55, 80));
        assertEquals(0, pixel(45, 80));
    }

    @Test
    public void tapDragDoubleTapPinchAndPassThrough() {
        DrawableStickerImage sticker = add(2);
        // Pressing the centre and moving 100 px down drags the whole sticker, so its red quarter
        // moves to 175..225 vertically and (105, 180) turns red.
        touch(MotionEvent.ACTION_DOWN, 200, 125);
        touch(MotionEvent.ACTION_MOVE, 200, 175);
        touch(MotionEvent.ACTION_MOVE, 200, 225);
        touch(MotionEvent.ACTION_UP, 200, 225);
        assertEquals(Color.RED, pixel(105, 180));
        // Two quick taps on the new centre: the first reports clicked, and the second, 100 ms
        // after the first began, reports doubletap.
        tap(new float[] {200, 225});
        tap(new float[] {200, 225});
        // Empty space is not taken, so the event can reach views below.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 380));

        // Two fingers across the centre turn it a quarter clockwise and make it twice as big.
        touch(MotionEvent.ACTION_DOWN, 150, 225);
        // Pointer index 1 goes in the action's index bits, so the second finger is reported as the
        // one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 225, 250, 225);
        touch(MotionEvent.ACTION_MOVE, 200, 125, 200, 325);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 125, 200, 325);
        touch(MotionEvent.ACTION_UP, 200, 125);
        // Worked example: the fingers go from (+100, 0) apart to (0, +200) apart, a 90 degree
        // clockwise turn at twice the distance, about the centre (200, 225). The 400x200 box's
        // top-left offset (-200, -100) turns to (100, -200), giving (300, 25).
        assertPoint(300, 25, sticker.map(0, 0));
        // The pinch reports one zoomed and no dragged.
        assertEquals("[added:0, dragged:0, clicked:0, doubletap:0, zoomed:0]", calls.toString());
    }

    @Test
    public void iconsFlipZoomAndDelete() {
        DrawableStickerImage sticker = add(2);
        // Icons are static and drawn on the handling sticker; showing them still leaves the
        // picture visible at (140, 110).
        StickerImageView.showIcons = true;
        assertEquals(Color.RED, pixel(140, 110));

        // The icon at the top-right corner mirrors the sticker left to right, which moves the red
        // quarter to x 200..300.
        tap(sticker.map(1, 0));
        assertEquals(Color.RED, pixel(260, 110));
        // The icon at the bottom-left corner mirrors it top to bottom, so red now sits in 200..300
        // by 125..175.
        tap(sticker.map(0, 1));
        assertEquals(Color.RED, pixel(260, 140));

        // The zoom icon turns the sticker a quarter clockwise and makes it half as big again.
        touch(MotionEvent.ACTION_DOWN, 300, 175);
        // Drags the bottom-right corner from (300, 175) to (125, 275) about the centre (200, 125).
        // The offset (100, 50) becomes (-75, 150), a quarter turn clockwise at 1.5 times the
        // length, so the corner ends under the finger.
        touch(MotionEvent.ACTION_MOVE, 250, 250);
        touch(MotionEvent.ACTION_MOVE, 125, 275);
        touch(MotionEvent.ACTION_UP, 125, 275);
        assertPoint(125, 275, sticker.map(1, 1));

        // The top-left icon deletes the sticker. The handling sticker is cleared, and the listener
        // sees index -1 because the sticker is already gone.
        tap(sticker.map(0, 0));
        assertNull(view.handlingSticker);
        assertEquals(0, StickerImageView.stickers.size());
        assertEquals(0, pixel(200, 125));
        assertEquals("[added:0, flipped:0, flipped:0, zoomed:0, deleted:-1]", calls.toString());
    }
}
