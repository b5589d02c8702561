/*
 * Opens the editor under Robolectric as a 1080x1080 post and drives each online tool through its
 * category list, item list and tap. The tools covered are stickers, backgrounds, alphabet letters,
 * brush and eraser patterns, shapes and light masks. waitUntil idles the main looper while service
 * replies and image loads finish off the test thread. Each tapped image is compared pixel for
 * pixel with its file under CONTENT. serve points the editor's two URL fields at a local
 * HttpServer, so a test can script empty lists, delays and error statuses. Added stickers land in
 * the static StickerImageView.stickers, which open clears before each test.
 */
package social.mediabanner.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import social.mediabanner.designer.imagesticker.DrawableStickerImage;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.utils.Utils;

/** The editor's online tools as a preset opens the editor, against the content service stand-in (stubs/webservice). */
@RunWith(RobolectricTestRunner.class)
public class OnlineToolsTest {
    /**
     * Relative to the test's working directory; a tapped image passes only if it decodes to the
     * same pixels as its file here.
     */
    private static final String CONTENT = "stubs/webservice/content/";

    private EditorActivity editor;

    @Before
    public void open() {
        // stickers is static and outlives a test, so it is emptied first. The tests then wait for
        // it to become non-empty and read index 0 as the tapped sticker.
        StickerImageView.stickers.clear();
        // Keys are used exactly as written, "Tital" included.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtra("Size", "1080x1080")
                .putExtra("rotate", false).putExtra("Tital", "Instagram Post").putExtra("isFromMain", true);
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (service replies, Glide loads), for at most 20 seconds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of idle plus a 50 ms sleep bound the wait to about 20 seconds. The sleep lets
        // threads outside the looper progress, and the final assert fails the test if the
        // condition is still false instead of returning quietly.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list once the service has filled it with count rows. */
    private RecyclerView listed(int listId, int count) throws InterruptedException {
        RecyclerView list = editor.findViewById(listId);
        // Waits for the exact count: an adapter that starts empty and then fills still passes,
        // while one that fills to another count times out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Taps the view viewId in row pos of the list listId. */
    private void tapRow(int listId, int pos, int viewId) {
        RecyclerView list = editor.findViewById(listId);
        // A list never laid out has no view holders. Measuring and laying it out at 1000 by 1000
        // binds the rows inside that area, so pos must fall within it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The served file decoded as Glide decodes it, in sRGB. */
    private static Bitmap served(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        return BitmapFactory.decodeFile(CONTENT + path, options);
    }

    private static void assertServed(String path, Drawable shown) {
        // sameAs also compares width, height and config, so a scaled or re-encoded bitmap fails
        // even when it looks alike.
        assertTrue(path, served(path).sameAs(((BitmapDrawable) shown).getBitmap()));
    }

    private static Drawable sticker() {
        // Casts the first sticker to DrawableStickerImage; because open cleared the list, this is
        // the one the test's tap added.
        return ((DrawableStickerImage) StickerImageView.stickers.get(0)).getDrawable();
    }

    /** Narrows the categories to the one that holds text, taps it and closes the search: the items list then. */
    private RecyclerView search(int open, int input, String text, int categoryList, int row, int itemList, int close)
            throws InterruptedException {
        RecyclerView categories = editor.findViewById(categoryList), items = editor.findViewById(itemList);
        // The wait below ends when the items list gets a different adapter object, not when its
        // contents change, so first is kept for that identity check.
        RecyclerView.Adapter<?> first = items.getAdapter();
        // all is the unfiltered category count, which must come back once the search is closed.
        int all = categories.getAdapter().getItemCount();
        click(open);
        ((EditText) editor.findViewById(input)).setText(text);
        // The text must narrow the categories to exactly one, because tapRow then always taps row
        // 0.
        assertEquals(1, categories.getAdapter().getItemCount());
        tapRow(categoryList, 0, row);
        waitUntil(() -> items.getAdapter() != first);
        click(close);
        assertEquals(all, categories.getAdapter().getItemCount());
        return items;
    }

    @Test
    public void stickerCategoriesSearchAndATappedStickerOnTheCanvas() throws Exception {
        // A first tap while offline doesn't stop the next tap from fetching.
        ConnectivityManager connectivity = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network the first tap has nothing to fetch; the saved network info is put
        // back before the second tap.
        network.setActiveNetworkInfo(null);
        click(R.id.ImgStickers);
        network.setActiveNetworkInfo(online);
        click(R.id.ImgStickers);
        // Two categories are served.
        listed(R.id.recycleCategory, 2);
        // The first category's stickers come straight after the categories.
        listed(R.id.recyclerviewStickers, 2);
        // "quote" matches one category, whose single sticker is then tapped; llLatest is the view
        // in a category row that takes the tap.
        RecyclerView stickers = search(R.id.btnSearch, R.id.inputSearch, "quote", R.id.recycleCategory, R.id.llLatest,
                R.id.recyclerviewStickers, R.id.btnSClose);
        assertEquals(1, stickers.getAdapter().getItemCount());

        tapRow(R.id.recyclerviewStickers, 0, R.id.ImgSticker);
        waitUntil(() -> !StickerImageView.stickers.isEmpty());
        assertServed("stickers/Love Quotes/heart.png", sticker());
    }

    @Test
    public void backgroundCategoriesSearchAndATappedBackgroundAsThePicture() throws Exception {
        // The background list is reached by ImgBkg and then ImgBackground.
        click(R.id.ImgBkg);
        click(R.id.ImgBackground);
        listed(R.id.recycleBKGCategory, 2);
        listed(R.id.recyclerviewBKG, 1);
        // The upper-case text still finds its category, so the match ignores case. That category
        // has two backgrounds, and the second becomes the picture.
        RecyclerView backgrounds = search(R.id.btnBKGSearch, R.id.inputBKGSearch, "NAT", R.id.recycleBKGCategory,
                R.id.llbkgLatest, R.id.recyclerviewBKG, R.id.btnBKGSClose);
        assertEquals(2, backgrounds.getAdapter().getItemCount());

        ImageView picture = editor.findViewById(R.id.ZoomableImageView);
        Drawable before = picture.getDrawable();
        tapRow(R.id.recyclerviewBKG, 1, R.id.ImgBkg);
        // Loading swaps in a new drawable object, so identity with before marks the end of the
        // load.
        waitUntil(() -> picture.getDrawable() != before);
        assertServed("bkg/Nature/sky.png", picture.getDrawable());
    }

    /** Points the editor's service URLs at a server of this test's, which runs answers for each request body. */
    private HttpServer serve(Function<String, Object[]> answers) throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // answers gives the delay in ms, the status and the body
            Object[] answer = answers.apply(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8), "UTF-8"));
            try {
                // Sleeping on the handler thread delays only this reply. An interrupt drops the
                // exchange without sending anything.
                Thread.sleep((Integer) answer[0]);
            } catch (InterruptedException e) {
                return;
            }
            byte[] body = ((String) answer[2]).getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count. For the empty 404 body it is 0, which HttpServer
            // sends as a chunked reply with no bytes.
            exchange.sendResponseHeaders((Integer) answer[1], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A cached pool handles requests in parallel, so one delayed answer doesn't hold back
        // another.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/webservice/webservice.php";
        // Both fields get the same address, so the handler tells requests apart only by their
        // body.
        ReflectionHelpers.setField(editor, "MainUrl", url);
        ReflectionHelpers.setField(editor, "MainUrl2", url);
        return server;
    }

    @Test
    public void noCategoriesListsNone() throws Exception {
        // Every request gets an empty result at once, and both category lists must end with zero
        // rows.
        HttpServer empty = serve(request -> new Object[] {0, 200, "{\"result\":[]}"});
        try {
            click(R.id.ImgStickers);
            listed(R.id.recycleCategory, 0);
            click(R.id.ImgBkg);
            click(R.id.ImgBackground);
            listed(R.id.recycleBKGCategory, 0);
        } finally {
            // stop(0) closes at once, so the port and handler threads don't linger into the next
            // test.
            empty.stop(0);
        }
    }

    @Test
    public void failedRequestAfterAnotherToolsReplyShowsTheError() throws Exception {
        // The first category's stickers come in while the shape tool waits for a list the service lacks.
        HttpServer service = serve(request -> request.contains("stickers_categories")
                ? new Object[] {0, 200, "{\"result\":[{\"stickers_category\":\"Love\"}]}"}
                : request.contains("stickers") ? new Object[] {500, 200, "{\"result\":[]}"} : new Object[] {1500, 404, ""});
        try {
            // Category requests are answered at once and other sticker requests after 500 ms with
            // an empty list. Anything else, the shape list included, gets a 404 after 1500 ms. The
            // toast must still appear after the sticker reply has come in.
            click(R.id.ImgStickers);
            listed(R.id.recycleCategory, 1);
            click(R.id.ImgShape);
            // The 20-second wait covers the 1500 ms delay of the failing reply.
            waitUntil(() -> "Something went wrong! Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            service.stop(0);
        }
    }

    @Test
    public void alphabetSetsAndATappedLetterAsASticker() throws Exception {
        click(R.id.ImgAlfabet);
        listed(R.id.recycleAplhabetCategory, 2);
        // Set "1" first: its three letters and the closing item.
        RecyclerView letters = listed(R.id.recycleAplhabet, 4);
        // Tapping the second set leaves 3 rows in the letters list.
        tapRow(R.id.recycleAplhabetCategory, 1, R.id.ImgAlphaCategory);
        assertEquals(3, letters.getAdapter().getItemCount());

        // Row 1 of set 2 is served as alphabet/2/B.png.
        tapRow(R.id.recycleAplhabet, 1, R.id.ImgAlphabate);
        waitUntil(() -> !StickerImageView.stickers.isEmpty());
        assertServed("alphabet/2/B.png", sticker());
        // Row 2 is the last row of set 2; tapping it hides the letters list instead of adding a
        // sticker.
        tapRow(R.id.recycleAplhabet, 2, R.id.ImgAlphabate);
        assertEquals(View.GONE, letters.getVisibility());
    }

    /** Opens the pattern tool, taps row pos of its served list and checks the drawing pattern is that file. */
    private void pattern(int tool, int listId, int pos, int viewId, String path) throws InterruptedException {
        click(tool);
        listed(listId, 2);
        // brushDrawable is static; the wait ends once the tap replaces it with a new object.
        Drawable before = EditorActivity.brushDrawable;
        tapRow(listId, pos, viewId);
        waitUntil(() -> EditorActivity.brushDrawable != before);
        assertServed(path, EditorActivity.brushDrawable);
    }

    @Test
    public void brushAndEraserListsSetTheDrawingPattern() throws Exception {
        pattern(R.id.ImgDrawPattern, R.id.recycleBrush, 1, R.id.Imgbrush, "brushs/orange.png");
        pattern(R.id.ImgEraser, R.id.recycleEraser, 0, R.id.ImgEraserList, "eraser/round.png");
    }

    @Test
    public void shapeCutsAPickedPhotoAndLightMaskCoversThePicture() throws Exception {
        click(R.id.ImgShape);
        listed(R.id.recycleShap, 2);
        tapRow(R.id.recycleShap, 1, R.id.ImgShapList);
        // Tapping a shape starts an activity for result, and the test answers that request itself.
        waitUntil(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(24, pick.requestCode);
        // A solid red 300 by 200 PNG in the cache dir is returned as the picked photo.
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File photo = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap mask = served("shapemask/triangle.png");
        // ShapBitmap, read by reflection, must hold the served triangle mask's pixels.
        assertTrue(mask.sameAs(ReflectionHelpers.getField(editor, "ShapBitmap")));
        Bitmap cut = ((BitmapDrawable) sticker()).getBitmap();
        // Samples every 8th pixel in both directions. The cut sticker's alpha must equal the
        // mask's, so the photo keeps the mask's outline.
        for (int y = 0; y < mask.getHeight(); y += 8) {
            for (int x = 0; x < mask.getWidth(); x += 8) {
                assertEquals(Color.alpha(mask.getPixel(x, y)), Color.alpha(cut.getPixel(x, y)));
            }
        }
        // The point at half width and three quarters height must show the photo's red.
        assertEquals(Color.RED, cut.getPixel(mask.getWidth() / 2, mask.getHeight() * 3 / 4));

        // A "none" row comes before the served light masks.
        click(R.id.ImgLight);
        listed(R.id.LstLightMask, 3);
        tapRow(R.id.LstLightMask, 2, R.id.ImgLightMask);
        ImageView light = editor.findViewById(R.id.ivLightMask);
        waitUntil(() -> light.getDrawable() != null);
        // The shown mask is the served sun overlaid on the asset mask.png through Utils.overlay,
        // so the expected bitmap is built the same way.
        Bitmap sun = Utils.overlay(Utils.getBitmapFromAsset(editor, "mask.png"), served("lightmask/sun.png"));
        assertTrue(sun.sameAs(((BitmapDrawable) light.getDrawable()).getBitmap()));
        // Row 0 clears the mask by leaving a BitmapDrawable whose bitmap is null, not by removing
        // the drawable.
        tapRow(R.id.LstLightMask, 0, R.id.ImgLightMask);
        waitUntil(() -> ((BitmapDrawable) light.getDrawable()).getBitmap() == null);
    }
}
