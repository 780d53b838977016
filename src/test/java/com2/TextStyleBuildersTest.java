package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

/**
 * Text styles and link styles built from settings, and their colours.
 */
class TextStyleBuildersTest {

    final FileChooserDialog2 red = ColorConverter.toColorBrush(Color.RED);
    final FileChooserDialog2 blue = ColorConverter.toColorBrush(Color.BLUE);
    final FileChooserDialog2 green = ColorConverter.toColorBrush(Color.GREEN);

    @Test
    void buildsAProfileFromSettings() {
        SettingsBuilder builder = new SettingsBuilder().setPrimaryFilter(red).setSecondaryFilter(blue);
        builder.setCached(true);
        builder.setCompact(true);
        Settings settings = builder.build();
        Settings copy = new SettingsBuilder(settings).build();
        assertSame(red, copy.getPrimaryFilter());
        assertSame(blue, copy.getSecondaryFilter());
        assertTrue(copy.cached);
        assertTrue(copy.compact);

        Limits target = new Limits();
        Policy policy = new Policy();
        Profile link = new Profile(settings.getPrimaryFilter(), settings.getSecondaryFilter(), target, policy, null);
        ProfileBuilder profiles = new ProfileBuilder(link, null);
        Profile same = profiles.build();
        assertSame(red, same.getPrimaryFilter());
        assertSame(target, Profile.limitsOf(same));
        assertSame(policy, Profile.policyOf(same));

        // only a substitute takes the builder's colours, each where it has one
        profiles.setPrimaryFilter(green);
        assertSame(red, profiles.buildProfile(false).getPrimaryFilter());
        Profile substituted = profiles.buildProfile(true);
        assertSame(green, substituted.getPrimaryFilter());
        assertSame(blue, substituted.getSecondaryFilter());
    }

    @Test
    void colourValuesKeepTheirAlphaOnlyWhenTheyHaveOne() {
        Color translucent = new Color(0x11, 0x22, 0x33, 0x44);
        assertEquals(translucent, ColorConverter.toAwtColor(ColorConverter.toColorValue(translucent)));
        assertEquals(0xFF112233, new ToolbarButton(0x00112233, false).getRgb());
        assertNull(ColorConverter.toColorBrush(null));
        assertNull(ColorConverter.toAwtColor(null));
    }
}
