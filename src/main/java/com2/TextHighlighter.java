/*
 * Applies highlights from registered providers to terminal lines. applyHighlights finds the given
 * line, walks back over wrapped predecessors to rebuild the whole logical line, and joins their
 * text padded to the view width. It runs each provider on that text and maps each match back onto
 * the physical lines as highlight slices. setView must be called before applyHighlights once
 * providers exist, because the search locks and reads the view. getMatches runs the same providers
 * on arbitrary text without touching any lines.
 */
package com2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextHighlighter {
    private static final Logger log;
    private static final String noMatchMessage;
    private final List<HighlightProvider> providers;
    private TerminalTextBuffer view;
    private Settings settings;
    private Policy styles;

    static {
        // decodes the message string
        char[] chars = "".toCharArray();
        // The loop alternates between transforming one character and checking whether all
        // characters are done; each character is XORed with a key picked by index modulo 7 and
        // mixed with 112.
        int index = 0;
        boolean decode = chars.length <= 1;
        while (true) {
            if (decode) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 79;
                        break;
                    case 1:
                        key = 13;
                        break;
                    case 2:
                        key = 116;
                        break;
                    case 3:
                        key = 21;
                        break;
                    case 4:
                        key = 9;
                        break;
                    case 5:
                        key = 90;
                        break;
                    default:
                        key = 21;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (112 ^ key));
                index++;
                decode = false;
                continue;
            }
            if (chars.length <= index) {
                break;
            }
            decode = true;
        }
        // The interned result is the debug message logged when highlightRange cannot find the
        // line.
        noMatchMessage = new String(chars).intern();
        log = LoggerFactory.getLogger(TextHighlighter.class);
    }

    public TextHighlighter(@NotNull Settings settings,
                           @NotNull Policy styles) {
        this.settings = settings;
        this.styles = styles;
        providers = new ArrayList<>();
    }

    public void setView(@NotNull TerminalTextBuffer view) {
        this.view = view;
    }

    public void applyHighlights(@NotNull List<TerminalLine> lines, @NotNull TerminalLine line) {
        // With no providers there is nothing to find, so the lock and the line search are skipped.
        if (providers.isEmpty())
            return;
        highlightRange(lines, line);
    }

    private void highlightRange(@NotNull List<TerminalLine> lines, @NotNull TerminalLine line) {
        view.lock();
        try {
            // Lines are matched by identity, not equals, so an equal copy of the line does not
            // count.
            int lineIndex = findFirstIndexOf(lines, line);

            if (lineIndex == -1) {
                // line not found here, search the last lines of the view
                if ((lineIndex = findLastIndexOf(view.getAllLines(), line)) == -1) {
                    log.debug(noMatchMessage);
                    return;
                } else
                    lines = view.getAllLines();
            }

            int end = lineIndex;

            int start = end;
            while (start > 0 && lines.get(start - 1).isWrapped()) {
                --start;
            }
            String text = buildText(lines, start, end);
            for (HighlightProvider provider : providers) {
                HighlightResult result = provider.find(text);
                if (result == null)
                    continue;

                for (HighlightMatch match : result.getMatches()) {
                    // Each match gets its own Profile built from both filters, the match info and
                    // the styles.
                    Profile colors = new Profile(settings.getPrimaryFilter(), settings.getSecondaryFilter(),
                            match.getInfo(), styles, null);

                    // Matches reaching outside the joined text are dropped rather than clipped.
                    if (match.getStartOffset() >= 0 && match.getEndOffset() <= text.length()) {
                        int startOffset = 0;
                        // Each physical line covers view-width characters of the text. With width
                        // 80 and a match at 70–90, the first line gets 70–80 at column 70 and the
                        // next gets 80–90 at column 0.
                        for (int i = start; i <= end; ++i) {
                            int firstChar = Math.max(startOffset, match.getStartOffset());
                            int lastChar = Math.min(startOffset + view.getWidth(), match.getEndOffset());
                            if (firstChar < lastChar) {
                                lines.get(i).highlight(firstChar - startOffset, new TextSlice(
                                        text.substring(firstChar, lastChar)), colors);
                            }
                            startOffset += view.getWidth();
                        }
                    }
                }
            }
        } finally {
            // Unlocking in finally releases the view after the early return and after any
            // exception from a provider.
            view.unlock();
        }
    }

    /**
     * Scans backwards over at most 200 entries; with 500 lines it checks indices 499 down to 300.
     */
    private int findLastIndexOf(@NotNull List<TerminalLine> lines, @NotNull TerminalLine line) {
        for (int i = lines.size() - 1, n = Math.max(0, lines.size() - 200); i >= n; --i) {
            if (lines.get(i) == line) {
                return i;
            }
        }
        return -1;
    }

    private static int findFirstIndexOf(@NotNull List<TerminalLine> lines, @NotNull TerminalLine line) {
        for (int i = 0; i < lines.size(); ++i) {
            if (lines.get(i) == line) {
                return i;
            }
        }
        return -1;
    }

    @NotNull
    private String buildText(@NotNull List<TerminalLine> lines, int start, int end) {
        StringBuilder text = new StringBuilder();
        for (int i = start; i <= end; ++i) {
            String line = lines.get(i).getText();
            // Short lines before the last are padded with char 0 to the full width, so a text
            // offset equals line position times width plus column, which the mapping in
            // highlightRange relies on.
            if (i < end && (line.length() < view.getWidth())) {
                text.append(line + new TextSlice((char) 0, view.getWidth() - line.length()));
            } else {
                text.append(line);
            }
        }
        return text.toString();
    }

    public void addProvider(@NotNull HighlightProvider provider) {
        providers.add(provider);
    }

    @NotNull
    public List<HighlightMatch> getMatches(@NotNull String text) {
        List<HighlightMatch> result = new ArrayList<>();
        for (HighlightProvider provider : providers) {
            HighlightResult match = provider.find(text);
            if (match != null)
                result.addAll(match.getMatches());
        }
        return result;
    }

}
