package social.mediabanner.designer.stickers;

/**
 * flip the current sticker both horizontally and vertically.
 *
 */
public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // 3 requests a flip both horizontally and vertically.
        return 3;
    }
}
