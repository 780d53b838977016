package com2;

import java.awt.Composite;

/**
 * The blend modes as composites for {@code Graphics2D.setComposite}: 0 multiply, 1 screen, 2 overlay, 3 dodge,
 * 4 subtract, 5 pin light, 6 screen-like, 7 saturation.
 */
public final class BlendComposites {

    /**
     * @throws IllegalArgumentException for a mode outside 0..7
     */
    public static Composite getInstance(int mode, float opacity) {
        if (mode < 0 || mode > 7) {
            throw new IllegalArgumentException("No blend mode " + mode);
        }
        return (src, dst, hints) -> switch (mode) {
            case 0 -> new MultiplyBlend(opacity, src, dst);
            case 1 -> new ScreenBlend(opacity, src, dst);
            case 2 -> new OverlayBlend(opacity, src, dst);
            case 3 -> new DodgeBlend(opacity, src, dst);
            case 4 -> new SubtractBlend(opacity, src, dst);
            case 5 -> new PinLightBlend(opacity, src, dst);
            case 6 -> new ScreenLikeBlend(opacity, src, dst);
            default -> new SaturationBlend(opacity, src, dst);
        };
    }
}
