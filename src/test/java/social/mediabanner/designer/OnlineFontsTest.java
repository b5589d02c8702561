package social.mediabanner.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import social.mediabanner.designer.utils.Utils;

/** The text screen's downloadable fonts, against the content service stand-in (stubs/webservice). */
@RunWith(RobolectricTestRunner.class)
public class OnlineFontsTest {

    private FontText_Activity activity;

    /** Starts the text screen the way the editor's text button does. */
    private void start() {
        FontText_Activity.x = 0;
        FontText_Activity.y = 0;
        FontText_Activity.color = Color.BLACK;
        FontText_Activity.color2 = Color.BLACK;
        FontText_Activity.alpha = 255;
        Utils.rotate = false;
        activity = Robolectric.buildActivity(FontText_Activity.class, new Intent()).setup().get();
    }

    /** Idles the main looper until the condition holds, for at most 20 seconds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void tapFont(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void fontListDownloadsAFontOnceAndAppliesIt() throws Exception {
        start();
        RecyclerView list = activity.findViewById(R.id.RecyclerFonts);
        activity.findViewById(R.id.Fontstyle_Iv).performClick();
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("http://designer-api.example/fonts/NotoMono-Regular.png",
                "http://designer-api.example/fonts/URWGothic-Book.png"), FontText_Activity.fontThumbitems);

        EditText edit = FontText_Activity.edit;
        Typeface plain = edit.getTypeface();
        File font = new File(activity.getFilesDir(), "Fonts/URWGothic-Book.otf");
        tapFont(list, 1);
        waitUntil(() -> edit.getTypeface() != plain);
        assertSame(FontText_Activity.face, edit.getTypeface());
        assertEquals(new File("stubs/webservice/content/fonts/URWGothic-Book.otf").length(), font.length());

        // The second time the font comes straight from files/Fonts: no download starts.
        Dialog download = ShadowDialog.getLatestDialog();
        assertNotNull(download);
        Typeface first = FontText_Activity.face;
        tapFont(list, 1);
        assertNotSame(first, FontText_Activity.face);
        assertSame(FontText_Activity.face, edit.getTypeface());
        assertSame(download, ShadowDialog.getLatestDialog());
    }

    @Test
    public void serviceNotAnsweringShowsSomethingWentWrong() throws Exception {
        start();
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ReflectionHelpers.setField(activity, "MainUrl", "http://127.0.0.1:" + port + "/webservice/webservice.php");
        activity.findViewById(R.id.Fontstyle_Iv).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong! Please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
