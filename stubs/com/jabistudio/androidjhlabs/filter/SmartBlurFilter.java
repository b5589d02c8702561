/*
 * Stand-in for the Android port of the JH Labs smart blur: takes the pixels as an int array and
 * hands them on to com.jhlabs.image.SmartBlurFilter, which does the blurring.
 */
package com.jabistudio.androidjhlabs.filter;

import java.awt.image.BufferedImage;

public class SmartBlurFilter extends com.jhlabs.image.SmartBlurFilter {
    /** Blurs width*height ARGB pixels, row by row, and returns the blurred ones. */
    public int[] filter(int[] pixels, int width, int height) {
        BufferedImage src = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        src.setRGB(0, 0, width, height, pixels, 0, width);
        return filter(src, null).getRGB(0, 0, width, height, null, 0, width);
    }
}
