package social.mediabanner.designer.imagesticker;

/**
 * An entry of EditorActivity's list of image stickers (StickerListImage), the image-side
 * counterpart of stickers.StickerListModel.
 */
public class StickerListModelImage {
}
