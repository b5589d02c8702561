package social.mediabanner.designer.stickers;

/**
 * flip horizontally the current sticker.
 *
 */
public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // 1 is the horizontal flip code.
        return 1;
    }
}
