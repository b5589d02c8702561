/*
 * Paints into an off-screen bitmap the size of the view by stamping a brush bitmap at the finger
 * and along each move, and shows that bitmap in onDraw. The brush is built by setbit from
 * EditorActivity.brushDrawable and shared by all instances, as are brushSize and touch.
 */
package social.mediabanner.designer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import social.mediabanner.designer.EditorActivity;

/**
 * A layer to paint on with the finger, stamping the brush image EditorActivity.brushDrawable along the
 * path. Touch, brush size and brush image are shared by all instances.
 */
public class DrawingView extends View {
    private static boolean touch;
    private static int brushSize = 30;
    /**
     * Sized at the last setbit call; setBrusSize alone changes the stamp spacing, not this bitmap,
     * until setbit runs again.
     */
    private static Bitmap brush;

    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX, lastY;

    public DrawingView(Context context) {
        super(context);
        setbit();
    }

    /** When false, touches pass through to the views below. */
    public static void SetTouch(boolean enabled) {
        touch = enabled;
    }

    public static void setBrusSize(int size) {
        brushSize = size;
    }

    /** Draws EditorActivity.brushDrawable into the brush, its longer side brushSize. */
    public static void setbit() {
        Drawable image = EditorActivity.brushDrawable;
        // Scales so the longer side is brushSize: a 120 by 60 image at size 30 gives 30 by 15; the
        // max(1, …) guards keep the bitmap at least 1 by 1.
        float scale = brushSize / (float) Math.max(1, Math.max(image.getIntrinsicWidth(), image.getIntrinsicHeight()));
        int width = Math.max(1, Math.round(image.getIntrinsicWidth() * scale));
        int height = Math.max(1, Math.round(image.getIntrinsicHeight() * scale));
        brush = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        image.setBounds(0, 0, width, height);
        image.draw(new Canvas(brush));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change starts a new blank bitmap matching the view, at least 1 by 1.
        bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    private void stamp(float x, float y) {
        bitmapCanvas.drawBitmap(brush, x - brush.getWidth() / 2f, y - brush.getHeight() / 2f, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touch) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stamp(x, y);
        } else {
            // Stamps every quarter brush along the move, so the strokes join up.
            float step = Math.max(1, brushSize / 4f);
            // Worked: brushSize 30 gives a step of 7.5, and a 20 px move gives count 2, stamping
            // at 10 and 20 px along it.
            int count = (int) (Math.hypot(x - lastX, y - lastY) / step);
            for (int i = 1; i <= count; i++) {
                stamp(lastX + (x - lastX) * i / count, lastY + (y - lastY) * i / count);
            }
            if (count == 0) {
                // Under one step nothing is stamped and lastX, lastY stay put, so small moves add
                // up until together they span a step.
                return true;
            }
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
