package social.mediabanner.designer.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.EditorActivity;
import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.HSVColorPickerDialog;

/**
 * Holds the text stickers over the picture. One finger drags the touched sticker, two fingers or
 * the zoom icon scale and rotate it, a tap selects it and a double tap reports it. The handled
 * sticker shows a border and corner icons. A touch that hits neither goes to the views below.
 */
public class StickerView extends FrameLayout {

    /** All text stickers, bottom first; shared by every StickerView. */
    public static List<Sticker> stickers = new ArrayList<>();
    public static boolean showIcons;
    public static boolean showBorder;

    /** The selected sticker; it stays selected until it is removed or another one is touched. */
    public Sticker handlingSticker;

    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    private final List<Icon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius = 16 * getResources().getDisplayMetrics().density;
    private OnStickerOperationListener listener;
    private final Matrix startMatrix = new Matrix();
    private boolean locked, constrained, moved;
    private int mode;
    private Icon icon;
    private float downX, downY, startDistance, startAngle;
    private float[] centre;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.GRAY);
        icons.add(new Icon(R.drawable.sticker_ic_delete, 0, 0, new DeleteIconEvent()));
        icons.add(new Icon(R.drawable.sticker_ic_color, 0.5f, 0, new ColorpickerEvent()));
        icons.add(new Icon(R.drawable.sticker_ic_flip_h, 1, 0, new FlipHorizontallyEvent()));
        icons.add(new Icon(R.drawable.sticker_ic_copy, 0, 1, new CopyStickerEvent()));
        icons.add(new Icon(R.drawable.sticker_ic_flip_v, 1 / 3f, 1, new FlipVerticallyEvent()));
        icons.add(new Icon(R.drawable.sticker_ic_flip_both, 2 / 3f, 1, new FlipBothDirectionsEvent()));
        icons.add(new Icon(R.drawable.sticker_ic_zoom, 1, 1, new ZoomIconEvent()));
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * A locked view takes no touches.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * A constrained view keeps the centre of a dragged sticker inside itself.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /**
     * Adds the sticker at the centre, scaled to half the view, and selects it.
     */
    public void addSticker(Sticker sticker) {
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        select(sticker);
        listener.onStickerAdded(sticker);
        invalidate();
    }

    /**
     * Puts the sticker, restyled by the caller, in the handled sticker's place with its matrix. The
     * editor passes the handled sticker itself, so this refreshes it.
     */
    public void replace(Sticker sticker) {
        sticker.getMatrix().set(handlingSticker.getMatrix());
        stickers.set(stickers.indexOf(handlingSticker), sticker);
        select(sticker);
        invalidate();
    }

    /**
     * Mirrors the handled sticker: bit 1 horizontally, bit 2 vertically.
     */
    public void flipCurrentSticker(int direction) {
        handlingSticker.flip(direction);
        listener.onStickerFlipped(handlingSticker);
        invalidate();
    }

    public void removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        stickers.remove(sticker);
        select(null);
        listener.onStickerDeleted(sticker);
        invalidate();
    }

    /**
     * Adds a copy of the handled text sticker, a little below and right of it, and selects it.
     */
    public void CopyEvent() {
        TextSticker copy = ((TextSticker) handlingSticker).copy();
        copy.getMatrix().postTranslate(iconRadius, iconRadius);
        stickers.add(copy);
        select(copy);
        listener.onStickerAdded(copy);
        invalidate();
    }

    /**
     * Opens a colour picker that recolours the handled text sticker.
     */
    public void ColorPicker() {
        final TextSticker sticker = (TextSticker) handlingSticker;
        HSVColorPickerDialog dialog = new HSVColorPickerDialog(getContext(), sticker.getTextColor(),
                new HSVColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void colorSelected(Integer color) {
                        sticker.setTextColor(color);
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
    void select(Sticker sticker) {
        handlingSticker = sticker;
        if (getContext() == EditorActivity.activity) {
            int tools = sticker == null ? GONE : VISIBLE;
            EditorActivity.color_Iv.setVisibility(tools);
            EditorActivity.Typeface_IV.setVisibility(tools);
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
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.render(canvas);
        }
        if (!stickers.contains(handlingSticker)) {
            return;
        }
        if (showBorder) {
            Path border = new Path();
            border.addRect(0, 0, handlingSticker.getWidth(), handlingSticker.getHeight(), Path.Direction.CW);
            border.transform(handlingSticker.getMatrix());
            canvas.drawPath(border, borderPaint);
        }
        for (int i = 0; showIcons && i < icons.size(); i++) {
            float[] point = handlingSticker.map(icons.get(i).fx, icons.get(i).fy);
            Drawable drawable = icons.get(i).drawable;
            drawable.setBounds((int) (point[0] - iconRadius), (int) (point[1] - iconRadius),
                    (int) (point[0] + iconRadius), (int) (point[1] + iconRadius));
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                icon = findIcon(downX, downY);
                if (icon != null) {
                    icon.event.onActionDown(this, event);
                    break;
                }
                Sticker touched = null;
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    touched = stickers.get(i).contains(downX, downY) ? stickers.get(i) : null;
                }
                if (touched == null) {
                    return false;
                }
                select(touched);
                startMatrix.set(touched.getMatrix());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    startZoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (icon != null) {
                    icon.event.onActionMove(this, event);
                } else if (mode == ZOOM) {
                    zoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                } else if (mode == DRAG && moved) {
                    handlingSticker.getMatrix().set(startMatrix);
                    handlingSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    float[] c = handlingSticker.map(0.5f, 0.5f);
                    if (constrained) {
                        handlingSticker.getMatrix().postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                                Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM) {
                    mode = NONE;
                    listener.onStickerZoomFinished(handlingSticker);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (icon != null) {
                    icon.event.onActionUp(this, event);
                } else if (mode == DRAG && moved) {
                    listener.onStickerDragFinished(handlingSticker);
                } else if (mode == DRAG && handlingSticker == lastTapped
                        && event.getDownTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastTapped = null;
                    listener.onStickerDoubleTapped(handlingSticker);
                } else if (mode == DRAG) {
                    lastTapped = handlingSticker;
                    lastTapTime = event.getEventTime();
                    listener.onStickerClicked(handlingSticker);
                }
                icon = null;
                mode = NONE;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private Icon findIcon(float x, float y) {
        for (int i = 0; showIcons && stickers.contains(handlingSticker) && i < icons.size(); i++) {
            float[] point = handlingSticker.map(icons.get(i).fx, icons.get(i).fy);
            if (Math.hypot(point[0] - x, point[1] - y) <= iconRadius) {
                return icons.get(i);
            }
        }
        return null;
    }

    /**
     * Starts scaling and rotating the handled sticker about its centre, by the line from (ax, ay)
     * to (bx, by).
     */
    private void startZoom(float ax, float ay, float bx, float by) {
        startMatrix.set(handlingSticker.getMatrix());
        centre = handlingSticker.map(0.5f, 0.5f);
        startDistance = (float) Math.hypot(bx - ax, by - ay);
        startAngle = (float) Math.toDegrees(Math.atan2(by - ay, bx - ax));
    }

    private void zoom(float ax, float ay, float bx, float by) {
        float scale = (float) Math.hypot(bx - ax, by - ay) / startDistance;
        handlingSticker.getMatrix().set(startMatrix);
        handlingSticker.getMatrix().postScale(scale, scale, centre[0], centre[1]);
        handlingSticker.getMatrix().postRotate((float) Math.toDegrees(Math.atan2(by - ay, bx - ax)) - startAngle,
                centre[0], centre[1]);
    }

    /**
     * The zoom icon: the sticker follows the finger's distance and angle from its centre.
     */
    private class ZoomIconEvent implements StickerIconEvent {
        @Override
        public void onActionDown(StickerView stickerView, MotionEvent event) {
            float[] c = handlingSticker.map(0.5f, 0.5f);
            startZoom(c[0], c[1], event.getX(), event.getY());
        }

        @Override
        public void onActionMove(StickerView stickerView, MotionEvent event) {
            zoom(centre[0], centre[1], event.getX(), event.getY());
        }

        @Override
        public void onActionUp(StickerView stickerView, MotionEvent event) {
            listener.onStickerZoomFinished(handlingSticker);
        }
    }

    /**
     * An icon at a point of the handled sticker's box (fractions of its size) with its event.
     */
    private class Icon {
        final Drawable drawable;
        final float fx, fy;
        final StickerIconEvent event;

        Icon(int drawable, float fx, float fy, StickerIconEvent event) {
            this.drawable = getContext().getDrawable(drawable);
            this.fx = fx;
            this.fy = fy;
            this.event = event;
        }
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
