/*
 * Swing label UI that splits a LabelComponent's text into styled TextRun pieces. It measures how
 * large the label must be when the text wraps or is held to a number of rows, and paints each run
 * with its own font style, colors and line decorations. computeSize rebuilds the runs through
 * TextLayoutUtils.segmentText and sets the shared rows field; paintLines, paintLine, fitWidth and
 * computeSplitWidth then read those runs, so what is painted is the text of the last measurement.
 * Left-aligned text is drawn run by run inside paintLines, while other alignments let paintLines
 * find each line's extent and pass it to paintLine. paintLines also runs with a null Graphics2D
 * only to count lines, which computeSplitWidth uses while probing widths.
 */
package com2;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;
import com.ui.BaseLabelUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import m.ChartSegment;
import unnamed.Log;

public class WrappingLabelUI<E extends LabelComponent> extends BaseLabelUI<E> implements TextStyleable<E>, SwingConstants {
    /**
     * Line count of the last measurement. measureSize, fitWidth and computeSplitWidth all
     * overwrite it and use it as their output, so a value given to setRows lasts only until the
     * next measurement.
     */
    protected int rows = Defaults.level;
    /**
     * When true, runs are painted in the component foreground even if their style has its own
     * foreground; run backgrounds are still filled.
     */
    protected boolean ignoreRunColors = Defaults.debug;
    /**
     * Divisor for superscript and subscript font sizes: a 12 pt font with scale 1.5 gives
     * Math.round(12 / 1.5) = 8 pt for those runs.
     */
    protected float scale = Defaults.scale;
    /**
     * Drawn in place of a run that holds a line break when no further line may be shown; its width
     * is also added before a truncated line is aligned.
     */
    protected String ellipsis = Defaults.label;
    /**
     * Styled pieces of the component text, each a segment string plus a RunStyle whose start and
     * length place it in the full text; filled during measureSize and emptied by clear().
     */
    protected final List<TextRun> runs = new ArrayList<>();
    /**
     * True only while computeSize runs measureSize, which reads it to cap the measured rows to the
     * component's preferred row count.
     */
    protected boolean measuring = false;
    /**
     * Reset at the start of each paintRuns and set when paintLines stops before the end of the
     * text, so it describes only the latest paint.
     */
    protected boolean truncated = false;
    /**
     * Table built by the static initializer; decode reads its entries by slot.
     */
    private static final String[] encodedStrings;
    /**
     * Per-slot results of decode, the same length as the table, filled on first use of each slot.
     */
    private static final String[] decodedStrings;

    // Builds the encoded string table from two blocks of length-prefixed chunks.
    static {
        String[] decoded = new String[4];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // The first chunk of a block uses this fixed length; each later chunk's length is read
        // from the character just after the previous chunk.
        char chunkLength = '\u0018';
        int position = -1;
        int key = 103;
        boolean lastBlock = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // Each character is XORed with the block key combined with one of seven fixed
                // masks, chosen by its position modulo 7.
                switch (index % 7) {
                    case 0:
                        mask = 115;
                        break;
                    case 1:
                        mask = 14;
                        break;
                    case 2:
                        mask = 10;
                        break;
                    case 3:
                        mask = 14;
                        break;
                    case 4:
                        mask = 38;
                        break;
                    case 5:
                        mask = 77;
                        break;
                    default:
                        mask = 47;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            // After moving past the chunk, if data remains, the character there gives the next
            // length; the increment at the top of the loop then skips that length character.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            // When the first block is used up, the loop restarts once on a second block with its
            // own key, and lastBlock ends it after that block.
            data = "";
            dataLength = data.length();
            chunkLength = '\u0018';
            position = -1;
            key = 23;
            lastBlock = true;
        }
        encodedStrings = decoded;
        decodedStrings = new String[4];
    }

    public int getRows() {
        return this.rows;
    }

    @Override
    public void setRows(int rows) {
        // rows affects layout, so invalidateLayout() is called before refresh();
        // setIgnoreRunColors only changes colors and calls refresh() alone.
        this.rows = rows;
        this.invalidateLayout();
        this.refresh();
    }

    public boolean isIgnoreRunColors() {
        return this.ignoreRunColors;
    }

    @Override
    public void setIgnoreRunColors(boolean ignoreRunColors) {
        this.ignoreRunColors = ignoreRunColors;
        this.refresh();
    }

    public float getScale() {
        return this.scale;
    }

    @Override
    public void setScale(float scale) {
        // The scale changes superscript and subscript sizes and so line heights and widths, hence
        // the layout is invalidated too.
        this.scale = scale;
        this.invalidateLayout();
        this.refresh();
    }

    public String getEllipsis() {
        return this.ellipsis;
    }

    @Override
    public void setEllipsis(String ellipsis) {
        // The ellipsis width enters truncated line widths, so a new string invalidates the layout
        // as well.
        this.ellipsis = ellipsis;
        this.invalidateLayout();
        this.refresh();
    }

    @Override
    public void clear() {
        // Until the next computeSize, paintLines and the measuring helpers see no runs and lay out
        // nothing.
        this.runs.clear();
    }

    @Override
    protected void paintText(E c, Graphics2D g, String text, int x, int y) {
        // Both the text pass and the shadow pass go through paintRuns, so the given string is
        // ignored and the stored runs are painted instead.
        this.paintRuns(c, g, x, y);
    }

    @Override
    protected void paintStringShadow(E c, Graphics2D g, String text, int x, int y) {
        this.paintRuns(c, g, x, y);
    }

    protected void paintRuns(E c, Graphics2D g, int x, int y) {
        this.truncated = false;
        // The smaller of the wrapped text width and the space left after insets and icon keeps
        // lines from running past the component.
        int availableWidth = Math.min(this.computeTextWidth(c), this.computeAvailableWidth(c));
        this.paintLines(c, g, x, y, availableWidth);
    }

    /**
     * Returns the component width when wrapping is off. Otherwise it measures twice with preferred
     * rows switched off, first with the current max width and then with max width capped at the
     * component width, and keeps the narrower. Because it calls computeSize, it also rebuilds runs
     * and overwrites rows.
     */
    protected int computeTextWidth(E c) {
        int availableWidth = c.getWidth();
        if (c.isLineWrap()) {
            int oldMaxLines = c.getMaxWidth();
            int oldMaxLineWidth = c.getPreferredRows();
            try {
                c.setPreferredRows(0);
                availableWidth = this.computeSize(c).width;
                // A positive saved max width is kept only if narrower than the component: width
                // 300 with max 200 measures at 200, while max 0 measures at 300.
                c.setMaxWidth(oldMaxLines > 0 ? Math.min(c.getWidth(), oldMaxLines) : c.getWidth());
                Dimension size = this.computeSize(c);
                availableWidth = size.width < availableWidth ? size.width : availableWidth;
            } finally {
                c.setMaxWidth(oldMaxLines);
                c.setPreferredRows(oldMaxLineWidth);
            }
        }
        return availableWidth;
    }

    /**
     * Text space is the component width less left and right insets, and less icon width plus gap
     * when the text sits beside the icon rather than centered on it.
     */
    protected int computeAvailableWidth(E c) {
        int availableWidth = c.getWidth();
        if (c.getInsets() != null) {
            availableWidth -= c.getInsets().left + c.getInsets().right;
        }
        if (c.getIcon() != null && c.getHorizontalTextPosition() != CENTER) {
            availableWidth -= c.getIcon().getIconWidth() + c.getIconTextGap();
        }
        return availableWidth;
    }

    /**
     * Lays out (and, if a graphics context is given, paints) all runs; returns the number of lines used.
     */
    protected int paintLines(E c, Graphics2D g, int x, int y, int width) {
        // The method has two modes. With a Graphics2D it paints, and with g null it only advances
        // y so that the returned line count can be used for measuring.
        Insets insets = c.getInsets();
        // When LayoutFlags.stopEarly() is true, most loops below leave after their first pass.
        boolean swapped = LayoutFlags.stopEarly();
        int availableHeight = this.computeAvailableHeight(c, insets);
        int iconLeft = this.computeContentWidth(c, x, insets);
        // Text occupies iconLeft to right, so the width argument is the wrap width for every line.
        int right = iconLeft + width;
        int mnemonic = c.getDisplayedMnemonicIndex();
        // A mnemonic hidden by either look and feel becomes -1, so no run underlines a character.
        if (UIManager.getLookAndFeel() instanceof LookAndFeelSupport && LookAndFeelSupport.isMnemonicHidden()
                || UIManager.getLookAndFeel() instanceof WindowsLookAndFeel && WindowsLookAndFeel.isMnemonicHidden()) {
            mnemonic = -1;
        }
        int lineX = iconLeft;
        int mnemonicRun = 0;
        int mnemonicRunOffset = 0;
        Font lineFont = TextLayoutUtils.getComponentFont(c);
        FontMetrics normalMetrics = c.getFontMetrics(lineFont);
        FontMetrics lineMetrics = null;
        int normalFontSize = lineFont.getSize();
        int lineHeight = normalMetrics.getHeight();
        int lineAscent = normalMetrics.getAscent();
        int horizontalAlignment = c.getHorizontalAlignment();
        // LEADING (10) and TRAILING (11) become LEFT (2) or RIGHT (4) by orientation. Later tests
        // only separate 2 from the rest: 2 is painted here, everything else is painted through
        // paintLine.
        switch (horizontalAlignment) {
            case 10: {
                horizontalAlignment = c.getComponentOrientation().isLeftToRight() ? 2 : 4;
                if (!swapped) break;
            }
            case 11: {
                horizontalAlignment = c.getComponentOrientation().isLeftToRight() ? 4 : 2;
            }
        }
        // the tallest run decides the line height and ascent
        for (TextRun run : this.runs) {
            RunStyle runStyle = run.style;
            // Only runs whose style or size differs from the component font can raise the height
            // and ascent; the default metrics already set the minimum.
            int actualRunFontSize = runStyle == null || !runStyle.isSuperscript() && !runStyle.isSubscript() ? normalFontSize : Math.round((float) normalFontSize / this.scale);
            lineFont = TextLayoutUtils.getComponentFont(c);
            if (runStyle != null && (runStyle.getFontStyle() != -1 && lineFont.getStyle() != runStyle.getFontStyle() || lineFont.getSize() != actualRunFontSize)) {
                int finalRunStyle = runStyle.getFontStyle() != -1 ? runStyle.getFontStyle() : lineFont.getStyle();
                lineFont = FontStyler.deriveFont(lineFont, finalRunStyle, actualRunFontSize);
                FontMetrics runMetrics = c.getFontMetrics(lineFont);
                lineHeight = Math.max(lineHeight, runMetrics.getHeight());
                lineAscent = Math.max(lineAscent, runMetrics.getAscent());
            }
            if (swapped) break;
        }
        // Lines are split when wrapping is on or a run ends with a newline; otherwise everything
        // stays on one line and overflow is clipped.
        boolean linesSplit = c.isLineWrap();
        if (!linesSplit) {
            for (TextRun run : this.runs) {
                if (run.segment.endsWith("\n")) {
                    linesSplit = true;
                    if (!swapped) break;
                }
                if (swapped) break;
            }
        }
        // With split lines, the first baseline moves down to the ascent so the first line is not
        // drawn above y. With g null and y 0, the line count at the end starts from this value.
        if (linesSplit && y < lineAscent) {
            y = lineAscent;
        }
        // segmentStart is how much of the current run earlier wrapped lines already used;
        // lineStart is the text index where the current line began, which is passed to paintLine.
        int segmentStart = 0;
        int lineIndex = 0;
        int lineStart = 0;
        int runIndex = 0;
        runLoop:
        while (runIndex < this.runs.size()) {
            TextRun run = this.runs.get(runIndex);
            RunStyle runStyle = run.style;
            boolean paintMnemonic = false;
            // mnemonicRun counts the characters before this run's remaining part. If the mnemonic
            // index falls inside that part, its offset within the run is kept: mnemonic 5 with 3
            // characters before and 4 remaining gives 4 > 2, so offset 2.
            if (mnemonic >= 0 && run.segment.length() - segmentStart > mnemonic - mnemonicRun) {
                mnemonicRunOffset = mnemonic - mnemonicRun;
                paintMnemonic = !swapped;
            }
            mnemonicRun += run.segment.length() - segmentStart;
            runBody:
            {
                // A run holding a line break closes the current line. lastLine is true once max
                // rows are used up or one more line would exceed the available height.
                if (run.segment.contains("\r") || run.segment.contains("\n")) {
                    boolean lastLine = c.getMaxRows() > 0 && lineIndex >= c.getMaxRows() - 1
                            || y + lineHeight + Math.max(0, c.getLineSpacing()) > availableHeight;
                    if (horizontalAlignment != 2 && g != null) {
                        // When text stops before the last run, the ellipsis width is added so the
                        // aligned line leaves room for it.
                        if (lastLine && runIndex != this.runs.size() - 1) {
                            lineX += normalMetrics.stringWidth(this.ellipsis);
                        }
                        this.paintLine(c, g, iconLeft, lineX, right, y, lineStart, runStyle.getStart() + run.segment.length(), lastLine);
                    }
                    lineStart = runStyle.getStart();
                    segmentStart = 0;
                    lineMetrics = null;
                    // If another line is allowed, y moves down by line height plus non-negative
                    // spacing and the next run is taken.
                    if (!lastLine) {
                        lineStart += runStyle.getLength();
                        lineIndex++;
                        lineX = iconLeft;
                        y += lineHeight + Math.max(0, c.getLineSpacing());
                        if (!swapped) break runBody;
                    }
                    // Non-left painting stops here on the last line. Left alignment and the g-null
                    // pass fall through, and the ellipsis below replaces the break.
                    if (horizontalAlignment != 2 && g != null) break runLoop;
                }
                int lineY = y;
                FontMetrics metrics;
                // lineMetrics holds metrics already computed for this run by the previous run's
                // next-run check; when it is null, they are derived from the run style.
                if (lineMetrics != null) {
                    metrics = lineMetrics;
                } else {
                    int actualRunFontSize = runStyle == null || !runStyle.isSuperscript() && !runStyle.isSubscript() ? normalFontSize : Math.round((float) normalFontSize / this.scale);
                    lineFont = TextLayoutUtils.getComponentFont(c);
                    if (runStyle != null && (runStyle.getFontStyle() != -1 && lineFont.getStyle() != runStyle.getFontStyle() || lineFont.getSize() != actualRunFontSize)) {
                        int finalRunStyle = runStyle.getFontStyle() != -1 ? runStyle.getFontStyle() : lineFont.getStyle();
                        lineFont = FontStyler.deriveFont(lineFont, finalRunStyle, actualRunFontSize);
                        metrics = c.getFontMetrics(lineFont);
                    } else {
                        metrics = normalMetrics;
                    }
                    if (swapped) {
                        metrics = lineMetrics;
                    }
                }
                if (g != null) {
                    g.setFont(lineFont);
                }
                boolean endsLine = false;
                // Only the part of the run not yet placed on earlier lines is laid out.
                String lineText = run.segment.substring(Math.min(segmentStart, run.segment.length()));
                // A break still present here means no further line is allowed, so the ellipsis
                // stands in for the run and the line ends.
                if (lineText.contains("\r") || lineText.contains("\n")) {
                    lineText = this.ellipsis;
                    endsLine = true;
                }
                int lineWidth = metrics.stringWidth(lineText);
                boolean wrapped = false;
                int available = right - lineX;
                boolean checkNextRun = true;
                // Overflow is handled only when the remaining space is non-negative; if lineX is
                // already past right, the run goes on unchanged.
                if (available < lineWidth && available >= 0) {
                    boolean ellipsize = true;
                    // Wrapping needs line wrap on, a row left under max rows, and a next line that
                    // still fits the height; otherwise the text is clipped with an ellipsis.
                    if (c.isLineWrap() && (c.getMaxRows() <= 0 || lineIndex < c.getMaxRows() - 1)
                            && lineY + lineHeight + Math.max(0, c.getLineSpacing()) <= availableHeight) {
                        wrapped = true;
                        // First guess of how many characters fit, in proportion to width: 40
                        // characters 200 px wide with 120 px free gives 40 * 120 / 200 + 1 = 25.
                        int nextWord = lineText.length() * available / lineWidth + 1;
                        int wordLength = 0;
                        int wordEnd;
                        boolean stopPainting = false;
                        boolean movedToNextLine = false;
                        int wrapCount = 0;
                        while (true) {
                            String wrappedString = lineText.substring(0, Math.max(0, Math.min(nextWord, lineText.length())));
                            int lastNonSpace = TextLayoutUtils.lastNonSpace(wrappedString);
                            wordEnd = lastNonSpace < 0 ? 0 : TextLayoutUtils.nextNonSpace(lineText, lastNonSpace);
                            if (lastNonSpace < 0) {
                                // no break point: move the run to the next line unless the line is still empty
                                if (lineX != iconLeft) {
                                    boolean lastLine = c.getMaxRows() > 0 && lineIndex >= c.getMaxRows() - 1;
                                    if (horizontalAlignment != 2 && g != null) {
                                        this.paintLine(c, g, iconLeft, lineX, right, y, lineStart, runStyle.getStart() + Math.min(segmentStart, run.segment.length()), lastLine);
                                    }
                                    y += lineHeight + Math.max(0, c.getLineSpacing());
                                    lineX = iconLeft;
                                    // runIndex-- makes the increment at the loop end revisit this
                                    // run on the new line, starting again from segmentStart.
                                    runIndex--;
                                    lineIndex++;
                                    lineStart = runStyle.getStart() + Math.min(segmentStart, run.segment.length());
                                    if (lastLine) {
                                        stopPainting = true;
                                    }
                                    movedToNextLine = true;
                                    if (!swapped) break;
                                }
                                // On an empty line no break point is required: the text is cut at
                                // the estimate, so a word longer than the line is split mid-word.
                                lastNonSpace = 0;
                                wordEnd = Math.min(lineText.length(), nextWord);
                            }
                            wordLength = lastNonSpace + 1;
                            lineWidth = metrics.stringWidth(lineText.substring(0, Math.min(wordLength, lineText.length())));
                            // If the prefix is still too wide, the estimate shrinks in proportion
                            // and the search repeats; after more than 15 tries the run is logged
                            // and the search stops.
                            if (lineWidth > available) {
                                nextWord = wrappedString.length() * available / lineWidth;
                            }
                            if (++wrapCount > 15) {
                                Log.log(decode(14857, 20314) + run);
                                if (!swapped) break;
                            }
                            if (lineWidth > available && nextWord > 0) continue;
                            break;
                        }
                        if (stopPainting && !swapped) break runLoop;
                        if (movedToNextLine && !swapped) break runBody;
                        // Characters up to wordEnd are added one at a time while the width stays
                        // below the free space.
                        while (wordLength < wordEnd) {
                            lineWidth += metrics.charWidth(lineText.charAt(wordLength));
                            if (lineWidth >= available && !swapped) break;
                            wordLength++;
                            if (swapped) break;
                        }
                        lineText = lineText.substring(0, Math.min(wordLength, lineText.length()));
                        lineWidth = metrics.stringWidth(lineText);
                        // runCountStart is the character count where this run's remaining part
                        // began; the mnemonic is kept only if it falls inside the text that stays
                        // on this line.
                        int runCountStart = mnemonicRun - (run.segment.length() - segmentStart);
                        if (paintMnemonic) {
                            if (mnemonic >= 0 && lineText.length() > mnemonic - runCountStart) {
                                mnemonicRunOffset = mnemonic - runCountStart;
                                paintMnemonic = !swapped;
                            } else {
                                paintMnemonic = false;
                            }
                        }
                        mnemonicRun = runCountStart + lineText.length();
                        // segmentStart moves past the placed text, so the revisit of this run
                        // resumes after it.
                        segmentStart += wordLength;
                        ellipsize = swapped;
                    }
                    if (ellipsize) {
                        // layoutCompoundLabel clips the text to the free rectangle and, as Swing
                        // does, ends clipped text with its own ellipsis.
                        lineText = SwingUtilities.layoutCompoundLabel(c, metrics, lineText, null, c.getVerticalAlignment(), c.getHorizontalAlignment(), c.getVerticalTextPosition(), c.getHorizontalTextPosition(), new Rectangle(lineX, lineY, available, availableHeight), new Rectangle(), new Rectangle(), 0);
                        lineWidth = metrics.stringWidth(lineText);
                    }
                    // After clipping, the line ends if lines are not split, the height is used up,
                    // or the row limit is reached. For wrapped text none of these can hold, since
                    // wrapping already required line wrap, a free row and room below.
                    endsLine = !linesSplit || lineY + lineHeight + Math.max(0, c.getLineSpacing()) > availableHeight
                            || c.getMaxRows() > 0 && lineIndex >= c.getMaxRows() - 1;
                    checkNextRun = swapped;
                }
                // Only a run that fit in full is checked further; with split lines, segmentStart
                // resets because the whole run was placed.
                if (checkNextRun) {
                    if (linesSplit) {
                        segmentStart = 0;
                    }
                    // end the line here when the next run does not fit behind this one
                    if ((!linesSplit || swapped) && runIndex < this.runs.size() - 1) {
                        TextRun nextRun = this.runs.get(runIndex + 1);
                        String nextSegment = nextRun.segment;
                        RunStyle nextStyle = nextRun.style;
                        int nextFontSize = nextStyle == null || !nextStyle.isSuperscript() && !nextStyle.isSubscript() ? normalFontSize : Math.round((float) normalFontSize / this.scale);
                        lineFont = TextLayoutUtils.getComponentFont(c);
                        if (nextStyle != null && (nextStyle.getFontStyle() != -1 && lineFont.getStyle() != nextStyle.getFontStyle() || lineFont.getSize() != nextFontSize)) {
                            int finalRunStyle = nextStyle.getFontStyle() != -1 ? nextStyle.getFontStyle() : lineFont.getStyle();
                            lineFont = FontStyler.deriveFont(lineFont, finalRunStyle, nextFontSize);
                            lineMetrics = c.getFontMetrics(lineFont);
                            if (swapped) {
                                lineMetrics = normalMetrics;
                            }
                        } else {
                            lineMetrics = normalMetrics;
                        }
                        // The next run counts as not fitting only if both its full text and its
                        // Swing-clipped form are wider than the space left. This run is then
                        // clipped to one pixel less than its width so Swing shortens it with an
                        // ellipsis, and the line ends.
                        if (lineMetrics.stringWidth(nextSegment) > available - lineWidth
                                && lineMetrics.stringWidth(SwingUtilities.layoutCompoundLabel(c, lineMetrics, nextSegment, null, c.getVerticalAlignment(), c.getHorizontalAlignment(), c.getVerticalTextPosition(), c.getHorizontalTextPosition(), new Rectangle(lineX + lineWidth, lineY, available - lineWidth, availableHeight), new Rectangle(), new Rectangle(), 0)) > available - lineWidth) {
                            lineText = SwingUtilities.layoutCompoundLabel(c, metrics, lineText, null, c.getVerticalAlignment(), c.getHorizontalAlignment(), c.getVerticalTextPosition(), c.getHorizontalTextPosition(), new Rectangle(lineX, lineY, lineWidth - 1, availableHeight), new Rectangle(), new Rectangle(), 0);
                            lineWidth = metrics.stringWidth(lineText);
                            endsLine = true;
                        }
                    }
                }
                // Continuation lines drop one leading space so wrapped text starts flush at the
                // left edge; paintLine trims the same way so widths agree.
                if (lineIndex > 0 && lineX == iconLeft && lineText.startsWith(" ")) {
                    lineText = lineText.substring(1);
                    lineWidth = metrics.stringWidth(lineText);
                }
                // Only left-aligned text is drawn here; other alignments are drawn by paintLine
                // once each line's width is known.
                if (horizontalAlignment == 2 && g != null) {
                    if (runStyle != null && runStyle.isSuperscript()) {
                        // Superscripts rise by the height difference between the normal and the
                        // smaller font: heights 16 and 11 lift the baseline 5 px.
                        lineY -= normalMetrics.getHeight() - metrics.getHeight();
                    }
                    if (runStyle != null && runStyle.getBackground() != null) {
                        g.setColor(runStyle.getBackground());
                        // The background spans from one font height above the baseline to 4 px
                        // below it.
                        g.fillRect(lineX, lineY - metrics.getHeight(), lineWidth, metrics.getHeight() + 4);
                    }
                    Color color = runStyle == null || this.ignoreRunColors || runStyle.getForeground() == null ? c.getForeground() : runStyle.getForeground();
                    Color color2 = color;
                    if (!c.isEnabled()) {
                        // Disabled labels use a UIManager color looked up by a key from the string
                        // table, whatever color the run carries.
                        color2 = UIManager.getColor(decode(14856, -9564));
                    }
                    g.setColor(color2);
                    // With a visible mnemonic, the run is drawn once with its underlined
                    // character; otherwise it is drawn plain.
                    if (paintMnemonic) {
                        ComponentHelper.drawMnemonicString(g, lineText, mnemonicRunOffset, lineX, lineY);
                    }
                    if (!paintMnemonic || swapped) {
                        ComponentHelper.drawString(g, lineText, lineX, lineY);
                    }
                    if (runStyle != null) {
                        if (runStyle.isStrikethrough()) {
                            // Strikethrough sits midway between ascent and descent: ascent 12 and
                            // descent 3 give baseline + (3 - 12) / 2 = baseline - 4 with integer
                            // division.
                            int leftLineY = lineY + (metrics.getDescent() - metrics.getAscent()) / 2;
                            g.drawLine(lineX, leftLineY, lineX + lineWidth - 1, leftLineY);
                        }
                        // Double strikethrough draws two lines, one pixel above and one below that
                        // middle.
                        if (runStyle.isDoubleStrikethrough()) {
                            int leftLineY = lineY + (metrics.getDescent() - metrics.getAscent()) / 2;
                            g.drawLine(lineX, leftLineY - 1, lineX + lineWidth - 1, leftLineY - 1);
                            g.drawLine(lineX, leftLineY + 1, lineX + lineWidth - 1, leftLineY + 1);
                        }
                        if (runStyle.isUnderline()) {
                            int leftLineY = lineY + 1;
                            g.drawLine(lineX, leftLineY, lineX + lineWidth - 1, leftLineY);
                        }
                        if (runStyle.isWaveUnderline()) {
                            int leftLineY = lineY + 1;
                            // The wave repeats every 4 px as a rise and a fall, each drawn only if
                            // it ends inside the run width.
                            for (int leftLineX = lineX; leftLineX < lineX + lineWidth; leftLineX += 4) {
                                if (leftLineX + 2 <= lineX + lineWidth - 1) {
                                    g.drawLine(leftLineX, leftLineY + 2, leftLineX + 2, leftLineY);
                                }
                                if (leftLineX + 4 <= lineX + lineWidth - 1) {
                                    g.drawLine(leftLineX + 3, leftLineY + 1, leftLineX + 4, leftLineY + 2);
                                }
                                if (swapped) break;
                            }
                        }
                    }
                }
                // An ended line paints the rest of the text through its end for non-left
                // alignment, marks the label truncated and stops the layout.
                if (endsLine) {
                    if (horizontalAlignment != 2 && g != null) {
                        lineX += lineWidth;
                        this.paintLine(c, g, iconLeft, lineX, right, y, lineStart, c.getText().length(), true);
                    }
                    this.truncated = true;
                    if (!swapped) break runLoop;
                }
                // A wrapped run finishes this line, moves y down and revisits the same run; layout
                // stops if the line just finished was the last one allowed.
                if (wrapped) {
                    boolean lastLine = c.getMaxRows() > 0 && lineIndex >= c.getMaxRows() - 1
                            || y + lineHeight + Math.max(0, c.getLineSpacing()) > availableHeight;
                    if (horizontalAlignment != 2 && g != null) {
                        this.paintLine(c, g, iconLeft, lineX + lineWidth, right, y, lineStart, runStyle.getStart() + Math.min(segmentStart, run.segment.length()), lastLine);
                    }
                    y += lineHeight + Math.max(0, c.getLineSpacing());
                    lineX = iconLeft;
                    runIndex--;
                    lineIndex++;
                    lineStart = runStyle.getStart() + Math.min(segmentStart, run.segment.length());
                    if (lastLine && !swapped) break runLoop;
                    if (swapped) {
                        lineX += lineWidth;
                    }
                } else {
                    lineX += lineWidth;
                }
                // After the final run, the pending line of a non-left label is painted with
                // endIndex -1, which paintLine treats as having no end limit.
                if (runIndex == this.runs.size() - 1 && horizontalAlignment != 2 && g != null) {
                    this.paintLine(c, g, iconLeft, lineX, right, y, lineStart, -1, true);
                }
            }
            runIndex++;
            if (swapped) break;
        }
        // Returns the line count from the final baseline: starting at y 0 with ascent 12, line
        // height 16 and no spacing, two line advances end at y 44, and ceil(44 / 16) = 3.
        return (int) Math.ceil((double) y / lineHeight);
    }

    /**
     * The left edge for text is the left inset, plus icon width and gap when the text sits after
     * the icon (RIGHT, TRAILING in left-to-right, LEADING in right-to-left). x is used instead
     * when it is already further right.
     */
    protected int computeContentWidth(E c, int x, Insets insets) {
        int left = 0;
        if (insets != null) {
            left += insets.left;
        }
        if (c.getIcon() != null) {
            int textPos = c.getHorizontalTextPosition();
            if (textPos == 11 && c.getComponentOrientation().isLeftToRight() || textPos == 10 && !c.getComponentOrientation().isLeftToRight()) {
                textPos = 4;
            }
            if (textPos == 4) {
                left += c.getIcon().getIconWidth() + c.getIconTextGap();
            }
        }
        return x < left ? left : x;
    }

    /**
     * Text height is the component height less top and bottom insets; a zero or negative height
     * counts as unbounded, starting from Integer.MAX_VALUE.
     */
    protected int computeAvailableHeight(E c, Insets insets) {
        int availableHeight = c.getHeight();
        if (availableHeight <= 0) {
            availableHeight = Integer.MAX_VALUE;
        }
        if (insets != null) {
            availableHeight -= insets.top + insets.bottom;
        }
        return availableHeight;
    }

    /**
     * Paints one finished line for non-left alignments, using the characters from startIndex up to endIndex.
     */
    protected void paintLine(E c, Graphics2D g, int left, int lineEnd, int right, int y, int startIndex, int endIndex, boolean lastLine) {
        // When keepGoing() is false, the run loop and the wave loop leave after one pass.
        boolean includeLine = LayoutFlags.keepGoing();
        if (g == null) {
            return;
        }
        int textHorizontalTextPosition = c.getHorizontalTextPosition();
        int labelHorizontalAlignment = c.getHorizontalAlignment();
        // LEADING and TRAILING text positions and alignments are resolved to LEFT or RIGHT by
        // orientation, so only 0, 2 and 4 need handling below.
        if (textHorizontalTextPosition == 11 && !c.getComponentOrientation().isLeftToRight() || textHorizontalTextPosition == 10 && c.getComponentOrientation().isLeftToRight()) {
            textHorizontalTextPosition = 2;
        }
        if (textHorizontalTextPosition == 10 && !c.getComponentOrientation().isLeftToRight() || textHorizontalTextPosition == 11 && c.getComponentOrientation().isLeftToRight()) {
            textHorizontalTextPosition = 4;
        }
        if (labelHorizontalAlignment == 11 && !c.getComponentOrientation().isLeftToRight() || labelHorizontalAlignment == 10 && c.getComponentOrientation().isLeftToRight()) {
            labelHorizontalAlignment = 2;
        }
        if (labelHorizontalAlignment == 10 && !c.getComponentOrientation().isLeftToRight() || labelHorizontalAlignment == 11 && c.getComponentOrientation().isLeftToRight()) {
            labelHorizontalAlignment = 4;
        }
        Insets insets = c.getInsets();
        int textX = left;
        int textWidth = lineEnd - left;
        // Right alignment ends the line at the right inset, moving left by icon and gap when the
        // text is left of the icon: width 300, text 120 and inset 5 give textX 175.
        if (labelHorizontalAlignment == 4) {
            textWidth = lineEnd - textX;
            textX = c.getWidth() - textWidth;
            if (insets != null) {
                textX -= insets.right;
            }
            if (c.getIcon() != null && textHorizontalTextPosition == 2) {
                textX -= c.getIcon().getIconWidth() + c.getIconTextGap();
            }
        }
        // Centering uses the content area after insets and icon: content 200 starting at 10 with
        // text 120 gives textX 10 + 40 = 50.
        if (labelHorizontalAlignment == 0) {
            int centerLeft = 0;
            if (textHorizontalTextPosition == 4 && c.getIcon() != null) {
                centerLeft += c.getIcon().getIconWidth() + c.getIconTextGap();
            }
            int contentWidth = c.getWidth();
            if (insets != null) {
                contentWidth -= insets.right + insets.left;
                centerLeft += insets.left;
            }
            if (c.getIcon() != null && textHorizontalTextPosition != 0) {
                contentWidth -= c.getIcon().getIconWidth() + c.getIconTextGap();
            }
            textX = centerLeft + (contentWidth - textWidth) / 2;
        }
        // Text is clipped to the narrower of the measured line width and the band between left and
        // right.
        int maxWidth = Math.min(textWidth, right - left);
        int mnemonic = c.getDisplayedMnemonicIndex();
        if (UIManager.getLookAndFeel() instanceof WindowsLookAndFeel && WindowsLookAndFeel.isMnemonicHidden()) {
            mnemonic = -1;
        }
        int charCount = 0;
        int mnemonicRunOffset = 0;
        Font runFont = TextLayoutUtils.getComponentFont(c);
        FontMetrics fontMetrics = c.getFontMetrics(runFont);
        FontMetrics runFontMetrics = null;
        int fontSize = runFont.getSize();
        int runX = textX;
        int runIndex = 0;
        // Runs are walked from the start of the text, counting characters, until endIndex is
        // reached; a negative endIndex paints to the end.
        while (runIndex < this.runs.size() && (endIndex < 0 || charCount < endIndex)) {
            TextRun run = this.runs.get(runIndex);
            RunStyle runStyle = run.style;
            int runLen = runStyle.getLength();
            if (runLen < 0) {
                runLen = run.segment.length();
            }
            runBody:
            {
                // runs that end before the line start are skipped
                if (runStyle.getStart() + runLen <= startIndex) {
                    charCount += runLen;
                    if (includeLine) break runBody;
                }
                // runStart is the offset into this run where the line begins, or 0 if the run
                // starts inside the line; maxLen then stops at endIndex. A run at 10 of length 8,
                // with startIndex 14, endIndex 16 and 10 characters counted, gives runStart 4 and
                // maxLen 4 cut to 2.
                int runStart = runStyle.getStart() >= startIndex ? 0 : startIndex - runStyle.getStart();
                int newW = charCount + runStart;
                boolean paintMnemonic = false;
                if (mnemonic >= 0 && run.segment.length() - runStart > mnemonic - newW) {
                    mnemonicRunOffset = mnemonic - newW;
                    paintMnemonic = includeLine;
                }
                int maxLen = run.segment.length() - runStart;
                if (endIndex >= 0 && newW + maxLen >= endIndex) {
                    maxLen = endIndex - newW;
                }
                charCount = newW + maxLen;
                int runY = y;
                FontMetrics metrics;
                if (runFontMetrics != null) {
                    metrics = runFontMetrics;
                } else {
                    int actualRunFontSize = runStyle == null || !runStyle.isSuperscript() && !runStyle.isSubscript() ? fontSize : Math.round((float) fontSize / this.scale);
                    runFont = TextLayoutUtils.getComponentFont(c);
                    if (runStyle != null && (runStyle.getFontStyle() != -1 && runFont.getStyle() != runStyle.getFontStyle() || runFont.getSize() != actualRunFontSize)) {
                        int finalRunStyle = runStyle.getFontStyle() != -1 ? runStyle.getFontStyle() : runFont.getStyle();
                        runFont = FontStyler.deriveFont(runFont, finalRunStyle, actualRunFontSize);
                        metrics = c.getFontMetrics(runFont);
                    } else {
                        metrics = fontMetrics;
                    }
                    if (!includeLine) {
                        metrics = runFontMetrics;
                    }
                }
                g.setFont(runFont);
                String runText = run.segment.substring(Math.min(runStart, run.segment.length()));
                // The first run of a continuation line drops one leading space, matching the trim
                // in paintLines.
                if (startIndex > 0 && runX == textX && runText.startsWith(" ")) {
                    runText = runText.substring(1);
                }
                if (runText.length() > maxLen) {
                    runText = runText.substring(0, maxLen);
                }
                // A break in the run ends painting when that run reaches the line end; otherwise
                // the ellipsis is drawn in its place.
                if (runText.contains("\r") || runText.contains("\n")) {
                    if (run.style.getStart() + run.style.getLength() >= endIndex && includeLine) {
                        return;
                    }
                    runText = this.ellipsis;
                }
                int runW = metrics.stringWidth(runText);
                // available is the space from runX to the line's clip edge at textX + maxWidth.
                int available = maxWidth + textX - runX;
                textLayout:
                {
                    if (available < runW) {
                        // With runW zero or less, overflow means the space is negative, so nothing
                        // more is drawn.
                        if (runW <= 0) {
                            return;
                        }
                        // Wrapping repeats the paintLines search: a proportional guess, then
                        // shrink and retry, then extend, logging after 50 tries. On the last line
                        // the run is clipped instead.
                        if (c.isLineWrap() && !lastLine) {
                            int nextWord = runText.length() * available / runW + 1;
                            int wrapCount = 0;
                            while (true) {
                                String wrappedString = runText.substring(0, Math.max(0, Math.min(nextWord, runText.length())));
                                int lastNonSpace = TextLayoutUtils.lastNonSpace(wrappedString);
                                int nextNonSpace = lastNonSpace < 0 ? 0 : TextLayoutUtils.nextNonSpace(runText, lastNonSpace);
                                // Only the line's first run may be cut mid-word; a later run
                                // without a break point gets wordLength 0 and draws nothing on
                                // this line.
                                if (lastNonSpace < 0 && runX == textX) {
                                    lastNonSpace = 0;
                                    nextNonSpace = Math.min(runText.length(), nextWord);
                                }
                                int wordLength = lastNonSpace + 1;
                                int wordW = metrics.stringWidth(runText.substring(0, Math.min(wordLength, runText.length())));
                                if (wordW > available) {
                                    nextWord = wrappedString.length() * available / wordW;
                                }
                                boolean giveUp = false;
                                if (++wrapCount > 50) {
                                    Log.log(decode(14857, 20314) + run);
                                    giveUp = includeLine;
                                }
                                if (!giveUp && wordW > available && nextWord > 0) continue;
                                while (wordLength < nextNonSpace) {
                                    wordW += metrics.charWidth(runText.charAt(wordLength));
                                    if (wordW >= available && includeLine) break;
                                    wordLength++;
                                    if (!includeLine) break;
                                }
                                runText = runText.substring(0, Math.min(wordLength, runText.length()));
                                runW = metrics.stringWidth(runText);
                                int runCountStart = charCount - (run.segment.length() - runStart);
                                if (paintMnemonic) {
                                    if (mnemonic >= 0 && runText.length() > mnemonic - runCountStart) {
                                        mnemonicRunOffset = mnemonic - runCountStart;
                                        paintMnemonic = includeLine;
                                    } else {
                                        paintMnemonic = false;
                                    }
                                }
                                charCount = runCountStart + runText.length();
                                break;
                            }
                            if (includeLine) break textLayout;
                        }
                        // Reached without wrapping or on the last line: Swing clips the run to the
                        // free space and appends its ellipsis.
                        runText = SwingUtilities.layoutCompoundLabel(c, metrics, runText, null, c.getVerticalAlignment(), c.getHorizontalAlignment(), c.getVerticalTextPosition(), c.getHorizontalTextPosition(), new Rectangle(runX, runY, available, c.getHeight()), new Rectangle(), new Rectangle(), 0);
                        runW = metrics.stringWidth(runText);
                        if (includeLine) break textLayout;
                    }
                    // With line wrap on, paintLines already chose the breaks, so the next-run
                    // check is skipped.
                    if (c.isLineWrap()) break textLayout;
                    // shorten this run when the next one does not fit behind it
                    if (runIndex < this.runs.size() - 1) {
                        TextRun nextRun = this.runs.get(runIndex + 1);
                        String nextSegment = nextRun.segment;
                        RunStyle nextStyle = nextRun.style;
                        int nextFontSize = nextStyle == null || !nextStyle.isSuperscript() && !nextStyle.isSubscript() ? fontSize : Math.round((float) fontSize / this.scale);
                        runFont = TextLayoutUtils.getComponentFont(c);
                        if (nextStyle != null && (nextStyle.getFontStyle() != -1 && runFont.getStyle() != nextStyle.getFontStyle() || runFont.getSize() != nextFontSize)) {
                            int finalRunStyle = nextStyle.getFontStyle() != -1 ? nextStyle.getFontStyle() : runFont.getStyle();
                            runFont = FontStyler.deriveFont(runFont, finalRunStyle, nextFontSize);
                            runFontMetrics = c.getFontMetrics(runFont);
                            if (!includeLine) {
                                runFontMetrics = fontMetrics;
                            }
                        } else {
                            runFontMetrics = fontMetrics;
                        }
                        // Same rule as in paintLines: if the next run cannot fit even clipped,
                        // this run is shortened by one pixel so Swing gives it an ellipsis.
                        if (runFontMetrics.stringWidth(nextSegment) > available - runW
                                && runFontMetrics.stringWidth(SwingUtilities.layoutCompoundLabel(c, runFontMetrics, nextSegment, null, c.getVerticalAlignment(), c.getHorizontalAlignment(), c.getVerticalTextPosition(), c.getHorizontalTextPosition(), new Rectangle(runX + runW, runY, available - runW, c.getHeight()), new Rectangle(), new Rectangle(), 0)) > available - runW) {
                            runText = SwingUtilities.layoutCompoundLabel(c, metrics, runText, null, c.getVerticalAlignment(), c.getHorizontalAlignment(), c.getVerticalTextPosition(), c.getHorizontalTextPosition(), new Rectangle(runX, runY, runW - 1, c.getHeight()), new Rectangle(), new Rectangle(), 0);
                            runW = metrics.stringWidth(runText);
                        }
                    }
                }
                if (runStyle != null && runStyle.isSuperscript()) {
                    runY -= fontMetrics.getHeight() - metrics.getHeight();
                }
                if (runStyle != null && runStyle.getBackground() != null) {
                    g.setColor(runStyle.getBackground());
                    g.fillRect(runX, runY - metrics.getHeight(), runW, metrics.getHeight() + 4);
                }
                Color color = runStyle == null || this.ignoreRunColors || runStyle.getForeground() == null ? c.getForeground() : runStyle.getForeground();
                Color color2 = color;
                if (!c.isEnabled()) {
                    color2 = UIManager.getColor(decode(14858, 10175));
                }
                g.setColor(color2);
                if (paintMnemonic) {
                    ComponentHelper.drawMnemonicString(g, runText, mnemonicRunOffset, runX, runY);
                }
                if (!paintMnemonic || !includeLine) {
                    ComponentHelper.drawString(g, runText, runX, runY);
                }
                if (runStyle != null) {
                    if (runStyle.isStrikethrough()) {
                        int leftLineY = runY + (metrics.getDescent() - metrics.getAscent()) / 2;
                        g.drawLine(runX, leftLineY, runX + runW - 1, leftLineY);
                    }
                    if (runStyle.isDoubleStrikethrough()) {
                        int leftLineY = runY + (metrics.getDescent() - metrics.getAscent()) / 2;
                        g.drawLine(runX, leftLineY - 1, runX + runW - 1, leftLineY - 1);
                        g.drawLine(runX, leftLineY + 1, runX + runW - 1, leftLineY + 1);
                    }
                    if (runStyle.isUnderline()) {
                        int leftLineY = runY + 1;
                        g.drawLine(runX, leftLineY, runX + runW - 1, leftLineY);
                    }
                    if (runStyle.isWaveUnderline()) {
                        int leftLineY = runY + 1;
                        for (int leftLineX = runX; leftLineX < runX + runW; leftLineX += 4) {
                            if (leftLineX + 2 <= runX + runW - 1) {
                                g.drawLine(leftLineX, leftLineY + 2, leftLineX + 2, leftLineY);
                            }
                            if (leftLineX + 4 <= runX + runW - 1) {
                                g.drawLine(leftLineX + 3, leftLineY + 1, leftLineX + 4, leftLineY + 2);
                            }
                            if (!includeLine) break;
                        }
                    }
                }
                // runX advances by the drawn width so the next run continues directly after it.
                runX += runW;
            }
            runIndex++;
            if (!includeLine) break;
        }
    }

    /**
     * Sizes the text rectangle from computeSize instead of the plain string, then lets
     * TextLayoutUtils place icon and text. Max width and preferred rows are changed only
     * temporarily and restored in the finally block.
     */
    @Override
    protected String layoutLabelText(E c, FontMetrics fm, String text, Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR) {
        boolean measuring1 = LayoutFlags.stopEarly();
        Dimension textSize;
        if (c instanceof LabelComponent) {
            int oldMaxLines = c.getMaxWidth();
            int oldMaxLineWidth = c.getPreferredRows();
            try {
                // With wrapping, the component's current width is the wrap limit for the first
                // measurement.
                if (c.isLineWrap() && c.getWidth() > 0) {
                    c.setMaxWidth(c.getWidth());
                }
                textSize = this.computeSize(c);
                boolean widthLimited = false;
                // A positive max width narrower than the component takes over and is measured
                // again; widthLimited then normally skips the min-rows check.
                if (oldMaxLines > 0 && oldMaxLines < c.getWidth()) {
                    c.setMaxWidth(oldMaxLines);
                    textSize = this.computeSize(c);
                    widthLimited = !measuring1;
                }
                // For min rows, a measurement without max width or preferred rows is compared, and
                // the taller size is kept.
                if (!widthLimited && c.isLineWrap() && c.getMinRows() > 0) {
                    c.setMaxWidth(0);
                    c.setPreferredRows(0);
                    Dimension lockedSize = this.computeSize(c);
                    textSize = lockedSize.height > textSize.height ? lockedSize : textSize;
                }
            } finally {
                c.setMaxWidth(oldMaxLines);
                c.setPreferredRows(oldMaxLineWidth);
            }
        } else {
            textSize = c.getPreferredSize();
        }
        textR.width = textSize.width;
        textR.height = textSize.height;
        // computeSize includes icon and gap in its width, so they are removed here to leave only
        // the text width.
        if (c.getIcon() != null) {
            textR.width -= c.getIcon().getIconWidth() + c.getIconTextGap();
        }
        return TextLayoutUtils.layoutTextOriented(c, text, icon, c.getVerticalAlignment(), c.getHorizontalAlignment(), c.getVerticalTextPosition(), c.getHorizontalTextPosition(), viewR, iconR, textR, c.getIconTextGap());
    }

    /**
     * Sets measuring around measureSize, which reads it to apply the preferred-row cap.
     */
    @Override
    public Dimension computeSize(E c) {
        this.measuring = true;
        Dimension result = this.measureSize(c);
        this.measuring = false;
        return result;
    }

    /**
     * Rebuilds runs from the component text, then derives the size. Height is rows times line
     * height plus spacing; width is the widest line, narrowed in turn by preferred rows, max
     * width, max rows and min rows. Each step may rewrite rows, and later steps see the earlier
     * results.
     */
    protected Dimension measureSize(E c) {
        TextLayoutUtils.segmentText(c, this.runs);
        boolean measuring1 = LayoutFlags.stopEarly();
        Font normalFont = TextLayoutUtils.getComponentFont(c);
        FontMetrics normalMetrics = c.getFontMetrics(normalFont);
        int normalFontSize = normalFont.getSize();
        // Lines can split when wrapping is on or the text contains a carriage return or newline.
        boolean linesSplit = c.isLineWrap() || c.getText() != null && (c.getText().contains("\r") || c.getText().contains("\n"));
        TextRun[] measuringRuns = this.runs.toArray(new TextRun[this.runs.size()]);
        int lineHeight = normalMetrics.getHeight();
        for (int i = 0; i < measuringRuns.length; i++) {
            RunStyle runStyle = measuringRuns[i].style;
            int actualRunFontSize = runStyle == null || !runStyle.isSuperscript() && !runStyle.isSubscript() ? normalFontSize : Math.round((float) normalFontSize / this.scale);
            Font runFont = TextLayoutUtils.getComponentFont(c);
            int runHeight = normalMetrics.getHeight();
            if (runStyle != null && (runStyle.getFontStyle() != -1 && runFont.getStyle() != runStyle.getFontStyle() || runFont.getSize() != actualRunFontSize)) {
                int finalRunStyle = runStyle.getFontStyle() != -1 ? runStyle.getFontStyle() : runFont.getStyle();
                runHeight = c.getFontMetrics(FontStyler.deriveFont(runFont, finalRunStyle, actualRunFontSize)).getHeight();
            }
            // One extra pixel is added to every run's height before the maximum is taken.
            ++runHeight;
            lineHeight = Math.max(lineHeight, runHeight);
            if (measuring1) {
                ChartSegment.store(new String[4]);
                break;
            }
        }
        int lineCount = 1;
        int lineWidth = 0;
        int maxLineWidth = 0;
        List<Integer> lineWidths = new ArrayList<>();
        // Natural line widths: a run starting with a break begins a new line, and counting stops
        // once max rows is reached, so later runs add no width.
        for (TextRun run : this.runs) {
            RunStyle runStyle = run.style;
            int actualRunFontSize = runStyle == null || !runStyle.isSuperscript() && !runStyle.isSubscript() ? normalFontSize : Math.round((float) normalFontSize / this.scale);
            Font runFont = TextLayoutUtils.getComponentFont(c);
            String runText = run.segment.substring(0);
            if (runText.startsWith("\r") || runText.startsWith("\n")) {
                lineWidths.add(Integer.valueOf(lineWidth));
                maxLineWidth = Math.max(lineWidth, maxLineWidth);
                lineWidth = 0;
                lineCount++;
                if (c.getMaxRows() <= 0 || lineCount < c.getMaxRows()) continue;
                if (!measuring1) break;
            }
            if (runStyle != null && (runStyle.getFontStyle() != -1 && runFont.getStyle() != runStyle.getFontStyle() || runFont.getSize() != actualRunFontSize)) {
                int finalRunStyle = runStyle.getFontStyle() != -1 ? runStyle.getFontStyle() : runFont.getStyle();
                lineWidth += c.getFontMetrics(FontStyler.deriveFont(runFont, finalRunStyle, actualRunFontSize)).stringWidth(runText);
                if (measuring1) {
                    lineWidth += normalMetrics.stringWidth(runText);
                }
            } else {
                lineWidth += normalMetrics.stringWidth(runText);
            }
            if (measuring1) break;
        }
        lineWidths.add(Integer.valueOf(lineWidth));
        maxLineWidth = Math.max(lineWidth, maxLineWidth);
        // cappedWidth keeps the widest natural line; the final width never exceeds it.
        int cappedWidth = maxLineWidth;
        // rows starts as the number of hard lines; the adjustments below may change it.
        this.rows = lineCount;
        // Preferred rows without a max width: search for a width that spreads the text over that
        // many rows.
        if (linesSplit && c.getMaxWidth() <= 0 && c.getPreferredRows() > 0) {
            maxLineWidth = this.computeSplitWidth(c, maxLineWidth, lineCount, c.getPreferredRows());
        }
        // Max width is reduced by insets and icon so it compares with text width; fitWidth then
        // counts rows at that width and returns it.
        int labelMaxLineWidth = c.getMaxWidth();
        Insets labelInsets = c.getInsets();
        if (labelMaxLineWidth > 0 && labelInsets != null) {
            labelMaxLineWidth -= labelInsets.left + labelInsets.right;
        }
        if (c.getIcon() != null && c.getHorizontalTextPosition() != CENTER) {
            labelMaxLineWidth -= c.getIcon().getIconWidth() + c.getIconTextGap();
        }
        if (linesSplit && labelMaxLineWidth > 0 && maxLineWidth > labelMaxLineWidth) {
            maxLineWidth = this.fitWidth(c, labelMaxLineWidth);
        }
        // Too many rows: without a max width, search for a width giving max rows; with a max
        // width, rows is simply clamped.
        if (linesSplit && c.getMaxRows() > 0 && this.rows > c.getMaxRows()) {
            if (c.getMaxWidth() <= 0) {
                maxLineWidth = this.computeSplitWidth(c, maxLineWidth, lineCount, c.getMaxRows());
                if (measuring1) {
                    this.rows = c.getMaxRows();
                }
            } else {
                this.rows = c.getMaxRows();
            }
        }
        // Too few rows for min rows: search for a narrower width at which the text spans min rows.
        if (linesSplit && c.getMaxWidth() <= 0 && c.getMinRows() > 0 && this.rows < c.getMinRows()) {
            maxLineWidth = this.computeSplitWidth(c, maxLineWidth, lineCount, c.getMinRows());
        }
        // while measuring, only the preferred number of rows counts towards the width
        if (this.measuring && c.getPreferredRows() > 0 && this.rows > c.getPreferredRows()
                && (c.getMaxWidth() <= 0 || c.getMaxWidth() >= cappedWidth || lineCount > c.getPreferredRows())) {
            this.rows = c.getPreferredRows();
            cappedWidth = 0;
            for (int i = 0; i < lineWidths.size() && i < this.rows; i++) {
                cappedWidth = Math.max(cappedWidth, lineWidths.get(i).intValue());
                if (measuring1) break;
            }
        }
        // Height example: line height 17, spacing 2 and 3 rows give 57; negative spacing counts as
        // 0.
        Dimension result = new Dimension(Math.min(maxLineWidth, cappedWidth), (lineHeight + Math.max(0, c.getLineSpacing())) * this.rows);
        if (c.getIcon() != null) {
            result = new Dimension(result.width + c.getIconTextGap() + c.getIcon().getIconWidth(), result.height);
        }
        return result;
    }

    /**
     * Counts into {@link #rows} how many lines the runs need at the given width and returns that width.
     */
    protected int fitWidth(E c, int w) {
        boolean measuring1 = LayoutFlags.keepGoing();
        Font normalFont = TextLayoutUtils.getComponentFont(c);
        int normalFontSize = normalFont.getSize();
        FontMetrics normalFontMetrics = c.getFontMetrics(normalFont);
        int runStart = 0;
        int lineWidth = 0;
        // Counting starts at one row; each break segment and each wrap adds one.
        this.rows = 1;
        int i = 0;
        while (i < this.runs.size()) {
            TextRun run = this.runs.get(i);
            RunStyle runStyle = run.style;
            runBody:
            {
                if (run.segment.contains("\r") || run.segment.contains("\n")) {
                    lineWidth = 0;
                    this.rows++;
                    if (measuring1) break runBody;
                }
                int actualRunFontSize = runStyle == null || !runStyle.isSuperscript() && !runStyle.isSubscript() ? normalFontSize : Math.round((float) normalFontSize / this.scale);
                Font runFont = TextLayoutUtils.getComponentFont(c);
                FontMetrics lineMetrics;
                if (runStyle != null && (runStyle.getFontStyle() != -1 && runFont.getStyle() != runStyle.getFontStyle() || runFont.getSize() != actualRunFontSize)) {
                    int finalRunStyle = runStyle.getFontStyle() != -1 ? runStyle.getFontStyle() : runFont.getStyle();
                    lineMetrics = c.getFontMetrics(FontStyler.deriveFont(runFont, finalRunStyle, actualRunFontSize));
                    if (!measuring1) {
                        lineMetrics = normalFontMetrics;
                    }
                } else {
                    lineMetrics = normalFontMetrics;
                }
                String runText = run.segment.substring(runStart);
                int runW = lineMetrics.stringWidth(runText);
                boolean wrapRun = false;
                int newW = w - lineWidth;
                if (newW < runW) {
                    wrapRun = true;
                    // Same proportional guess as in painting: 30 characters 150 px wide with 60 px
                    // free gives 30 * 60 / 150 + 1 = 13.
                    int nextWord = runText.length() * newW / runW + 1;
                    int nextWordStart = 0;
                    boolean canBreak = false;
                    boolean lineBroken = false;
                    int wrapCount = 0;
                    int nextWordEnd;
                    while (true) {
                        String wrappedString = runText.substring(0, Math.min(nextWord, runText.length()));
                        int lastNonSpace = TextLayoutUtils.lastNonSpace(wrappedString);
                        nextWordEnd = lastNonSpace < 0 ? 0 : TextLayoutUtils.nextNonSpace(runText, lastNonSpace);
                        if (lastNonSpace < 0) {
                            // Without a break point, a run that does not start the row moves whole
                            // to the next row via i--; reaching max rows returns w at once.
                            if (lineWidth != 0) {
                                lineWidth = 0;
                                i--;
                                this.rows++;
                                if (c.getMaxRows() > 0 && this.rows >= c.getMaxRows()) {
                                    canBreak = true;
                                }
                                lineBroken = true;
                                if (measuring1) break;
                            }
                            lastNonSpace = 0;
                            nextWordEnd = Math.min(runText.length(), nextWord);
                        }
                        nextWordStart = lastNonSpace + 1;
                        runW = lineMetrics.stringWidth(runText.substring(0, Math.min(nextWordStart, runText.length())));
                        if (runW > newW) {
                            nextWord = wrappedString.length() * newW / runW;
                        }
                        // After more than 50 shrink tries, the run is logged.
                        if (++wrapCount > 50) {
                            Log.log(decode(14859, 10576) + run);
                            if (measuring1) break;
                        }
                        if (runW > newW && nextWord > 0) continue;
                        break;
                    }
                    if (canBreak && measuring1) {
                        return w;
                    }
                    if (lineBroken && measuring1) break runBody;
                    // Characters up to the word end are added while they fit; the second loop
                    // resumes where the first stopped, and runW is then remeasured from the
                    // string.
                    while (nextWordStart < nextWordEnd) {
                        runW += lineMetrics.charWidth(runText.charAt(nextWordStart));
                        if (runW >= newW && measuring1) break;
                        nextWordStart++;
                        if (!measuring1) break;
                    }
                    int wordW = lineMetrics.stringWidth(runText.substring(0, Math.min(nextWordStart, runText.length())));
                    while (nextWordStart < nextWordEnd) {
                        wordW += lineMetrics.charWidth(runText.charAt(nextWordStart));
                        if (wordW >= newW && measuring1) break;
                        nextWordStart++;
                        if (!measuring1) break;
                    }
                    runW = lineMetrics.stringWidth(runText.substring(0, Math.min(nextWordStart, runText.length())));
                    // runStart moves into the run, so the i-- below revisits it from there on a
                    // new row.
                    runStart += nextWordStart;
                    if (!measuring1) {
                        runStart = 0;
                    }
                } else {
                    runStart = 0;
                }
                // A wrapped run ends the row: count it, reset the width and revisit the run.
                if (wrapRun) {
                    this.rows++;
                    lineWidth = 0;
                    i--;
                    if (measuring1) break runBody;
                }
                lineWidth += runW;
            }
            i++;
            if (!measuring1) break;
        }
        // w comes back unchanged; the result that matters is rows.
        return w;
    }

    /**
     * Finds a text width at which the runs take targetLines lines.
     */
    protected int computeSplitWidth(E c, int startW, int lines, int targetLines) {
        boolean measuring1 = LayoutFlags.stopEarly();
        // Content width is the component width less insets and icon, the upper bound when widening
        // below.
        int contentWidth = c.getWidth() - c.getInsets().left - c.getInsets().right;
        if (c.getIcon() != null) {
            contentWidth -= c.getIcon().getIconWidth() + c.getIconTextGap();
        }
        if (lines > 1) {
            // binary search for the narrowest width that still fits
            int min1 = 1;
            int max1 = startW;
            this.rows = lines;
            // Each probe runs fitWidth. Too many rows means the probe was too narrow, so the lower
            // bound rises; otherwise the upper bound falls. After a failed probe, rows is reset to
            // lines.
            while (min1 < max1) {
                int newWidth = (max1 + min1) / 2;
                startW = this.fitWidth(c, newWidth);
                if (this.rows > targetLines) {
                    min1 = newWidth + 1;
                    this.rows = lines;
                    if (measuring1) {
                        max1 = newWidth - 1;
                    }
                } else {
                    max1 = newWidth - 1;
                }
                if (measuring1) break;
            }
            // The last probed width, not necessarily the narrowest that fits, gets one twentieth
            // added as slack: 200 becomes 210.
            return startW + startW / 20;
        }
        // For a single hard line, aim for an even share per line: 300 px over 3 lines gives 300 /
        // 3 + 1 = 101.
        int avg = startW / targetLines + 1;
        int lineWidth = 0;
        int runStart = 0;
        Font runFont = TextLayoutUtils.getComponentFont(c);
        FontMetrics fontMetrics = c.getFontMetrics(runFont);
        int actualRunFontSize = runFont.getSize();
        int i = 0;
        while (i < this.runs.size()) {
            TextRun run = this.runs.get(i);
            RunStyle runStyle = run.style;
            int runFontSize = runStyle == null || !runStyle.isSuperscript() && !runStyle.isSubscript() ? actualRunFontSize : Math.round((float) actualRunFontSize / this.scale);
            Font runFont2 = TextLayoutUtils.getComponentFont(c);
            FontMetrics fmx;
            if (runStyle != null && (runStyle.getFontStyle() != -1 && runFont2.getStyle() != runStyle.getFontStyle() || runFont2.getSize() != runFontSize)) {
                int finalRunStyle = runStyle.getFontStyle() != -1 ? runStyle.getFontStyle() : runFont2.getStyle();
                fmx = c.getFontMetrics(FontStyler.deriveFont(runFont2, finalRunStyle, runFontSize));
                if (measuring1) {
                    fmx = fontMetrics;
                }
            } else {
                fmx = fontMetrics;
            }
            String runText = run.segment.substring(runStart);
            int runW = fmx.stringWidth(runText);
            int actualDelta = avg - lineWidth;
            // A run that overflows the share is cut at a break point near the proportional guess.
            // The loop normally ends once the line reaches the share or the whole width, so
            // lineWidth becomes the first line's width.
            if (actualDelta < runW) {
                int runPos = TextLayoutUtils.lastNonSpace(runText.substring(0, Math.min(runText.length() * actualDelta / runW + 1, runText.length())));
                int wordEnd = TextLayoutUtils.nextNonSpace(runText, runPos);
                // With no break point before the guess, the cut position is taken from the range
                // up to wordEnd instead.
                if (runPos < 0) {
                    if (wordEnd < runText.length()) {
                        runPos = TextLayoutUtils.lastNonSpace(runText.substring(0, wordEnd));
                        if (measuring1) {
                            runPos = wordEnd;
                        }
                    } else {
                        runPos = wordEnd;
                    }
                }
                int wordLength = runPos + 1;
                int wordW = fmx.stringWidth(runText.substring(0, Math.min(wordLength, runText.length())));
                while (wordLength < wordEnd) {
                    wordW += fmx.charWidth(runText.charAt(wordLength));
                    wordLength++;
                    if (wordW >= actualDelta) break;
                }
                runW = fmx.stringWidth(runText.substring(0, Math.min(wordLength, runText.length())));
                runStart += wordLength;
                if (lineWidth + runW >= startW) {
                    lineWidth = Math.max(lineWidth, runW);
                    if (!measuring1) break;
                }
                if (lineWidth + runW >= avg) {
                    lineWidth += runW;
                    if (!measuring1) break;
                }
                // i-- together with the increment below revisits the same run, from runStart.
                i--;
            }
            lineWidth += runW;
            i++;
            if (measuring1) break;
        }
        int splitWidth = lineWidth;
        if (c.getInsets() != null) {
            splitWidth += c.getInsets().left + c.getInsets().right;
        }
        // adjust the width in small steps until the line count matches
        int splitLines = this.paintLines(c, null, 0, 0, splitWidth);
        // Too many lines: widen in 2 px steps up to the smaller of startW and the content width.
        // Too few: narrow in 2 px steps down to 0. Each step re-runs paintLines without graphics
        // to count lines.
        if (splitLines != targetLines) {
            int maxWidth2 = Math.min(startW, contentWidth);
            while (splitLines > targetLines && splitWidth < maxWidth2) {
                splitWidth += 2;
                splitLines = this.paintLines(c, null, 0, 0, splitWidth);
                if (measuring1) break;
            }
            while (splitLines < targetLines && splitWidth > 0) {
                splitWidth -= 2;
                splitLines = this.paintLines(c, null, 0, 0, splitWidth);
                if (measuring1) break;
            }
            // The final probe's width, less insets, becomes the result even if the count never
            // matched.
            lineWidth = splitWidth;
            if (c.getInsets() != null) {
                lineWidth -= c.getInsets().left + c.getInsets().right;
            }
        }
        // rows is set to the target, whatever the probes found.
        this.rows = targetLines;
        return lineWidth;
    }

    // Decodes an entry of the encoded string table on first use and caches it.
    private static String decode(int id, int seed) {
        // The id combined with a fixed constant selects the table slot; the seed supplies the two
        // starting key bytes.
        int index = (id ^ 0x3a0a) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            // The first stored character selects an offset from a fixed substitution over the
            // values 0 to 255.
            switch (chars[0] & 0xff) {
                case 0: shift = 115; break;
                case 1: shift = 168; break;
                case 2: shift = 102; break;
                case 3: shift = 222; break;
                case 4: shift = 255; break;
                case 5: shift = 250; break;
                case 6: shift = 67; break;
                case 7: shift = 21; break;
                case 8: shift = 111; break;
                case 9: shift = 231; break;
                case 10: shift = 229; break;
                case 11: shift = 96; break;
                case 12: shift = 8; break;
                case 13: shift = 15; break;
                case 14: shift = 164; break;
                case 15: shift = 154; break;
                case 16: shift = 242; break;
                case 17: shift = 38; break;
                case 18: shift = 240; break;
                case 19: shift = 36; break;
                case 20: shift = 83; break;
                case 21: shift = 101; break;
                case 22: shift = 139; break;
                case 23: shift = 23; break;
                case 24: shift = 192; break;
                case 25: shift = 170; break;
                case 26: shift = 194; break;
                case 27: shift = 65; break;
                case 28: shift = 199; break;
                case 29: shift = 37; break;
                case 30: shift = 86; break;
                case 31: shift = 109; break;
                case 32: shift = 203; break;
                case 33: shift = 25; break;
                case 34: shift = 176; break;
                case 35: shift = 254; break;
                case 36: shift = 138; break;
                case 37: shift = 210; break;
                case 38: shift = 69; break;
                case 39: shift = 135; break;
                case 40: shift = 218; break;
                case 41: shift = 47; break;
                case 42: shift = 79; break;
                case 43: shift = 204; break;
                case 44: shift = 188; break;
                case 45: shift = 57; break;
                case 46: shift = 30; break;
                case 47: shift = 50; break;
                case 48: shift = 128; break;
                case 49: shift = 248; break;
                case 50: shift = 169; break;
                case 51: shift = 91; break;
                case 52: shift = 184; break;
                case 53: shift = 39; break;
                case 54: shift = 118; break;
                case 55: shift = 230; break;
                case 56: shift = 34; break;
                case 57: shift = 124; break;
                case 58: shift = 236; break;
                case 59: shift = 157; break;
                case 60: shift = 108; break;
                case 61: shift = 187; break;
                case 62: shift = 98; break;
                case 63: shift = 17; break;
                case 64: shift = 181; break;
                case 65: shift = 81; break;
                case 66: shift = 253; break;
                case 67: shift = 88; break;
                case 68: shift = 27; break;
                case 69: shift = 13; break;
                case 70: shift = 16; break;
                case 71: shift = 150; break;
                case 72: shift = 243; break;
                case 73: shift = 214; break;
                case 74: shift = 92; break;
                case 75: shift = 167; break;
                case 76: shift = 87; break;
                case 77: shift = 241; break;
                case 78: shift = 197; break;
                case 79: shift = 103; break;
                case 80: shift = 232; break;
                case 81: shift = 246; break;
                case 82: shift = 173; break;
                case 83: shift = 45; break;
                case 84: shift = 131; break;
                case 85: shift = 84; break;
                case 86: shift = 130; break;
                case 87: shift = 93; break;
                case 88: shift = 141; break;
                case 89: shift = 106; break;
                case 90: shift = 73; break;
                case 91: shift = 5; break;
                case 92: shift = 94; break;
                case 93: shift = 7; break;
                case 94: shift = 239; break;
                case 95: shift = 2; break;
                case 96: shift = 49; break;
                case 97: shift = 177; break;
                case 98: shift = 123; break;
                case 99: shift = 206; break;
                case 100: shift = 235; break;
                case 101: shift = 183; break;
                case 102: shift = 6; break;
                case 103: shift = 14; break;
                case 104: shift = 212; break;
                case 105: shift = 149; break;
                case 106: shift = 0; break;
                case 107: shift = 244; break;
                case 108: shift = 137; break;
                case 109: shift = 33; break;
                case 110: shift = 213; break;
                case 111: shift = 198; break;
                case 112: shift = 174; break;
                case 113: shift = 140; break;
                case 114: shift = 11; break;
                case 115: shift = 29; break;
                case 116: shift = 132; break;
                case 117: shift = 209; break;
                case 118: shift = 205; break;
                case 119: shift = 190; break;
                case 120: shift = 233; break;
                case 121: shift = 245; break;
                case 122: shift = 121; break;
                case 123: shift = 19; break;
                case 124: shift = 186; break;
                case 125: shift = 63; break;
                case 126: shift = 43; break;
                case 127: shift = 82; break;
                case 128: shift = 226; break;
                case 129: shift = 117; break;
                case 130: shift = 110; break;
                case 131: shift = 35; break;
                case 132: shift = 107; break;
                case 133: shift = 237; break;
                case 134: shift = 90; break;
                case 135: shift = 163; break;
                case 136: shift = 59; break;
                case 137: shift = 24; break;
                case 138: shift = 127; break;
                case 139: shift = 12; break;
                case 140: shift = 44; break;
                case 141: shift = 143; break;
                case 142: shift = 148; break;
                case 143: shift = 238; break;
                case 144: shift = 134; break;
                case 145: shift = 55; break;
                case 146: shift = 20; break;
                case 147: shift = 156; break;
                case 148: shift = 119; break;
                case 149: shift = 152; break;
                case 150: shift = 224; break;
                case 151: shift = 161; break;
                case 152: shift = 104; break;
                case 153: shift = 208; break;
                case 154: shift = 48; break;
                case 155: shift = 129; break;
                case 156: shift = 64; break;
                case 157: shift = 53; break;
                case 158: shift = 58; break;
                case 159: shift = 72; break;
                case 160: shift = 122; break;
                case 161: shift = 1; break;
                case 162: shift = 95; break;
                case 163: shift = 42; break;
                case 164: shift = 78; break;
                case 165: shift = 217; break;
                case 166: shift = 202; break;
                case 167: shift = 178; break;
                case 168: shift = 26; break;
                case 169: shift = 114; break;
                case 170: shift = 249; break;
                case 171: shift = 112; break;
                case 172: shift = 153; break;
                case 173: shift = 28; break;
                case 174: shift = 251; break;
                case 175: shift = 120; break;
                case 176: shift = 228; break;
                case 177: shift = 220; break;
                case 178: shift = 207; break;
                case 179: shift = 133; break;
                case 180: shift = 147; break;
                case 181: shift = 22; break;
                case 182: shift = 105; break;
                case 183: shift = 172; break;
                case 184: shift = 51; break;
                case 185: shift = 155; break;
                case 186: shift = 221; break;
                case 187: shift = 223; break;
                case 188: shift = 195; break;
                case 189: shift = 179; break;
                case 190: shift = 158; break;
                case 191: shift = 56; break;
                case 192: shift = 46; break;
                case 193: shift = 70; break;
                case 194: shift = 10; break;
                case 195: shift = 89; break;
                case 196: shift = 71; break;
                case 197: shift = 151; break;
                case 198: shift = 62; break;
                case 199: shift = 136; break;
                case 200: shift = 18; break;
                case 201: shift = 68; break;
                case 202: shift = 125; break;
                case 203: shift = 113; break;
                case 204: shift = 180; break;
                case 205: shift = 225; break;
                case 206: shift = 216; break;
                case 207: shift = 227; break;
                case 208: shift = 3; break;
                case 209: shift = 247; break;
                case 210: shift = 144; break;
                case 211: shift = 200; break;
                case 212: shift = 185; break;
                case 213: shift = 159; break;
                case 214: shift = 76; break;
                case 215: shift = 211; break;
                case 216: shift = 80; break;
                case 217: shift = 9; break;
                case 218: shift = 54; break;
                case 219: shift = 85; break;
                case 220: shift = 40; break;
                case 221: shift = 77; break;
                case 222: shift = 219; break;
                case 223: shift = 160; break;
                case 224: shift = 97; break;
                case 225: shift = 145; break;
                case 226: shift = 116; break;
                case 227: shift = 196; break;
                case 228: shift = 234; break;
                case 229: shift = 66; break;
                case 230: shift = 171; break;
                case 231: shift = 100; break;
                case 232: shift = 162; break;
                case 233: shift = 52; break;
                case 234: shift = 201; break;
                case 235: shift = 215; break;
                case 236: shift = 165; break;
                case 237: shift = 146; break;
                case 238: shift = 191; break;
                case 239: shift = 252; break;
                case 240: shift = 182; break;
                case 241: shift = 74; break;
                case 242: shift = 75; break;
                case 243: shift = 175; break;
                case 244: shift = 126; break;
                case 245: shift = 60; break;
                case 246: shift = 32; break;
                case 247: shift = 193; break;
                case 248: shift = 142; break;
                case 249: shift = 99; break;
                case 250: shift = 61; break;
                case 251: shift = 4; break;
                case 252: shift = 41; break;
                case 253: shift = 166; break;
                case 254: shift = 31; break;
                default: shift = 189; break;
            }
            // Each seed byte minus that offset, wrapped into 0 to 255, starts one key: low byte 64
            // with offset 100 gives 64 - 100 + 256 = 220.
            int low = (seed & 0xff) - shift;
            if (low < 0) {
                low += 256;
            }
            int high = ((seed & 0xffff) >>> 8) - shift;
            if (high < 0) {
                high += 256;
            }
            // Even characters use the low key and odd ones the high key. After each character, its
            // key is rotated right by 3 within a byte and mixed with the new character, so every
            // output depends on those before it.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }
}
