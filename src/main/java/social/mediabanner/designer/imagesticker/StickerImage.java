package social.mediabanner.designer.imagesticker;

import social.mediabanner.designer.stickers.StickerBox;

/**
 * A sticker of StickerImageView: its drawable, placed and mirrored as StickerBox says.
 */
public abstract class StickerImage extends StickerBox {
}
