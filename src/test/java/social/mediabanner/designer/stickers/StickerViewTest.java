/*
 * Drives StickerView in a 400x400 layout with TextSticker objects styled the way the editor styles
 * them, and checks drawing, gestures and the icon actions. The sticker list and show flags are
 * static and are reset before each test; record logs each callback with the sticker's index. Drawn
 * results are measured with ink, which counts pixels by their strongest channel and gives their
 * mean position and top alpha, while hueBar finds the colour dialog's first bar. Style changes are
 * followed by resizeText and view.replace, with setshader after colour changes.
 */
package social.mediabanner.designer.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.R;

/**
 * The text sticker view as the editor uses it: stickers added, drawn, touched and edited by icons.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private StickerView view;
    /**
     * The clock moves 50 ms per event, and downTime comes from the last ACTION_DOWN so that a
     * gesture keeps one start time.
     */
    private long downTime, time = 1000;

    @Before
    public void setUp() {
        // Static state: without clearing, stickers and icon flags from an earlier test would
        // remain.
        StickerView.stickers.clear();
        StickerView.showIcons = false;
        StickerView.showBorder = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new StickerView(activity, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickerAdded(Sticker s) { record("added", s); }
            public void onStickerClicked(Sticker s) { record("clicked", s); }
            public void onStickerDeleted(Sticker s) { record("deleted", s); }
            public void onStickerDragFinished(Sticker s) { record("dragged", s); }
            public void onStickerZoomFinished(Sticker s) { record("zoomed", s); }
            public void onStickerFlipped(Sticker s) { record("flipped", s); }
            public void onStickerDoubleTapped(Sticker s) { record("doubletap", s); }
        });
    }

    private void record(String call, Sticker sticker) {
        // Index -1 means the sticker has left the list, as after a delete.
        calls.add(call + ":" + StickerView.stickers.indexOf(sticker));
    }

    /** A text sticker styled as EditorActivity.setTextSticker does, added to the view. */
    private TextSticker add(String text, int color, Layout.Alignment align) {
        TextSticker sticker = new TextSticker(activity);
        sticker.setDrawable(activity.getDrawable(R.drawable.sticker_transparent_background));
        sticker.setText(text);
        sticker.setTextColor(color);
        sticker.setTypeface(null);
        sticker.setAlpha(255);
        sticker.setTextSize(0);
        sticker.setTextShadowAngle(0, 0);
        sticker.setTextShadowBlur(0);
        sticker.setMulticolor(false);
        // setshader follows the colour and multicolour settings, and resizeText comes last, after
        // text, size, shadow and alignment are set.
        sticker.setshader();
        sticker.setTextAlign(align);
        sticker.resizeText();
        view.addSticker(sticker);
        return sticker;
    }

    private boolean touch(int action, float x, float y) {
        time += 50;
        downTime = action == MotionEvent.ACTION_DOWN ? time : downTime;
        // A single pointer with no meta state; the return shows whether the view took the event.
        return view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0));
    }

    private void tap(float[] point) {
        touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
        touch(MotionEvent.ACTION_UP, point[0], point[1]);
    }

    private Bitmap draw() {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts the drawn pixels in the rectangle whose strongest channel is that of color (red, green
     * or blue), and returns {count, mean x, mean y, max alpha}.
     */
    private static float[] ink(Bitmap bitmap, int color, float left, float top, float right, float bottom) {
        // r holds the count, mean x, mean y and highest alpha, all zero when no pixel matches.
        float[] r = new float[4];
        // The bounds are cast down and must stay inside the 400x400 bitmap, since getPixel is
        // called for every point.
        for (int x = (int) left; x < right; x++) {
            for (int y = (int) top; y < bottom; y++) {
                // Ties between channels go to red, then green, so white or grey pixels count as
                // red.
                int p = bitmap.getPixel(x, y), max = Math.max(Color.red(p), Math.max(Color.green(p), Color.blue(p)));
                int channel = max == Color.red(p) ? Color.RED : max == Color.green(p) ? Color.GREEN : Color.BLUE;
                // Fully transparent pixels are never counted, whatever their channels hold.
                if (Color.alpha(p) > 0 && channel == color) {
                    r[0]++;
                    // Running mean: each new pixel moves the mean by (x - mean) / count. For
                    // pixels at x 10 and x 20 the mean is 10, then 10 + 20/2 - 10/2 = 15.
                    r[1] += x / r[0] - r[1] / r[0];
                    r[2] += y / r[0] - r[2] / r[0];
                    r[3] = Math.max(r[3], Color.alpha(p));
                }
            }
        }
        return r;
    }

    private static SeekBar hueBar(View view) {
        // Searches depth first, children before the view itself; the first SeekBar found is the
        // one the test moves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeekBar bar = hueBar(((ViewGroup) view).getChildAt(i));
            if (bar != null) {
                return bar;
            }
        }
        return view instanceof SeekBar ? (SeekBar) view : null;
    }

    @Test
    public void addedTextIsSelectedAndDrawnInItsBoxWithAlphaAndShadow() {
        TextSticker sticker = add("A LONG LINE OF TEXT THAT HAS TO WRAP AND SHRINK", Color.RED, Layout.Alignment.ALIGN_CENTER);
        sticker.setAlpha(128);
        sticker.setTextShadowColor(Color.GREEN);
        sticker.setTextShadowAngle(0, 60);
        sticker.setTextShadowBlur(1);
        sticker.resizeText();
        view.replace(sticker);

        assertSame(sticker, view.handlingSticker);
        assertEquals("[added:0]", calls.toString());
        assertEquals(0, (int) sticker.getTextsize());
        // Too long for one line, the text wraps to two.
        assertEquals(2, sticker.getLineCount());
        float[] box = sticker.map(0, 0), end = sticker.map(1, 1);
        Bitmap bitmap = draw();
        float[] text = ink(bitmap, Color.RED, box[0], box[1], end[0], end[1]);
        assertTrue(text[0] > 500);
        // Every red pixel in the view lies inside the sticker's box.
        assertEquals(ink(bitmap, Color.RED, 0, 0, 400, 400)[0], text[0], 0);
        // Alpha 128 on the sticker shows as the drawn text's top alpha, within 2.
        assertEquals(128, text[3], 2);
        // The green shadow set above lands below the box.
        assertTrue(ink(bitmap, Color.GREEN, box[0], end[1], end[0], 400)[0] > 500);
    }

    @Test
    public void multicolourTextRunsFromTheFirstColourToTheSecond() {
        TextSticker sticker = add("HELLO", Color.RED, Layout.Alignment.ALIGN_CENTER);
        sticker.setMulticolor(true);
        sticker.setTextcolor2(Color.BLUE);
        sticker.setshader();
        sticker.resizeText();
        view.replace(sticker);

        Bitmap bitmap = draw();
        // Red lies higher than blue by more than 5 px on average, so the colour runs from the
        // first one above to the second one below.
        assertTrue(ink(bitmap, Color.RED, 0, 0, 400, 400)[2] < ink(bitmap, Color.BLUE, 0, 0, 400, 400)[2] - 5);
    }

    @Test
    public void tapSelectsDragMovesDoubleTapReportsAndEmptySpacePassesThrough() {
        TextSticker a = add("A", Color.RED, Layout.Alignment.ALIGN_CENTER);
        TextSticker b = add("B", Color.BLUE, Layout.Alignment.ALIGN_CENTER);
        // Constrained mode keeps the sticker's centre inside the view, as the last drag below
        // shows.
        view.setConstrained(true);

        // Both stickers sit at the centre and b, added last, is on top, so this drag moves b down
        // by 100 px; its blue ink ends near y 300.
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 200, 250);
        touch(MotionEvent.ACTION_MOVE, 200, 300);
        touch(MotionEvent.ACTION_UP, 200, 300);
        assertEquals(300, ink(draw(), Color.BLUE, 0, 0, 400, 400)[2], 5);
        // With b moved away from the centre, the taps land on a, giving a click and then a double
        // tap, both at index 0.
        tap(new float[] {200, 200});
        tap(new float[] {200, 200});
        assertSame(a, view.handlingSticker);
        assertEquals("[added:0, added:1, dragged:1, clicked:0, doubletap:0]", calls.toString());

        // A press on empty space is not taken and leaves the selection as it was.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 20));
        assertSame(a, view.handlingSticker);
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        // A 500 px drag would put the centre at y 700; because the view is constrained, it stops
        // at the view's bottom edge, 400.
        touch(MotionEvent.ACTION_MOVE, 200, 700);
        assertEquals(400, a.map(0.5f, 0.5f)[1], 0.5f);
    }

    @Test
    public void iconsFlipRecolourZoomCopyAndDelete() {
        TextSticker a = add("AB", Color.BLUE, Layout.Alignment.ALIGN_NORMAL);
        float[] corner = a.map(0, 0);
        // Before icons are shown, nothing red lies within 16 px of the top-left corner; once they
        // are shown, the icon there adds more than 200 red pixels.
        assertEquals(0, ink(draw(), Color.RED, corner[0] - 16, corner[1] - 16, corner[0] + 16, corner[1] + 16)[0], 0);
        // Left-aligned, the blue text's mean x stays left of 170.
        assertTrue(ink(draw(), Color.BLUE, 0, 0, 400, 400)[1] < 170);
        StickerView.showIcons = true;
        assertTrue(ink(draw(), Color.RED, corner[0] - 16, corner[1] - 16, corner[0] + 16, corner[1] + 16)[0] > 200);

        // The top-right icon mirrors the sticker left to right; with icons hidden, the text's mean
        // x moves past 230.
        tap(a.map(1, 0));
        StickerView.showIcons = false;
        assertTrue(ink(draw(), Color.BLUE, 0, 0, 400, 400)[1] > 230);
        StickerView.showIcons = true;
        // The icons at one third and two thirds along the bottom edge each change getFlip, to 3
        // and then back to 0; both report flipped.
        tap(a.map(1 / 3f, 1));
        assertEquals(3, a.getFlip());
        tap(a.map(2 / 3f, 1));
        assertEquals(0, a.getFlip());

        // The top-middle icon opens a colour dialog. Progress 0 on its first bar is hue 0, red,
        // and OK applies it once the main looper has run.
        tap(a.map(0.5f, 0));
        Dialog picker = ShadowDialog.getLatestDialog();
        hueBar(picker.getWindow().getDecorView()).setProgress(0);
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Icons are hidden while measuring, so their own red is not counted as text.
        StickerView.showIcons = false;
        assertEquals(0, ink(draw(), Color.BLUE, 0, 0, 400, 400)[0], 0);
        assertTrue(ink(draw(), Color.RED, 0, 0, 400, 400)[0] > 100);
        StickerView.showIcons = true;

        // The zoom icon turns the sticker a quarter clockwise and makes it half as big again.
        touch(MotionEvent.ACTION_DOWN, 300, 225);
        // Worked example: the bottom-right corner starts 100 px right of and 25 px below the
        // centre (200, 200). (-37.5, 150) is that offset turned a quarter clockwise and made 1.5
        // times as long, so the corner ends under the finger.
        touch(MotionEvent.ACTION_MOVE, 250, 300);
        touch(MotionEvent.ACTION_MOVE, 162.5f, 350);
        touch(MotionEvent.ACTION_UP, 162.5f, 350);
        assertEquals(162.5f, a.map(1, 1)[0], 0.5f);
        assertEquals(350, a.map(1, 1)[1], 0.5f);

        // The bottom-left icon adds a copy with the same text and current colour, 16 px to the
        // right, and makes it the handling sticker; the listener sees added:1.
        tap(a.map(0, 1));
        TextSticker copy = (TextSticker) view.handlingSticker;
        assertNotSame(a, copy);
        assertEquals("AB", copy.getText());
        assertEquals(Color.RED, copy.getTextColor());
        assertEquals(a.map(0.5f, 0.5f)[0] + 16, copy.map(0.5f, 0.5f)[0], 0.5f);

        // The copy's top-left icon deletes it; a stays, and the copy is reported with index -1.
        tap(copy.map(0, 0));
        assertNull(view.handlingSticker);
        assertEquals(1, StickerView.stickers.size());
        assertEquals("[added:0, flipped:0, flipped:0, flipped:0, zoomed:0, added:1, deleted:-1]", calls.toString());
    }
}
