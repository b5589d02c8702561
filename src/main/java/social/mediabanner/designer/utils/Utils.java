/*
 * Holds static helpers for network state, the soft keyboard and bitmap work: trimming transparent
 * edges, turning drawables and assets into bitmaps, layering one bitmap over another, copying a
 * picked Uri to a cache file, and cutting a photo to a mask's shape. It also holds static Uri,
 * flag and Bitmap fields. One screen sets them before it starts another and reads them back when
 * that screen returns, so a field must be set before the screen that reads it opens, and its value
 * lasts beyond any one activity.
 */
package social.mediabanner.designer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import social.mediabanner.designer.bitmap.BitmapCompression;

/**
 * Static helpers, and the bitmaps and flags that the screens hand to each other.
 */
public class Utils {
    /** The photo picked for the editor's background; null means the camera's temp file. */
    public static Uri selectedImageUri;
    /** The photo picked to cut with a shape mask. */
    public static Uri selectedImageUrimask;
    /** True while the editor is in landscape, so the screens it opens turn too. */
    public static boolean rotate;
    /**
     * Goes into the whole-picture blur screen and comes back out of it: it is set before the
     * screen opens, replaced by the blurred result on OK, and left as it was on back.
     */
    public static Bitmap Bluretempbitmap;
    /**
     * The sticker picture the eraser screen starts from; that screen's OK result goes to
     * EraserAfter, and this field is not changed.
     */
    public static Bitmap Eraserbmp;
    public static Bitmap EraserAfter;
    /**
     * Goes into the sticker blur screen and comes back out of it, in the same way as
     * Bluretempbitmap.
     */
    public static Bitmap StickerBlurebmp;
    public static Bitmap Stickerbmp;
    public static Bitmap Overlaybmp;
    public static Bitmap bgbmp;
    public static Bitmap bmp;
    public static Bitmap tempbitmap;

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and that case counts as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Hides the soft keyboard of the activity's window. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus there is no focused view to ask, so the decor view's token is
        // used instead; it belongs to the same window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Crops the bitmap to the box of its non-transparent pixels; a fully transparent bitmap is
     * returned as it is.
     */
    public static Bitmap TrimBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Starts with an inverted box, left past the right edge and right below zero, so the first
        // opaque pixel sets all four bounds; right stays -1 only when no pixel has alpha.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The unsigned shift isolates the alpha byte, so any non-zero alpha, however
                // faint, counts as content.
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        // Bounds are inclusive, hence the +1: opaque columns 10 through 19 give a width of 10.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /** The drawable's own bitmap, or the drawable drawn at its intrinsic size. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable whose bitmap is null falls through and is drawn like any other
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is at least 1 to keep
        // createBitmap from rejecting the size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Decodes an image from the assets, or null when it cannot be read. */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** A new bitmap of the bottom one's size with top drawn over it, stretched to that size. */
    public static Bitmap overlay(Bitmap bottom, Bitmap top) {
        Bitmap result = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bottom, 0, 0, null);
        // A null source rect takes all of top and stretches it over the whole result; the filter
        // flag smooths the scaling.
        canvas.drawBitmap(top, null, new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * A file path for the picked image: a file Uri's own path, else a copy of the content in the
     * cache folder; null when it cannot be read.
     */
    public static String getPath(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Every call uses one fixed cache name, so each copy overwrites the one before it.
        File file = new File(context.getCacheDir(), "picked_mask_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The photo at imagePath, centre-cropped to the mask's size and cut to the mask's alpha, so
     * only the shape stays.
     */
    public static Bitmap getMaskFromImagePathTriangle(Context context, String imagePath, Bitmap mask) {
        int width = mask.getWidth();
        int height = mask.getHeight();
        File file = new File(imagePath);
        Bitmap photo = BitmapCompression.adjustImageOrientation(file,
                BitmapCompression.decodeFile(file, 2 * height, 2 * width));
        // The larger scale makes the photo cover the whole mask: a 400x300 photo on a 200x200 mask
        // gives max(0.5, 0.667) = 0.667, so the photo becomes 267x200 and is shifted by -33 in x
        // to stay centred.
        float scale = Math.max(width / (float) photo.getWidth(), height / (float) photo.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - photo.getWidth() * scale) / 2, (height - photo.getHeight() * scale) / 2);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        // DST_IN keeps the photo's pixels only in proportion to the mask's alpha, so the photo is
        // cleared wherever the mask is transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }
}
