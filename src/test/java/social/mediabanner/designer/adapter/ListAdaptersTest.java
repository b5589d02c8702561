/*
 * Checks the editor's list adapters on their own, each shown in a horizontal RecyclerView laid out
 * at 2000 by 400 in a bare Activity, so rows bind without any service. Taps go through the shared
 * listener, which records position, tapped view id, item and flag into tapped. assertTap then
 * compares that record for row 1. The other tests read the bound rows: category filtering and text
 * case, the selected and loading marks on thumbnails, and a colour swatch.
 */
package social.mediabanner.designer.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.CategoryModule;
import social.mediabanner.designer.utils.Wallpapermodel;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    /**
     * Tests append "?b" or "?f", so rows share one image but carry distinct strings that show
     * which row's item was reported.
     */
    private static final String ASSET = "file:///android_asset/1_color-for-change.png";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> tapped = new ArrayList<>();
    /**
     * Stores the four callback arguments in order, so a single assertEquals on the list checks
     * them all.
     */
    private final RecyclerViewItemClickListener listener = (position, view, item, flag) ->
            tapped.addAll(Arrays.asList(position, view.getId(), item, flag));

    /** Shows the adapter in a horizontal list of the activity and lays it out. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // Exact measure specs and a manual layout bind rows without a real window; 2000 px across
        // leaves room for row 1 of every adapter here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 400);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void assertTap(RecyclerView.Adapter<?> adapter, int id, Object item, boolean flag) {
        // Cleared first because one test runs several adapters through the same listener.
        tapped.clear();
        // show replaces the activity's content on each call, so only this adapter's list is on
        // screen.
        row(show(adapter), 1).findViewById(id).performClick();
        assertEquals(Arrays.asList(1, id, item, flag), tapped);
    }

    @Test
    public void categoryFilterKeepsMatchesInTheCallersListAndShowsSentenceCase() {
        List<CategoryModule> categories = new ArrayList<>(Arrays.asList(new CategoryModule("LOVE quotes", ""),
                new CategoryModule("birthday", ""), new CategoryModule("lovely day. have fun!", "")));
        List<Boolean> flags = Arrays.asList(true, true, true);
        // The same flags list serves as both boolean lists.
        CategoryListAdapter adapter = new CategoryListAdapter(activity, categories, flags, flags);
        adapter.setonRecycleViewItemClickListnerFiles(listener);
        // filter changes the caller's own list in place. After "Love" it holds the two names
        // containing "love" in any case, and an empty filter restores all three.
        adapter.filter("Love");
        RecyclerView rv = show(adapter);

        assertEquals(2, categories.size());
        // Names are shown in sentence case, with a capital after ". ", but the item reported on
        // tap is the stored name unchanged.
        assertEquals("Love quotes", ((TextView) row(rv, 0).findViewById(R.id.txtCategoryName)).getText().toString());
        assertEquals("Lovely day. Have fun!", ((TextView) row(rv, 1).findViewById(R.id.txtCategoryName)).getText().toString());
        assertTap(adapter, R.id.llLatest, "lovely day. have fun!", false);
        adapter.filter("");
        assertEquals(3, categories.size());
    }

    @Test
    public void tapReportsPositionItemAndTheIdItsCallerSwitchesOn() {
        List<Wallpapermodel> models = Arrays.asList(new Wallpapermodel("0", ASSET, "a", true),
                new Wallpapermodel("1", ASSET + "?b", "b", true));
        List<Boolean> flags = Arrays.asList(true, true);
        EraserListAdapter eraser = new EraserListAdapter(activity, models, flags, flags);
        eraser.setonRecycleViewItemClickListnerFiles(listener);
        // The eraser and light-mask adapters report the tapped model's URL string with flag false.
        assertTap(eraser, R.id.ImgEraserList, ASSET + "?b", false);

        LightMaskListAdapter lightMask = new LightMaskListAdapter(activity, models, flags, flags);
        lightMask.setonRecycleViewItemClickListnerFiles(listener);
        assertTap(lightMask, R.id.ImgLightMask, ASSET + "?b", false);

        // LightmaskRecycylerAdapter loads through the ImageLoader singleton, which is initialised
        // before its rows bind.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        LightmaskRecycylerAdapter recycler = new LightmaskRecycylerAdapter(activity,
                Arrays.asList("assets://none.png", "assets://mask.png"), Arrays.asList(true, true), ImageLoader.getInstance());
        recycler.setonRecycleViewItemClickListnerFiles(listener);
        // This adapter reports an empty item and flag true, not the tapped path.
        assertTap(recycler, R.id.rawLightMaskImage_Iv, "", true);

        // FontsAdapter gets a mutable list and reports the tapped font's string.
        FontsAdapter fonts = new FontsAdapter(activity, new ArrayList<>(Arrays.asList(ASSET, ASSET + "?f")));
        fonts.setonRecycleViewItemClickListnerFiles(listener);
        assertTap(fonts, R.id.imgFonts, ASSET + "?f", false);
    }

    @Test
    public void thumbnailRowsMarkTheSelectedRowAndTheDownloadStillLoading() {
        List<Wallpapermodel> models = Arrays.asList(new Wallpapermodel("0", ASSET, "a", true),
                new Wallpapermodel("walpaper1", ASSET, "b", false));
        // With true at row 0 and false at row 1 in both lists, row 0 shows neither ImgSelected nor
        // the progress bar and row 1 shows both.
        RecyclerView rv = show(new EraserListAdapter(activity, models, Arrays.asList(true, false), Arrays.asList(true, false)));

        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.ImgSelected).getVisibility());
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.ImgSelected).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void colourSwatchTakesTheChosenColour() {
        int green = 0xFF2E7D32;
        RecyclerView rv = show(new RecyclerColor_Adapter(activity, Arrays.asList(Color.WHITE, green), Arrays.asList(true, false)));

        // The colour fills the swatch's centre while its corner pixel stays transparent, so the
        // colour is a shape drawn inside the bitmap, not a full fill.
        Bitmap swatch = ((BitmapDrawable) ((ImageView) row(rv, 1).findViewById(R.id.color_Iv)).getDrawable()).getBitmap();
        assertEquals(green, swatch.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2));
        assertEquals(0, Color.alpha(swatch.getPixel(0, 0)));
        // The select mark shows on row 1, flagged false, and is hidden on row 0, flagged true.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.imgSelect).getVisibility());
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.imgSelect).getVisibility());
    }
}
