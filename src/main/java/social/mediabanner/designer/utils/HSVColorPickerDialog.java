/*
 * Builds a dialog with a colour swatch and three seek bars, one for each component of an HSV
 * triple that the dialog holds. Each bar writes its component into that shared array and repaints
 * the swatch. OK turns the array back into a colour for the listener, and Cancel closes with no
 * call. The array is filled from the initial colour before the bars are built, so each bar starts
 * at that colour's position.
 */
package social.mediabanner.designer.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A dialog to pick a colour by hue, saturation and value; OK hands the colour to the listener.
 */
public class HSVColorPickerDialog extends AlertDialog {

    /** Receives the colour picked when OK is pressed. */
    public interface OnColorSelectedListener {
        void colorSelected(Integer color);
    }

    /**
     * Filled by Color.colorToHSV: hue in degrees 0-360, saturation and value 0-1; both the bars
     * and the OK button read it.
     */
    private final float[] hsv = new float[3];
    private final View preview;

    public HSVColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        Color.colorToHSV(initialColor, hsv);
        // 16dp in pixels, e.g. 32 px at density 2; it pads the layout and sets the swatch to three
        // times that height.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, 0);
        preview = new View(context);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3 * pad));
        addBar(layout, "Hue", 0, 360);
        addBar(layout, "Saturation", 1, 100);
        addBar(layout, "Value", 2, 100);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Converts the array as it is at press time, so every bar move made while the
                // dialog was open is included.
                listener.colorSelected(Color.HSVToColor(hsv));
            }
        });
        // With a null listener the Cancel button only dismisses, and the colour listener is never
        // called.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    /** Adds a labelled bar for hsv[index]; hue runs 0-360, the others 0-1 as 0-max. */
    private void addBar(LinearLayout layout, String label, final int index, final int max) {
        TextView text = new TextView(getContext());
        text.setText(label);
        layout.addView(text);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        // Hue goes in as degrees; the other two are scaled to the bar, so saturation 0.5 with max
        // 100 starts at 50.
        bar.setProgress(Math.round(index == 0 ? hsv[0] : hsv[index] * max));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reverses the starting map: progress 50 of 100 stores 0.5, while hue progress is
                // stored as degrees unchanged.
                hsv[index] = index == 0 ? progress : progress / (float) max;
                preview.setBackgroundColor(Color.HSVToColor(hsv));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(bar);
    }
}
