/*
 * Sticker icon handler that opens the color picker on the StickerView when the touch is released;
 * press and move do nothing.
 */
package social.mediabanner.designer.stickers;

import android.view.MotionEvent;

/**
 * Open the color picker for the current sticker.
 *
 */
public class ColorpickerEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.ColorPicker();
    }
}
