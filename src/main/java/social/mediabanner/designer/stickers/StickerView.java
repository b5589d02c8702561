/*
 * Text-sticker layer: gives StickerBoxView the shared static list, the listener's callbacks in
 * index order and seven icons, and ties selection to EditorActivity's toolbars. Copy, recolour and
 * replace act on handlingSticker, so a sticker must be selected first.
 */
package social.mediabanner.designer.stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.EditorActivity;
import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.HSVColorPickerDialog;

/**
 * Holds the text stickers over the picture; StickerBoxView drags, zooms, rotates, selects and
 * draws them. The icons delete, recolour, flip, copy and zoom the handled sticker.
 */
public class StickerView extends StickerBoxView<Sticker, StickerView.OnStickerOperationListener> {

    /** All text stickers, bottom first; shared by every StickerView. */
    public static List<Sticker> stickers = new ArrayList<>();
    /**
     * Shared by every StickerView and read on each draw and icon hit test; both start false, so no
     * border or icons show until they are set.
     */
    public static boolean showIcons;
    public static boolean showBorder;

    public StickerView(Context context, AttributeSet attrs) {
        // The method references must stay in the order ADDED, CLICKED, DELETED, DRAG_FINISHED,
        // ZOOM_FINISHED, FLIPPED, DOUBLE_TAPPED, the indexes report uses.
        super(context, attrs, stickers, OnStickerOperationListener::onStickerAdded,
                OnStickerOperationListener::onStickerClicked, OnStickerOperationListener::onStickerDeleted,
                OnStickerOperationListener::onStickerDragFinished, OnStickerOperationListener::onStickerZoomFinished,
                OnStickerOperationListener::onStickerFlipped, OnStickerOperationListener::onStickerDoubleTapped);
        // Positions are fractions of the box: (0, 0) top left, (0.5, 0) top middle, (1, 1) bottom
        // right. Where icons overlap, the one added first is hit.
        addIcon(R.drawable.sticker_ic_delete, 0, 0, new DeleteIconEvent());
        addIcon(R.drawable.sticker_ic_color, 0.5f, 0, new ColorpickerEvent());
        addIcon(R.drawable.sticker_ic_flip_h, 1, 0, new FlipHorizontallyEvent());
        addIcon(R.drawable.sticker_ic_copy, 0, 1, new CopyStickerEvent());
        addIcon(R.drawable.sticker_ic_flip_v, 1 / 3f, 1, new FlipVerticallyEvent());
        addIcon(R.drawable.sticker_ic_flip_both, 2 / 3f, 1, new FlipBothDirectionsEvent());
        addIcon(R.drawable.sticker_ic_zoom, 1, 1, this::zoomIcon);
    }

    /**
     * Adds an icon whose event gets the down, the moves and the up of a touch on it.
     */
    private void addIcon(int drawable, float fx, float fy, StickerIconEvent event) {
        // Down goes to onActionDown, moves to onActionMove, and up, cancel or any other action to
        // onActionUp.
        addIcon(drawable, fx, fy, motion -> {
            if (motion.getActionMasked() == MotionEvent.ACTION_DOWN) {
                event.onActionDown(this, motion);
            } else if (motion.getActionMasked() == MotionEvent.ACTION_MOVE) {
                event.onActionMove(this, motion);
            } else {
                event.onActionUp(this, motion);
            }
        });
    }

    /**
     * Adds the sticker at the centre, scaled to half the view, and selects it.
     */
    public void addSticker(Sticker sticker) {
        addSticker(sticker, 0);
    }

    /**
     * Puts the sticker, restyled by the caller, in the handled sticker's place with its matrix. The
     * editor passes the handled sticker itself, so this refreshes it.
     */
    public void replace(Sticker sticker) {
        // Only the matrix carries over, not the flip bits; when the handled sticker itself is
        // passed, its slot and selection stay as they were.
        sticker.getMatrix().set(handlingSticker.getMatrix());
        stickers.set(stickers.indexOf(handlingSticker), sticker);
        select(sticker);
        invalidate();
    }

    /**
     * Adds a copy of the handled text sticker, a little below and right of it, and selects it.
     */
    public void CopyEvent() {
        TextSticker copy = ((TextSticker) handlingSticker).copy();
        // The offset is applied in view pixels after the copied matrix, so the copy sits
        // iconRadius right and down whatever its scale: 32 px at density 2.
        copy.getMatrix().postTranslate(iconRadius, iconRadius);
        add(copy);
    }

    /**
     * Opens a colour picker that recolours the handled text sticker.
     */
    public void ColorPicker() {
        // Captured once, so a colour chosen later recolours this sticker even if the selection has
        // changed meanwhile.
        final TextSticker sticker = (TextSticker) handlingSticker;
        HSVColorPickerDialog dialog = new HSVColorPickerDialog(getContext(), sticker.getTextColor(),
                new HSVColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void colorSelected(Integer color) {
                        sticker.setTextColor(color);
                        // Rebuilt after the colour change, since a multicolour gradient holds the
                        // colours it was made with.
                        sticker.setshader();
                        invalidate();
                    }
                });
        dialog.setTitle("Pick a color");
        dialog.show();
    }

    /**
     * Makes the sticker the handled one, on touch, add and copy, or none on delete. In the editor a
     * handled text sticker shows its tools (colour, typeface) and handles, and hides the image
     * tools and the image stickers' handles; with none, its tools hide.
     */
    @Override
    protected void select(Sticker sticker) {
        handlingSticker = sticker;
        // The toolbars change only when the view lives in the editor activity itself; anywhere
        // else only handlingSticker is set.
        if (getContext() == EditorActivity.activity) {
            int tools = sticker == null ? GONE : VISIBLE;
            EditorActivity.color_Iv.setVisibility(tools);
            EditorActivity.Typeface_IV.setVisibility(tools);
            // The eraser, blur and transparency tools are hidden on every selection change, even
            // to none.
            EditorActivity.Eraser_iv.setVisibility(GONE);
            EditorActivity.Blure_iv.setVisibility(GONE);
            EditorActivity.RelTransparencySeek.setVisibility(GONE);
            EditorActivity.activity.ImageStickerInvisible();
            if (sticker != null) {
                EditorActivity.activity.TextStickervisible();
            }
        }
    }

    @Override
    protected boolean shows(boolean border) {
        return border ? showBorder : showIcons;
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }
}
