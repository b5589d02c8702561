/*
 * Robolectric tests that drive the text screen through its built-in keyboard, language spinner,
 * font, style and colour controls, downloadable fonts and its OK and cancel results. The screen
 * keeps its style and its text box in static fields (x, y, color, color2, alpha, edit, face,
 * fontThumbitems) and reads Utils.rotate, so resetStyle sets these before every screen is built.
 * The helpers start, click and language each end by advancing the paused main looper, so posted
 * work runs before any assertion. The font tests fetch a list and font files over HTTP on other
 * threads, so they poll with waitUntil instead of one idle.
 */
package social.mediabanner.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import social.mediabanner.designer.utils.ColorPicker;
import social.mediabanner.designer.utils.Utils;

/** The text screen as the editor starts it: keyboard, styling, downloadable fonts, and what OK and cancel hand back. */
@RunWith(RobolectricTestRunner.class)
public class FontText_ActivityTest {

    /**
     * Set by start; a test that calls start twice replaces it, and later lookups go to the newer
     * screen.
     */
    private FontText_Activity activity;

    @Before
    public void resetStyle() {
        // What the editor's text button sets before it starts the screen.
        FontText_Activity.x = 0;
        // These fields are static, so without this reset a value left by one test would carry into
        // the next screen.
        FontText_Activity.y = 0;
        FontText_Activity.color = Color.BLACK;
        FontText_Activity.color2 = Color.BLACK;
        FontText_Activity.alpha = 255;
        Utils.rotate = false;
    }

    private void start(Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so whatever onCreate
        // reads from the intent extras is already applied.
        activity = Robolectric.buildActivity(FontText_Activity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 50 ms, running anything posted or delayed inside
        // that window, such as key repeats or list updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private Button key(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void language(String name) {
        Spinner spinner = activity.findViewById(R.id.SpnLang);
        // Matches by label, not index, so the spinner's order can change; a name with no match
        // leaves the selection as it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        idle();
    }

    private String text() {
        // Reads the static edit field, the same text box the other assertions read.
        return FontText_Activity.edit.getText().toString();
    }

    private void touchBack(int action) {
        long now = SystemClock.uptimeMillis();
        // Arguments are down time, event time, action, x = 1, y = 1 and no meta state; a
        // dispatched touch, unlike performClick, reaches the key's touch handling, which treats
        // press and release differently.
        key(R.id.xBack).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void keysTypeLettersCapsNumbersAndBackspace() {
        start(new Intent());
        language("German");
        // Choosing German shows the built-in keyboard panel xK1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xK1).getVisibility());

        click(R.id.xH);
        click(R.id.xI);
        click(R.id.xSpace);
        click(R.id.xChange);
        assertEquals("Q", key(R.id.xQ).getText().toString());
        click(R.id.xQ);
        click(R.id.xNum);
        assertEquals("0", key(R.id.xQ).getText().toString());
        click(R.id.xW);
        click(R.id.xE);
        // Traced: h, i and space give "hi ", Change switches to capitals so Q types "Q", Num
        // relabels the letter row so Q shows "0", and W and E then type "1" and "2".
        assertEquals("hi Q12", text());

        touchBack(MotionEvent.ACTION_DOWN);
        idle();
        // Pressing backspace deletes one character at once, before any repeat.
        assertEquals("hi Q1", text());
        // Held down, backspace repeats; let go, it stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        touchBack(MotionEvent.ACTION_UP);
        String held = text();
        // Held for another 450 ms, the repeat removes at least one more of the five characters
        // left.
        assertTrue(held, held.length() < 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After release, a further 500 ms changes nothing, so the repeat callbacks must have been
        // removed.
        assertEquals(held, text());
    }

    @Test
    public void languagePutsItsLettersOnTheKeys() {
        start(new Intent());
        language("Hindi");
        // The language relabels the keys: Q now carries the first letter of that alphabet, and the
        // extra key xS6 appears.
        assertEquals("\u0915", key(R.id.xQ).getText().toString());
        assertEquals(View.VISIBLE, key(R.id.xS6).getVisibility());
        click(R.id.xQ);
        assertEquals("\u0915", text());

        // English falls back to the system keyboard: the built-in one hides.
        language("English");
        assertEquals(View.GONE, activity.findViewById(R.id.xK1).getVisibility());
    }

    @Test
    public void touchingTheTextKeepsTheSystemKeyboardHidden() {
        start(new Intent());
        click(R.id.KeyChangePress_Iv);
        // Item 1 of the keyboard choice dialog is the one after which the built-in panel xK1 is
        // shown.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        // Soft input starts hidden, so the check below shows the touch did not open it.
        imm.hideSoftInputFromWindow(FontText_Activity.edit.getWindowToken(), 0);
        FontText_Activity.edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xK1).getVisibility());
    }

    @Test
    public void fontStyleColourAndGradientApplyToTheText() {
        start(new Intent());
        EditText edit = FontText_Activity.edit;
        // Width of a sample word in the default face; the 0.5 tolerance below means the width must
        // really change, not just by rounding.
        float plain = edit.getPaint().measureText("Banner");
        click(R.id.fonts_2);
        // A bundled font tile sets the static face and applies that same object to the box.
        assertSame(FontText_Activity.face, edit.getTypeface());
        assertNotEquals(plain, edit.getPaint().measureText("Banner"), 0.5f);

        click(R.id.Bold_Iv);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.FontsEffect_Linear).getVisibility());
        click(R.id.ImgBoldItalic);
        assertTrue(edit.getTypeface().isBold() && edit.getTypeface().isItalic());

        // Read before tapping so the expected colour matches the swatch at adapter position 5; the
        // list must keep the palette's order.
        int swatch = ColorPicker.HSVColors().get(5);
        click(R.id.Color_Iv);
        pickColour(5);
        assertEquals(swatch, edit.getCurrentTextColor());
        // No shader means the text is a solid fill.
        assertNull(edit.getPaint().getShader());

        // Gradient: the second colour goes to colour 2 and a gradient shades the text.
        click(R.id.Mutilne_cb);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img2).getVisibility());
        assertTrue(edit.getPaint().getShader() instanceof LinearGradient);
        click(R.id.img2);
        pickColour(9);
        // The first pick stays in color; only color2 takes the new swatch.
        assertEquals(swatch, FontText_Activity.color);
        assertEquals((int) ColorPicker.HSVColors().get(9), FontText_Activity.color2);
        assertTrue(edit.getPaint().getShader() instanceof LinearGradient);
    }

    private void pickColour(int position) {
        RecyclerView list = activity.findViewById(R.id.ColorRecyclerView);
        // Scrolling binds the row; findViewHolderForAdapterPosition returns null for an unbound
        // position and the click would throw.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.color_Iv).performClick();
        idle();
    }

    @Test
    public void okReturnsTheTextOnlyWhenThereIsSome() {
        start(new Intent());
        click(R.id.Correct_Iv);
        // With empty text OK only shows a toast, and the screen stays open.
        assertEquals("Please enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        FontText_Activity.edit.setText("Sale");
        click(R.id.Correct_Iv);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The typed text is still in the box after the screen finishes.
        assertEquals("Sale", text());

        // A fresh screen is needed because the first one is already finishing.
        start(new Intent());
        click(R.id.Cancel_Iv);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void editingAStickerOpensWithItsTextAndGradient() {
        // A double-tapped sticker, in a landscape design.
        Utils.rotate = true;
        // Set as the editor would for the sticker's colours before the screen starts.
        FontText_Activity.color = Color.RED;
        FontText_Activity.color2 = Color.BLUE;
        // Msg fills the box, and isfrommulti ticks the gradient checkbox so the two colours shade
        // the text as soon as the screen opens.
        start(new Intent().putExtra("Msg", "Hello").putExtra("lineCount", 2).putExtra("isfrommulti", true));
        assertEquals("Hello", text());
        assertTrue(((CheckBox) activity.findViewById(R.id.Mutilne_cb)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img1).getVisibility());
        assertTrue(FontText_Activity.edit.getPaint().getShader() instanceof LinearGradient);

        // Without isfrommulti the checkbox starts unticked and the text has a plain fill.
        start(new Intent().putExtra("Msg", "Hi").putExtra("lineCount", 1));
        assertFalse(((CheckBox) activity.findViewById(R.id.Mutilne_cb)).isChecked());
        assertNull(FontText_Activity.edit.getPaint().getShader());
    }

    /** Idles the main looper until the condition holds (network replies, downloads), for at most 20 seconds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 50 ms, about 20 seconds; idle runs what background work posted to
        // the main thread, and sleep gives that work real time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails the test if the condition never held before the limit.
        assertTrue(condition.getAsBoolean());
    }

    private void tapFont(RecyclerView list, int position) {
        // The list is not laid out on its own here; measuring with unspecified sizes and laying it
        // out 1000 by 200 binds the rows so a view holder exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the font tab and waits for the list from the content service stand-in. */
    private RecyclerView fontList() throws InterruptedException {
        start(new Intent());
        RecyclerView list = activity.findViewById(R.id.RecyclerFonts);
        click(R.id.Fontstyle_Iv);
        // The adapter is set only once the font list reply has been handled.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** Runs against the content service stand-in (stubs/webservice). */
    @Test
    public void fontListDownloadsAFontOnceAndAppliesIt() throws Exception {
        RecyclerView list = fontList();
        // One thumbnail PNG per font, in the order of the reply.
        assertEquals(Arrays.asList("http://designer-api.example/fonts/NotoMono-Regular.png",
                "http://designer-api.example/fonts/URWGothic-Book.png"), FontText_Activity.fontThumbitems);

        EditText edit = FontText_Activity.edit;
        Typeface plain = edit.getTypeface();
        // A downloaded font is stored under files/Fonts with the file name taken from its URL.
        File font = new File(activity.getFilesDir(), "Fonts/URWGothic-Book.otf");
        tapFont(list, 1);
        // Compared by reference, so any newly applied typeface ends the wait.
        waitUntil(() -> edit.getTypeface() != plain);
        assertSame(FontText_Activity.face, edit.getTypeface());
        // Equal lengths show the whole file was written, not a partial one.
        assertEquals(new File("stubs/webservice/content/fonts/URWGothic-Book.otf").length(), font.length());

        // The second time the font comes straight from files/Fonts: no download starts.
        Dialog download = ShadowDialog.getLatestDialog();
        // The download shows a dialog; it is kept to check that no later dialog appears.
        assertNotNull(download);
        Typeface first = FontText_Activity.face;
        tapFont(list, 1);
        // Loading from the stored file builds a new Typeface object each time.
        assertNotSame(first, FontText_Activity.face);
        assertSame(FontText_Activity.face, edit.getTypeface());
        // The latest dialog is still the first download's, so the second tap fetched nothing.
        assertSame(download, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fontThatCannotBeDownloadedLeavesTheTextAsItWas() throws Exception {
        RecyclerView list = fontList();
        // Points the first entry at a font the service does not have; this works because the
        // field's list can be changed in place.
        ReflectionHelpers.<List<String>>getField(activity, "fontitems").set(0, "http://designer-api.example/fonts/Gone.otf");
        Typeface before = FontText_Activity.edit.getTypeface();
        // Cleared so waitUntil only sees a toast raised by this tap.
        ShadowToast.reset();
        tapFont(list, 0);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong! Please try again later.", ShadowToast.getTextOfLatestToast());
        assertSame(before, FontText_Activity.edit.getTypeface());
        // A failed download leaves no file behind, so a later tap will not treat it as stored.
        assertFalse(new File(activity.getFilesDir(), "Fonts/Gone.otf").exists());
    }

    @Test
    public void fontServiceNotAnsweringShowsSomethingWentWrong() throws Exception {
        start(new Intent());
        int port;
        // Port 0 asks the system for a free port; closing the socket right away leaves nothing
        // listening there, so the request is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Changed before the font tab opens, so the list request goes to the closed port.
        ReflectionHelpers.setField(activity, "MainUrl", "http://127.0.0.1:" + port + "/webservice/webservice.php");
        click(R.id.Fontstyle_Iv);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong! Please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
