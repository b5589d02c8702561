/*
 * Checks ColorPicker.HSVColors and HSVColorPickerDialog. Each HSVColors call builds a separate
 * list of opaque colours that includes black and white. The dialog shows three SeekBars, found
 * depth first; the numbers below show them as hue in degrees, then saturation and value in
 * percent. OK passes the colour they describe to the listener and closes the dialog.
 */
package social.mediabanner.designer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
    /**
     * Stays null until the listener runs.
     */
    private Integer picked;

    @Test
    public void eachCallGivesANewListOfOpaqueColours() {
        List<Integer> first = ColorPicker.HSVColors();
        List<Integer> second = ColorPicker.HSVColors();
        assertNotSame(first, second);
        // Clearing the first list leaves the second intact, so changing one list does not reach
        // the other.
        first.clear();
        assertFalse(second.isEmpty());
        assertTrue(second.contains(Color.BLACK));
        assertTrue(second.contains(Color.WHITE));
        for (int color : second) {
            assertEquals(255, Color.alpha(color));
        }
    }

    private static void findBars(View view, List<SeekBar> bars) {
        // Bars are collected depth first, and the test indexes them in that order.
        if (view instanceof SeekBar) {
            bars.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findBars(((ViewGroup) view).getChildAt(i), bars);
            }
        }
    }

    @Test
    public void okHandsBackTheColourSetOnTheBars() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HSVColorPickerDialog dialog = new HSVColorPickerDialog(activity, Color.RED, new HSVColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void colorSelected(Integer color) {
                picked = color;
            }
        });
        dialog.show();
        List<SeekBar> bars = new ArrayList<>();
        findBars(dialog.getWindow().getDecorView(), bars);
        assertEquals(3, bars.size());
        // Red has full saturation, so the middle bar starts at 100.
        assertEquals(100, bars.get(1).getProgress());
        // Hue 240 with value 50, and saturation left at 100, is HSV (240, 1, 0.5).
        bars.get(0).setProgress(240);
        bars.get(2).setProgress(50);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work queued on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(Color.HSVToColor(new float[]{240f, 1f, 0.5f})), picked);
        assertFalse(dialog.isShowing());
    }
}
