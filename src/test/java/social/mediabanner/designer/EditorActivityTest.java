/*
 * Drives EditorActivity under Robolectric while offline. Each test opens it with a preset's size,
 * orientation and title extras, taps each tool, runs any screen it starts for a result through
 * runForResult and finishForResult, and then checks the canvas views, the static sticker lists and
 * the Utils fields. Those lists are static, so offline() clears them before each test. Pictures
 * come from picture(), a 400x300 image split into two palette colours, so a crop or a cut can be
 * checked by the colour seen on each side.
 */
package social.mediabanner.designer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import social.mediabanner.designer.imagesticker.DrawableStickerImage;
import social.mediabanner.designer.imagesticker.StickerImage;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.stickers.TextSticker;
import social.mediabanner.designer.utils.ColorPicker;
import social.mediabanner.designer.utils.Utils;
import social.mediabanner.designer.utils.VerticalTextView;

/**
 * The editor as a preset opens it, offline, on pictures made here.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    /**
     * Entries 5 and 17 of the ColorPicker palette; tests pick them by tapping rows 5 and 17 of the
     * colour lists.
     */
    private static final int RED = ColorPicker.HSVColors().get(5), BLUE = ColorPicker.HSVColors().get(17);

    private final Context app = RuntimeEnvironment.getApplication();
    private EditorActivity editor;

    @Before
    public void offline() {
        // With no active network, Utils.isNetworkAvailable reports false for the editor.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Stickers and the text list are static and would carry over from the previous test.
        StickerView.stickers.clear();
        StickerImageView.stickers.clear();
        EditorActivity.TextStickerList.clear();
        Utils.selectedImageUri = null;
    }

    /** Opens the editor with the extras SelectTypeScreenActivity sends. */
    private EditorActivity open(String size, boolean rotate, String title) {
        Intent intent = new Intent(app, EditorActivity.class).putExtra("Size", size).putExtra("rotate", rotate)
                .putExtra("Tital", title).putExtra("isFromMain", true);
        // setup() runs create, start, resume and visible, so the canvas has been measured before
        // any test reads it.
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for Glide and AsyncTask work. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /** Taps the view viewId in row pos of the screen's list listId. */
    private static void tapRow(Activity screen, int listId, int pos, int viewId) {
        RecyclerView list = screen.findViewById(listId);
        // Scrolling and idling binds the row first; findViewHolderForAdapterPosition returns null
        // for a row that is not bound.
        list.scrollToPosition(pos);
        idle();
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(viewId).performClick();
        idle();
    }

    /** A 400 x 300 picture, red on the left half and blue on the right, written as PNG or JPEG. */
    private static File picture(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to the left half makes drawColor paint RED only over x 0 to 199, leaving BLUE
        // on the right.
        canvas.clipRect(0, 0, 200, 300);
        canvas.drawColor(RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps exact colours; any other name gets JPEG, which is lossy, so checks on JPEG
            // pictures use assertNear.
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Colours within a small distance in each channel, as JPEG and gradients leave them. */
    private static void assertNear(int expected, int actual) {
        int[] shifts = {24, 16, 8, 0};
        for (int shift : shifts) {
            // Compares alpha, red, green and blue bytes one at a time, each within 24, with the
            // actual colour in hex as the message.
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 255, (actual >>> shift) & 255, 24);
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger stroke from (x0, y) to (x1, y). */
    private static void stroke(View view, float x0, float x1, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y);
        touch(view, MotionEvent.ACTION_MOVE, x1, y);
        touch(view, MotionEvent.ACTION_UP, x1, y);
    }

    /** Moves a seek bar as a finger does. */
    private static void slide(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // setProgress from code reports fromUser false, so the shadow's listener is also called
        // directly with true, wrapped in start and stop touches.
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
    }

    /** Runs the screen the editor started for a result and hands its result back. */
    private Activity runForResult(Class<? extends Activity> screen, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Takes the next request the editor started and fails if its request code is not the one
        // the tool should use.
        assertEquals(requestCode, started.requestCode);
        // The blur screens load their picture through an AsyncTask, run here after the first layout.
        List<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // The screen is built from the editor's own intent, so it gets the same extras.
        Activity activity = Robolectric.buildActivity(screen, started.intent).setup().get();
        background.forEach(Runnable::run);
        idle();
        return activity;
    }

    private void finishForResult(Activity screen) {
        assertTrue(screen.isFinishing());
        // Hands the finished screen's result code and data to the editor, as the platform does
        // when a screen started for a result closes.
        shadowOf(editor).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Answers the gallery pick (request 24) that a shape or frame tap started with the photo. */
    private void pick(Uri photo) {
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(24, pick.requestCode);
        // The gallery answer carries the photo in the intent's data Uri.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
    }

    /** The sticker is the red and blue photo cut to the mask: the mask's alpha, the photo's colour. */
    private void assertMasked(String mask, StickerImage sticker) {
        Bitmap expected = Utils.getBitmapFromAsset(app, mask);
        Bitmap cut = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        assertEquals(expected.getWidth(), cut.getWidth());
        // Samples every 8th pixel each way; the alpha must match the mask exactly.
        for (int y = 0; y < cut.getHeight(); y += 8) {
            for (int x = 0; x < cut.getWidth(); x += 8) {
                assertEquals(Color.alpha(expected.getPixel(x, y)), Color.alpha(cut.getPixel(x, y)));
            }
        }
        // (80, 150) is expected to be inside the opaque part of the mask and on the photo's RED
        // half.
        assertEquals(RED, cut.getPixel(80, 150));
    }

    private void assertVisible(int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, editor.findViewById(id).getVisibility());
        }
    }

    /** A stroke across the middle of a blur screen's scratch view, then OK, handed back. */
    private void scratch(Activity screen) {
        View view = screen.findViewById(R.id.scratch_view);
        // A full-width stroke at mid height, so it crosses the middle of whatever the screen
        // shows.
        stroke(view, 0, view.getWidth(), view.getHeight() / 2f);
        screen.findViewById(R.id.blurOk_Iv).performClick();
        finishForResult(screen);
    }

    @Test
    public void titleAndCanvasRatio() {
        open("1200x628", false, "Facebook Post");
        assertEquals("Facebook Post", ((TextView) editor.findViewById(R.id.txtTital)).getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, editor.getRequestedOrientation());
        View canvas = editor.findViewById(R.id.flEditor);
        // The canvas follows the Size extra: 1200/628 is about 1.91, allowed within 0.02.
        assertEquals(1200 / 628f, canvas.getWidth() / (float) canvas.getHeight(), 0.02);

        open("1080x1920", true, "Instagram Story");
        // In landscape the title view is a VerticalTextView; the assignment fails with a
        // ClassCastException otherwise.
        VerticalTextView title = editor.findViewById(R.id.txtTital);
        assertEquals("Instagram Story", title.getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, editor.getRequestedOrientation());
        canvas = editor.findViewById(R.id.flEditor);
        assertEquals(1080 / 1920f, canvas.getWidth() / (float) canvas.getHeight(), 0.02);
    }

    @Test
    public void backgroundColourAndGradient() {
        open("1200x628", false, "Facebook Post");
        click(R.id.ImgBkgColor);
        tapRow(editor, R.id.LstColor, 5, R.id.color_Iv);
        ImageView base = editor.findViewById(R.id.ZoomableImageView);
        // A solid background colour is set as a ColorDrawable on the base image view.
        assertEquals(RED, ((ColorDrawable) base.getBackground()).getColor());

        ((android.widget.CheckBox) editor.findViewById(R.id.Muticolor_cb)).setChecked(true);
        // With the multicolour box checked, img1 and img2 each take a colour from the list; the
        // base then shows a gradient from top to bottom.
        click(R.id.img1);
        tapRow(editor, R.id.LstColor, 5, R.id.color_Iv);
        click(R.id.img2);
        tapRow(editor, R.id.LstColor, 17, R.id.color_Iv);
        Bitmap shown = render(base);
        assertNear(RED, shown.getPixel(shown.getWidth() / 2, 0));
        assertNear(BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 1));
    }

    @Test
    public void photoFromCameraAndGalleryThroughCrop() throws Exception {
        open("1200x628", false, "Facebook Post");
        ImageView base = editor.findViewById(R.id.ZoomableImageView);
        click(R.id.ImgBkg);
        // Android turns a file Uri for the camera into a media Uri for apps that target 29, and
        // Robolectric has no media provider; from target 30 on the file Uri goes as it is.
        app.getApplicationInfo().targetSdkVersion = 30;
        click(R.id.ImgCamera);
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera's output path gets the picture, as JPEG unless the file name ends in .png.
        picture(new File(output.getPath()));
        // Like a real camera, the result has no data intent, so the editor has to read the file it
        // asked the camera to write.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        // Both photo sources go through the crop screen, request 98, before the photo reaches the
        // base.
        Activity crop = runForResult(Crop_Activity.class, 98);
        crop.findViewById(R.id.home_crop_ok).performClick();
        finishForResult(crop);
        Bitmap photo = bitmapOf(base);
        // The crop yields the preset's aspect, and the two halves keep their colours, checked with
        // assertNear because of JPEG.
        assertEquals(1200 / 628f, photo.getWidth() / (float) photo.getHeight(), 0.02);
        assertNear(RED, photo.getPixel(photo.getWidth() / 4, photo.getHeight() / 2));
        assertNear(BLUE, photo.getPixel(photo.getWidth() * 3 / 4, photo.getHeight() / 2));

        click(R.id.ImgGallery);
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.fromFile(picture(new File(app.getCacheDir(), "picked.png")));
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        crop = runForResult(Crop_Activity.class, 98);
        crop.findViewById(R.id.home_crop_ok).performClick();
        finishForResult(crop);
        // A second pick replaces the base bitmap with a new one rather than drawing into the old
        // one.
        assertNotSame(photo, bitmapOf(base));
        photo = bitmapOf(base);
        assertEquals(1200 / 628f, photo.getWidth() / (float) photo.getHeight(), 0.02);
        // A PNG source keeps the colours exact, so assertEquals is used here.
        assertEquals(RED, photo.getPixel(photo.getWidth() / 4, photo.getHeight() / 2));
        assertEquals(BLUE, photo.getPixel(photo.getWidth() * 3 / 4, photo.getHeight() / 2));
    }

    @Test
    public void eraserPatternBrushAndColourStrokes() throws Exception {
        open("1200x628", false, "Facebook Post");
        // Offline, the eraser lists the bundled brushes in its own panel, before the pattern tool.
        click(R.id.ImgEraser);
        RecyclerView erasers = editor.findViewById(R.id.recycleEraser);
        // Three bundled brushes are listed while offline.
        assertEquals(3, erasers.getAdapter().getItemCount());
        Drawable start = EditorActivity.brushDrawable;
        tapRow(editor, R.id.recycleEraser, 1, R.id.ImgEraserList);
        // The brush image loads in the background; the static brushDrawable changing shows that it
        // has arrived.
        waitFor(() -> EditorActivity.brushDrawable != start);
        LinearLayout layer = editor.findViewById(R.id.llBrushDraw);
        // Each brush choice adds a drawing layer; the last child is the newest one.
        View brush = layer.getChildAt(layer.getChildCount() - 1);
        stroke(brush, 20, 120, 40);
        // The centre of the stroke shows the colour that the chosen brush paints.
        assertNear(Color.parseColor("#43A047"), render(brush).getPixel(70, 40));

        click(R.id.ImgDrawPattern);
        Drawable eraser = EditorActivity.brushDrawable;
        tapRow(editor, R.id.recycleBrush, 0, R.id.Imgbrush);
        waitFor(() -> EditorActivity.brushDrawable != eraser);
        brush = layer.getChildAt(layer.getChildCount() - 1);
        stroke(brush, 20, 120, 80);
        assertNear(Color.parseColor("#1E88E5"), render(brush).getPixel(70, 80));

        click(R.id.ImgDrawColor);
        tapRow(editor, R.id.ColorRecyclerView, 5, R.id.drawcolor_Iv);
        LinearLayout colourLayer = editor.findViewById(R.id.llDraw);
        View colour = colourLayer.getChildAt(colourLayer.getChildCount() - 1);
        stroke(colour, 20, 120, 60);
        // A plain colour stroke paints exactly the picked palette colour.
        assertEquals(RED, render(colour).getPixel(70, 60));
    }

    @Test
    public void textAndQuoteStickersAndDoubleTapEdit() {
        open("1200x628", false, "Facebook Post");
        click(R.id.ImgWriteText);
        Activity text = runForResult(FontText_Activity.class, 3);
        // edit, color and color2 are static fields of FontText_Activity, set straight from the
        // test.
        FontText_Activity.edit.setText("Sale");
        // The box is checked so the sticker takes both colours, which the check on getTextcolor2
        // below relies on.
        text.findViewById(R.id.Mutilne_cb).performClick();
        FontText_Activity.color = RED;
        FontText_Activity.color2 = BLUE;
        text.findViewById(R.id.Correct_Iv).performClick();
        finishForResult(text);
        TextSticker sale = (TextSticker) StickerView.stickers.get(0);
        assertEquals("Sale", sale.getText());
        // The Color tool keeps a gradient sticker's second colour.
        click(R.id.Color);
        // Opening the Color tool keeps BLUE as the sticker's second colour.
        assertEquals(BLUE, sale.getTextcolor2());
        // A selected text sticker shows its tools and not the image sticker's.
        assertVisible(View.VISIBLE, R.id.Color, R.id.Typeface);
        assertVisible(View.GONE, R.id.Eraser_iv, R.id.Blure_iv, R.id.RelTransparencySeek);

        View stickers = editor.findViewById(R.id.sticker_view);
        // Two taps at the centre of the sticker, close enough in time to count as a double tap,
        // start the text screen again with request 4.
        for (int tap = 0; tap < 2; tap++) {
            touch(stickers, MotionEvent.ACTION_DOWN, stickers.getWidth() / 2f, stickers.getHeight() / 2f);
            touch(stickers, MotionEvent.ACTION_UP, stickers.getWidth() / 2f, stickers.getHeight() / 2f);
        }
        text = runForResult(FontText_Activity.class, 4);
        assertEquals("Sale", FontText_Activity.edit.getText().toString());
        FontText_Activity.edit.setText("Sold out");
        text.findViewById(R.id.Correct_Iv).performClick();
        finishForResult(text);
        // Editing changes the same sticker object rather than adding a new one.
        assertSame(sale, StickerView.stickers.get(0));
        assertEquals("Sold out", sale.getText());

        click(R.id.ImgQuotes);
        Activity quotes = runForResult(MainPoetry_Activity.class, 8);
        tapRow(quotes, R.id.RecyclerList, 2, R.id.txt);
        tapRow(quotes, R.id.RecyclerList, 1, R.id.txt);
        finishForResult(quotes);
        // The quote becomes the second text sticker, with the text the quotes screen reports.
        assertEquals(MainPoetry_Activity.getShayari(), ((TextSticker) StickerView.stickers.get(1)).getText());
    }

    @Test
    public void shapeAndFrameMasksOnPickedPhoto() throws Exception {
        open("1200x628", false, "Facebook Post");
        Uri photo = Uri.fromFile(picture(new File(app.getCacheDir(), "photo.png")));
        click(R.id.ImgShape);
        tapRow(editor, R.id.recycleShap, 1, R.id.ImgShapList);
        // The shape tap starts the gallery pick only after background work, so the test waits for
        // the request.
        waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        pick(photo);
        // Row 1 of the shape list cuts the photo with shape_2.png.
        assertMasked("Shap/shape_2.png", StickerImageView.stickers.get(0));

        // A frame tap cuts the next picked photo with that frame's own mask.
        ((LinearLayout) editor.findViewById(R.id.frams)).getChildAt(1).performClick();
        pick(photo);
        assertMasked("photoframemask/frame_2.png", StickerImageView.stickers.get(1));
    }

    @Test
    public void lightMaskAndOverlayWithOpacity() throws Exception {
        open("1200x628", false, "Facebook Post");
        click(R.id.ImgLight);
        tapRow(editor, R.id.LstLightMask, 1, R.id.ImgLightMask);
        ImageView light = editor.findViewById(R.id.ivLightMask);
        waitFor(() -> light.getDrawable() != null);
        // The expected light is the glow asset stretched over mask.png by Utils.overlay, compared
        // pixel for pixel.
        Bitmap glow = Utils.overlay(Utils.getBitmapFromAsset(app, "mask.png"), Utils.getBitmapFromAsset(app, "lightmask/1_glow.png"));
        assertTrue(glow.sameAs(bitmapOf(light)));
        slide(editor.findViewById(R.id.SBLightOpecity), 100);
        // The opacity bar's progress becomes the image alpha directly: 100 gives 100.
        assertEquals(100, light.getImageAlpha());

        click(R.id.ImgOverlay);
        tapRow(editor, R.id.LstOverlay, 2, R.id.rawStickerImage_Iv);
        ImageView overlay = editor.findViewById(R.id.ivOverlay);
        assertTrue(Utils.getBitmapFromAsset(app, "overlay/2_red.png").sameAs(bitmapOf(overlay)));
        slide(editor.findViewById(R.id.SBOpecity), 60);
        assertEquals(60, overlay.getImageAlpha());
    }

    @Test
    public void imageStickerEraserBlurAndTransparency() throws Exception {
        open("1200x628", false, "Facebook Post");
        ((LinearLayout) editor.findViewById(R.id.frams)).getChildAt(0).performClick();
        pick(Uri.fromFile(picture(new File(app.getCacheDir(), "photo.png"))));
        DrawableStickerImage sticker = (DrawableStickerImage) StickerImageView.stickers.get(0);
        assertVisible(View.VISIBLE, R.id.Eraser_iv, R.id.Blure_iv, R.id.RelTransparencySeek);
        assertVisible(View.GONE, R.id.Color, R.id.Typeface);

        click(R.id.Eraser_iv);
        // The eraser tool hands over the sticker's current bitmap through Utils.Eraserbmp before
        // starting request 10.
        assertTrue(Utils.Eraserbmp.sameAs(((BitmapDrawable) sticker.getDrawable()).getBitmap()));
        Activity eraser = runForResult(EraserStickerActivity.class, 10);
        scratch(eraser);
        // After OK the sticker shows the very bitmap the eraser left in Utils.EraserAfter.
        assertSame(Utils.EraserAfter, ((BitmapDrawable) sticker.getDrawable()).getBitmap());
        assertEquals(0, Color.alpha(Utils.EraserAfter.getPixel(100, 100)));

        // The blurred picture, whatever its size, keeps the sticker's size and place on the canvas.
        float[] topLeft = sticker.map(0, 0), bottomRight = sticker.map(1, 1);
        click(R.id.Blure_iv);
        // The sticker blur screen is request 11; its result in Utils.StickerBlurebmp becomes the
        // sticker's drawable.
        Activity blur = runForResult(StickerBlurActivity.class, 11);
        scratch(blur);
        assertSame(Utils.StickerBlurebmp, ((BitmapDrawable) sticker.getDrawable()).getBitmap());
        // Corners may move by at most half a pixel.
        assertArrayEquals(topLeft, sticker.map(0, 0), 0.5f);
        assertArrayEquals(bottomRight, sticker.map(1, 1), 0.5f);

        slide(editor.findViewById(R.id.TransparencySeek), 100);
        // The transparency bar sets the sticker drawable's alpha to the progress.
        assertEquals(100, sticker.getDrawable().getAlpha());

        // Deleting the sticker with its top left icon hides its tools.
        float[] corner = {0, 0};
        // Maps the sticker's (0, 0) corner through its matrix into view coordinates, where the tap
        // lands on the delete icon.
        sticker.getMatrix().mapPoints(corner);
        View view = editor.findViewById(R.id.sticker_Imageview);
        touch(view, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        touch(view, MotionEvent.ACTION_UP, corner[0], corner[1]);
        assertTrue(StickerImageView.stickers.isEmpty());
        assertVisible(View.GONE, R.id.Eraser_iv, R.id.Blure_iv, R.id.RelTransparencySeek);
    }

    @Test
    public void blurOfTheWholePicture() throws Exception {
        open("1200x628", false, "Facebook Post");
        ((LinearLayout) editor.findViewById(R.id.frams)).getChildAt(0).performClick();
        pick(Uri.fromFile(picture(new File(app.getCacheDir(), "photo.png"))));
        click(R.id.ImgBlure);
        View canvas = editor.findViewById(R.id.flEditor);
        // Before starting the blur screen, request 18, the tool renders the whole canvas into
        // Utils.Bluretempbitmap.
        assertTrue(render(canvas).sameAs(Utils.Bluretempbitmap));
        Activity blur = runForResult(BlurDrawActivity.class, 18);
        scratch(blur);
        // The blurred picture, stickers and all, becomes the base; the stickers are gone.
        assertSame(Utils.Bluretempbitmap, bitmapOf(editor.findViewById(R.id.ZoomableImageView)));
        assertTrue(StickerImageView.stickers.isEmpty());
    }

    @Test
    public void saveWritesPresetSizedPngAndOpensViewer() throws Exception {
        open("1200x628", false, "Facebook Post");
        click(R.id.ImgBkgColor);
        tapRow(editor, R.id.LstColor, 5, R.id.color_Iv);
        click(R.id.done);
        // Saving finishes in the background, so the test waits for the viewer to be started.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(editor).getNextStartedActivity();
        assertEquals(ViewImage_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Facebook Post", viewer.getStringExtra("Type"));
        String path = viewer.getStringExtra("imgPath");
        // The file name ends with an underscore, the title and .png.
        assertTrue(path, path.endsWith("_Facebook Post.png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image has the preset's pixel size, not the size of the canvas on screen.
        assertEquals(1200, saved.getWidth());
        assertEquals(628, saved.getHeight());
        assertEquals(RED, saved.getPixel(100, 100));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backAsksFirst() {
        open("1200x628", false, "Facebook Post");
        click(R.id.back);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure, You want to go back without saving?", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog and leaves the editor open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());

        // The back key opens the same question as the back button.
        editor.onBackPressed();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming starts SelectTypeScreenActivity and finishes the editor.
        assertEquals(SelectTypeScreenActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
