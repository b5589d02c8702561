package social.mediabanner.designer.stickers;

import android.view.MotionEvent;

/**
 * A abstract flip event. You can implement flip horizontally or flip vertically.
 *
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Flipping happens only when the touch lifts; down and move do nothing. Direction is 1
        // horizontal, 2 vertical, 3 both.
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    /**
     * get the flip direction.
     *
     * @return 1 for horizontal, 2 for vertical, 3 for both
     */
    protected abstract int getFlipDirection();
}
