/*
 * Sticker icon handler that calls the StickerView's CopyEvent when the touch is lifted; down and
 * move events are ignored.
 */
package social.mediabanner.designer.stickers;

import android.view.MotionEvent;

/**
 * Copy the current Item.
 *
 */
public class CopyStickerEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.CopyEvent();
    }
}
