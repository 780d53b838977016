package com2;

/**
 * What a terminal's predicted edits follow: the style predicted characters are shown in, whether predictions are
 * on, and the latency from which they show.
 */
public class EditorContext {

    private final Style current;

    public EditorContext(Settings settings, boolean enabled, long thresholdNanos) {
        current = new Style(settings, enabled, thresholdNanos);
    }

    public Style getCurrentStyle() {
        return current;
    }

    public static class Style {

        private final Settings settings;
        private final boolean enabled;
        private final long thresholdNanos;

        Style(Settings settings, boolean enabled, long thresholdNanos) {
            this.settings = settings;
            this.enabled = enabled;
            this.thresholdNanos = thresholdNanos;
        }

        /** The style of predicted characters. */
        public Settings getSettings() {
            return settings;
        }

        /** Whether predictions are on. */
        public boolean isSet() {
            return enabled;
        }

        /** The latency, in nanoseconds, from which predictions show. */
        public long getId() {
            return thresholdNanos;
        }
    }
}
