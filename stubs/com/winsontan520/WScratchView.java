/*
 * Stand-in for the WScratchView scratch-card widget: a view that covers what lies under it with
 * a scratch bitmap and clears that bitmap where the finger moves.
 */
package com.winsontan520;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is a plain View that draws in onDraw, whereas the library's WScratchView extends
 * SurfaceView.
 */
public class WScratchView extends View {
    /**
     * Finger strokes in scratch-bitmap pixels, oldest first. Adding or removing one redraws the
     * view, so callers may move strokes in and out for undo and redo.
     */
    public List<Path> mPathList = new ArrayList<Path>() {
        @Override
        public boolean add(Path path) {
            postInvalidate();
            return super.add(path);
        }

        @Override
        public Path remove(int index) {
            postInvalidate();
            return super.remove(index);
        }
    };
    private Bitmap mScratchBitmap;
    private boolean mScratchAll;
    private int mRevealSize = 30;
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    private Stroke mStroke;

    /** A stroke with the width it was drawn at. */
    private static class Stroke extends Path {
        float width;
    }

    public WScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mClearPaint.setStyle(Paint.Style.STROKE);
        mClearPaint.setStrokeCap(Paint.Cap.ROUND);
        mClearPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** The bitmap to scratch, stretched over the whole view. */
    public void setScratchBitmap(Bitmap bitmap) {
        mScratchBitmap = bitmap;
        invalidate();
    }

    /** Finger width in view pixels for the strokes to come. */
    public void setRevealSize(int size) {
        mRevealSize = size;
    }

    /** Drops every stroke. */
    public void resetView() {
        mPathList.clear();
        invalidate();
    }

    /** true clears the whole scratch bitmap. */
    public void setScratchAll(boolean scratchAll) {
        mScratchAll = scratchAll;
        invalidate();
    }

    /** A new bitmap of the scratch bitmap's size: what the strokes have left of it. */
    public Bitmap getBitmap() {
        Bitmap out = Bitmap.createBitmap(mScratchBitmap.getWidth(), mScratchBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        drawScratch(new Canvas(out));
        return out;
    }

    private void drawScratch(Canvas canvas) {
        if (mScratchAll) {
            return;
        }
        canvas.drawBitmap(mScratchBitmap, 0, 0, null);
        for (Path path : mPathList) {
            mClearPaint.setStrokeWidth(((Stroke) path).width);
            canvas.drawPath(path, mClearPaint);
        }
    }

    private void scaleToView() {
        mMatrix.setScale(getWidth() / (float) mScratchBitmap.getWidth(),
                getHeight() / (float) mScratchBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mScratchBitmap == null) {
            return;
        }
        scaleToView();
        // A layer of its own, so that cleared pixels show the views below.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.concat(mMatrix);
        drawScratch(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScratchBitmap == null) {
            return false;
        }
        scaleToView();
        mMatrix.invert(mInverse);
        float[] point = {event.getX(), event.getY()};
        mInverse.mapPoints(point);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStroke = new Stroke();
                mStroke.width = mInverse.mapRadius(mRevealSize);
                mStroke.moveTo(point[0], point[1]);
                mStroke.lineTo(point[0], point[1]);
                mPathList.add(mStroke);
                return true;
            case MotionEvent.ACTION_MOVE:
                mStroke.lineTo(point[0], point[1]);
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
