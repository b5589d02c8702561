package social.mediabanner.designer.stickers;

/**
 * flip vertically the current sticker.
 *
 */
public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // 2 is the vertical flip code.
        return 2;
    }
}
