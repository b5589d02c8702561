/*
 * Drives the quote picker under Robolectric through its two list levels. The first level is the
 * topics of the chosen language and the second is that topic's quotes, each checked against the
 * same QuotesUtils arrays. Helpers idle the main looper before reading views because list rebinds
 * and clicks are posted there. Picking a quote finishes with RESULT_OK, leaves the quote in the
 * static getShayari and sets the static FontText_Activity.color. Backing out of the topics
 * finishes with RESULT_CANCELED. Those statics can carry values between tests, so two tests first
 * write a different value and then check that it was overwritten.
 */
package social.mediabanner.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.utils.QuotesUtils;

@RunWith(RobolectricTestRunner.class)
public class MainPoetry_ActivityTest {
    /** Started as the editor starts it: a plain Intent for a result. */
    private final MainPoetry_Activity activity = Robolectric.buildActivity(MainPoetry_Activity.class,
            new Intent(RuntimeEnvironment.getApplication(), MainPoetry_Activity.class)).setup().get();

    /**
     * Runs every task posted to the main looper so far; the helpers call it wherever adapter
     * updates or click handling are posted there.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view of row pos of the shown list, scrolled into view. */
    private TextView row(int pos) {
        // Idles first so a pending adapter swap is applied before the list is scrolled.
        idle();
        RecyclerView list = activity.findViewById(R.id.RecyclerList);
        // Only laid-out rows have a view holder, so the row is scrolled in and the layout pass
        // runs before the lookup. An off-screen row would give a null holder and a
        // NullPointerException here.
        list.scrollToPosition(pos);
        idle();
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.txt);
    }

    private void tap(int pos) {
        row(pos).performClick();
        idle();
    }

    private void assertRows(String[] expected) {
        // Counts first so a longer list can't pass, then reads every row in order, scrolling each
        // one in through row.
        assertEquals(expected.length, ((RecyclerView) activity.findViewById(R.id.RecyclerList)).getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], row(i).getText().toString());
        }
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.TextMain_Tv)).getText().toString();
    }

    @Test
    public void tappedTopicThenQuoteReturnsThatQuote() {
        // English is the starting language, so the first list is its topic names; topic 2 opens
        // EnglishRomantic and the header takes the topic's name.
        assertRows(QuotesUtils.EnglishCategory);
        tap(2);
        assertEquals("Romantic", header());
        assertRows(QuotesUtils.EnglishRomantic);
        // A colour unlike the one expected after the tap, so the later check proves the quote tap
        // wrote it.
        FontText_Activity.color = Color.BLUE;
        tap(1);
        // The quote is read back through the static getShayari, not from a result intent.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(QuotesUtils.EnglishRomantic[1], MainPoetry_Activity.getShayari());
        // No colour was picked here, so the fixed one replaces what was left from before.
        assertEquals(Color.parseColor("#ffff000f"), FontText_Activity.color);
    }

    @Test
    public void everyLanguageShowsItsTopicNamesAndQuotes() throws Exception {
        Spinner spinner = activity.findViewById(R.id.SpnLang);
        ArrayAdapter<?> languages = (ArrayAdapter<?>) spinner.getAdapter();
        // Each spinner name is a field prefix: name + "Category" and name + "December" are looked
        // up by reflection, so a name without both fields fails getField with
        // NoSuchFieldException.
        assertEquals(36, languages.getCount());
        for (int i = 0; i < languages.getCount(); i++) {
            String language = languages.getItem(i).toString();
            spinner.setSelection(i);
            idle();
            assertRows((String[]) QuotesUtils.class.getField(language + "Category").get(null));
            // December is the last position, so it checks both the count and the order of the names.
            tap(9);
            assertEquals(((String[]) QuotesUtils.class.getField(language + "Category").get(null))[9], header());
            assertRows((String[]) QuotesUtils.class.getField(language + "December").get(null));
            // Back returns to the topics before the next language is selected, so every round
            // starts from the topic list.
            activity.findViewById(R.id.Back_Iv).performClick();
        }
        // The spinner is left on the last language, so topic 4 then quote 1 come from
        // VietnameseSad.
        tap(4);
        tap(1);
        assertEquals(QuotesUtils.VietnameseSad[1], MainPoetry_Activity.getShayari());
    }

    @Test
    public void backFromQuotesShowsTopicsAndBackFromTopicsCancels() {
        // A leftover value in the static txt, which cancelling must replace with an empty
        // getShayari.
        MainPoetry_Activity.txt = "an earlier quote";
        tap(0);
        // The language row is hidden while quotes are shown; Back_Iv brings back the "Categories"
        // header and the row.
        assertEquals(View.GONE, activity.findViewById(R.id.RelLanguge).getVisibility());
        activity.findViewById(R.id.Back_Iv).performClick();
        assertEquals("Categories", header());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.RelLanguge).getVisibility());
        assertRows(QuotesUtils.EnglishCategory);
        tap(5);
        // The back key also steps back from quotes; only a second back, on the topic list,
        // finishes the activity with RESULT_CANCELED.
        activity.onBackPressed();
        assertEquals("Categories", header());
        assertRows(QuotesUtils.EnglishCategory);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("", MainPoetry_Activity.getShayari());
    }

    @Test
    public void colourPickedInThePickerIsTheTextColour() {
        activity.findViewById(R.id.color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The dialog's SeekBars are collected in view-tree order, and the values set on the first
        // three must give Color.GREEN once the positive button confirms them.
        List<SeekBar> bars = seekBars(picker.getWindow().getDecorView(), new ArrayList<>());
        // It starts at black: no value.
        assertEquals(0, bars.get(2).getProgress());
        bars.get(0).setProgress(120);
        bars.get(1).setProgress(100);
        bars.get(2).setProgress(100);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.GREEN, FontText_Activity.color);
        // A quote picked afterwards keeps the picked colour.
        tap(0);
        tap(0);
        assertEquals(Color.GREEN, FontText_Activity.color);
    }

    private static List<SeekBar> seekBars(View view, List<SeekBar> found) {
        // Depth-first walk that appends each SeekBar to found and returns the same list. It
        // doesn't descend into a SeekBar, and a View that isn't a ViewGroup adds nothing.
        if (view instanceof SeekBar) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
