/*
 * Holder pairing a StickerView with a Boolean text-sticker flag; the flag is an object, so it
 * stays null until set.
 */
package social.mediabanner.designer.stickers;

public class StickerListModel {

    StickerView Stickers;
    Boolean isTextSticker;

    public StickerView getStickers() {
        return Stickers;
    }

    public void setStickers(StickerView stickers) {
        Stickers = stickers;
    }

    public Boolean getIsTextSticker() {
        return isTextSticker;
    }

    public void setIsTextSticker(Boolean isTextSticker) {
        this.isTextSticker = isTextSticker;
    }

}
