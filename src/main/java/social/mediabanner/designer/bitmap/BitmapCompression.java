/*
 * Loads camera and gallery photos at a size the screen can hold. Both loaders first read only the
 * bounds, let sampleSize choose a power-of-two step-down and decode at that size. rotate then
 * applies any 90, 180 or 270 degree EXIF turn. The uri loader reads through the content resolver
 * and throws IOException on failure. The file loader returns null instead and leaves rotation to
 * adjustImageOrientation.
 */
package social.mediabanner.designer.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes photos at a reduced size and turns them upright by their EXIF orientation.
 */
public class BitmapCompression {

    /**
     * Decodes the image at uri so that its longer side is at most maxDim, turned upright.
     */
    public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri, int maxDim) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A content stream is read only once, so the uri is opened three times: for bounds, for
        // pixels and for the EXIF tags.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Chosen from the bounds alone, so the full-size image is never held in memory.
        options.inSampleSize = sampleSize(options, maxDim, maxDim);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        // The rotation works on the already reduced bitmap.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return rotate(bitmap, new ExifInterface(in));
        }
    }

    /**
     * Decodes the file so that it fits in a sizeA by sizeB box either way round, or null when it
     * is missing or no image.
     */
    public static Bitmap decodeFile(File file, int sizeA, int sizeB) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // A failed bounds decode leaves non-positive sizes, so a missing file or a non-image stops
        // here.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The longer side is checked against the larger limit and the shorter against the smaller,
        // so a portrait photo fits a landscape box too.
        options.inSampleSize = sampleSize(options, Math.max(sizeA, sizeB), Math.min(sizeA, sizeB));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /** The bitmap turned as the file's EXIF orientation says, or unchanged without one. */
    public static Bitmap adjustImageOrientation(File file, Bitmap bitmap) {
        try {
            return rotate(bitmap, new ExifInterface(file.getPath()));
        } catch (IOException e) {
            // Unreadable tags count as no rotation.
            return bitmap;
        }
    }

    /** The power of two that brings the longer and shorter sides within the limits. */
    private static int sampleSize(BitmapFactory.Options options, int maxLong, int maxShort) {
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles until both sides fit. Example: 4000x3000 with both limits 1920. At 2 the long
        // side is still 2000, but at 4 it is 1000x750, so the result is 4.
        while (longSide / sample > maxLong || shortSide / sample > maxShort) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap rotate(Bitmap bitmap, ExifInterface exif) {
        int degrees;
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            // Normal, missing and mirrored orientations all return the same bitmap unchanged.
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // filter true smooths the turned pixels; for 90 and 270 the width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
