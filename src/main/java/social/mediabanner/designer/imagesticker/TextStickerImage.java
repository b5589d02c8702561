/*
 * Behaves exactly as DrawableStickerImage; the separate type lets the editor tell text pictures
 * apart from other image stickers.
 */
package social.mediabanner.designer.imagesticker;

import android.graphics.drawable.Drawable;

/**
 * An image sticker whose drawable shows text; EditorActivity keeps a list of them
 * (TextStickerListImage).
 */
public class TextStickerImage extends DrawableStickerImage {

    public TextStickerImage(Drawable drawable) {
        super(drawable);
    }
}
