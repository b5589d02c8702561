/*
 * Reuses EraserListAdapter's binding unchanged. Only the row layout and the image id differ, so
 * taps report the ImgLightMask view.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;

import java.util.List;

import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.Wallpapermodel;

/**
 * Shows light mask thumbnails with the same rules as the eraser list; the tapped view is
 * ImgLightMask.
 */
public class LightMaskListAdapter extends EraserListAdapter {

    public LightMaskListAdapter(Context context, List<Wallpapermodel> list, List<Boolean> ImageListClick, List<Boolean> isClicked) {
        super(context, list, ImageListClick, isClicked, R.layout.row_lightmasklist, R.id.ImgLightMask);
    }
}
