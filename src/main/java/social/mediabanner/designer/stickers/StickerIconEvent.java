/*
 * Callbacks for a sticker icon's touch press, move and release, each given the StickerView and its
 * MotionEvent.
 */
package social.mediabanner.designer.stickers;

import android.view.MotionEvent;

/**
 * Sticker的按钮处理接口
 *
 * @see StickerView
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);
    void onActionMove(StickerView stickerView, MotionEvent event);
    void onActionUp(StickerView stickerView, MotionEvent event);
}
