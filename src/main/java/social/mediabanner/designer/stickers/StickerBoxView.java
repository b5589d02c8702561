/*
 * Shared touch and drawing engine for sticker layers. Stickers live in a list supplied by the
 * subclass; they are drawn bottom first over the child views and hit-tested top first.
 * onTouchEvent sends a gesture to an icon of the handled sticker, or picks a sticker and runs the
 * NONE, DRAG and ZOOM modes, rebuilding its matrix from startMatrix on each move. Results reach
 * the listener through report and the callbacks array, and subclasses supply select, shows and
 * their icons through addIcon.
 */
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

/**
 * What StickerView and imagesticker.StickerImageView share, each with its own sticker type S,
 * listener type L, sticker list and icons. One finger drags the touched sticker, two fingers or
 * the zoom icon scale and rotate it, a tap selects it and a double tap reports it. The handled
 * sticker shows a border and corner icons. A touch that hits neither goes to the views below.
 */
public abstract class StickerBoxView<S extends StickerBox, L> extends FrameLayout {

    /** Position flags of addSticker; a sticker without them is centred. */
    private static final int TOP = 2, LEFT = 4;
    /**
     * Gesture state: DRAG after a down on a sticker, ZOOM once a second finger joins it, and NONE
     * after a zoom ends or the gesture is over, so the lone finger left after a zoom moves
     * nothing.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    /** What happened to a sticker: the index of the listener's callback given to the constructor. */
    private static final int ADDED = 0, CLICKED = 1, DELETED = 2, DRAG_FINISHED = 3, ZOOM_FINISHED = 4,
            FLIPPED = 5, DOUBLE_TAPPED = 6;

    /** The selected sticker; it stays selected until it is removed or another one is touched. */
    public S handlingSticker;

    /**
     * Half the side of each icon's square and the radius of its hit circle, 16 dp; at density 2
     * that is 32 px.
     */
    protected final float iconRadius = 16 * getResources().getDisplayMetrics().density;
    private final List<S> stickers;
    /**
     * Indexed by ADDED to DOUBLE_TAPPED, so the constructor must get the callbacks in that order.
     */
    private final Callback<L, S>[] callbacks;
    private final List<Icon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The sticker's matrix when the drag or zoom began; each move starts again from it, so offsets
     * and scales are totals, not sums of small steps.
     */
    private final Matrix startMatrix = new Matrix();
    private L listener;
    /**
     * moved turns true once the first finger leaves the touch slop and stays true for the gesture;
     * it tells a drag from a tap.
     */
    private boolean locked, constrained, moved;
    private int mode;
    private Icon icon;
    private float downX, downY, startDistance, startAngle;
    /**
     * View position of the sticker's centre at the zoom's start, the fixed pivot for scale and
     * rotation.
     */
    private float[] centre;
    private S lastTapped;
    private long lastTapTime;

    /**
     * Takes the view's static sticker list and its listener's callbacks in this order: added,
     * clicked, deleted, drag finished, zoom finished, flipped, double tapped.
     */
    @SafeVarargs
    protected StickerBoxView(Context context, AttributeSet attrs, List<S> stickers, Callback<L, S>... callbacks) {
        super(context, attrs);
        this.stickers = stickers;
        this.callbacks = callbacks;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.GRAY);
    }

    /**
     * Makes the sticker the handled one, on touch, add and copy, or none on delete, with the
     * editor's tools for it.
     */
    protected abstract void select(S sticker);

    /**
     * The view's static showBorder flag when border is true, else its showIcons flag.
     */
    protected abstract boolean shows(boolean border);

    public void setOnStickerOperationListener(L listener) {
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
    public void addSticker(S sticker, int position) {
        // Worked: a 1000 by 800 view and a 400 by 100 sticker give scale min(2.5, 8) / 2 = 1.25, a
        // 500 by 125 box, freeX 500 and freeY 675; position 0 moves it to (250, 337.5), position 6
        // to (125, 168.75).
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        float freeX = getWidth() - sticker.getWidth() * scale, freeY = getHeight() - sticker.getHeight() * scale;
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((position & LEFT) != 0 ? freeX / 4 : freeX / 2,
                (position & TOP) != 0 ? freeY / 4 : freeY / 2);
        add(sticker);
    }

    /**
     * Puts the placed sticker on top and selects it.
     */
    protected void add(S sticker) {
        // Appended last, so it is drawn over the others and hit first; the listener hears of it
        // after it is selected.
        stickers.add(sticker);
        select(sticker);
        report(ADDED, sticker);
        invalidate();
    }

    /**
     * Mirrors the handled sticker: bit 1 horizontally, bit 2 vertically.
     */
    public void flipCurrentSticker(int direction) {
        handlingSticker.flip(direction);
        report(FLIPPED, handlingSticker);
        invalidate();
    }

    public void removeCurrentSticker() {
        // Kept before select(null) clears handlingSticker, so the deleted callback still gets the
        // removed sticker.
        S sticker = handlingSticker;
        stickers.remove(sticker);
        select(null);
        report(DELETED, sticker);
        invalidate();
    }

    private void report(int event, S sticker) {
        callbacks[event].call(listener, sticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children first, so the stickers cover them; then the stickers in list order, the last on
        // top.
        super.dispatchDraw(canvas);
        for (S sticker : stickers) {
            sticker.render(canvas);
        }
        // With no handled sticker, or one no longer in the list, only the stickers are drawn.
        if (!stickers.contains(handlingSticker)) {
            return;
        }
        if (shows(true)) {
            Path border = new Path();
            // The box outline is carried through the matrix, so the border turns and scales with
            // the sticker; the flip leaves the box where it is.
            border.addRect(0, 0, handlingSticker.getWidth(), handlingSticker.getHeight(), Path.Direction.CW);
            border.transform(handlingSticker.getMatrix());
            canvas.drawPath(border, borderPaint);
        }
        for (int i = 0; shows(false) && i < icons.size(); i++) {
            // Each icon gets a square of side 2 * iconRadius centred on its box point mapped to
            // the view, so icons keep their size however the sticker is scaled.
            float[] point = handlingSticker.map(icons.get(i).fx, icons.get(i).fy);
            Drawable drawable = icons.get(i).drawable;
            drawable.setBounds((int) (point[0] - iconRadius), (int) (point[1] - iconRadius),
                    (int) (point[0] + iconRadius), (int) (point[1] + iconRadius));
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down hands the whole gesture to the views below.
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // Icons are checked before stickers, so a handle lying over another sticker wins,
                // and the icon then gets the rest of the gesture.
                icon = findIcon(downX, downY);
                if (icon != null) {
                    icon.touch.onTouch(event);
                    break;
                }
                S touched = null;
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    touched = stickers.get(i).contains(downX, downY) ? stickers.get(i) : null;
                }
                if (touched == null) {
                    // Not consuming the down lets the touch fall through, and this view gets no
                    // more events of that gesture.
                    return false;
                }
                select(touched);
                startMatrix.set(touched.getMatrix());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger of a drag starts a zoom; a third finger, or one added
                // after a zoom ended, does nothing.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    startZoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // getX() reads pointer index 0, so only its travel counts; once it passes the slop
                // the gesture is no longer a tap.
                moved |= Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (icon != null) {
                    icon.touch.onTouch(event);
                } else if (mode == ZOOM) {
                    zoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                } else if (mode == DRAG && moved) {
                    handlingSticker.getMatrix().set(startMatrix);
                    handlingSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    float[] c = handlingSticker.map(0.5f, 0.5f);
                    if (constrained) {
                        // Shifts back so the centre stays inside the view: in a 1000 px wide view
                        // a centre at 1100 moves back by 100, one at 40 stays.
                        handlingSticker.getMatrix().postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                                Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Ending a zoom sets NONE, so the finger left does not drag and its ACTION_UP
                // reports nothing.
                if (mode == ZOOM) {
                    mode = NONE;
                    report(ZOOM_FINISHED, handlingSticker);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (icon != null) {
                    icon.touch.onTouch(event);
                } else if (mode == DRAG && moved) {
                    report(DRAG_FINISHED, handlingSticker);
                } else if (mode == DRAG && handlingSticker == lastTapped
                        && event.getDownTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    // Double tap: the same sticker, and this tap's down came within the double-tap
                    // timeout after the last tap's up; lastTapped is cleared so a third tap counts
                    // as a new single tap.
                    lastTapped = null;
                    report(DOUBLE_TAPPED, handlingSticker);
                } else if (mode == DRAG) {
                    lastTapped = handlingSticker;
                    lastTapTime = event.getEventTime();
                    report(CLICKED, handlingSticker);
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
        // Icons can be hit only while they are shown and the handled sticker is in the list; the
        // first in add order within iconRadius of the point wins.
        for (int i = 0; shows(false) && stickers.contains(handlingSticker) && i < icons.size(); i++) {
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
        // Length and angle in degrees of the line between the two points; zoom compares the
        // current line with them.
        startDistance = (float) Math.hypot(bx - ax, by - ay);
        startAngle = (float) Math.toDegrees(Math.atan2(by - ay, bx - ax));
    }

    private void zoom(float ax, float ay, float bx, float by) {
        // Worked: points 100 px apart at 0 degrees that are now 150 px apart at 30 degrees give
        // scale 1.5 and a 30 degree turn, both about the saved centre.
        float scale = (float) Math.hypot(bx - ax, by - ay) / startDistance;
        handlingSticker.getMatrix().set(startMatrix);
        handlingSticker.getMatrix().postScale(scale, scale, centre[0], centre[1]);
        handlingSticker.getMatrix().postRotate((float) Math.toDegrees(Math.atan2(by - ay, bx - ax)) - startAngle,
                centre[0], centre[1]);
    }

    /**
     * The zoom icon's touch: the sticker follows the finger's distance and angle from its centre.
     */
    protected void zoomIcon(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // For the icon the line runs from the sticker's centre to the finger, so a finger 80
            // px from the centre that moves to 160 px doubles the sticker.
            float[] c = handlingSticker.map(0.5f, 0.5f);
            startZoom(c[0], c[1], event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            zoom(centre[0], centre[1], event.getX(), event.getY());
        } else {
            report(ZOOM_FINISHED, handlingSticker);
        }
    }

    /**
     * Adds an icon at a point of the handled sticker's box (fractions of its size); it is drawn
     * and hit in the order added.
     */
    protected void addIcon(int drawable, float fx, float fy, IconTouch touch) {
        icons.add(new Icon(drawable, fx, fy, touch));
    }

    /**
     * One of the listener's callbacks, e.g. StickerView.OnStickerOperationListener::onStickerAdded.
     */
    protected interface Callback<L, S> {
        void call(L listener, S sticker);
    }

    /**
     * What an icon does with the down, the moves and the up of a touch that starts on it.
     */
    protected interface IconTouch {
        void onTouch(MotionEvent event);
    }

    /**
     * A handle drawn at box point (fx, fy) of the handled sticker; its drawable is loaded once
     * from the resource id, and its bounds are reset on each draw.
     */
    private class Icon {
        final Drawable drawable;
        final float fx, fy;
        final IconTouch touch;

        Icon(int drawable, float fx, float fy, IconTouch touch) {
            this.drawable = getContext().getDrawable(drawable);
            this.fx = fx;
            this.fy = fy;
            this.touch = touch;
        }
    }
}
