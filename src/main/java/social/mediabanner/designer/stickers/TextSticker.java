/*
 * Draws text over a background drawable inside its sticker box. Setters store the style in fields
 * and in the TextPaint; resizeText then builds a StaticLayout as wide as the box, shrinking the
 * text until it fits, and rebuilds the shader. draw paints the drawable and centres the layout
 * vertically, and copy rebuilds a sticker by replaying the setters.
 */
package social.mediabanner.designer.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker. Its box is the size of its background drawable; resizeText() lays the text out
 * in that box, shrinking it from the set size (in sp, 0 keeps the default) until it fits.
 * The setters may come in any order, resizeText() is called after them.
 */
public class TextSticker extends Sticker {

    /**
     * Both in sp; MIN_SIZE is the floor resizeText shrinks to.
     */
    private static final int DEFAULT_SIZE = 32;
    private static final int MIN_SIZE = 6;

    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    /**
     * Null until the first resizeText; draw needs it, and getLineCount reports 1 until then.
     */
    private StaticLayout layout;
    private String text = "";
    private Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
    /**
     * Defaults: opaque black for both colours and full alpha; size 0 means DEFAULT_SIZE.
     */
    private int textColor = 0xFF000000, textColor2 = 0xFF000000, alpha = 255, size;
    private int shadowX, shadowY, shadowBlur, shadowColor;
    private boolean multicolor;
    private Typeface typeface;

    public TextSticker(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Sets the text colour; the alpha set by setAlpha is kept.
     */
    public void setTextColor(int color) {
        textColor = color;
        paint.setColor(color);
        // setColor also replaces the paint's alpha with the colour's own, so the stored alpha is
        // put back: alpha 128 with 0xFFFF0000 paints 0x80FF0000.
        paint.setAlpha(alpha);
    }

    public int getTextcolor2() {
        return textColor2;
    }

    public void setTextcolor2(int color) {
        textColor2 = color;
    }

    public boolean isMultcolor() {
        return multicolor;
    }

    public void setMulticolor(boolean multicolor) {
        this.multicolor = multicolor;
    }

    /**
     * Paints the text with a gradient from the text colour down to the second colour over its first
     * line when multicolour is on, in the plain text colour otherwise.
     */
    public void setshader() {
        // A vertical gradient from y 0 to one line spacing at the current text size, clamped, so
        // lines after the first take textColor2; since it depends on the size, resizeText rebuilds
        // it.
        paint.setShader(multicolor ? new LinearGradient(0, 0, 0, paint.getFontSpacing(),
                textColor, textColor2, Shader.TileMode.CLAMP) : null);
    }

    public Typeface getTypeFace() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        paint.setTypeface(typeface);
    }

    public int getTextAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    /**
     * The size last set, in sp (0 when the default is used).
     */
    public float getTextsize() {
        return size;
    }

    public void setTextSize(int size) {
        this.size = size;
    }

    public void setMaxTextSize(int size) {
        this.size = size;
    }

    public int getshadowX() {
        return shadowX;
    }

    public int getshadowY() {
        return shadowY;
    }

    public int getshadowColor() {
        return shadowColor;
    }

    public void setTextShadowAngle(int dx, int dy) {
        shadowX = dx;
        shadowY = dy;
        // Each shadow setter rebuilds the layer from all three stored values, so they can be set
        // in any order.
        paint.setShadowLayer(shadowBlur, shadowX, shadowY, shadowColor);
    }

    /**
     * Sets the shadow's blur radius; 0 draws no shadow.
     */
    public void setTextShadowBlur(int radius) {
        shadowBlur = radius;
        paint.setShadowLayer(shadowBlur, shadowX, shadowY, shadowColor);
    }

    public void setTextShadowColor(int color) {
        shadowColor = color;
        paint.setShadowLayer(shadowBlur, shadowX, shadowY, shadowColor);
    }

    public void setTextAlign(Layout.Alignment align) {
        this.align = align;
    }

    public int getLineCount() {
        return layout == null ? 1 : layout.getLineCount();
    }

    /**
     * Lays the text out in the drawable's box at the largest size, from the set one down, at which
     * it fits, then rebuilds the shader for that size.
     */
    public void resizeText() {
        // Worked: size 20 at 2 px per sp gives 40 px and a floor of 40 * 6 / 20 = 12 px; layouts
        // are tried at 40, 36, 32.4 and so on, each 10% smaller.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size > 0 ? size : DEFAULT_SIZE,
                context.getResources().getDisplayMetrics());
        float min = px * MIN_SIZE / (size > 0 ? size : DEFAULT_SIZE);
        do {
            paint.setTextSize(px);
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, getWidth())
                    .setAlignment(align).build();
            px *= 0.9f;
        } while (layout.getHeight() > getHeight() && px >= min);
        setshader();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        // Centres the layout in the box: a 300 px box with a 200 px layout starts it 50 px down,
        // and a taller layout starts above the box.
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * A new sticker with the same drawable, text, style, matrix and flip.
     */
    TextSticker copy() {
        TextSticker copy = new TextSticker(context);
        copy.setDrawable(drawable);
        copy.setText(text);
        // Colour before alpha, since setTextColor reapplies the copy's alpha, still 255 until
        // setAlpha runs.
        copy.setTextColor(textColor);
        copy.setTextcolor2(textColor2);
        copy.setMulticolor(multicolor);
        copy.setTypeface(typeface);
        copy.setAlpha(alpha);
        copy.setTextSize(size);
        copy.setTextShadowBlur(shadowBlur);
        copy.setTextShadowColor(shadowColor);
        copy.setTextShadowAngle(shadowX, shadowY);
        copy.setTextAlign(align);
        // Laid out once every style is set, then placed; the copy starts with no flip bits, so
        // toggling by getFlip() gives the same bits.
        copy.resizeText();
        copy.getMatrix().set(getMatrix());
        copy.flip(getFlip());
        return copy;
    }
}
