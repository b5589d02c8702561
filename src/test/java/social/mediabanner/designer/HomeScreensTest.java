/*
 * Robolectric tests for the screens around the editor: home, the preset tiles, My Creations, the
 * image viewer, the sticker picker and crop. Started activities are not launched; each click's
 * intent is taken from the shadow with next and checked, and a following screen is built from that
 * intent. Saved designs are real PNG files written under external storage with set modification
 * times, and an empty media provider answers the deletes. Crop and the sticker picker report back
 * through the static Utils fields selectedImageUri and Stickerbmp.
 */
package social.mediabanner.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import social.mediabanner.designer.utils.Utils;

/** The app's way in and out: home, presets, My Creations, the viewer, crop and the sticker picker. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * The application Robolectric builds for each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A media store with no rows: deleting a saved design's row finds none, as for files never scanned. */
    @Before
    public void emptyMediaStore() {
        // "media" is the media store's authority; queries return no cursor and deletes and updates
        // report zero rows.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    private static File picture(File file, int width, int height) throws IOException {
        // Creates the folders so the stream can open a file in a new directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap of the given size saved as PNG; only its dimensions matter to the
            // tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private File saved(String name, long modified) throws IOException {
        // Written to the folder named after app_name on external storage, where My Creations looks
        // for saved designs.
        File file = picture(new File(new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name)), name), 8, 8);
        // Fixed times make the order certain: the larger time must come first in the list.
        file.setLastModified(modified);
        return file;
    }

    private static Intent next(Activity activity) {
        // Each call takes the oldest started intent not yet taken, so calls must follow the clicks
        // in order; it returns null if none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensThePresetsAndMyCreations() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(StartMain_Activity.class, launch).setup().get();
        home.findViewById(R.id.home_new_design).performClick();
        assertEquals(SelectTypeScreenActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.home_my_creations).performClick();
        assertEquals(MyCreation_Activity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void presetTileOpensTheEditorWithItsSizeOrientationAndTitle() {
        Activity presets = Robolectric.buildActivity(SelectTypeScreenActivity.class).setup().get();
        presets.findViewById(R.id.ImgCategory2).performClick();
        Intent editor = next(presets);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // Preset 2 passes its pixel size, rotate true for a landscape canvas and its title under
        // the key "Tital".
        assertEquals("1200x628", editor.getStringExtra("Size"));
        assertTrue(editor.getBooleanExtra("rotate", false));
        assertEquals("Facebook Post", editor.getStringExtra("Tital"));
        // The preset screen finishes after opening the editor.
        assertTrue(presets.isFinishing());
    }

    @Test
    public void myCreationsFromHomeListsSavedDesignsNewestFirstOpensSharesAndDeletesThem() throws IOException {
        saved("1000_Old.png", 1000000L);
        File newest = saved("2000_New.png", 2000000L);
        // Android 7+ kills an app of this targetSdk that hands a file:// uri on, unless its VM policy allows it.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        Activity home = Robolectric.buildActivity(StartMain_Activity.class).setup().get();
        home.findViewById(R.id.home_my_creations).performClick();
        MyCreation_Activity gallery = Robolectric.buildActivity(MyCreation_Activity.class, next(home)).setup().get();
        GridView grid = gallery.findViewById(R.id.home_grid);
        // Both saved files are listed.
        assertEquals(2, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        // Row 0 is the newest file, and its label is the part of the name between the underscore
        // and the extension.
        assertEquals("New", ((TextView) row.findViewById(R.id.txtType)).getText().toString());

        row.findViewById(R.id.rowimage_Iv).performClick();
        Intent viewer = next(gallery);
        assertEquals(ViewImage_Activity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the file's absolute path and is told it was opened from My Creations.
        assertEquals(newest.getAbsolutePath(), viewer.getStringExtra("imgPath"));
        assertTrue(viewer.getBooleanExtra("isfromcreation", false));

        // Shared as Android's startActivity does it: the stream moved into clip data, then checked for file uris.
        row.findViewById(R.id.btnshare).performClick();
        Intent chooser = next(gallery);
        // These two calls are where the platform would stop a file uri; passing them shows the
        // policy no longer kills the app.
        chooser.migrateExtraStreamToClipData(gallery);
        chooser.prepareToLeaveProcess(gallery);
        // The chooser wraps the send intent in EXTRA_INTENT, whose stream is the saved file's file
        // uri.
        assertEquals(Uri.fromFile(newest), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));

        row.findViewById(R.id.btndelete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the refresh posted after the delete.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newest.exists());
        // The list drops to the one file left.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void viewerShowsSharesDeletesAndReturnsWhereItCameFrom() throws IOException {
        File file = saved("3000_Poster.png", 3000000L);
        Intent intent = new Intent(context, ViewImage_Activity.class).putExtra("imgPath", file.getAbsolutePath())
                .putExtra("Type", "Poster").putExtra("isfromcreation", true);
        Activity viewer = Robolectric.buildActivity(ViewImage_Activity.class, intent).setup().get();
        // The image at imgPath is decoded into the view.
        assertNotNull(((ImageView) viewer.findViewById(R.id.Image_Iv)).getDrawable());
        assertEquals("Poster", ((TextView) viewer.findViewById(R.id.txtTital)).getText().toString());

        viewer.findViewById(R.id.ImgShare).performClick();
        Uri shared = next(viewer).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // Unlike the gallery, the viewer shares a content uri from the app's provider authority.
        assertEquals("social.mediabanner.designer.provider", shared.getAuthority());

        viewer.findViewById(R.id.ImgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        // Because isfromcreation was true, deleting returns to My Creations.
        assertEquals(MyCreation_Activity.class.getName(), next(viewer).getComponent().getClassName());
    }

    @Test
    public void stickerPickerReturnsAStickerStoredAfterTheBundledOnes() throws IOException {
        // The folder the picker shows, found as the picker finds it.
        String folder = context.getAssets().list("others")[1];
        // The number of bundled stickers; a stored sticker is listed after them, at adapter
        // position bundled.
        int bundled = context.getAssets().list("others/" + folder).length;
        // 30 by 20 so its width identifies it among the bundled ones.
        picture(new File(context.getFilesDir(), "others/" + folder + "/saved.png"), 30, 20);
        Activity picker = Robolectric.buildActivity(Sticker_Activity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.Mainrecycler);
        // Runs the posted list loading so the row at position bundled exists.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(bundled).itemView.findViewById(R.id.Image_recycler).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker hands the chosen bitmap back through Utils.Stickerbmp, here the stored
        // 30-pixel-wide file.
        assertEquals(30, Utils.Stickerbmp.getWidth());
    }

    @Test
    public void cropCutsTheCentreToThePresetRatioForCameraAndGalleryPictures() throws IOException {
        // A 400 by 100 picture cut to the portrait preset must come out near 1080 / 1920 = 0.5625.
        Utils.selectedImageUri = Uri.fromFile(picture(new File(context.getCacheDir(), "wide.png"), 400, 100));
        assertEquals(9f / 16f, crop("1080x1920"), 0.05f);
        Utils.selectedImageUri = Uri.fromFile(picture(new File(context.getCacheDir(), "tall.png"), 100, 400));
        // A 100 by 400 picture cut to the landscape preset must come out near 1200 / 628, about
        // 1.91.
        assertEquals(1200f / 628f, crop("1200x628"), 0.05f);
    }

    /** Crops as the editor's request 98 does and returns the width/height ratio of the result. */
    private float crop(String size) {
        // isFromMain2 and ImageSize are the extras the crop screen reads.
        Intent intent = new Intent(context, Crop_Activity.class).putExtra("isFromMain2", true).putExtra("ImageSize", size);
        Activity crop = Robolectric.buildActivity(Crop_Activity.class, intent).setup().get();
        crop.findViewById(R.id.home_crop_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The cropped picture is read back from the path in Utils.selectedImageUri after OK.
        Bitmap out = BitmapFactory.decodeFile(Utils.selectedImageUri.getPath());
        // The float cast keeps the ratio from being truncated to a whole number.
        return out.getWidth() / (float) out.getHeight();
    }
}
