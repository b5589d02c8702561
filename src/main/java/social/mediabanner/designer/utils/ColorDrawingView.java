/*
 * Records finger strokes as paths, each with its own Paint captured when the stroke began, and
 * replays them all on every draw. Touch stays off until isTouch(true).
 */
package social.mediabanner.designer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer to draw on with the finger in one colour. Colour and stroke width are shared by all
 * instances, so a new layer keeps them.
 */
public class ColorDrawingView extends View {
    /**
     * Read only when a stroke starts, so a change affects later strokes, not those already drawn.
     */
    private static int strokeWidth = 40;
    private static int strokeColor = Color.BLACK;

    /** The strokes drawn, each with the paint it was drawn in. */
    private final List<Path> paths = new ArrayList<>();
    /**
     * Parallel to paths: index i holds the paint of path i.
     */
    private final List<Paint> paints = new ArrayList<>();
    private boolean touch;

    public ColorDrawingView(Context context) {
        super(context);
    }

    public static void setsize(int size) {
        strokeWidth = size;
    }

    public static void setcolor(int color) {
        strokeColor = color;
    }

    /** When false, touches pass through to the views below. */
    public void isTouch(boolean touch) {
        this.touch = touch;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touch) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Each down starts a new path and its paint, with the colour and width current at that
        // moment.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            paints.add(paint);
            Path path = new Path();
            path.moveTo(x, y);
            paths.add(path);
        }
        // Every event, the down too, extends the last path; the down's zero-length segment shows
        // as a round dot for a tap.
        paths.get(paths.size() - 1).lineTo(x, y);
        invalidate();
        return true;
    }
}
