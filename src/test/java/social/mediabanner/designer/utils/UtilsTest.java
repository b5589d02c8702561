/*
 * Checks three bitmap helpers in Utils: TrimBitmap, overlay and getMaskFromImagePathTriangle.
 * halves builds test images split at half the width into two colours, and the results are read
 * back pixel by pixel.
 */
package social.mediabanner.designer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static Bitmap halves(int width, int height, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(left);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(right);
        // The right colour starts exactly at width / 2, so the two halves meet without a gap.
        canvas.drawRect(width / 2f, 0, width, height, paint);
        return bitmap;
    }

    @Test
    public void trimBitmapCropsToTheBoxOfVisiblePixels() {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(5, 3, Color.RED);
        // Even alpha 1 counts as visible. The box runs over x 5..9 and y 3..14, so it is 5 wide
        // and 12 tall, with the red pixel at its corner.
        bitmap.setPixel(9, 14, Color.argb(1, 0, 0, 0));
        Bitmap trimmed = Utils.TrimBitmap(bitmap);
        assertEquals(5, trimmed.getWidth());
        assertEquals(12, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(0, 0));

        Bitmap empty = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // With nothing visible, the same bitmap comes back rather than a copy or an empty one.
        assertSame(empty, Utils.TrimBitmap(empty));
    }

    @Test
    public void overlayStretchesTheTopImageOverTheBottomOne() {
        Bitmap bottom = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bottom.eraseColor(Color.RED);
        Bitmap top = halves(4, 4, Color.BLUE, Color.TRANSPARENT);
        // The 4x4 top image is stretched to the bottom's 10x10: its blue left half covers x 0..5,
        // and the red shows through its transparent right half.
        Bitmap result = Utils.overlay(bottom, top);
        assertEquals(10, result.getWidth());
        assertEquals(Color.BLUE, result.getPixel(1, 5));
        assertEquals(Color.RED, result.getPixel(8, 5));
    }

    @Test
    public void maskCutKeepsTheCentreOfThePhotoInsideTheShape() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Green and blue halves with a red band at each end, which the centre crop drops.
            Bitmap bitmap = halves(60, 30, Color.GREEN, Color.BLUE);
            // Green fills x 0..30 and blue x 30..60; the red bands cover 0..12 and 48..60.
            Paint red = new Paint();
            red.setColor(Color.RED);
            new Canvas(bitmap).drawRect(0, 0, 12, 30, red);
            new Canvas(bitmap).drawRect(48, 0, 60, 30, red);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap mask = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // A default Paint is opaque black, so the mask's top half is solid and its bottom half
        // clear.
        new Canvas(mask).drawRect(0, 0, 20, 10, new Paint());

        Bitmap cut = Utils.getMaskFromImagePathTriangle(context, photo.getPath(), mask);
        // The cut takes the mask's 20x20 size. The checks fit a centre square of 30 (x 15..45)
        // scaled by 2/3: x 2 maps to 18, which is green, and x 17 to about 40, which is blue. The
        // clear lower half of the mask leaves alpha 0.
        assertEquals(20, cut.getWidth());
        assertEquals(20, cut.getHeight());
        assertEquals(Color.GREEN, cut.getPixel(2, 5));
        assertEquals(Color.BLUE, cut.getPixel(17, 5));
        assertEquals(0, Color.alpha(cut.getPixel(5, 15)));
    }
}
