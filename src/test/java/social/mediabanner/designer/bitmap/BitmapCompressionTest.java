/*
 * Writes a camera-style JPEG before each test and checks that BitmapCompression decodes it, from a
 * Uri or from a File, within a size bound and turned upright by its EXIF tag. assertUpright is the
 * shared check: it tests the size first, then red above blue along the centre column.
 */
package social.mediabanner.designer.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BitmapCompressionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File photo;

    /** An 80x40 JPEG, red left and blue right, whose EXIF says to turn it 90 degrees clockwise. */
    @Before
    public void writePhoto() throws Exception {
        // The photo is 80x40: the whole bitmap is filled blue, then the left 40x40 square is
        // painted red.
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, 40, 40, red);
        photo = new File(context.getCacheDir(), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 95 keeps the two colours close to pure; the thresholds in assertUpright
            // leave room for the JPEG noise that remains.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The tag is written after compress, onto the saved file, so the pixels stay 80x40
        // landscape and only the EXIF says to turn them.
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
    }

    /** Turned clockwise, the red left half comes on top. */
    private static void assertUpright(Bitmap bitmap, int width, int height) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        // Samples the centre column at a quarter and at three quarters of the height, well inside
        // each half and away from the blurred seam.
        int top = bitmap.getPixel(width / 2, height / 4);
        int bottom = bitmap.getPixel(width / 2, height * 3 / 4);
        assertTrue(Integer.toHexString(top), Color.red(top) > 200 && Color.blue(top) < 60);
        assertTrue(Integer.toHexString(bottom), Color.blue(bottom) > 200 && Color.red(bottom) < 60);
    }

    @Test
    public void pickedImageIsSampledToTheBoundAndTurnedUpright() throws Exception {
        // Bound 40 halves the 80x40 photo to 40x20, and the quarter turn makes it 20x40.
        assertUpright(BitmapCompression.getCorrectlyOrientedImage(context, Uri.fromFile(photo), 40), 20, 40);
    }

    @Test
    public void cameraFileIsDecodedWithinTheBoxAndTurnedByItsExif() {
        // A file that does not exist gives null rather than an exception.
        assertNull(BitmapCompression.decodeFile(new File(context.getCacheDir(), "missing.jpg"), 100, 100));

        Bitmap full = BitmapCompression.decodeFile(photo, 100, 100);
        // A 100x100 box needs no sampling, so the full 80x40 photo turns into 40x80.
        assertUpright(BitmapCompression.adjustImageOrientation(photo, full), 40, 80);

        Bitmap sampled = BitmapCompression.decodeFile(photo, 20, 40);
        // decodeFile samples 80x40 down to 40x20 but does not apply the EXIF turn;
        // adjustImageOrientation does that afterwards.
        assertEquals(40, sampled.getWidth());
        assertUpright(BitmapCompression.adjustImageOrientation(photo, sampled), 20, 40);
    }
}
