/*
 * Static helpers for Swing: they build empty-inset borders, resolve component models and UIs by
 * reflection through TypeLoader, compute borders and preferred sizes, and paint many decorations
 * such as checker grids, rounded frames with shade, focus rings, dotted handles, image shadow
 * pieces, textured shapes, blurred text and dashed rectangles. Resource paths, method names and
 * messages come from decodeString, which reads stringTable. The static block fills stringTable
 * before the image painter fields initialize, and those fields depend on that order. gradientCache
 * and sizedPainterCache are shared plain HashMaps that only grow. Most painting methods bracket
 * their work with GraphicsState.save and restore.
 */
package com2;

import com.TypeLoader;
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.ScrollBarUI;
import javax.swing.plaf.basic.BasicButtonUI;

import unnamed.ErrorReporter;
import unnamed.IconLabel;

/**
 * Общие методы для рисования в пользовательских интерфейсах и работы с
 * компонентами Swing и их моделями
 *
 */
public final class ComponentPainter {

    /**
     * Holds the 19 transformed strings produced by the static block. decodeString only reads it,
     * one slot per request, so after class initialization nothing writes to this array.
     */
    private static final String[] stringTable;
    /**
     * Keeps finished strings, one slot per stringTable entry. A slot stays null until decodeString
     * first asks for it. From then on it holds the interned result for every later call, whatever
     * seed that call passes.
     */
    private static final String[] stringCache = new String[19];

    // Строки класса хранятся в зашифрованном виде и расшифровываются до
    // инициализации остальных полей
    static {
        // The table is built in two passes over two packed sources. Each pass cuts its source into
        // chunks, transforms every char of a chunk and stores one string per chunk in order. count
        // therefore ends equal to the number of chunks across both passes, and that number must
        // not exceed 19.
        String[] table = new String[19];
        int count = 0;
        String source = "";
        int length = source.length();
        // The first chunk of a pass has a fixed length. Every later chunk's length is the char
        // stored right after the previous chunk, which is why pos steps over that char before the
        // next substring.
        int chunkLength = 5;
        int key = 52;
        boolean secondPart = false;
        int pos = -1;
        // How the cursor moves: pos starts at -1, and the increment makes it 0, so the first chunk
        // spans [0, 5). Adding chunkLength puts pos on the length char at 5. If that is inside the
        // source, the next round steps pos to 6 and reads the next chunk from there.
        while (true) {
            pos++;
            char[] chunk = source.substring(pos, pos + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask repeats every seven chars and is chosen by j % 7. The same input char
                // therefore turns into different output depending on its position inside the
                // chunk.
                switch (j % 7) {
                    case 0:
                        mask = 48;
                        break;

                    case 1:
                        mask = 10;
                        break;

                    case 2:
                        mask = 116;
                        break;

                    case 3:
                        mask = 37;
                        break;

                    case 4:
                        mask = 79;
                        break;

                    case 5:
                        mask = 104;
                        break;

                    default:
                        mask = 84;
                        break;
                }
                // Each char is XORed with key ^ mask. XOR is its own inverse, so the same key and
                // mask sequence both produces and reverses the transform, and changing key alters
                // every char of the pass.
                chunk[j] = (char) (chunk[j] ^ (key ^ mask));
                j++;
            } while (j < chunk.length);
            // count gives the slot, so chunk order fixes which index decodeString must use for
            // each string. Interning makes equal strings share one instance.
            table[count++] = new String(chunk).intern();
            pos += chunkLength;
            // The pass ends once pos reaches the source length, so no length char is read past the
            // end.
            if (pos < length) {
                // длина следующего фрагмента хранится сразу за текущим
                chunkLength = source.charAt(pos);
                continue;
            }
            // secondPart separates the two passes. After the first source is used up, the loop
            // restarts on the second source with chunk length 6 and key 11. After the second
            // source it exits.
            if (secondPart) {
                break;
            }
            source = "";
            length = source.length();
            chunkLength = 6;
            key = 11;
            secondPart = true;
            // Resetting pos to -1 mirrors the first pass, so the increment at the top of the loop
            // lands on index 0 of the new source.
            pos = -1;
        }
        // Assigned last, so the final field is set exactly once, after both passes. The image
        // painter fields below call decodeString during class initialization, and their textual
        // position after this block makes it run first.
        stringTable = table;
    }

    /**
     * Four single transform instances created at class load and shared by every caller through
     * public fields. Anything one caller does to them is seen by all the others.
     */
    public static final AffineTransform thinLineTransform = new ThinLineTransform();
    public static final AffineTransform ringTransform = new RingTransform();
    public static final AffineTransform glowTransform = new GlowTransform();
    public static final AffineTransform cornerTransform = new CornerTransform();

    /** Кеш градиентов */
    private static final Map<String, GradientPaint> gradientCache = new HashMap<String, GradientPaint>();

    /** Радиус точек на границе прямоугольника */
    public static int dotRadius = 4;

    /** Радиус одиночной точки */
    public static int dotSize = 2;

    /** Толщина контура вокруг прямоугольника с точками */
    public static int outlineWidth = 1;

    /** Ширина тени и дополнительный отступ подложки */
    public static int insetMargin = 2;

    /**
     * Nine border-image painters are loaded while the class initializes, each from a
     * class-relative resource whose path comes from decodeString. paintRoundedShadow picks one of
     * them from its direction flags.
     */
    private static final ImagePainter topLeftPainter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1728, 3463)));
    private static final ImagePainter topPainter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1698, 6772)));
    private static final ImagePainter topRightPainter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1726, -25526)));

    private static final ImagePainter rightPainter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1704, 29458)));

    private static final ImagePainter bottomRightPainter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1702, -27144)));
    private static final ImagePainter bottomPainter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1700, 20310)));
    private static final ImagePainter bottomLeftPainter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1699, -20565)));

    private static final ImagePainter leftPainter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1701, -242)));

    private static final ImagePainter centerPainter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1711, -4467)));
    /**
     * The icon is loaded the same way and is drawn only by paintIconAt, which centres its image on
     * a point.
     */
    private static final ImageIcon centerIcon = new ImageIcon(ComponentPainter.class.getResource(decodeString(-1712, 20117)));

    /** Создает границу по отступам */
    public static Border createBorder(Insets insets) {
        // Arguments are reordered from the Insets field order into the constructor's top, left,
        // bottom, right order. insets is dereferenced, so it must be non-null.
        return new EmptyInsetsBorder(insets.top, insets.left, insets.bottom, insets.right);
    }

    /** Создает новую границу */
    public static Border createBorder(int top, int left, int bottom, int right) {
        // Values go straight to EmptyInsetsBorder in top, left, bottom, right order, the same
        // order the Insets overload produces.
        return new EmptyInsetsBorder(top, left, bottom, right);
    }

    /** Создает границу с равными отступами */
    public static Border createUniformBorder(int gap) {
        // Example: gap 4 gives a border 4 pixels wide on all four sides.
        return new EmptyInsetsBorder(gap, gap, gap, gap);
    }

    /** Приводит модель компонента к подходящему типу, при необходимости
     * создавая новую */
    @SuppressWarnings("unchecked")
    public static <T extends StylePainter> T castOrCreate(StylePainter model, Class type, Class defType) {
        // A null model yields null, not a default instance. If the model's class is compatible
        // with type, the same object comes back unchanged. Otherwise the model is dropped and a
        // fresh defType is created through TypeLoader with an empty argument array, so a style of
        // the wrong kind is replaced by the default kind. The result type T is only checked where
        // the caller assigns it.
        if (model == null) {
            return null;
        }
        if (TypeLoader.isCompatibleType(type, model.getClass())) {
            return (T)model;
        } else {
            return (T)TypeLoader.createInstanceOrNull(defType, new Object[]{});
        }
    }

    /** Извлекает вложенную модель из обертки */
    @SuppressWarnings("unchecked")
    public static <T extends StylePainter> T unwrap(StylePainter painter) {
        // Only one wrapper level is removed, so a wrapper around another wrapper returns the inner
        // wrapper. Null and non-wrapper painters are returned as they are.
        if (painter == null || !(painter instanceof StylePainterWrapper)) {
            return (T)painter;
        }
        return (T)((StylePainterWrapper)painter).getWrapped();
    }

    /** Вызывает у компонента метод по имени, передавая ему две модели */
    public static void invokeWithModels(JComponent content, StylePainter effectiveModel, StylePainter contentModel) {
        try {
            // The method name and the first of the three arguments come from decodeString, and the
            // two models follow in that order. The three checked reflection failures are reported
            // through ErrorReporter and then swallowed, so the caller carries on as if the call
            // had succeeded. Unchecked exceptions are not caught here.
            TypeLoader.invoke2(content, decodeString(-1703, -3920), new Object[]{decodeString(-1709, 17530), effectiveModel, contentModel});
        } catch (NoSuchMethodException ex) {
            ErrorReporter.report(ComponentPainter.class, ex);
        } catch (InvocationTargetException ex) {
            ErrorReporter.report(ComponentPainter.class, ex);
        } catch (IllegalAccessException ex) {
            ErrorReporter.report(ComponentPainter.class, ex);
        }
    }

    /**
     * Задает стиль полос прокрутки в указанной панели прокрутки.
     *
     * @param scrollPane панель с полосами прокрутки для изменения их стиля
     * @param style стиль полос
     */
    public static void setScrollBarStyle(JScrollPane scrollPane, String style) {
        // Both bars are handled the same way and independently. A null bar, or a bar whose UI is
        // not a StyledScrollBarUI, is left as it is, so the style only reaches bars that already
        // use that UI. scrollPane itself must be non-null.
        JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
        if (verticalScrollBar != null) {
            ScrollBarUI ui = verticalScrollBar.getUI();
            if (ui instanceof StyledScrollBarUI) {
                StyledScrollBarUI scrollBarUi = (StyledScrollBarUI)ui;
                scrollBarUi.setStyle(style);
            }
        }

        JScrollBar horizontalScrollBar = scrollPane.getHorizontalScrollBar();
        if (horizontalScrollBar != null) {
            ScrollBarUI ui = horizontalScrollBar.getUI();
            if (ui instanceof StyledScrollBarUI) {
                StyledScrollBarUI scrollBarUi = (StyledScrollBarUI)ui;
                scrollBarUi.setStyle(style);
            }
        }
    }

    /** Возвращает UI компонента, полученный вызовом метода через отражение */
    @SuppressWarnings("unchecked")
    public static <T extends javax.swing.plaf.ComponentUI> T findComponentUi(Component component) {
        // The UI is fetched by reflectively calling a no-argument method whose name comes from
        // decodeString, and the result is cast without a check to whatever type the caller
        // expects. asTypedUi, asTracked and asUiExtension fall back on this when the component
        // itself lacks their interface.
        return (T)TypeLoader.invokeOrNull(component, decodeString(-1710, 31290), new Object[0]);
    }

    /**
     * Устанавливает границу контента
     *
     * @param content
     * @param border
     * @param painter
     */
    public static void applyBorderInsets(JComponent content, Insets border, StylePainter painter) {
        // Null content is ignored. A component for which ComponentHelper.hasOwnBorder is true also
        // keeps its border untouched.
        if (content == null) {
            return;
        }
        if (ComponentHelper.hasOwnBorder(content)) {
            return;
        }

        // Left and right in the given insets are read as leading and trailing, so they swap for a
        // right-to-left component. Example: border left 3 and right 5, painter margin left 2 and
        // right 0. Right-to-left gives margin.left = 5 + 0 = 5 and margin.right = 3 + 2 = 5.
        boolean leftToRight = content.getComponentOrientation().isLeftToRight();
        Insets margin = new Insets(0, 0, 0, 0);
        if (border != null) {
            margin.top += border.top;
            margin.left += (leftToRight ? border.left : border.right);
            margin.bottom += border.bottom;
            margin.right += (leftToRight ? border.right : border.left);
        }
        // A painter without a margin adds nothing. Painter and border values are summed, not
        // maxed.
        if (painter != null) {
            Insets painterMargin = painter.getMargin(content);
            if (painterMargin != null) {
                margin.top += painterMargin.top;
                margin.left += (leftToRight ? painterMargin.left : painterMargin.right);
                margin.bottom += painterMargin.bottom;
                margin.right += (leftToRight ? painterMargin.right : painterMargin.left);
            }
        }
        // The new empty border replaces whatever border the component had. Calling this twice does
        // not accumulate: each call sets the sum of the given border and the painter's current
        // margin.
        content.setBorder(ComponentPainter.createBorder(margin));
    }

    /** Возвращает желаемый размер для компонента с учетом назначенного размера */
    public static Dimension preferredSize(JComponent content, StylePainter painter) {
        // Starts at 0x0, so without a painter and without a layout the size is empty. The
        // painter's size is combined with the layout's preferred size through
        // ComponentHelper.merge. content.getLayout is called in every case, so content must be
        // non-null.
        Dimension size = new Dimension(0, 0);
        if (painter != null) {
            size = painter.getPreferredSize(content);
        }
        LayoutManager manager = content.getLayout();
        if (manager != null) {
            Dimension prefSize = manager.preferredLayoutSize(content);
            size = ComponentHelper.merge(size, prefSize);
        }
        return size;
    }

    /** Закрашивает фон непрозрачного компонента */
    public static void paintBackground(Graphics g, JComponent component) {
        // Non-opaque components are left alone, so whatever lies behind them shows through. The
        // background color stays set on g afterwards.
        if (component.isOpaque()) {
            g.setColor(component.getBackground());
            fillClip(g, component);
        }
    }

    public static void fillClip(Graphics g, JComponent component) {
        // Only the clip's bounding rectangle is filled, and Graphics still limits the fill to the
        // actual clip shape. With no clip, the component's visible rectangle is used instead, so
        // off-screen parts of a large component are skipped.
        Shape clip = g.getClip();
        Rectangle clipRect = clip != null ? clip.getBounds() : component.getVisibleRect();
        g.fillRect(clipRect.x, clipRect.y, clipRect.width, clipRect.height);
    }

    /** Гасит кнопку */
    public static void resetButton(JButton button) {
        // The BasicButtonUI is installed first, because installing a UI can assign a default
        // margin and border; the properties set afterwards are the ones that stay. The result has
        // no border, no filled content area, no focus and a transparent background, so it paints
        // only its icon and text.
        ButtonUI buttonUi = new BasicButtonUI();
        button.setUI(buttonUi);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setBorder(null);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setFocusable(false);
        button.setOpaque(false);
    }

    /**
     * Создает путь для закругленной фигуры
     *
     * @param radius радиус закругления
     * @param roundedCoords пары координат вершин
     * @return сгенерированная фигура
     */
    public static Shape createRoundedShape(int radius, int... roundedCoords) {
        // Coordinates come in x, y pairs, so a null or odd-length array throws with a decoded
        // message. Example: (0, 0, 10, 0, 10, 10) becomes the points (0,0), (10,0) and (10,10).
        // Fewer than three points are rejected later by createRoundedPath.
        if (roundedCoords == null || roundedCoords.length % 2 != 0) {
            throw new RuntimeException(decodeString(-1705, 24257));
        }
        Point[] roundedPoints = new Point[roundedCoords.length / 2];
        for (int i = 0; i < roundedCoords.length; i += 2) {
            roundedPoints[i / 2] = new Point(roundedCoords[i], roundedCoords[i + 1]);
        }
        return createRoundedShape(radius, roundedPoints);
    }

    /**
     * Создает путь для закругленной фигуры
     *
     * @param radius радиус закругления
     * @param roundedPoints вершины
     * @return сгенерированная фигура
     */
    public static Shape createRoundedShape(int radius, Point... roundedPoints) {
        // Passing null as the flag array means every vertex is rounded.
        return createRoundedPath(radius, roundedPoints, null);
    }

    /**
     * Создает путь для закругленной фигуры
     *
     * @param radius радиус закругления
     * @param points вершины
     * @param rounded признаки закругления вершин
     * @return сгенерированный путь
     */
    public static Shape createRoundedPath(int radius, Point[] points, boolean[] rounded) {
        // At least three vertices are needed. A flag array, when given, must hold exactly one flag
        // per vertex. Both checks throw RuntimeException with decoded messages.
        if (points == null || points.length < 3) {
            throw new RuntimeException(decodeString(-1706, -9533));
        }
        if (rounded != null && rounded.length != points.length) {
            throw new RuntimeException(decodeString(-1697, 1708));
        }
        // Each rounded vertex becomes a straight segment up to a point on its incoming edge, then
        // a quadratic curve with the vertex as control point to a point on its outgoing edge.
        // Unrounded vertices, and all vertices when radius is 0, get a plain line to the vertex.
        // Even-odd winding decides the inside of self-crossing outlines.
        GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        for (int i = 0; i < points.length; i++) {
            Point p = points[i];
            if (i == 0) {

                // нужно проложить линию от самой последней до первой точки 
                Point lastP = points[points.length - 1];
                // The path starts where the last vertex's curve will end, on the edge from the
                // last vertex toward the first. The final curve of the loop therefore returns
                // exactly to this start point.
                if (radius != 0 && (rounded == null || rounded[points.length - 1])) {
                    Point roundLast = cornerPoint(radius, lastP, p);
                    path.moveTo(roundLast.x, roundLast.y);
                } else {
                    path.moveTo(lastP.x, lastP.y);
                }

                //получаем точки на линиях и соединяем их скругленной линией с p
                if (radius != 0 && (rounded == null || rounded[i])) {
                    // Vertex 0 uses the last vertex as its predecessor and vertex 1 as its
                    // successor. The length check above guarantees that points[1] exists.
                    Point roundLast = cornerPoint(radius, p, lastP);
                    Point roundFirst = cornerPoint(radius, p, points[i + 1]);
                    path.lineTo(roundLast.x, roundLast.y);
                    path.quadTo(p.x, p.y, roundFirst.x, roundFirst.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            } else {
                if (radius != 0 && (rounded == null || rounded[i])) {
                    Point roundLast = cornerPoint(radius, p, points[i - 1]);
                    // For the last vertex the successor wraps to vertex 0, closing the ring of
                    // edges.
                    Point roundFirst = cornerPoint(radius, p, points[i < points.length - 1 ? i + 1 : 0]);
                    path.lineTo(roundLast.x, roundLast.y);
                    path.quadTo(p.x, p.y, roundFirst.x, roundFirst.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
        }
        return path;
    }

    /**
     * Returns the point on the segment from p to p1 at distance min(radius, half the segment) from
     * p. The half-length cap keeps the curves of two neighbouring corners from overlapping on a
     * short edge. Horizontal and vertical edges use integer halving: p (0,0), p1 (10,0) and radius
     * 8 give min(8, 5) = 5, so the point is (5,0). Equal points take the first branch and return
     * p, so the division below never sees a zero length.
     */
    private static Point cornerPoint(int radius, Point p, Point p1) {
        if (p.y == p1.y) {
            if (p.x < p1.x) {
                return new Point(p.x + Math.min(radius, (p1.x - p.x) / 2), p.y);
            } else {
                return new Point(p.x - Math.min(radius, (p.x - p1.x) / 2), p.y);
            }
        } else if (p.x == p1.x) {
            if (p.y < p1.y) {
                return new Point(p.x, p.y + Math.min(radius, (p1.y - p.y) / 2));
            } else {
                return new Point(p.x, p.y - Math.min(radius, (p.y - p1.y) / 2));
            }
        }
        // Slanted edges are handled by proportion. Example: p (0,0), p1 (6,8) and radius 4 give
        // length 10 and share 4 / 10 = 0.4, so the rounded point is (2, 3).
        double length = p.distance(p1);
        double share = Math.min(radius, length / 2) / length;
        return new Point((int) Math.round(p.x + (p1.x - p.x) * share), (int) Math.round(p.y + (p1.y - p.y) * share));
    }

    /** Рисует шахматную сетку в прямоугольнике */
    public static void paintRectShadow(Graphics2D g2d, Rectangle rect) {
        paintRectShadow(g2d, rect.x, rect.y, rect.width, rect.height);
    }

    /** Рисует шахматную сетку в прямоугольнике */
    public static void paintRectShadow(Graphics2D g2d, int x, int y, int w, int h) {
        paintRectShadow(g2d, x, y, w, h, StyleConstants.checkerSize);
    }

    /** Рисует шахматную сетку в прямоугольнике */
    public static void paintRectShadow(Graphics2D g2d, Rectangle rect, int checkerRectSize) {
        paintRectShadow(g2d, rect.x, rect.y, rect.width, rect.height, checkerRectSize);
    }

    /** Рисует шахматную сетку в прямоугольнике */
    public static void paintRectShadow(Graphics2D g2d, int x, int y, int width, int height, int checkerRectSize) {
        // Plain checkers use the two StyleConstants checker colors; every paintRectShadow overload
        // ends here.
        paintCheckerRect(g2d, x, y, width, height, checkerRectSize, StyleConstants.checkerColor, StyleConstants.checkerAltColor);
    }

    /** Рисует шахматную сетку из клеток двух цветов */
    public static void paintGradientRect(Graphics2D g2d, Rectangle rect, int rectSize, Color color1, Color color2) {
        // The rectangle is unpacked into coordinates; rectSize is the side of one square cell.
        paintCheckerRect(g2d, rect.x, rect.y, rect.width, rect.height, rectSize, color1, color2);
    }

    /** Рисует шахматную сетку из клеток двух цветов */
    public static void paintCheckerRect(Graphics2D g2d, int x, int y, int width, int height, int rectSize, Color color1, Color color2) {
        // One extra row and one extra column are counted so a partial cell at the right or bottom
        // edge is covered, then trimmed. Example: width 25 and rectSize 10 give 3 columns at
        // offsets 0, 10 and 20, the last one 5 wide. Width 20 also gives 3 columns, and the last
        // is 0 wide, so it fills nothing. rectSize divides here, so it must be positive.
        int hRectCnt = width / rectSize + 1;
        int vRectCnt = height / rectSize + 1;
        for (int i = 0; i < hRectCnt; i++) {
            for (int j = 0; j < vRectCnt; j++) {
                // Cell (0, 0) takes color1, and the colors alternate along both axes. Cells whose
                // color is null are not painted, so one color may be null to lay checkers over the
                // existing background.
                Color fillPaint = (i + j) % 2 == 0 ? color1 : color2;
                if (fillPaint != null) {
                    g2d.setPaint(fillPaint);
                    // A cell that would end past x + width is cut to the remaining width, so
                    // nothing is painted outside the rectangle; heights are trimmed the same way.
                    int rectW = x + i * rectSize + rectSize > x + width ? width - i * rectSize : rectSize;
                    int rectH = y + j * rectSize + rectSize > y + height ? height - j * rectSize : rectSize;
                    g2d.fillRect(x + i * rectSize, y + j * rectSize, rectW, rectH);
                }
            }
        }
    }

    /** Измеряет видимые границы текста */
    public static Rectangle measureText(String text, Graphics g, Font font) {
        // g must really be a Graphics2D, otherwise the cast fails.
        return measureText(text, (Graphics2D)g, font);
    }

    /** Измеряет видимые границы текста */
    public static Rectangle measureText(String text, Graphics2D g2d, Font font) {
        // Visual bounds enclose the drawn glyph outlines relative to the baseline origin. Their y
        // is usually negative, and their width can differ from the advance width that FontMetrics
        // reports.
        GlyphVector glyphVector = font.createGlyphVector(g2d.getFontRenderContext(), text);
        return glyphVector.getVisualBounds().getBounds();
    }

    /**
     * Рисует фон и рамку компонента со стандартными цветами
     *
     * @param g2d
     * @param content
     * @return форму рамки
     */
    public static Shape createFocusShape(Graphics2D g2d, JComponent content) {
        // Despite its name, every createFocusShape overload paints. They only fill in defaults, in
        // this order: StyleConstants shade color, width and rounding; shadow on; glass off; the
        // standard border colors; full opacity; and last the component background as fill.
        return createFocusShape(g2d, content, StyleConstants.shadeColor, StyleConstants.shadeWidth, StyleConstants.round);
    }

    /** Рисует фон и рамку компонента */
    public static Shape createFocusShape(Graphics2D g2d, JComponent content, Color backgroundPaint, int lineWidth, int roundCorners) {
        return createFocusShape(g2d, content, backgroundPaint, lineWidth, roundCorners, true);
    }

    /** Рисует фон и рамку компонента */
    public static Shape createFocusShape(Graphics2D g2d, JComponent content, Color backgroundPaint, int lineWidth, int roundCorners, boolean shadow) {
        // With glass off, the inner fill is the plain color, not the cached gradient.
        return createFocusShape(g2d, content, backgroundPaint, lineWidth, roundCorners, shadow, false);
    }

    /** Рисует фон и рамку компонента */
    public static Shape createFocusShape(Graphics2D g2d, JComponent content, Color backgroundPaint, int lineWidth, int roundCorners, boolean shadow, boolean glass) {
        return createFocusShape(g2d, content, backgroundPaint, lineWidth, roundCorners, shadow, glass, StyleConstants.borderColor, StyleConstants.disabledBorderColor);
    }

    /** Рисует фон и рамку компонента */
    public static Shape createFocusShape(Graphics2D g2d, JComponent content, Color backgroundPaint, int lineWidth, int roundCorners, boolean shadow, boolean glass, float alpha) {
        // Keeps the caller's opacity with the standard border colors. An alpha outside (0, 1]
        // makes the chain return null.
        return createFocusShape(g2d, content, backgroundPaint, lineWidth, roundCorners, shadow, glass, StyleConstants.borderColor, StyleConstants.disabledBorderColor, alpha);
    }

    /** Рисует фон и рамку компонента */
    public static Shape createFocusShape(Graphics2D g2d, JComponent content, Color backgroundPaint, int lineWidth, int roundCorners, boolean shadow, boolean glass, Color borderPaint) {
        // One border color is used for both the enabled and the disabled state.
        return createFocusShape(g2d, content, backgroundPaint, lineWidth, roundCorners, shadow, glass, borderPaint, borderPaint);
    }

    /** Рисует фон и рамку компонента */
    public static Shape createFocusShape(Graphics2D g2d, JComponent content, Color backgroundPaint, int lineWidth, int roundCorners, boolean shadow, boolean glass, Color borderPaint, Color disabledBorderPaint) {
        return createFocusShape(g2d, content, backgroundPaint, lineWidth, roundCorners, shadow, glass, borderPaint, disabledBorderPaint, 1F);
    }

    /** Рисует фон и рамку компонента */
    public static Shape createFocusShape(Graphics2D g2d, JComponent content, Color backgroundPaint, int lineWidth, int roundCorners, boolean shadow, boolean glass, Color borderPaint, Color disabledBorderPaint, float alpha) {
        // The fill color is read from the component at paint time, so a changed background shows
        // on the next paint.
        Color fillPaint = content.getBackground();
        return paintFocusShape(g2d, content, backgroundPaint, lineWidth, roundCorners, shadow, glass, borderPaint, disabledBorderPaint, fillPaint, alpha);
    }

    /** Рисует фон и рамку компонента с заданной прозрачностью */
    public static Shape paintFocusShape(Graphics2D g, JComponent component, Color backgroundPaint, int lineWidth, int roundCorners, boolean hasShadow, boolean hasShade, Color borderPaint, Color disabledBorderPaint, Color fillPaint, float alpha) {
        // An opacity outside (0, 1] paints nothing and returns null instead of a shape, so callers
        // must handle a null result.
        if (alpha <= 0.0 || alpha > 1.0) {
            return null;
        }
        // The state is saved before the opacity change. The same alpha < 1 flag goes to both
        // setOpacity and restoreOpacity, and they are undone in reverse order: opacity first, the
        // saved state last.
        Object savedState = GraphicsState.save(g);
        Composite composite = GraphicsState.setOpacity(g, alpha, alpha < 1.0f);
        // The frame is inset by lineWidth. It is the shade outline, the border drawn at the end
        // and the returned shape.
        Shape shape = roundedFrame(component, lineWidth, roundCorners);
        // The outer shade is skipped for disabled components and when no background paint is
        // given.
        if (component.isEnabled() && backgroundPaint != null) {
            GraphicsState.paintShade(g, shape, backgroundPaint, lineWidth);
        }
        if (hasShadow) {
            // With hasShade, the fill is the cached vertical gradient from lineWidth down to
            // height - lineWidth. Otherwise it is the plain fill color.
            Paint shadowPaint = hasShade ? gradientPaint(0, lineWidth, 0, component.getHeight() - lineWidth) : fillPaint;
            g.setPaint(shadowPaint);
            if (roundCorners > 0) {
                // The fill's arc is two pixels wider than the frame's, and the fill reaches one
                // pixel further right and down than the frame rectangle. The border drawn
                // afterwards therefore sits on the fill's edge.
                g.fillRoundRect(lineWidth, lineWidth, component.getWidth() - lineWidth * 2, component.getHeight() - lineWidth * 2, roundCorners * 2 + 2, roundCorners * 2 + 2);
            } else {
                g.fillRect(lineWidth, lineWidth, component.getWidth() - lineWidth * 2, component.getHeight() - lineWidth * 2);
            }
        }
        if (borderPaint != null) {
            // The border color follows the component's enabled state at paint time.
            Color paint = component.isEnabled() ? borderPaint : disabledBorderPaint;
            g.setPaint(paint);
            g.draw(shape);
        }
        GraphicsState.restoreOpacity(g, composite, alpha < 1.0f);
        GraphicsState.restore(g, savedState);
        return shape;
    }

    /**
     * Градиент для прямоугольника
     *
     * @param rect
     * @return
     */
    public static GradientPaint gradientForRect(Rectangle rect) {
        // The gradient runs vertically from the top edge to the bottom edge of rect; x plays no
        // part in the color.
        return gradientPaint(rect.x, rect.y, rect.x, rect.y + rect.height);
    }

    /** Кешированный градиент фона */
    public static GradientPaint gradientPaint(int x1, int y1, int x2, int y2) {
        // Gradients are keyed by their four coordinates and kept for the life of the class, so
        // painting at many heights adds an entry per height. Colors are read from StyleConstants
        // only when an entry is created, and a cached entry keeps the colors it was built with.
        String key = x1 + "" + y1 + "" + x2 + "" + y2;
        if (gradientCache.containsKey(key)) {
            return gradientCache.get(key);
        } else {
            GradientPaint borderPaint = new GradientPaint(x1, y1, StyleConstants.topBgColor, x2, y2, StyleConstants.bottomBgColor);
            gradientCache.put(key, borderPaint);
            return borderPaint;
        }
    }

    /** Скругленная форма */
    public static Shape roundedFrame(JComponent content, int lineWidth, int roundCorners) {
        // The frame is inset by lineWidth on each side and shortened by one more pixel, so a
        // one-pixel stroke on the right and bottom edges stays inside the component. Example:
        // width 100 and lineWidth 2 give x 2 and width 95, putting the right edge at 97. Arcs are
        // roundCorners * 2 because RoundRectangle2D takes arc diameters.
        if (roundCorners > 0) {
            return new RoundRectangle2D.Double(lineWidth, lineWidth, content.getWidth() - lineWidth * 2 - 1, content.getHeight() - lineWidth * 2 - 1, roundCorners * 2, roundCorners * 2);
        } else {
            return new Rectangle2D.Double(lineWidth, lineWidth, content.getWidth() - lineWidth * 2 - 1, content.getHeight() - lineWidth * 2 - 1);
        }
    }

    public static void paintShapeFrame(Graphics2D g2d, JComponent content, Shape buttonFrame, Color backgroundPaint, int lineWidth, boolean hasShadow, boolean hasShade) {
        // Defaults to the ColorScheme frame color when enabled and light gray when disabled.
        paintShapeFrame(g2d, content, buttonFrame, backgroundPaint, lineWidth, hasShadow, hasShade, unnamed.ColorScheme.frameColor, Color.LIGHT_GRAY);
    }

    public static void paintShapeFrame(Graphics2D g2d, JComponent buttonContent, Shape buttonFrame, Color backgroundPaint, int lineWidth, boolean hasShadow, boolean hasShade, Color borderPaint, Color disabledBorderPaint) {
        // The fill color is the component background, read at paint time.
        paintShapeFrame(g2d, buttonContent, buttonFrame, backgroundPaint, lineWidth, hasShadow, hasShade, borderPaint, disabledBorderPaint, buttonContent.getBackground());
    }

    public static void paintShapeFrame(Graphics2D g2d, JComponent buttonContent, Shape buttonFrame, Color backgroundPaint, int lineWidth, boolean hasShadow, boolean hasShade, Color borderPaint, Color disabledBorderPaint, Color fillPaint) {
        // Unlike paintFocusShape, this fills and strokes the given shape itself and has no opacity
        // control. For enabled components it always paints the shade, passing backgroundPaint
        // through even when it is null.
        Object savedState = GraphicsState.save(g2d);
        if (buttonContent.isEnabled()) {
            GraphicsState.paintShade(g2d, buttonFrame, backgroundPaint, lineWidth);
        }
        if (hasShadow) {
            if (hasShade) {
                // The gradient spans the frame's own bounds and is built fresh on each call, not
                // taken from gradientCache.
                Rectangle bounds = buttonFrame.getBounds();
                g2d.setPaint(new GradientPaint(0, bounds.y, StyleConstants.topBgColor, 0, bounds.y + bounds.height, StyleConstants.bottomBgColor));
                g2d.fill(buttonFrame);
            } else {
                g2d.setPaint(fillPaint);
                g2d.fill(buttonFrame);
            }
        }
        if (borderPaint != null) {
            g2d.setPaint(buttonContent.isEnabled() ? borderPaint : disabledBorderPaint);
            g2d.draw(buttonFrame);
        }
        GraphicsState.restore(g2d, savedState);
    }

    /**
     * Рисует рамку фокуса вокруг компонента
     *
     * @param g2d
     * @param content
     * @param focusType
     * @param lineWidth
     * @param roundCorners
     * @return true if frame painted, false in other case
     */
    public static boolean paintFocusRing(Graphics2D g2d, JComponent content, FocusType focusType, int lineWidth, int roundCorners) {
        // Null for both over and pressed lets the component's own focus and enabled state decide.
        return paintFocusRing(g2d, content, focusType, lineWidth, roundCorners, null);
    }

    /**
     * Рисует рамку фокуса вокруг компонента
     *
     * @param g2d
     * @param content
     * @param focusType
     * @param lineWidth
     * @param roundCorners
     * @param over
     * @return true if frame painted, false in other case
     */
    public static boolean paintFocusRing(Graphics2D g2d, JComponent content, FocusType focusType, int lineWidth, int roundCorners, Boolean over) {
        return paintFocusRing(g2d, content, focusType, lineWidth, roundCorners, over, null);
    }

    /**
     * Рисует рамку фокуса вокруг компонента
     *
     * @param g2d
     * @param content
     * @param focusType
     * @param lineWidth
     * @param roundCorners
     * @param over
     * @param pressed
     * @return true if frame painted, false in other case
     */
    public static boolean paintFocusRing(Graphics2D g2d, JComponent content, FocusType focusType, int lineWidth, int roundCorners, Boolean over, Boolean pressed) {
        // Component focus uses the focus color, and every other focus type uses the field focus
        // color.
        Color paint = focusType.equals(FocusType.componentFocus) ? StyleConstants.focusColor : StyleConstants.fieldFocusColor;
        return paintFocusRing(g2d, content, focusType, lineWidth, roundCorners, over, pressed, paint);
    }

    /**
     * Рисует рамку фокуса вокруг компонента
     *
     * @param g2d
     * @param content
     * @param focusType
     * @param lineWidth
     * @param roundCorners
     * @param over
     * @param pressed
     * @param fRingPaint
     * @return true if frame painted, false in other case
     */
    public static boolean paintFocusRing(Graphics2D g2d, JComponent content, FocusType focusType, int lineWidth, int roundCorners, Boolean over, Boolean pressed, Color fRingPaint) {
        // The stroke is chosen by the same component-focus or other split.
        Stroke fStroke = focusType.equals(FocusType.componentFocus) ? StyleConstants.focusStroke : StyleConstants.fieldFocusStroke;
        return paintFocusRing(g2d, content, focusType, lineWidth, roundCorners, over, pressed, fRingPaint, fStroke);
    }

    /**
     * Рисует рамку фокуса вокруг компонента
     *
     * @param g2d
     * @param content
     * @param focusType
     * @param lineWidth
     * @param roundCorners
     * @param over
     * @param pressed
     * @param fRingPaint
     * @param fStroke
     * @return true if frame painted, false in other case
     */
    public static boolean paintFocusRing(Graphics2D g2d, JComponent content, FocusType focusType, int lineWidth, int roundCorners, Boolean over, Boolean pressed, Color fRingPaint, Stroke fStroke) {
        // An explicit pressed value overrides the component's state. With pressed null, the ring
        // is active only while the component both has focus and is enabled.
        boolean tracked = pressed != null ? pressed : content.hasFocus() && content.isEnabled() ? true : false;
        // Component focus draws only when active. Field focus draws when active or when over is
        // true. Any other focus type draws nothing and returns false. Here hovering and focus
        // share one color, unlike in paintFocusOutline.
        if (tracked && focusType.equals(FocusType.componentFocus)) {
            Object savedState = GraphicsState.save(g2d);
            Stroke stroke = GraphicsState.setStroke(g2d, fStroke);
            g2d.setPaint(fRingPaint);
            Shape focusShape = focusRingShape(content, focusType, lineWidth, roundCorners);
            g2d.draw(focusShape);
            // The stroke is restored first, then the rest of the saved state.
            GraphicsState.restore(g2d, stroke);
            GraphicsState.restore(g2d, savedState);
            return true;
        }
        if (focusType.equals(FocusType.fieldFocus) && (tracked || (over != null && over))) {
            Object savedState = GraphicsState.save(g2d);
            Stroke stroke = GraphicsState.setStroke(g2d, fStroke);
            g2d.setPaint(fRingPaint);
            Shape focusShape = focusRingShape(content, focusType, lineWidth, roundCorners);
            g2d.draw(focusShape);
            GraphicsState.restore(g2d, stroke);
            GraphicsState.restore(g2d, savedState);
            return true;
        }
        return false;
    }

    /**
     * Форма для рамки фокуса
     *
     * @param content
     * @param focusType
     * @param lineWidth
     * @param roundCorners
     * @return форма для рамки фокуса
     */
    public static Shape focusRingShape(JComponent content, FocusType focusType, int lineWidth, int roundCorners) {
        // A component focus ring sits 2 pixels further inside than the frame, and its corner
        // radius shrinks by 2 but not below 0, so it follows the rounded frame inward. Example:
        // width 100, lineWidth 1, roundCorners 4 and component focus give x 3, width 100 - 2 - 4 -
        // 1 = 93 and arcs of 4.
        int offsetPixels = focusType.equals(FocusType.componentFocus) ? 2 : 0;
        int focusCorners = focusType.equals(FocusType.componentFocus) ? Math.max(0, roundCorners - 2) : roundCorners;
        if (focusCorners > 0) {
            return new RoundRectangle2D.Double(lineWidth + offsetPixels, lineWidth + offsetPixels, content.getWidth() - lineWidth * 2 - offsetPixels * 2 - 1, content.getHeight() - lineWidth * 2 - offsetPixels * 2 - 1, focusCorners * 2, focusCorners * 2);
        } else {
            return new Rectangle2D.Double(lineWidth + offsetPixels, lineWidth + offsetPixels, content.getWidth() - lineWidth * 2 - offsetPixels * 2 - 1, content.getHeight() - lineWidth * 2 - offsetPixels * 2 - 1);
        }
    }

    /**
     * Рисует контур фокуса
     *
     * @param g2d
     * @param content
     * @param focusType
     * @param frameShape
     */
    public static void paintFocusOutline(Graphics2D g2d, JComponent content, FocusType focusType, Shape frameShape) {
        // With no hover information, only focus or pressed state can make the outline appear.
        paintFocusOutline(g2d, content, focusType, frameShape, null);
    }

    /**
     * Рисует контур фокуса
     *
     * @param g2d
     * @param content
     * @param focusType
     * @param frameShape
     * @param over
     */
    public static void paintFocusOutline(Graphics2D g2d, JComponent content, FocusType focusType, Shape frameShape, Boolean over) {
        paintFocusOutline(g2d, content, focusType, frameShape, over, null);
    }

    /**
     * Рисует контур фокуса
     *
     * @param g2d
     * @param content
     * @param focusType
     * @param frameShape
     * @param over
     * @param pressed
     */
    public static void paintFocusOutline(Graphics2D g2d, JComponent content, FocusType focusType, Shape frameShape, Boolean over, Boolean pressed) {
        // Same activation rules as paintFocusRing, but the caller's shape is drawn and colors and
        // strokes come from StyleConstants. Nothing is returned.
        boolean tracked = pressed != null ? pressed : content.hasFocus() && content.isEnabled() ? true : false;
        if (tracked && focusType.equals(FocusType.componentFocus)) {
            Object savedState = GraphicsState.save(g2d);
            Stroke stroke = GraphicsState.setStroke(g2d, StyleConstants.focusStroke);
            g2d.setPaint(StyleConstants.focusColor);
            g2d.draw(frameShape);
            GraphicsState.restore(g2d, stroke);
            GraphicsState.restore(g2d, savedState);
            return;
        }
        if (focusType.equals(FocusType.fieldFocus) && (tracked || (over != null && over))) {
            Object savedState = GraphicsState.save(g2d);
            Stroke stroke = GraphicsState.setStroke(g2d, StyleConstants.fieldFocusStroke);
            // A field that is only hovered gets the over color, while a focused or pressed one
            // gets the field focus color.
            g2d.setPaint(tracked ? StyleConstants.fieldFocusColor : StyleConstants.fieldOverColor);
            g2d.draw(frameShape);
            GraphicsState.restore(g2d, stroke);
            GraphicsState.restore(g2d, savedState);
        }
    }

    /**
     * Рисует границу с точками
     *
     * @param g2d
     * @param dotsColor
     * @param x
     * @param y
     * @param width
     * @param height
     * @param medialDots
     * @param cornerXDots
     * @param cornerPaintMode
     */
    public static void paintDotsRect(Graphics2D g2d, Color dotsColor, int x, int y, int width, int height, boolean medialDots, boolean cornerXDots, boolean cornerPaintMode) {
        // Only wraps the coordinates into a Rectangle; onMedialDots defaults to true further down.
        paintDots(g2d, dotsColor, new Rectangle(x, y, width, height), medialDots, cornerXDots, cornerPaintMode);
    }

    /**
     * Рисует границу с точками
     *
     * @param g2d
     * @param dotsColor
     * @param x
     * @param y
     * @param width
     * @param height
     * @param medialDots
     * @param cornerXDots
     * @param cornerPaintMode
     * @param onMedialDots
     */
    public static void paintDotsRect(Graphics2D g2d, Color dotsColor, int x, int y, int width, int height, boolean medialDots, boolean cornerXDots, boolean cornerPaintMode, boolean onMedialDots) {
        paintDots(g2d, dotsColor, new Rectangle(x, y, width, height), medialDots, cornerXDots, cornerPaintMode, onMedialDots);
    }

    /**
     * Рисует границу с точками по направлениям
     *
     * @param g2d
     * @param dotsColor
     * @param bounds
     * @param medialDots
     * @param cornerXDots
     * @param cornerPaintMode
     */
    public static void paintDots(Graphics2D g2d, Color dotsColor, Rectangle bounds, boolean medialDots, boolean cornerXDots, boolean cornerPaintMode) {
        // Middle dots are on by default.
        paintDots(g2d, dotsColor, bounds, medialDots, cornerXDots, cornerPaintMode, true);
    }

    /**
     * Рисует границу с точками по направлениям
     *
     * @param g2d
     * @param dotsColor
     * @param bounds
     * @param medialDots
     * @param cornerDots
     * @param cornerMode
     * @param onMedialDots
     */
    public static void paintDots(Graphics2D g2d, Color dotsColor, Rectangle bounds, boolean medialDots, boolean cornerDots, boolean cornerMode, boolean onMedialDots) {
        // All dots and the optional frame are merged into one Area, so overlaps are shaded,
        // outlined and filled once as a single shape. Each dot is a circle of radius dotRadius
        // centered on its handle point. With the default 4, a corner dot at (x, y) spans (x - 4, y
        // - 4) to (x + 4, y + 4).
        Rectangle norm = AngleUtil.normalize(bounds);
        Object savedState = GraphicsState.save(g2d);
        Area area = new Area();
        // Corner dots need both cornerDots and medialDots. The top and bottom middle dots need
        // cornerDots and onMedialDots. The left and right middle dots need medialDots and
        // onMedialDots. With cornerDots false, only the side middle dots can appear.
        if (cornerDots) {
            if (medialDots) {
                area.add(new Area(new Ellipse2D.Double(norm.x - dotRadius, norm.y - dotRadius, dotRadius * 2, dotRadius * 2)));
                area.add(new Area(new Ellipse2D.Double(norm.x + norm.width - dotRadius, norm.y - dotRadius, dotRadius * 2, dotRadius * 2)));
            }
            if (onMedialDots) {
                area.add(new Area(new Ellipse2D.Double(norm.x + norm.width / 2 - dotRadius, norm.y - dotRadius, dotRadius * 2, dotRadius * 2)));
            }
        }
        if (medialDots && onMedialDots) {
            area.add(new Area(new Ellipse2D.Double(norm.x - dotRadius, norm.y + norm.height / 2 - dotRadius, dotRadius * 2, dotRadius * 2)));
            area.add(new Area(new Ellipse2D.Double(norm.x + norm.width - dotRadius, norm.y + norm.height / 2 - dotRadius, dotRadius * 2, dotRadius * 2)));
        }
        if (cornerDots) {
            if (medialDots) {
                area.add(new Area(new Ellipse2D.Double(norm.x - dotRadius, norm.y + norm.height - dotRadius, dotRadius * 2, dotRadius * 2)));
                area.add(new Area(new Ellipse2D.Double(norm.x + norm.width - dotRadius, norm.y + norm.height - dotRadius, dotRadius * 2, dotRadius * 2)));
            }
            if (onMedialDots) {
                area.add(new Area(new Ellipse2D.Double(norm.x + norm.width / 2 - dotRadius, norm.y + norm.height - dotRadius, dotRadius * 2, dotRadius * 2)));
            }
        }
        // The frame is the band between a rectangle grown by outlineWidth and one shrunk by it,
        // with slightly rounded corners. With the default width 1, the band is 2 pixels thick and
        // centered on the bounds.
        if (cornerMode) {
            Area rect = new Area(new RoundRectangle2D.Double(norm.x - outlineWidth, norm.y - outlineWidth, norm.width + outlineWidth * 2, norm.height + outlineWidth * 2, 5D, 5D));
            Area hole = new Area(new RoundRectangle2D.Double(norm.x + outlineWidth, norm.y + outlineWidth, norm.width - outlineWidth * 2, norm.height - outlineWidth * 2, 3D, 3D));
            rect.subtract(hole);
            area.add(rect);
        }
        // Order matters: shade first, then a gray outline, then the fill in dotsColor. The fill
        // covers the inner half of the outline stroke, so only its outer half stays visible.
        GraphicsState.paintShade(g2d, area, Color.GRAY, insetMargin);
        g2d.setPaint(Color.GRAY);
        g2d.draw(area);
        g2d.setPaint(dotsColor);
        g2d.fill(area);
        GraphicsState.restore(g2d, savedState);
    }

    /**
     * Рисует точку в указанной позиции на границе
     *
     * @param g2d
     * @param dotColor
     * @param bounds
     * @param position
     */
    public static void paintDot(Graphics2D g2d, Color dotColor, Rectangle bounds, int position) {
        // Only the eight compass values of SwingConstants produce a dot. The dot is a circle of
        // radius dotSize centered on the matching corner or edge middle, so with the default 2 it
        // is 4 pixels across.
        Shape dot = null;
        Rectangle norm = AngleUtil.normalize(bounds);
        Object savedState = GraphicsState.save(g2d);
        if (position == SwingConstants.NORTH_WEST) {
            dot = new Ellipse2D.Double(norm.x - dotSize, norm.y - dotSize, dotSize * 2, dotSize * 2);
        } else if (position == SwingConstants.NORTH) {
            dot = new Ellipse2D.Double(norm.x + norm.width / 2 - dotSize, norm.y - dotSize, dotSize * 2, dotSize * 2);
        } else if (position == SwingConstants.NORTH_EAST) {
            dot = new Ellipse2D.Double(norm.x + norm.width - dotSize, norm.y - dotSize, dotSize * 2, dotSize * 2);
        } else if (position == SwingConstants.WEST) {
            dot = new Ellipse2D.Double(norm.x - dotSize, norm.y + norm.height / 2 - dotSize, dotSize * 2, dotSize * 2);
        } else if (position == SwingConstants.EAST) {
            dot = new Ellipse2D.Double(norm.x + norm.width - dotSize, norm.y + norm.height / 2 - dotSize, dotSize * 2, dotSize * 2);
        } else if (position == SwingConstants.SOUTH_WEST) {
            dot = new Ellipse2D.Double(norm.x - dotSize, norm.y + norm.height - dotSize, dotSize * 2, dotSize * 2);
        } else if (position == SwingConstants.SOUTH) {
            dot = new Ellipse2D.Double(norm.x + norm.width / 2 - dotSize, norm.y + norm.height - dotSize, dotSize * 2, dotSize * 2);
        } else if (position == SwingConstants.SOUTH_EAST) {
            dot = new Ellipse2D.Double(norm.x + norm.width - dotSize, norm.y + norm.height - dotSize, dotSize * 2, dotSize * 2);
        }
        g2d.setPaint(dotColor);
        g2d.fill(dot);
        GraphicsState.restore(g2d, savedState);
    }

    /**
     * Рисует подложку вокруг прямоугольника одним из заготовленных рисователей,
     * выбранным по флагам
     *
     * @param g2d
     * @param bounds
     * @param hasNorth
     * @param hasSouth
     * @param hasWest
     */
    public static void paintRoundedShadow(Graphics2D g2d, Rectangle bounds, boolean hasNorth, boolean hasSouth, boolean hasWest) {
        // East defaults to true.
        paintRoundedShadow(g2d, bounds, hasNorth, hasSouth, hasWest, true);
    }

    /**
     * Рисует подложку вокруг прямоугольника одним из заготовленных рисователей,
     * выбранным по флагам
     *
     * @param g2d
     * @param bounds
     * @param hasNorth
     * @param hasSouth
     * @param hasWest
     * @param hasEast
     */
    public static void paintRoundedShadow(Graphics2D g2d, Rectangle bounds, boolean hasNorth, boolean hasSouth, boolean hasWest, boolean hasEast) {
        // Bounds are normalized and grown by expandRect so the image border surrounds the handles.
        // With west set: no north and no south gives the top-left painter whatever east is; north
        // only plus east gives top; south only plus east gives top-right; north and south give
        // bottom-right with east and right without.
        bounds = AngleUtil.normalize(bounds);
        Rectangle paintBounds = expandRect(bounds);
        if (hasWest) {
            if (!hasNorth && !hasSouth) {
                topLeftPainter.paint(g2d, paintBounds);
                return;
            }
            if (hasNorth && !hasSouth && hasEast) {
                topPainter.paint(g2d, paintBounds);
                return;
            }
            if (!hasNorth && hasSouth && hasEast) {
                topRightPainter.paint(g2d, paintBounds);
                return;
            }
            if (hasNorth && hasSouth) {
                if (hasEast) {
                    bottomRightPainter.paint(g2d, paintBounds);
                } else {
                    rightPainter.paint(g2d, paintBounds);
                }
            }
            // Reached for west with north and south, or with exactly one of them but no east; that
            // last case draws nothing.
            return;
        }
        // Without west: north only plus east gives bottom, south only plus east gives bottom-left,
        // and north and south give center with east and left without. Any other combination paints
        // nothing.
        if (hasNorth && !hasSouth && hasEast) {
            bottomPainter.paint(g2d, paintBounds);
            return;
        }
        if (!hasNorth && hasSouth && hasEast) {
            bottomLeftPainter.paint(g2d, paintBounds);
            return;
        }
        if (hasNorth && hasSouth) {
            if (hasEast) {
                centerPainter.paint(g2d, paintBounds);
            } else {
                leftPainter.paint(g2d, paintBounds);
            }
        }
    }

    /**
     * Рисует подложку рисователем с указанным номером
     *
     * @param g2d
     * @param bounds
     * @param cornerPos
     */
    public static void paintCornerShadow(Graphics2D g2d, Rectangle bounds, int cornerPos) {
        // The number selects a painter from sizedPainterCache, built on first use from a resource
        // path containing that number. The bounds are expanded exactly as in paintRoundedShadow.
        bounds = AngleUtil.normalize(bounds);
        Rectangle paintBounds = expandRect(bounds);
        cornerPainterFor(cornerPos).paint(g2d, paintBounds);
    }

    /**
     * Рисует значок с центром в указанной точке
     *
     * @param g2d
     * @param pos
     */
    public static void paintIconAt(Graphics2D g2d, Point pos) {
        // Only reads pos; the int overload does the drawing.
        paintIconAt(g2d, pos.x, pos.y);
    }

    /**
     * Рисует значок с центром в указанной точке
     *
     * @param g2d
     * @param xPos
     * @param yPos
     */
    public static void paintIconAt(Graphics2D g2d, int xPos, int yPos) {
        // Integer halving centres the image: a 15-pixel-wide icon at x 100 starts at 100 - 7 = 93.
        // No image observer is passed.
        g2d.drawImage(centerIcon.getImage(), xPos - centerIcon.getIconWidth() / 2, yPos - centerIcon.getIconHeight() / 2, null);
    }

    /**
     * Grows the rectangle by dotRadius plus insetMargin on every side, enough to enclose the dots
     * and their shade. With the defaults 4 and 2, a 100x50 rectangle at (10, 10) becomes 112x62 at
     * (4, 4).
     */
    private static Rectangle expandRect(Rectangle bounds) {
        return new Rectangle(bounds.x - dotRadius - insetMargin, bounds.y - dotRadius - insetMargin, bounds.width + dotRadius * 2 + insetMargin * 2, bounds.height + dotRadius * 2 + insetMargin * 2);
    }

    /**
     * Holds one painter per requested number for the life of the class; entries are never removed.
     */
    private static final Map<Integer, ImagePainter> sizedPainterCache = new HashMap<Integer, ImagePainter>();

    /**
     * The parameter is the number passed as cornerPos. The resource path is two decoded parts with
     * the number between them, and a painter is created at most once per number.
     */
    private static ImagePainter cornerPainterFor(int size) {
        if (sizedPainterCache.containsKey(size)) {
            return sizedPainterCache.get(size);
        } else {
            ImagePainter painter = new ImagePainter(ComponentPainter.class.getResource(decodeString(-1707, -19512) + size + decodeString(-1725, 4025)));
            sizedPainterCache.put(size, painter);
            return painter;
        }
    }

    /**
     * Заполняет первую фигуру текстурой, а внутри второй фигуры рисует вторую
     * текстуру с тенью и контуром
     *
     * @param g2d
     * @param fillTexture
     * @param holeTexture
     * @param area
     * @param holeArea
     */
    public static void paintTexturedShape(Graphics2D g2d, BufferedImage fillTexture, BufferedImage holeTexture, Shape area, Shape holeArea) {
        // Both textures are anchored at the top-left of area's bounds, with tiles the size of
        // their images, so the pattern moves with the shape instead of staying fixed to the
        // graphics origin.
        Object savedState = GraphicsState.save(g2d);
        Rectangle areaBounds = area.getBounds();
        g2d.setPaint(new TexturePaint(fillTexture, new Rectangle(areaBounds.getLocation(), new Dimension(fillTexture.getWidth(), fillTexture.getHeight()))));
        g2d.fill(area);
        // The clip is narrowed to the hole so the hole's inner shade cannot spill outside it.
        // Intersecting keeps any clip the caller had, and with no clip the hole itself becomes the
        // clip.
        Shape clip = g2d.getClip();
        Area newClip = new Area(clip != null ? clip : holeArea);
        newClip.intersect(new Area(holeArea));
        g2d.setClip(newClip);
        g2d.setPaint(new TexturePaint(holeTexture, new Rectangle(areaBounds.getLocation(), new Dimension(holeTexture.getWidth(), holeTexture.getHeight()))));
        g2d.fill(holeArea);
        // A black shade 4 wide is painted along the hole's edge, limited to the inside by the
        // narrowed clip.
        GraphicsState.paintShade(g2d, holeArea, Color.BLACK, 4);
        // The caller's clip comes back before the outline, so the dark gray stroke is not cut in
        // half at the hole's edge.
        g2d.setClip(clip);
        g2d.setPaint(Color.DARK_GRAY);
        g2d.draw(holeArea);
        GraphicsState.restore(g2d, savedState);
    }

    /**
     * Рисует текст с тенью
     *
     * @param g2d
     * @param text
     */
    public static void paintShadowText(Graphics2D g2d, String text) {
        // Light gray is the default text color, from which the shadow color is derived.
        paintShadowText(g2d, text, Color.LIGHT_GRAY);
    }

    /**
     * Рисует текст с тенью
     *
     * @param g2d
     * @param text
     * @param textColor
     */
    public static void paintShadowText(Graphics2D g2d, String text, Color textColor) {
        // The shadow color is derived from the text color by ColorUtil.shadowFor. The shadow is
        // shifted by -2, -1 and uses the trimmed left-aligned kernel.
        Color shadowColor = ColorUtil.shadowFor(textColor);
        paintTextShadow(g2d, text, shadowColor, 2, -2d, -1d, true);
    }

    /**
     * Рисует текст с тенью по всем сторонам
     *
     * @param g2d
     * @param text
     * @param textColor
     */
    public static void paintGlowText(Graphics2D g2d, String text, Color textColor) {
        Color shadowColor = ColorUtil.shadowFor(textColor);
        // Offsets of -2, -2 with radius 2 cancel the kernel's +2 shift, and the full symmetric
        // kernel spreads the shadow evenly around the text.
        paintTextShadow(g2d, text, shadowColor, 2, -2d, -2d, false);
    }

    /**
     * Рисует текст с тенью
     *
     * @param g2d
     * @param text
     * @param shadowColor
     * @param radius
     * @param dx
     * @param dy
     * @param leftAlign
     */
    public static void paintTextShadow(Graphics2D g2d, String text, Color shadowColor, int radius, double dx, double dy, boolean leftAlign) {
        // The shadow is built by drawing the string many times at nearby offsets with falling
        // opacity. shadowOpacity caps each layer, and rMaskRatio sets the weight of the center
        // layer.
        float shadowOpacity = 0.4F;
        float rMaskRatio = 0.8F;
        // we will need this later
        Composite originalComposite = g2d.getComposite();
        Color originalColor = g2d.getColor();
        // we will be layering multiple string draw calls as if they were single draw call
        if (originalComposite instanceof AlphaComposite) {
            AlphaComposite originalAlphaComposite = (AlphaComposite)originalComposite;
            // only a source-over composite limits the shadow opacity
            if (originalAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                shadowOpacity = Math.min(originalAlphaComposite.getAlpha(), shadowOpacity);
            }
        }
        // blur it :)
        g2d.setColor(shadowColor);
        // Each layer is drawn at (x + radius, y + radius) after the shift by (dx, dy), so layers
        // land between dx and dx + 2 * radius. A shift of -radius centers them on the text.
        g2d.translate(dx, dy);
        // leftAlign drops the last row and column of offsets. Radius 2 gives offsets -2 to 1 and
        // 16 layers, against -2 to 2 and 25 layers otherwise.
        int size = leftAlign ? radius - 1 : radius;
        for (int x = -radius; x <= size; x++) {
            for (int y = -radius; y <= size; y++) {
                // alpha depends on pixel's distance from the sample pixel
                // the further, the less the impact
                double radiusSq = x * x + y * y;
                // Weight falls with squared distance. With radius 2 and opacity 0.4, the center
                // layer gets 0.8 * 0.4 = 0.32, a neighbour at distance 1 gets 1 / (1 * 2 * 0.8) *
                // 0.4 = 0.25, and the corner (2, 2) gets 1 / (8 * 2 * 0.8) * 0.4, about 0.031.
                float rMask = radiusSq > 0.0 ? (float)(1.0 / (radiusSq * radius * rMaskRatio)) : rMaskRatio;
                // so the alpha we set is original alpha multiplied by enlightment mask
                float alpha = rMask * shadowOpacity;
                // AlphaComposite.getInstance rejects alpha above 1, so the weight is clamped
                // before use.
                if (alpha > 1) {
                    alpha = 1;
                }
                // apply composite
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
                // draw string at offset
                g2d.drawString(text, x + radius, y + radius);
            }
        }
        // cleanup
        g2d.translate(-dx, -dy);
        // The real text is drawn last, with the caller's composite and color, at the origin of the
        // current transform; its baseline position therefore comes from the caller's transform.
        g2d.setComposite(originalComposite);
        g2d.setColor(originalColor);
        g2d.drawString(text, 0, 0);
    }

    /**
     * Рисует штриховой прямоугольник
     *
     * @param g2d
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param dash
     * @param space
     */
    public static void paintDashedRect(Graphics2D g2d, int x1, int y1, int x2, int y2, int dash, int space) {
        // Phase 0 starts the dash pattern at its beginning.
        paintDashedRect(g2d, x1, y1, x2, y2, dash, space, 0f);
    }

    /**
     * Рисует штриховой прямоугольник
     *
     * @param g2d
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param dash
     * @param space
     * @param phase
     */
    public static void paintDashedRect(Graphics2D g2d, int x1, int y1, int x2, int y2, int dash, int space, float phase) {
        // Corners are inclusive, so the outline runs from x1 to x2 and from y1 to y2. Reversed
        // coordinates draw nothing.
        if (x2 < x1 || y2 < y1) {
            return;
        }
        // dash is the drawn length and space the gap. phase shifts where the pattern starts, so
        // stepping it between repaints moves the dashes along the rectangle.
        float dash1[] = {dash, space};
        Stroke prevStroke = GraphicsState.setStroke(g2d, new BasicStroke(1.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 10F, dash1, phase));
        g2d.drawRect(x1, y1, x2 - x1, y2 - y1);
        GraphicsState.restore(g2d, prevStroke);
    }

    /**
     * Creates Round Rect Path
     */
    public static GeneralPath createRoundRectPath(int x, int y, int w, int h, int arcWidth, int arcHeight) {
        // Corners are quadratic curves with the corner as control point. arcWidth and arcHeight
        // are corner extents, not the diameters that RoundRectangle2D uses. Example: x 0, w 100
        // and arcWidth 10 give a straight top edge from 10 to 90.
        GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        path.moveTo(x, y + arcHeight);
        path.quadTo(x, y, x + arcWidth, y);
        path.lineTo(x + w - arcWidth, y);
        path.quadTo(x + w, y, x + w, y + arcHeight);
        path.lineTo(x + w, y + h - arcHeight);
        path.quadTo(x + w, y + h, x + w - arcWidth, y + h);
        path.lineTo(x + arcWidth, y + h);
        path.quadTo(x, y + h, x, y + h - arcHeight);
        path.closePath();
        return path;
    }

    /**
     * Возвращает смещение для центрирования текста относительно точки
     *
     * @param metrics
     * @param text
     * @return точку координат текста
     */
    public static Point centerTextPoint(FontMetrics metrics, String text) {
        // The result is an offset from the desired center: adding it to the center gives the
        // baseline start of the text.
        int textX = textOffsetX(metrics, text);
        int textY = textOffsetY(metrics);
        return new Point(textX, textY);
    }

    /**
     * Возвращает горизонтальное смещение для центрирования текста
     *
     * @param metrics
     * @param text
     * @return
     */
    public static int textOffsetX(FontMetrics metrics, String text) {
        // Java division truncates toward zero, so a width of 41 gives -20.
        int textWidth = metrics.stringWidth(text);
        textWidth = -textWidth / 2;
        return textWidth;
    }

    /**
     * Возвращает вертикальное смещение для центрирования текста
     *
     * @param metrics
     * @return
     */
    public static int textOffsetY(FontMetrics metrics) {
        // Places the baseline so the glyph body between descent and ascent is centered on the
        // point. Example: ascent 12, leading 0 and descent 3 give (12 - 0 - 3) / 2 = 4.
        return (metrics.getAscent() - metrics.getLeading() - metrics.getDescent()) / 2;
    }

    /** Обновляет компонент или его UI, если они поддерживают обновление;
     * возвращает true, если обновление выполнено */
    public static boolean tryPerformAction(Component component) {
        // The component is asked first and its UI second, through asTypedUi.
        Refreshable refreshable = asTypedUi(component);
        if (refreshable != null) {
            refreshable.refresh();
            return true;
        } else {
            return false;
        }
    }

    /**
     * A component that implements the interface wins. Otherwise its UI is fetched reflectively and
     * used if it implements the interface, else the result is null. asTracked and asUiExtension
     * follow the same order for their own types.
     */
    public static Refreshable asTypedUi(Component component) {
        if (component instanceof Refreshable) {
            return (Refreshable)component;
        } else {
            ComponentUI ui = findComponentUi(component);
            if (ui == null || !(ui instanceof Refreshable)) {
                return null;
            }
            return (Refreshable)ui;
        }
    }

    public static Tracked asTracked(Component component) {
        if (component instanceof Tracked) {
            return (Tracked)component;
        } else {
            ComponentUI ui = findComponentUi(component);
            if (ui == null || !(ui instanceof Tracked)) {
                return null;
            }
            return (Tracked)ui;
        }
    }

    public static UiExtension asUiExtension(Component component) {
        if (component instanceof UiExtension) {
            return (UiExtension)component;
        } else {
            ComponentUI ui = findComponentUi(component);
            if (ui == null || !(ui instanceof UiExtension)) {
                return null;
            }
            return (UiExtension)ui;
        }
    }

    /**
     * Возвращает область содержимого кнопки с учетом отступов и ширины рамки
     *
     * @param button
     * @param style
     * @return
     */
    public static Rectangle buttonContentRect(IconLabel button, ButtonStyle style) {
        // The style is changed on every call: its padding becomes the icon gap on the left and
        // zero elsewhere, or all zeros when there is no icon.
        int iconGap = button.getIcon() != null ? button.getIconTextGap() : 0;

        style.setPadding(0, iconGap, 0, 0);
        // The rectangle starts as the area inside the button's insets, then grows outward by the
        // style margin plus an outline of one pixel plus the shade width, and one more pixel of
        // width. Example: 100x30, insets 2, margin 3 and shade width 2 give outline 3, x 2 - 6 =
        // -4, width 96 + 12 + 1 = 109 and height 26 + 12 = 38.
        Rectangle contentRect = new Rectangle(0, 0, button.getWidth(), button.getHeight());
        Insets insets = button.getInsets();
        contentRect.x += insets.left;
        contentRect.y += insets.top;
        contentRect.width -= insets.left + insets.right;
        contentRect.height -= insets.top + insets.bottom;
        Insets margin = style.getMargin();
        int outlineWidth = 1 + style.getShadeWidth();
        contentRect.x -= margin.left + outlineWidth;
        contentRect.y -= margin.top + outlineWidth;
        contentRect.width += margin.left + margin.right + outlineWidth * 2;
        contentRect.height += margin.top + margin.bottom + outlineWidth * 2;
        contentRect.width++;
        return contentRect;
    }

    /**
     * Возвращает область содержимого метки с учетом отступов и ширины рамки
     *
     * @param button
     * @param style
     * @return
     */
    public static Rectangle labelContentRect(IconLabel button, LabelStyle style) {
        Rectangle contentRect = new Rectangle(0, 0, button.getWidth(), button.getHeight());
        Insets insets = button.getInsets();
        contentRect.x += insets.left;
        contentRect.y += insets.top;
        contentRect.width -= insets.left + insets.right;
        contentRect.height -= insets.top + insets.bottom;
        Insets margin = style.getMargin();
        // Same computation as buttonContentRect, except the outline is two pixels plus the shade
        // width and the style is left unmodified.
        int outlineWidth = 2 + style.getShadeWidth();
        contentRect.x -= margin.left + outlineWidth;
        contentRect.y -= margin.top + outlineWidth;
        contentRect.width += margin.left + margin.right + outlineWidth * 2;
        contentRect.height += margin.top + margin.bottom + outlineWidth * 2;
        contentRect.width++;
        return contentRect;
    }

    /**
     * Завернутый обработчик
     *
     * @param value
     * @return
     */
    public static PropertyHandle wrapHandle(Object value) {
        // The value is first turned into a reference by PropertyResolver.toRef, then resolved by
        // the other overload.
        return wrapHandle(PropertyResolver.toRef(value));
    }

    /**
     * Завернутый обработчик
     *
     * @param ref
     * @return
     */
    public static PropertyHandle wrapHandle(PropertyRef ref) {
        // The handle wraps whatever PropertyResolver.resolve returns for ref.
        return new PropertyHandle<>(PropertyResolver.resolve(ref));
    }

    /** Устанавливает внешний вид по его классу */
    public static boolean isLookAndFeelSet(Class<? extends LookAndFeel> lafClass) {
        // Despite its name, this changes the look and feel. It passes the class's canonical name
        // on and returns whether setting it succeeded.
        String lookAndFeelName = lafClass.getCanonicalName();
        return setLookAndFeelByName(lookAndFeelName);
    }

    /**
     * Устанавливает внешний вид по имени класса
     *
     * @param lafName
     * @return
     */
    public static boolean setLookAndFeelByName(String lafName) {
        // Every Throwable is caught, errors included, and logged with a decoded prefix and the
        // class name. The method then returns false instead of throwing.
        try {
            UIManager.setLookAndFeel(lafName);
            return true;
        } catch (Throwable ex) {
            ErrorReporter.logError(decodeString(-1708, 29885) + lafName, ex);
            return false;
        }
    }

    /**
     * Рисует элемент в его состоянии: в ненулевом состоянии заливает его
     * цветом, затем обводит контуром и рисует украшение
     *
     * @param g2d
     * @param item элемент
     * @param state состояние элемента
     * @param fillPaint цвет заливки
     * @param borderPaint цвет контура
     * @param rounded скруглять ли углы
     * @param decoration украшение или null
     */
    public static void paint(Graphics2D g2d, JComponent item, int state, Color fillPaint, Color borderPaint, boolean rounded, Border decoration) {
        // The frame has no inset and uses StyleConstants rounding only when rounded is true. Fill
        // happens only for a positive state, so state 0 or below gives an outline alone. The
        // decoration is painted last, over the whole component bounds.
        Object savedState = GraphicsState.save(g2d);
        Shape shape = roundedFrame(item, 0, rounded ? StyleConstants.round : 0);
        if (state > 0) {
            g2d.setPaint(fillPaint);
            g2d.fill(shape);
        }
        g2d.setPaint(borderPaint);
        g2d.draw(shape);
        if (decoration != null) {
            decoration.paintBorder(item, g2d, 0, 0, item.getWidth(), item.getHeight());
        }
        GraphicsState.restore(g2d, savedState);
    }

    /**
     * The index is XORed with a constant and cut to its low 16 bits to pick a stringTable slot.
     * Each slot is processed once and then reused, so the seed of the first call for a slot
     * decides the result and later seeds are ignored.
     */
    private static String decodeString(int index, int seed) {
        int k = index ^ 0xFFFFF952;
        k &= 0xFFFF;
        if (stringCache[k] == null) {
            char[] c = stringTable[k].toCharArray();
            // Only the low byte of the first char selects the table value, so every value from 0
            // to 255 hits exactly one case, with 255 falling to default.
            int s = c[0] & 0xFF;
            seed &= 0xFFFF;
            int v = 0;
            switch (s) {
                case 0:{
                    v=0;
                    break;
                }
                case 1:{
                    v=135;
                    break;
                }
                case 2:{
                    v=172;
                    break;
                }
                case 3:{
                    v=136;
                    break;
                }
                case 4:{
                    v=139;
                    break;
                }
                case 5:{
                    v=122;
                    break;
                }
                case 6:{
                    v=88;
                    break;
                }
                case 7:{
                    v=77;
                    break;
                }
                case 8:{
                    v=246;
                    break;
                }
                case 9:{
                    v=116;
                    break;
                }
                case 10:{
                    v=128;
                    break;
                }
                case 11:{
                    v=29;
                    break;
                }
                case 12:{
                    v=205;
                    break;
                }
                case 13:{
                    v=219;
                    break;
                }
                case 14:{
                    v=221;
                    break;
                }
                case 15:{
                    v=254;
                    break;
                }
                case 16:{
                    v=144;
                    break;
                }
                case 17:{
                    v=7;
                    break;
                }
                case 18:{
                    v=74;
                    break;
                }
                case 19:{
                    v=124;
                    break;
                }
                case 20:{
                    v=160;
                    break;
                }
                case 21:{
                    v=210;
                    break;
                }
                case 22:{
                    v=89;
                    break;
                }
                case 23:{
                    v=247;
                    break;
                }
                case 24:{
                    v=235;
                    break;
                }
                case 25:{
                    v=78;
                    break;
                }
                case 26:{
                    v=131;
                    break;
                }
                case 27:{
                    v=176;
                    break;
                }
                case 28:{
                    v=32;
                    break;
                }
                case 29:{
                    v=199;
                    break;
                }
                case 30:{
                    v=73;
                    break;
                }
                case 31:{
                    v=85;
                    break;
                }
                case 32:{
                    v=44;
                    break;
                }
                case 33:{
                    v=107;
                    break;
                }
                case 34:{
                    v=41;
                    break;
                }
                case 35:{
                    v=61;
                    break;
                }
                case 36:{
                    v=39;
                    break;
                }
                case 37:{
                    v=27;
                    break;
                }
                case 38:{
                    v=76;
                    break;
                }
                case 39:{
                    v=192;
                    break;
                }
                case 40:{
                    v=59;
                    break;
                }
                case 41:{
                    v=191;
                    break;
                }
                case 42:{
                    v=195;
                    break;
                }
                case 43:{
                    v=95;
                    break;
                }
                case 44:{
                    v=6;
                    break;
                }
                case 45:{
                    v=132;
                    break;
                }
                case 46:{
                    v=86;
                    break;
                }
                case 47:{
                    v=204;
                    break;
                }
                case 48:{
                    v=80;
                    break;
                }
                case 49:{
                    v=232;
                    break;
                }
                case 50:{
                    v=87;
                    break;
                }
                case 51:{
                    v=25;
                    break;
                }
                case 52:{
                    v=90;
                    break;
                }
                case 53:{
                    v=71;
                    break;
                }
                case 54:{
                    v=200;
                    break;
                }
                case 55:{
                    v=181;
                    break;
                }
                case 56:{
                    v=68;
                    break;
                }
                case 57:{
                    v=140;
                    break;
                }
                case 58:{
                    v=161;
                    break;
                }
                case 59:{
                    v=93;
                    break;
                }
                case 60:{
                    v=159;
                    break;
                }
                case 61:{
                    v=121;
                    break;
                }
                case 62:{
                    v=147;
                    break;
                }
                case 63:{
                    v=169;
                    break;
                }
                case 64:{
                    v=234;
                    break;
                }
                case 65:{
                    v=110;
                    break;
                }
                case 66:{
                    v=239;
                    break;
                }
                case 67:{
                    v=184;
                    break;
                }
                case 68:{
                    v=177;
                    break;
                }
                case 69:{
                    v=50;
                    break;
                }
                case 70:{
                    v=137;
                    break;
                }
                case 71:{
                    v=233;
                    break;
                }
                case 72:{
                    v=222;
                    break;
                }
                case 73:{
                    v=14;
                    break;
                }
                case 74:{
                    v=120;
                    break;
                }
                case 75:{
                    v=112;
                    break;
                }
                case 76:{
                    v=123;
                    break;
                }
                case 77:{
                    v=198;
                    break;
                }
                case 78:{
                    v=100;
                    break;
                }
                case 79:{
                    v=15;
                    break;
                }
                case 80:{
                    v=162;
                    break;
                }
                case 81:{
                    v=4;
                    break;
                }
                case 82:{
                    v=43;
                    break;
                }
                case 83:{
                    v=240;
                    break;
                }
                case 84:{
                    v=223;
                    break;
                }
                case 85:{
                    v=5;
                    break;
                }
                case 86:{
                    v=148;
                    break;
                }
                case 87:{
                    v=105;
                    break;
                }
                case 88:{
                    v=49;
                    break;
                }
                case 89:{
                    v=214;
                    break;
                }
                case 90:{
                    v=155;
                    break;
                }
                case 91:{
                    v=70;
                    break;
                }
                case 92:{
                    v=143;
                    break;
                }
                case 93:{
                    v=168;
                    break;
                }
                case 94:{
                    v=227;
                    break;
                }
                case 95:{
                    v=208;
                    break;
                }
                case 96:{
                    v=75;
                    break;
                }
                case 97:{
                    v=149;
                    break;
                }
                case 98:{
                    v=55;
                    break;
                }
                case 99:{
                    v=103;
                    break;
                }
                case 100:{
                    v=151;
                    break;
                }
                case 101:{
                    v=45;
                    break;
                }
                case 102:{
                    v=150;
                    break;
                }
                case 103:{
                    v=102;
                    break;
                }
                case 104:{
                    v=84;
                    break;
                }
                case 105:{
                    v=225;
                    break;
                }
                case 106:{
                    v=196;
                    break;
                }
                case 107:{
                    v=53;
                    break;
                }
                case 108:{
                    v=119;
                    break;
                }
                case 109:{
                    v=38;
                    break;
                }
                case 110:{
                    v=26;
                    break;
                }
                case 111:{
                    v=226;
                    break;
                }
                case 112:{
                    v=158;
                    break;
                }
                case 113:{
                    v=13;
                    break;
                }
                case 114:{
                    v=211;
                    break;
                }
                case 115:{
                    v=20;
                    break;
                }
                case 116:{
                    v=230;
                    break;
                }
                case 117:{
                    v=231;
                    break;
                }
                case 118:{
                    v=153;
                    break;
                }
                case 119:{
                    v=108;
                    break;
                }
                case 120:{
                    v=187;
                    break;
                }
                case 121:{
                    v=82;
                    break;
                }
                case 122:{
                    v=188;
                    break;
                }
                case 123:{
                    v=113;
                    break;
                }
                case 124:{
                    v=56;
                    break;
                }
                case 125:{
                    v=186;
                    break;
                }
                case 126:{
                    v=23;
                    break;
                }
                case 127:{
                    v=201;
                    break;
                }
                case 128:{
                    v=48;
                    break;
                }
                case 129:{
                    v=97;
                    break;
                }
                case 130:{
                    v=243;
                    break;
                }
                case 131:{
                    v=130;
                    break;
                }
                case 132:{
                    v=36;
                    break;
                }
                case 133:{
                    v=202;
                    break;
                }
                case 134:{
                    v=244;
                    break;
                }
                case 135:{
                    v=69;
                    break;
                }
                case 136:{
                    v=57;
                    break;
                }
                case 137:{
                    v=28;
                    break;
                }
                case 138:{
                    v=18;
                    break;
                }
                case 139:{
                    v=117;
                    break;
                }
                case 140:{
                    v=245;
                    break;
                }
                case 141:{
                    v=46;
                    break;
                }
                case 142:{
                    v=34;
                    break;
                }
                case 143:{
                    v=83;
                    break;
                }
                case 144:{
                    v=154;
                    break;
                }
                case 145:{
                    v=190;
                    break;
                }
                case 146:{
                    v=170;
                    break;
                }
                case 147:{
                    v=152;
                    break;
                }
                case 148:{
                    v=37;
                    break;
                }
                case 149:{
                    v=2;
                    break;
                }
                case 150:{
                    v=126;
                    break;
                }
                case 151:{
                    v=209;
                    break;
                }
                case 152:{
                    v=9;
                    break;
                }
                case 153:{
                    v=248;
                    break;
                }
                case 154:{
                    v=17;
                    break;
                }
                case 155:{
                    v=40;
                    break;
                }
                case 156:{
                    v=96;
                    break;
                }
                case 157:{
                    v=127;
                    break;
                }
                case 158:{
                    v=174;
                    break;
                }
                case 159:{
                    v=91;
                    break;
                }
                case 160:{
                    v=251;
                    break;
                }
                case 161:{
                    v=98;
                    break;
                }
                case 162:{
                    v=142;
                    break;
                }
                case 163:{
                    v=217;
                    break;
                }
                case 164:{
                    v=8;
                    break;
                }
                case 165:{
                    v=166;
                    break;
                }
                case 166:{
                    v=179;
                    break;
                }
                case 167:{
                    v=237;
                    break;
                }
                case 168:{
                    v=64;
                    break;
                }
                case 169:{
                    v=220;
                    break;
                }
                case 170:{
                    v=255;
                    break;
                }
                case 171:{
                    v=146;
                    break;
                }
                case 172:{
                    v=35;
                    break;
                }
                case 173:{
                    v=229;
                    break;
                }
                case 174:{
                    v=114;
                    break;
                }
                case 175:{
                    v=249;
                    break;
                }
                case 176:{
                    v=134;
                    break;
                }
                case 177:{
                    v=31;
                    break;
                }
                case 178:{
                    v=167;
                    break;
                }
                case 179:{
                    v=104;
                    break;
                }
                case 180:{
                    v=206;
                    break;
                }
                case 181:{
                    v=58;
                    break;
                }
                case 182:{
                    v=92;
                    break;
                }
                case 183:{
                    v=67;
                    break;
                }
                case 184:{
                    v=171;
                    break;
                }
                case 185:{
                    v=207;
                    break;
                }
                case 186:{
                    v=81;
                    break;
                }
                case 187:{
                    v=52;
                    break;
                }
                case 188:{
                    v=16;
                    break;
                }
                case 189:{
                    v=72;
                    break;
                }
                case 190:{
                    v=241;
                    break;
                }
                case 191:{
                    v=109;
                    break;
                }
                case 192:{
                    v=236;
                    break;
                }
                case 193:{
                    v=63;
                    break;
                }
                case 194:{
                    v=228;
                    break;
                }
                case 195:{
                    v=79;
                    break;
                }
                case 196:{
                    v=10;
                    break;
                }
                case 197:{
                    v=218;
                    break;
                }
                case 198:{
                    v=145;
                    break;
                }
                case 199:{
                    v=213;
                    break;
                }
                case 200:{
                    v=21;
                    break;
                }
                case 201:{
                    v=47;
                    break;
                }
                case 202:{
                    v=106;
                    break;
                }
                case 203:{
                    v=33;
                    break;
                }
                case 204:{
                    v=24;
                    break;
                }
                case 205:{
                    v=157;
                    break;
                }
                case 206:{
                    v=19;
                    break;
                }
                case 207:{
                    v=22;
                    break;
                }
                case 208:{
                    v=165;
                    break;
                }
                case 209:{
                    v=129;
                    break;
                }
                case 210:{
                    v=163;
                    break;
                }
                case 211:{
                    v=3;
                    break;
                }
                case 212:{
                    v=60;
                    break;
                }
                case 213:{
                    v=115;
                    break;
                }
                case 214:{
                    v=99;
                    break;
                }
                case 215:{
                    v=238;
                    break;
                }
                case 216:{
                    v=212;
                    break;
                }
                case 217:{
                    v=203;
                    break;
                }
                case 218:{
                    v=125;
                    break;
                }
                case 219:{
                    v=1;
                    break;
                }
                case 220:{
                    v=216;
                    break;
                }
                case 221:{
                    v=197;
                    break;
                }
                case 222:{
                    v=66;
                    break;
                }
                case 223:{
                    v=242;
                    break;
                }
                case 224:{
                    v=54;
                    break;
                }
                case 225:{
                    v=141;
                    break;
                }
                case 226:{
                    v=62;
                    break;
                }
                case 227:{
                    v=138;
                    break;
                }
                case 228:{
                    v=193;
                    break;
                }
                case 229:{
                    v=185;
                    break;
                }
                case 230:{
                    v=194;
                    break;
                }
                case 231:{
                    v=224;
                    break;
                }
                case 232:{
                    v=11;
                    break;
                }
                case 233:{
                    v=30;
                    break;
                }
                case 234:{
                    v=118;
                    break;
                }
                case 235:{
                    v=111;
                    break;
                }
                case 236:{
                    v=252;
                    break;
                }
                case 237:{
                    v=180;
                    break;
                }
                case 238:{
                    v=253;
                    break;
                }
                case 239:{
                    v=173;
                    break;
                }
                case 240:{
                    v=189;
                    break;
                }
                case 241:{
                    v=94;
                    break;
                }
                case 242:{
                    v=156;
                    break;
                }
                case 243:{
                    v=133;
                    break;
                }
                case 244:{
                    v=65;
                    break;
                }
                case 245:{
                    v=183;
                    break;
                }
                case 246:{
                    v=42;
                    break;
                }
                case 247:{
                    v=178;
                    break;
                }
                case 248:{
                    v=175;
                    break;
                }
                case 249:{
                    v=164;
                    break;
                }
                case 250:{
                    v=12;
                    break;
                }
                case 251:{
                    v=101;
                    break;
                }
                case 252:{
                    v=215;
                    break;
                }
                case 253:{
                    v=182;
                    break;
                }
                case 254:{
                    v=250;
                    break;
                }
                default:{
                    v=51;
                    break;
                }
            }
            int m = v;

            // Two running keys start from the low and high bytes of the seed minus the table
            // value, wrapped into 0 to 255. Example: a byte of 10 and a value of 20 give -10 + 256
            // = 246.
            int x = (seed & 0xFF) - m;
            if (x < 0)
                x += 256;
            int y = ((seed & 0xFFFF) >>> 8) - m;
            if (y < 0)
                y += 256;
            int q;
            // Even positions use the first key and odd positions the second. After each char is
            // XORed, its key is rotated right by three bits within the byte and XORed with the new
            // char, so every result depends on all earlier chars of the same parity.
            for (q = 0; q < c.length; q++) {
                if (q % 2 == 0) {
                    c[q] ^= x;
                    x = ((x >>> 3 | x << 5) ^ c[q]) & 0xFF;
                } else {
                    c[q] ^= y;
                    y = ((y >>> 3 | y << 5) ^ c[q]) & 0xFF;
                }
            }
            // Interned so repeated resource and method names share one instance.
            stringCache[k] = new String(c).intern();
        }
        return stringCache[k];
    }
}
