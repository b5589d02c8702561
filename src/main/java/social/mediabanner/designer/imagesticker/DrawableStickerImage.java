/*
 * Holds a replaceable drawable for an image sticker, so the editor can swap or fade the picture.
 */
package social.mediabanner.designer.imagesticker;

import android.graphics.drawable.Drawable;

/**
 * An image sticker that draws the very drawable it is given.
 */
public class DrawableStickerImage extends StickerImage {

    private Drawable drawable;

    public DrawableStickerImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Swaps the drawable (an erased or blurred picture); the sticker keeps its size and place on
     * the canvas, as the new box is scaled onto the old one.
     */
    public void setDrawable(Drawable drawable) {
        float scaleX = getWidth() / (float) drawable.getIntrinsicWidth();
        float scaleY = getHeight() / (float) drawable.getIntrinsicHeight();
        this.drawable = drawable;
        // preScale puts the ratios before the sticker's existing transform. The new picture is
        // resized into the old box, then moved, turned and zoomed as before.
        getMatrix().preScale(scaleX, scaleY);
    }

    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }
}
