package social.mediabanner.designer.stickers;

/**
 * A sticker of StickerView (a TextSticker); its box, matrix and flip are those of StickerBox.
 */
public abstract class Sticker extends StickerBox {
}
