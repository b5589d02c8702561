/*
 * Sticker icon handler that removes the current sticker from the StickerView on touch release,
 * ignoring the down and move events.
 */
package social.mediabanner.designer.stickers;

import android.view.MotionEvent;

/**
 * Delete the current sticker.
 *
 */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
