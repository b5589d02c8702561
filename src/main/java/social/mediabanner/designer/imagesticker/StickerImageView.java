package social.mediabanner.designer.imagesticker;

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

/**
 * Holds the image stickers (pictures, stickers, letters) over the picture. One finger drags the
 * touched sticker, two fingers or the zoom icon scale and rotate it, a tap selects it and a double
 * tap reports it. The handled sticker shows a border and corner icons (delete, flip, zoom). A touch
 * that hits neither goes to the views below.
 */
public class StickerImageView extends FrameLayout {

    /** All image stickers, bottom first; shared by every StickerImageView. */
    public static List<StickerImage> stickers = new ArrayList<>();
    public static boolean showIcons;
    public static boolean showBorder;

    /** The selected sticker; it stays selected until it is removed or another one is touched. */
    public StickerImage handlingSticker;

    /** Position flags of addSticker; a sticker without them is centred. */
    private static final int TOP = 2, LEFT = 4;
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    /** Icon actions besides the flip directions 1 and 2. */
    private static final int DELETE = 0, ZOOM_ICON = 3;

    private final List<Icon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius = 16 * getResources().getDisplayMetrics().density;
    private final Matrix startMatrix = new Matrix();
    private OnStickerImageOperationListener listener;
    private boolean locked, constrained, moved;
    private int mode;
    private Icon icon;
    private float downX, downY, startDistance, startAngle;
    private float[] centre;
    private StickerImage lastTapped;
    private long lastTapTime;

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.GRAY);
        icons.add(new Icon(R.drawable.sticker_ic_delete, 0, 0, DELETE));
        icons.add(new Icon(R.drawable.sticker_ic_flip_h, 1, 0, 1));
        icons.add(new Icon(R.drawable.sticker_ic_flip_v, 0, 1, 2));
        icons.add(new Icon(R.drawable.sticker_ic_zoom, 1, 1, ZOOM_ICON));
    }

    public void setOnStickerOperationListener(OnStickerImageOperationListener listener) {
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
     * Adds the sticker scaled to half the view and selects it. position 2 (top) puts it a quarter
     * of the free height from the top, 4 (left) a quarter of the free width from the left, so 6 is
     * top left; it is centred in the other direction.
     */
    public void addSticker(StickerImage sticker, int position) {
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        float freeX = getWidth() - sticker.getWidth() * scale, freeY = getHeight() - sticker.getHeight() * scale;
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((position & LEFT) != 0 ? freeX / 4 : freeX / 2,
                (position & TOP) != 0 ? freeY / 4 : freeY / 2);
        stickers.add(sticker);
        select(sticker);
        listener.onStickerAdded(sticker);
        invalidate();
    }

    /**
     * Makes the sticker the handled one, on touch and add, or none on delete. In the editor a
     * handled image sticker shows its tools (eraser, blur, transparency) and handles, and hides the
     * text tools and the text stickers' handles; with none, its tools hide.
     */
    void select(StickerImage sticker) {
        handlingSticker = sticker;
        if (getContext() == EditorActivity.activity) {
            int tools = sticker == null ? GONE : VISIBLE;
            EditorActivity.Eraser_iv.setVisibility(tools);
            EditorActivity.Blure_iv.setVisibility(tools);
            EditorActivity.RelTransparencySeek.setVisibility(tools);
            EditorActivity.color_Iv.setVisibility(GONE);
            EditorActivity.Typeface_IV.setVisibility(GONE);
            EditorActivity.activity.TextStickerInvisible();
            if (sticker != null) {
                EditorActivity.activity.ImageStickervisible();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerImage sticker : stickers) {
            sticker.draw(canvas);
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
                    if (icon.action == ZOOM_ICON) {
                        float[] c = handlingSticker.map(0.5f, 0.5f);
                        startZoom(c[0], c[1], downX, downY);
                    }
                    break;
                }
                StickerImage touched = null;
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
                if (icon != null && icon.action == ZOOM_ICON) {
                    zoom(centre[0], centre[1], event.getX(), event.getY());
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
                    iconUp(icon.action);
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

    /**
     * Does an icon's job when the finger lifts: delete, flip (1 horizontally, 2 vertically) or end
     * a zoom.
     */
    private void iconUp(int action) {
        StickerImage sticker = handlingSticker;
        if (action == DELETE) {
            stickers.remove(sticker);
            select(null);
            listener.onStickerDeleted(sticker);
        } else if (action == ZOOM_ICON) {
            listener.onStickerZoomFinished(sticker);
        } else {
            sticker.flip(action);
            listener.onStickerFlipped(sticker);
        }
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
     * An icon at a point of the handled sticker (fractions of its size) with its action.
     */
    private class Icon {
        final Drawable drawable;
        final float fx, fy;
        final int action;

        Icon(int drawable, float fx, float fy, int action) {
            this.drawable = getContext().getDrawable(drawable);
            this.fx = fx;
            this.fy = fy;
            this.action = action;
        }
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
