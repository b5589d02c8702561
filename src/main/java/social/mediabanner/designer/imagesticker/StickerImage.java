package social.mediabanner.designer.imagesticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * A sticker of StickerImageView: its drawable, placed on the view by its matrix and mirrored about
 * its centre by its flip bits (1 horizontal, 2 vertical).
 */
public abstract class StickerImage {

    private final Matrix matrix = new Matrix();
    private int flip;

    public abstract Drawable getDrawable();

    public int getWidth() {
        return getDrawable().getIntrinsicWidth();
    }

    public int getHeight() {
        return getDrawable().getIntrinsicHeight();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Maps a point of the drawable, given as fractions of its width and height, to view coordinates.
     */
    float[] map(float fx, float fy) {
        float[] point = {fx * getWidth(), fy * getHeight()};
        matrix.mapPoints(point);
        return point;
    }

    /**
     * True when the view point (x, y) lies on the moved, scaled and rotated drawable.
     */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    /**
     * Toggles the mirroring: bit 1 horizontally, bit 2 vertically.
     */
    void flip(int direction) {
        flip ^= direction;
    }

    void draw(Canvas canvas) {
        Drawable drawable = getDrawable();
        canvas.save();
        canvas.concat(matrix);
        canvas.scale((flip & 1) != 0 ? -1 : 1, (flip & 2) != 0 ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
