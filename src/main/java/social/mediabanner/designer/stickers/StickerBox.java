/*
 * Keeps a sticker's placement: a matrix from box coordinates (0 to getWidth() by 0 to getHeight(),
 * the drawable's intrinsic size) to view coordinates, and flip bits that mirror the box about its
 * centre. map and contains convert between the two spaces, and render applies the matrix and then
 * the flip around the subclass's draw. Callers move a sticker by editing the Matrix that getMatrix
 * returns, in place.
 */
package social.mediabanner.designer.stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * What Sticker and imagesticker.StickerImage share: a box the size of the drawable, placed on its
 * view by the matrix and mirrored about its centre by the flip bits (1 horizontal, 2 vertical).
 */
public abstract class StickerBox {

    /**
     * Shared, not copied: getMatrix hands out this instance, so every set or postTranslate by the
     * view moves the sticker at once.
     */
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

    int getFlip() {
        return flip;
    }

    /**
     * Toggles the mirroring: bit 1 horizontally, bit 2 vertically.
     */
    void flip(int direction) {
        flip ^= direction;
    }

    /**
     * Maps a point of the box, given as fractions of its width and height, to view coordinates.
     */
    public float[] map(float fx, float fy) {
        float[] point = {fx * getWidth(), fy * getHeight()};
        matrix.mapPoints(point);
        return point;
    }

    /**
     * True when the view point (x, y) lies inside the moved, scaled and rotated box.
     */
    boolean contains(float x, float y) {
        // Mirroring about the centre maps the box onto itself, so the flip bits need not be undone
        // for the hit test.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    /**
     * Draws the sticker into its own box, from (0, 0) to (getWidth(), getHeight()): the drawable,
     * stretched over it.
     */
    public void draw(Canvas canvas) {
        getDrawable().setBounds(0, 0, getWidth(), getHeight());
        getDrawable().draw(canvas);
    }

    /**
     * Draws the sticker on the view's canvas, through its matrix and flip.
     */
    void render(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.scale((flip & 1) != 0 ? -1 : 1, (flip & 2) != 0 ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        draw(canvas);
        canvas.restore();
    }
}
