/*
 * Builds the colour list fresh on each call from HSV values.
 */
package social.mediabanner.designer.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The palette of the colour lists.
 */
public class ColorPicker {

    /**
     * A new list on each call: greys from black to white, then a hue sweep at full, pale and dark
     * shades. All colours are opaque.
     */
    public static List<Integer> HSVColors() {
        List<Integer> colors = new ArrayList<>();
        // Five greys, at value 0, 0.25, 0.5, 0.75 and 1.
        for (int i = 0; i <= 4; i++) {
            colors.add(Color.HSVToColor(new float[]{0f, 0f, i / 4f}));
        }
        // Pairs of saturation and value; 18 hues each, so 54 colours follow the greys, 59 in all.
        float[][] shades = {{1f, 1f}, {0.5f, 1f}, {1f, 0.6f}};
        for (float[] shade : shades) {
            for (int hue = 0; hue < 360; hue += 20) {
                colors.add(Color.HSVToColor(new float[]{hue, shade[0], shade[1]}));
            }
        }
        return colors;
    }
}
