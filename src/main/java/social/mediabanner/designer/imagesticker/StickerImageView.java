/*
 * Concrete sticker view for pictures. It gives StickerBoxView the shared static list and the seven
 * listener callbacks as method references, and adds four touch icons. It overrides select to keep
 * EditorActivity's image and text tools in step with the handled sticker. The static flags decide
 * whether handles and border are drawn, for every instance at once.
 */
package social.mediabanner.designer.imagesticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.EditorActivity;
import social.mediabanner.designer.R;
import social.mediabanner.designer.stickers.StickerBoxView;

/**
 * Holds the image stickers (pictures, stickers, letters) over the picture; StickerBoxView drags,
 * zooms, rotates, selects and draws them. The icons delete, flip and zoom the handled sticker.
 */
public class StickerImageView extends StickerBoxView<StickerImage, StickerImageView.OnStickerImageOperationListener> {

    /** All image stickers, bottom first; shared by every StickerImageView. */
    public static List<StickerImage> stickers = new ArrayList<>();
    /**
     * Read through shows(false). Being static, a change affects every StickerImageView.
     */
    public static boolean showIcons;
    public static boolean showBorder;

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs, stickers, OnStickerImageOperationListener::onStickerAdded,
                OnStickerImageOperationListener::onStickerClicked, OnStickerImageOperationListener::onStickerDeleted,
                OnStickerImageOperationListener::onStickerDragFinished,
                OnStickerImageOperationListener::onStickerZoomFinished,
                OnStickerImageOperationListener::onStickerFlipped, OnStickerImageOperationListener::onStickerDoubleTapped);
        // Delete and both flips act only when the finger lifts. The zoom icon gets every event,
        // since zooming follows the drag.
        addIcon(R.drawable.sticker_ic_delete, 0, 0, onUp(this::removeCurrentSticker));
        addIcon(R.drawable.sticker_ic_flip_h, 1, 0, onUp(() -> flipCurrentSticker(1)));
        addIcon(R.drawable.sticker_ic_flip_v, 0, 1, onUp(() -> flipCurrentSticker(2)));
        addIcon(R.drawable.sticker_ic_zoom, 1, 1, this::zoomIcon);
    }

    /**
     * An icon's touch that does the job when the finger lifts.
     */
    private static IconTouch onUp(Runnable job) {
        return event -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                job.run();
            }
        };
    }

    /**
     * Makes the sticker the handled one, on touch and add, or none on delete. In the editor a
     * handled image sticker shows its tools (eraser, blur, transparency) and handles, and hides the
     * text tools and the text stickers' handles; with none, its tools hide.
     */
    @Override
    protected void select(StickerImage sticker) {
        handlingSticker = sticker;
        // Only when this view lives in EditorActivity.activity; anywhere else select just records
        // the sticker.
        if (getContext() == EditorActivity.activity) {
            int tools = sticker == null ? GONE : VISIBLE;
            EditorActivity.Eraser_iv.setVisibility(tools);
            EditorActivity.Blure_iv.setVisibility(tools);
            EditorActivity.RelTransparencySeek.setVisibility(tools);
            // These two are hidden whether or not an image sticker is handled.
            EditorActivity.color_Iv.setVisibility(GONE);
            EditorActivity.Typeface_IV.setVisibility(GONE);
            EditorActivity.activity.TextStickerInvisible();
            if (sticker != null) {
                EditorActivity.activity.ImageStickervisible();
            }
        }
    }

    @Override
    protected boolean shows(boolean border) {
        // true asks about the border, false about the icons.
        return border ? showBorder : showIcons;
    }

    public interface OnStickerImageOperationListener {
        void onStickerAdded(StickerImage sticker);

        void onStickerClicked(StickerImage sticker);

        void onStickerDeleted(StickerImage sticker);

        void onStickerDragFinished(StickerImage sticker);

        void onStickerZoomFinished(StickerImage sticker);

        void onStickerFlipped(StickerImage sticker);

        void onStickerDoubleTapped(StickerImage sticker);
    }
}
