/*
 * Measures the frame to the largest box of the shared width:height ratio that fits the space
 * offered, then hands that box to FrameLayout as an exact size. The ratio is held in static
 * fields, so every instance reads the same values on each measure.
 */
package social.mediabanner.designer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that takes the largest size of the mAspectRatioWidth:mAspectRatioHeight ratio
 * that fits in the space it is given.
 */
public class FixedAspectRatioFrameLayout extends FrameLayout {
    /** Read on every measure, so they can be set after the layout is inflated. */
    public static int mAspectRatioWidth = 1;
    public static int mAspectRatioHeight = 1;

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The long cast keeps width times the ratio height from overflowing int before the
        // division; for example, width 1080 at 1200:628 gives 1080*628/1200 = 565.
        int fitHeight = (int) ((long) width * mAspectRatioHeight / mAspectRatioWidth);
        // An unspecified height sets no limit, so the height taken from the width wins; otherwise
        // that height is used only when it does not exceed the height offered.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || fitHeight <= height) {
            height = fitHeight;
        } else {
            // Height is the limit here: 900 wide by 300 high at 1200:628 gives fitHeight 471 >
            // 300, so width becomes 300*1200/628 = 573.
            width = (int) ((long) height * mAspectRatioWidth / mAspectRatioHeight);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
