package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.ImageIcon;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JScrollBar;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.Box;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;

import net.miginfocom.swing.MigLayout;

import com.ImageSelectionPanel;
import com.briravik.CustomColorChooser;

import com2.ActionTree;
import com2.AnimatedButton;
import com2.Application;
import com2.BoundsTarget;
import com2.BoxChild;
import com2.BoxSpec;
import com2.CancelableComponent;
import com2.CellEditorBase;
import com2.CheckBoxBinding;
import com2.ButtonStrip;
import com2.ChangeBinding;
import com2.ClickableField;
import com2.CollapsiblePane;
import com2.ComboEditor;
import com2.ConstructorCellEditor;
import com2.Dialog2;
import com2.DissolveEffect;
import com2.DropShadowFilter;
import com2.ColorPainter;
import com2.ComboBoxBinding;
import com2.ContentPanel;
import com2.ControllerPanel;
import com2.DateBinding;
import com2.DelimitedTextBinding;
import com2.EditableLabelPanel;
import com2.FadeHost;
import com2.FadingWindow;
import com2.FileChooserPanel;
import com2.FileItemContainer;
import com2.FileTreeView;
import com2.FlatTabbedPaneUI;
import com2.FocusSelector;
import com2.FocusSource;
import com2.HandlerRegistry;
import com2.ImageViewer;
import com2.ImageWindow;
import com2.KeyChordField;
import com2.LabelCellEditor;
import com2.LabelComponent;
import com2.LabelPanel;
import com2.LayoutControl;
import com2.LayoutFlags;
import com2.LayoutMode;
import com2.ListHandler;
import com2.Logger2;
import com2.LogContext;
import com2.LookAndFeelSupport;
import com2.ManagedLabelUI;
import com2.Overlay;
import com2.PaintSurface;
import com2.PairedPanel;
import com2.PopupController;
import com2.PopupPanel;
import com2.Panel2;
import com2.ResizablePanel;
import com2.PaintedScrollBarUI;
import com2.ProgressPopup;
import com2.RightAlignedCellEditor;
import com2.RolloverFade;
import com2.ScreenTransition;
import com2.SearchPanel;
import com2.SelectionBinding;
import com2.SelectionComponent;
import com2.SelectionWindow;
import com2.SliderBar;
import com2.SplitPanel;
import com2.ScreenWindowRegistry;
import com2.TerminalHost;
import com2.TextAreaCellEditor;
import com2.ThresholdFilter;
import com2.RoundedBackgroundPainter;
import com2.RoundedItem;
import com2.TabbedPaneHost;
import com2.TabHostPanel;
import com2.TabSelectionHandler;
import com2.TextHandler;
import com2.StyledPopupMenuUI;
import com2.StyledSliderUI;
import com2.TabGroup;
import com2.TabItem;
import com2.TabManager;
import com2.TableView;
import com2.TextFieldBinding;
import com2.SyncSession;
import com2.ToggleButton;
import com2.ToolTipKind;
import com2.TooltipConfig;
import com2.TooltipEntry;
import com2.ValueModel;
import com2.ZOrderContainer;

/**
 * The program's main window: the view panel over the status bar. The view shows the tab strip of pages over
 * the content of the selected page. The View menu opens the terminal, the editors, the options and the folder
 * settings in the content host.
 */
public class MainWindow extends JFrame implements TabListener {

    final App app;
    final TabPanel tabs;
    Application terminal;
    TabHostPanel editors;
    ScreenWindowRegistry notifications;
    static RecentFilesMenu dropdown;
    final JPopupMenu contextMenu = new JPopupMenu();
    final ToolbarButton recentButton = new ToolbarButton("Recent files");
    /** The file view shown last; the divider of its split pane sizes its opened files and preview. */
    FileTableOwner currentView;
    JSplitPane splitPane;
    int dividerSize;
    /** When the window last gained the focus; -1 before. */
    long focusTime = -1;

    MainWindow(App app) {
        super("Desktop client");
        this.app = app;
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        app.statusBar.add(app.progressPanel, BorderLayout.EAST);
        add(app.viewPanel, BorderLayout.CENTER);
        add(app.statusBar, BorderLayout.SOUTH);
        dropdown = new RecentFilesMenu(this);
        recentButton.addActionListener(new PopupToggleListener(this));
        ToolbarButton menuButton = new ToolbarButton("Menu");
        menuButton.addMouseListener(new MenuButtonMouseListener(this, new ItemBinding(contextMenu), menuButton));
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(recentButton);
        toolBar.add(Box.createHorizontalGlue());
        toolBar.add(menuButton);
        add(toolBar, BorderLayout.NORTH);
        tabs = new TabPanel(true);
        tabs.setPolicy(this);
        tabs.addListener(this);
        JPanel view = new JPanel(new BorderLayout());
        view.setOpaque(false);
        view.add(tabs, BorderLayout.NORTH);
        view.add(tabs.getLayoutManager(), BorderLayout.CENTER);
        app.viewModel.setContent(view);
        app.viewModel.refresh();
        applyComponentOrientation(app.orientation);
        setSize(900, 600);
        setLocationRelativeTo(null);
        addWindowFocusListener(new WindowAdapter() {
            @Override
            public void windowGainedFocus(WindowEvent e) {
                focusTime = System.currentTimeMillis();
            }
        });
        addMenuItem("Tools", "Look and feel", e -> installLookAndFeel());
        addMenuItem("Tools", "Log", e -> showPart("Log", new Logger2()));
        addMenuItem("Widgets", "Progress controller", e -> showPart("Progress controller", new ControllerPanel()));
        addMenuItem("Widgets", "Animated button", e -> showPart("Animated button",
                new AnimatedButton("Run", a -> app.statusBar.setMessage("Ran"))));
        addMenuItem("Widgets", "Rollover button", e -> {
            JButton button = new JButton("Rollover");
            new RolloverFade(button);
            showPart("Rollover button", button);
        });
        addMenuItem("Widgets", "Fade-in panel", e -> showPart("Fade-in panel", new FadeHost(new JLabel("Faded in"))));
        addMenuItem("Widgets", "Label slider", e -> showPart("Label slider", new LabelPanel(0, 10, LabelPanel.Axis.fractions)));
        addMenuItem("Widgets", "Split panel", e -> showPart("Split panel", new SplitPanel(new JLabel("First"), new JLabel("Second"))));
        addMenuItem("Widgets", "Toggle", e -> showPart("Toggle", new ToggleButton()));
        addMenuItem("Widgets", "Paired panel", e -> showPart("Paired panel", new PairedPanel(new JLabel("Primary"), new JLabel("Secondary"))));
        addMenuItem("Widgets", "Collapsible panes", e -> {
            CollapsiblePane.Host host = new CollapsiblePane.Host();
            host.add(new CollapsiblePane(host, "first", new JLabel("First pane")));
            host.add(new CollapsiblePane(host, "second", new JLabel("Second pane")));
            showPart("Collapsible panes", host);
        });
        addMenuItem("Widgets", "Selection window", e -> new SelectionWindow(this, new String[] {"One", "Two", "Three"}).setVisible(true));
        addMenuItem("Widgets", "Overlay", e -> new Overlay(this).repaint());
        addMenuItem("Tools", "Entries...", e -> showPart("Entries", new InputPanel(app.getSettings(), "entry", null)));
        addMenuItem("Tools", "Files...", e -> showPart("Files", new FileTreeView(new File(System.getProperty("user.home")))));
        addMenuItem("Tools", "File drop...", e -> showPart("File drop", fileDrop()));
        addMenuItem("Widgets", "Bindings", e -> showPart("Bindings", bindings()));
        addMenuItem("Tools", "Colour chooser", e -> chooseColour());
        addMenuItem("Tools", "Search log", e -> showPart("Search log", new SearchPanel(Log.lines())));
        addMenuItem("View", "Terminal", e -> openTerminal());
        addMenuItem("View", "Find in terminal...", e -> findInTerminal());
        addMenuItem("Widgets", "Painted labels", e -> showPart("Painted labels", paintedLabels()));
        addMenuItem("Tools", "Host", e -> showPart("Host", hostCharts()));
        addMenuItem("View", "Editors", e -> openEditor());
        addMenuItem("View", "Options", e -> open(new OptionsPanel(App.getConfig(app))));
        addMenuItem("View", "Folders", e -> open(new SettingsPanel2()));
        addMenuItem("Tools", "Tables", e -> showTables());
        addMenuItem("Tools", "Collapsible box", e -> showPart("Collapsible box", new BoxChild("Box", new JLabel("The box's content"))));
        addMenuItem("Tools", "Fading popup", e -> new ProgressPopup(new JLabel("A click outside closes this popup")).show(this));
        addMenuItem("Tools", "Slider", e -> {
            JSlider slider = new JSlider();
            slider.setUI(new StyledSliderUI(slider));
            showPart("Slider", slider);
        });
        addMenuItem("Tools", "Tabs", e -> showPart("Tabs", flatTabs()));
        JMenuItem openImage = addMenuItem("Tools", "Open image...", e -> openImage());
        ((JPopupMenu) openImage.getParent()).setUI(new StyledPopupMenuUI());
        addMenuItem("Tools", "Image selection...", e -> openImageSelection());
        addMenuItem("Tools", "Popup", e -> showPopupPart());
        addMenuItem("Tools", "Layouts", e -> showLayouts());
        addMenuItem("Tools", "File table",
                e -> showFiles(new FileTableOwner(new File(System.getProperty("user.home")))));
        addMenuItem("Tools", "Memory", new ActivateWindowListener(new ToolWindow(this)));
        addMenuItem("Tools", "Settings...", e -> new SettingsDialog(this).setVisible(true));
        addMenuItem("Tools", "Mail login...", e -> AuthOwner.askLogin(this, app));
        addMenuItem("Tools", "Image effects", e -> showPart("Image effects", imageEffects()));
        addMenuItem("Tools", "Notification", e -> {
            if (notifications == null) {
                notifications = new ScreenWindowRegistry();
            }
            new Dialog2("A press closes this notification", notifications).toggle();
            new Panel2("A press closes this notification", getLayeredPane()).toggle();
        });
        addMenuItem("Tools", "Launcher", e -> app.launcher.frame.setVisible(true));
        addMenuItem("File", "Remote files...", e -> openRemoteFiles());
        getJMenuBar().add(new AppMenu());
        addMenuItem("Widgets", "Button strip", e -> showPart("Button strip", new ButtonStrip("Files", "Terminal", "Settings")));
        addMenuItem("Widgets", "Clickable field", e -> {
            ClickableField field = new ClickableField("Press me");
            field.addActionListener(a -> app.statusBar.setMessage("Pressed"));
            showPart("Clickable field", field);
        });
        addMenuItem("Widgets", "Editable list", e -> {
            JList<String> list = new JList<String>(new DefaultListModel<String>());
            for (String item : new String[] {"First", "Second", "Third"}) {
                ((DefaultListModel<String>) list.getModel()).addElement(item);
            }
            list.setFixedCellWidth(200);
            new ListHandler(list);
            showPart("Editable list", new JScrollPane(list));
        });
        addMenuItem("Widgets", "Selection", e -> showPart("Selection", new SelectionComponent("Red", "Green", "Blue")));
        addMenuItem("Widgets", "Resizable panel", e -> {
            JPanel room = new JPanel(new GridBagLayout());
            room.setPreferredSize(new Dimension(480, 360));
            room.add(new ResizablePanel(new JLabel("Drag a handle"), 200, 120));
            showPart("Resizable panel", room);
        });
        addMenuItem("Widgets", "Hover table", e -> showPart("Hover table", hoverTable()));
        addMenuItem("Tools", "Cache files", e -> report("Cache files",
                () -> tabs.addPage(new FileListPanel(new File(Settings.cacheDir)), "Cache files")));
        addMenuItem("Tools", "Choose file...", e -> chooseFile());
        addMenuItem("Widgets", "Button", e -> {
            LayoutFlags button = new LayoutFlags("Press", false);
            button.addActionListener(a -> app.statusBar.setMessage("Pressed"));
            showPart("Button", button);
        });
        addMenuItem("Tools", "Commands", e -> {
            ActionTree tree = new ActionTree(commands());
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
            showPart("Commands", new JScrollPane(tree));
        });
        addMenuItem("Widgets", "Cell editors", e -> showOrReport("Cell editors", this::cellEditors));
        addMenuItem("Widgets", "Styled label", e -> showOrReport("Styled label", () -> {
            LabelComponent label = new LabelComponent("A label whose long text wraps within three rows at most");
            label.setLineWrap(true);
            label.setMaxRows(3);
            return label;
        }));
        addMenuItem("View", "Terminal session", e -> openSession());
        addMenuItem("Tools", "Transitions", e -> showTransitions());
        addMenuItem("Tools", "Fading window", e -> report("Fading window", () -> {
            FadingWindow window = new FadingWindow();
            window.setSize(300, 200);
            window.setVisible(true);
        }));
        addMenuItem("Tools", "Tooltips", e -> showPart("Tooltips", new ContentPanel(this::tooltips)));
    }

    /**
     * A button with the plain and fading tooltips of a tooltip config, a tip pinned under a check box that shows
     * the button's plain tooltip, and the config's entries in a table (the status bar names the cell under the
     * mouse); a text typed in is added to the config as a plain tooltip.
     */
    JPanel tooltips() {
        TooltipConfig config = new TooltipConfig("Sample",
                new TooltipEntry(ToolTipKind.swing, "A plain tooltip", SwingConstants.LEFT, null),
                new TooltipEntry(ToolTipKind.fading, "A fading tip", SwingConstants.LEFT, null),
                new TooltipEntry(ToolTipKind.fading, "A fading tip on the right, at most 120 pixels wide", SwingConstants.RIGHT, 120));
        JButton sample = new JButton("Rest the mouse here");
        HandlerRegistry.install(sample, config);
        JCheckBox pin = new JCheckBox("Pin the plain tooltip");
        PopupController pinned = new PopupController(pin, sample::getToolTipText);
        pin.addActionListener(a -> pinned.setShown(pin.isSelected()));
        TableView entries = new TableView(() -> config.getEntries().stream()
                .map(t -> new Object[] {t.getKind(), t.getText(), t.getLimit()}).collect(Collectors.toList()), "Kind", "Text", "Width");
        entries.setHoverHandler((source, oldRow, oldColumn, row, column) ->
                app.statusBar.setMessage(row < 0 ? " " : "Row " + (row + 1) + ", column " + (column + 1)));
        config.addView(entries);
        JTextField text = new JTextField(20);
        text.addActionListener(a -> config.add(new TooltipEntry(ToolTipKind.swing, text.getText(), SwingConstants.CENTER, null)));
        JPanel panel = new JPanel(new MigLayout("wrap 2, insets 8 8 40 8", "[grow,fill][]"));
        panel.add(sample, "h 40!");
        panel.add(pin);
        panel.add(entries, "span, h 120!");
        panel.add(text, "span");
        return panel;
    }

    /**
     * Opens a frame that decorates itself (title bar, window buttons, corner grip) and shows a container laid out
     * by each of the program's layout managers (Widgets > Bindings shows the weighted box).
     */
    com.frame.LayoutFlags showLayouts() {
        JTabbedPane pages = new JTabbedPane();
        JPanel slider = new JPanel();
        slider.add(new SliderBar(SwingConstants.HORIZONTAL, SwingConstants.BOTTOM, "Low", "Medium", "High"));
        pages.addTab("Slider", slider);
        TabbedPaneHost circle = new TabbedPaneHost(LayoutMode.roll, 90);
        for (int i = 1; i <= 6; i++) {
            circle.add(new JButton(String.valueOf(i)));
        }
        pages.addTab("Circle", circle);
        ZOrderContainer list = new ZOrderContainer(app.statusBar::setMessage);
        for (int i = 1; i <= 4; i++) {
            list.addRow(new JLabel("Row " + i + " (drag to move)"));
        }
        pages.addTab("Order", list);
        com.frame.LayoutFlags frame = new com.frame.LayoutFlags("Layouts");
        frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        frame.add(pages);
        frame.setSize(560, 400);
        frame.setLocationRelativeTo(this);
        frame.setVisible(true);
        return frame;
    }

    /**
     * A picture with a drop shadow and with a glow.
     */
    JPanel imageEffects() {
        BufferedImage picture = new BufferedImage(96, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.BLUE);
        g.fillOval(8, 8, 48, 48);
        g.dispose();
        JPanel effects = new JPanel();
        effects.add(new JLabel(new ImageIcon(new DropShadowFilter().filter(picture, null))));
        effects.add(new JLabel(new ImageIcon(new ThresholdFilter().filter(picture, null))));
        return effects;
    }

    /**
     * A table of items whose row under the pointer shows the Edit, Remove and Copy buttons.
     */
    JScrollPane hoverTable() {
        ItemModel model = new ItemModel();
        for (String name : new String[] {"First", "Second", "Third"}) {
            model.addItem(new MenuItemModel(name, name));
        }
        RowTable table = new RowTable(model, true);
        table.setRowHeight(30);
        Preferences content = new Preferences();
        content.setContent(table, table.getHeaderPanel());
        JScrollPane pane = new JScrollPane(content);
        pane.setPreferredSize(new Dimension(360, 120));
        return pane;
    }

    /**
     * Shows the terminal view, with its scroll bar, in the content host.
     */
    Application openTerminal() {
        if (terminal == null) {
            terminal = new Application(null);
        }
        open(terminal.getView());
        return terminal;
    }

    /**
     * Asks for a text; the terminal's scroll bar marks each place the terminal has it.
     */
    void findInTerminal() {
        String text = JOptionPane.showInputDialog(this, "Find in the terminal:");
        if (text != null) {
            openTerminal().setTextHandler(new TextHandler(terminal, text));
        }
    }

    /**
     * A label painted by its normal painter or, while selected, its emphasized one; a label on a rounded
     * background; a list whose vertical scroll bar is painted by painters.
     */
    JPanel paintedLabels() {
        Insets insets = new Insets(6, 12, 6, 12);
        JLabel label = new JLabel("Painted label");
        new ManagedLabelUI<JLabel>(new ColorPainter(new Color(200, 220, 240), insets),
                new ColorPainter(new Color(255, 200, 120), insets)).install(label);
        JCheckBox selected = new JCheckBox("Selected");
        selected.addActionListener(e -> label.putClientProperty("selected", selected.isSelected()));
        RoundedItem item = new RoundedItem("Rounded item");
        new RoundedBackgroundPainter<RoundedItem>().install(item);
        PaintedScrollBarUI<JScrollBar> bar = new PaintedScrollBarUI<JScrollBar>();
        bar.setDownTrackPainter(new ColorPainter(new Color(120, 160, 200), new Insets(0, 0, 0, 0)));
        bar.setThumbFillPainter(new ColorPainter(new Color(120, 160, 200), new Insets(0, 0, 0, 0)));
        bar.setTrackPainter(new ColorPainter(new Color(225, 235, 245), new Insets(0, 0, 0, 0)));
        bar.setThumbMiddlePainter(new ColorPainter(new Color(200, 220, 240), new Insets(0, 0, 0, 0)));
        String[] rows = new String[40];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = "Row " + (i + 1);
        }
        JScrollPane list = new JScrollPane(new JList<String>(rows));
        bar.install(list.getVerticalScrollBar());
        JPanel labels = new JPanel(new GridLayout(0, 1, 4, 4));
        labels.add(label);
        labels.add(selected);
        labels.add(item);
        JPanel panel = new JPanel(new BorderLayout(8, 8));
        panel.add(labels, BorderLayout.WEST);
        panel.add(list);
        panel.setPreferredSize(new Dimension(360, 200));
        return panel;
    }

    /**
     * Checks the host named in the settings each second while shown, and charts the checks: answered and
     * unanswered ones, the share unanswered, the mean answer time, requests and answers, answer times.
     */
    JPanel hostCharts() {
        HostEntry host = new HostEntry(app.getSettings().getHost());
        BarLabel bands = new BarLabel();
        bands.setDirectionBars(true);
        BarLabel share = new BarLabel();
        share.setProgressBar(true);
        BarLabel rate = new BarLabel();
        rate.setRateBar(true);
        TimelineBar timeline = new TimelineBar();
        timeline.setSession(host);
        timeline.setShowMarkers(true);
        timeline.setShowProgress(true);
        timeline.setShowBuffer(true);
        HistoryChart history = new HistoryChart();
        history.setData(host.getCache(), host.getStatistics(), host.getSource());
        ValueChart times = new ValueChart();
        times.setData(host.getCache(), host.getSource(), host.getCache().getHistory(), 1);
        JPanel panel = new JPanel(new GridLayout(0, 1, 0, 4));
        for (BarLabel label : new BarLabel[] {bands, share, rate}) {
            label.setModel(host);
        }
        for (JComponent chart : new JComponent[] {bands, share, rate, timeline, history, times}) {
            panel.add(chart);
        }
        panel.setPreferredSize(new Dimension(420, 420));
        new javax.swing.Timer(1000, e -> {
            if (!panel.isShowing()) {
                ((javax.swing.Timer) e.getSource()).stop();
                return;
            }
            App.executor.execute(() -> {
                DataPoint point = host.check();
                SwingUtilities.invokeLater(() -> {
                    host.add(point);
                    panel.repaint();
                });
            });
        }).start();
        return panel;
    }

    /**
     * Shows the working directory in the program's three tables: its entries, its folders, its names and sizes.
     */
    JFrame showTables() {
        File directory = app.getSettings().getCurrent();
        File[] files = directory.listFiles();
        DefaultTableModel entries = new DefaultTableModel(new String[] {"", "Name", "Size", "Type", "Modified"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        StyledTable names = new StyledTable();
        DataModel sizes = new DataModel(names, "Name", "Size");
        for (File file : files == null ? new File[0] : files) {
            String size = file.isFile() ? ValueFormatter.format(file.length()) : "";
            entries.addRow(new Object[] {FileSystemView.getFileSystemView().getSystemIcon(file), file.getName(), size,
                    file.isDirectory() ? "Folder" : "File", new Date(file.lastModified())});
            sizes.addRow(file.getName(), size);
        }
        FixedColumnTable table = new FixedColumnTable();
        table.setModel(entries);
        names.setModel(sizes);
        JTabbedPane pages = new JTabbedPane();
        pages.addTab("Files", new JScrollPane(table));
        pages.addTab("Folders", new JScrollPane(new GridTable(new RenderFlags(), new RecordTableModel(directory))));
        pages.addTab("Sizes", new JScrollPane(names));
        JFrame frame = new JFrame("Tables - " + directory);
        frame.add(pages);
        frame.setSize(700, 400);
        frame.setLocationRelativeTo(this);
        frame.setVisible(true);
        return frame;
    }


    /**
     * Tabs painted by {@link FlatTabbedPaneUI}.
     */
    JTabbedPane flatTabs() {
        JTabbedPane tabs = new JTabbedPane();
        tabs.setUI(new FlatTabbedPaneUI());
        tabs.setPreferredSize(new Dimension(320, 120));
        for (String title : new String[] {"First", "Second", "Third"}) {
            tabs.addTab(title, new JPanel());
        }
        return tabs;
    }

    void openImage() {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                new ImageWindow(chooser.getSelectedFile()).setVisible(true);
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "Open image", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Tools > Image selection: the image selection editor on an image the user picks.
     */
    void openImageSelection() {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                BufferedImage image = ImageIO.read(chooser.getSelectedFile());
                if (image == null) {
                    throw new IOException(chooser.getSelectedFile() + " is no image");
                }
                showPart("Image selection", ImageSelectionPanel.createEditor(image));
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "Image selection", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * The About dialog over the main window: the program's name and the Java it runs on; {@code show()} opens it.
     */
    public static JDialog showAbout() {
        return new JOptionPane("Desktop client\nJava " + System.getProperty("java.version"), JOptionPane.INFORMATION_MESSAGE)
                .createDialog(App.getInstance().mainWindow, "About");
    }

    /**
     * Fills the tool bar's menu: the recent files, and About, which opens once the menu has closed.
     */
    void buildPopupMenu() {
        contextMenu.removeAll();
        contextMenu.add("Recent files").addActionListener(e -> showMenuPopup());
        contextMenu.add("About").addActionListener(e -> SwingUtilities.invokeLater(new FrameRefreshTask(this)));
    }

    void openDialog() {
        showAbout().setVisible(true);
    }

    /**
     * Opens the recent-files dropdown under the tool bar's "Recent files" button.
     */
    void showMenuPopup() {
        Point at = recentButton.getLocationOnScreen();
        dropdown.window.setLocation(at.x, at.y + recentButton.getHeight());
        dropdown.setVisible(true);
    }

    /**
     * Shows the text of the file at the path, picked in the recent-files menu.
     */
    void setPath(String path) {
        try {
            open(new TextTab(StringUtils2.readFile(path)));
        } catch (IOException e) {
            app.statusBar.setMessage("Cannot open " + path + ": " + e.getMessage());
        }
    }

    /**
     * A button that shows a popup beside itself, on the side with more room, kept there as the dialog is resized.
     */
    void showPopupPart() {
        JButton anchor = new JButton("Popup");
        BoundsTarget popup = new BoundsTarget();
        popup.add(new JLabel("Placed on the side with more room"));
        anchor.addActionListener(a -> {
            if (popup.getParent() == null) {
                popup.showBeside(anchor);
            }
        });
        JPanel room = new JPanel();
        room.setPreferredSize(new Dimension(420, 260));
        room.add(anchor);
        showPart("Popup", room);
    }

    /**
     * The drop targets for files that no other part holds: an image view, a panel of file items and a file list
     * with the path of its selected file.
     */
    JPanel fileDrop() {
        JPanel targets = new JPanel(new GridLayout(0, 1));
        FocusSource list = new FocusSource();
        targets.add(new ImageViewer());
        targets.add(new FileItemContainer());
        targets.add(new JScrollPane(list));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(targets);
        panel.add(new FocusSelector(list), BorderLayout.SOUTH);
        panel.setPreferredSize(new Dimension(500, 450));
        return panel;
    }

    /**
     * Shows a part that nothing else opens in a dialog of its own.
     */
    void showPart(String title, Component part) {
        JDialog dialog = new JDialog(this, title);
        dialog.add(part);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * Shows a part whose classes may fail to initialise; the status bar tells of such a failure.
     */
    void showOrReport(String title, Supplier<Component> part) {
        report(title, () -> showPart(title, part.get()));
    }

    /**
     * Two pictures, and buttons that pass from the first to the second by a dissolve or a screen transition.
     */
    PaintSurface showTransitions() {
        PaintSurface surface = new PaintSurface(picture("First", Color.ORANGE), picture("Second", Color.CYAN));
        JPanel panel = new JPanel(new BorderLayout());
        JPanel buttons = new JPanel();
        JButton dissolve = new JButton("Dissolve");
        dissolve.addActionListener(e -> report("Dissolve", () -> surface.start(new DissolveEffect())));
        JButton transition = new JButton("Screen transition");
        transition.addActionListener(e -> report("Screen transition", () -> surface.start(new ScreenTransition())));
        buttons.add(dissolve);
        buttons.add(transition);
        panel.add(surface);
        panel.add(buttons, BorderLayout.SOUTH);
        showPart("Transitions", panel);
        return surface;
    }

    static BufferedImage picture(String text, Color colour) {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 320, 200);
        g.setColor(Color.BLACK);
        g.drawString(text, 140, 100);
        g.dispose();
        return image;
    }

    /**
     * A table with a column for each cell editor; the file column renames the file on disk.
     */
    JTable cellEditors() {
        Object[] row = {"text", Boolean.TRUE, "one", "label", "word", 12, new Date(),
                new File(System.getProperty("java.io.tmpdir"), "renamed.txt")};
        String[] names = {"Text", "Check", "Choice", "Label", "Word", "Number", "Date", "File"};
        JTable table = new JTable(new DefaultTableModel(new Object[][] {row}, names) {
            @Override
            public Class<?> getColumnClass(int column) {
                return row[column].getClass();
            }
        });
        TableCellEditor[] editors = {new CellEditorBase<JTextField>(new JTextField()),
                new CellEditorBase<JCheckBox>(new JCheckBox()),
                new CellEditorBase<JComboBox<String>>(new JComboBox<>(new String[] {"one", "two"})),
                new LabelCellEditor(), new ConstructorCellEditor(), new RightAlignedCellEditor(),
                new TextAreaCellEditor(), new ComboEditor()};
        for (int i = 0; i < editors.length; i++) {
            table.getColumnModel().getColumn(i).setCellEditor(editors[i]);
        }
        return table;
    }

    /**
     * Opens a terminal session: the terminal view joined to its emulator, over the command line, whose
     * suggestion popup and button come from the session. The emulator's hidden strings stop it at its class
     * initialisation: the status bar says so.
     */
    void openSession() {
        Application view = new Application(null);
        TerminalHost session;
        try {
            session = new TerminalHost(view);
        } catch (LinkageError e) {
            app.statusBar.setMessage("Terminal session failed: " + e);
            return;
        }
        ItemPanel3 commandLine = new ItemPanel3();
        new SuggestPopup(view, session.getButtonProvider(), commandLine);
        JPanel line = new JPanel(new BorderLayout());
        line.add(commandLine);
        line.add(session.getButtonProvider(), BorderLayout.EAST);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(view.getView());
        panel.add(line, BorderLayout.SOUTH);
        open(panel);
    }

    /**
     * Runs a part whose classes may fail to initialise; the status bar tells of such a failure.
     */
    void report(String title, Runnable part) {
        try {
            part.run();
        } catch (LinkageError e) {
            app.statusBar.setMessage(title + " cannot start: " + e);
        }
    }

    /**
     * A file chooser on the working directory; the status bar shows the file chosen.
     */
    FileChooserPanel chooseFile() {
        FileChooserPanel chooser = new FileChooserPanel(app.getSettings().getCurrent(),
                e -> app.statusBar.setMessage(e.getActionCommand() == null ? "No file chosen" : "Chose " + e.getActionCommand()));
        showPart("Choose file", chooser);
        report("Entry icons and path completion", chooser::showDetails);
        return chooser;
    }

    /**
     * The menus as a tree: a press on an item, or Space on the selected ones, runs it.
     */
    DefaultMutableTreeNode commands() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Menus");
        for (int i = 0; i < getJMenuBar().getMenuCount(); i++) {
            JMenu menu = getJMenuBar().getMenu(i);
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(menu.getText());
            for (Component c : menu.getMenuComponents()) {
                if (c instanceof JMenuItem) {
                    JMenuItem item = (JMenuItem) c;
                    node.add(new DefaultMutableTreeNode(new AbstractAction(item.getText()) {
                        public void actionPerformed(ActionEvent e) {
                            item.doClick();
                        }
                    }));
                }
            }
            root.add(node);
        }
        return root;
    }

    /**
     * A text field, a check control, a date picker, a box of checked values, tab groups, a combo box and a key
     * chord field, each bound to a value model whose changes show in the status bar.
     */
    JPanel bindings() {
        JTextField text = new JTextField(16);
        new TextFieldBinding(watch("Text", "")).setComponent(text);
        LayoutControl check = new LayoutControl("Checked");
        new CheckBoxBinding(watch("Checked", null)).setComponent(check);
        PopupPanel date = new PopupPanel(false);
        new DateBinding(watch("Date", System.currentTimeMillis())).setComponent(date);
        BoxSpec values = new BoxSpec(0);
        for (String value : new String[] {"one", "two", "three"}) {
            LayoutControl control = new LayoutControl(value);
            control.setMinimumSize(new Dimension(80, 20));
            control.setWeight(1);
            values.addControl(control);
        }
        new DelimitedTextBinding(watch("Values", "one,two")).setComponent(values);
        TabManager tabManager = new TabManager();
        for (String[] titles : new String[][] {{"One", "Two"}, {"Three"}}) {
            TabGroup group = tabManager.addGroup();
            for (String title : titles) {
                tabManager.addTab(group, new TabItem(title, new JLabel(title)));
            }
        }
        new SelectionBinding(watch("Tab", null)).setComponent(tabManager);
        JComboBox<String> choice = new JComboBox<String>(new String[] {"one", "two"});
        new ComboBoxBinding(watch("Choice", 0)).setComponent(choice);
        KeyChordField chord = new KeyChordField();
        new ChangeBinding(watch("Chord", null)).setComponent(chord);
        JPanel panel = new JPanel(new MigLayout("wrap 1", "[grow,fill]"));
        for (Component part : new Component[] {text, check, date, values, tabManager, choice, chord}) {
            panel.add(part);
        }
        return panel;
    }

    ValueModel watch(String name, Object value) {
        ValueModel model = new ValueModel(value);
        model.addPropertyChangeListener(e -> app.statusBar.setMessage(name + ": " + e.getNewValue()));
        return model;
    }

    /**
     * Adds an item to the menu of that name, creating the menu bar and the menu on first use.
     */
    JMenuItem addMenuItem(String menuName, String itemName, ActionListener action) {
        if (getJMenuBar() == null) {
            setJMenuBar(new JMenuBar());
        }
        JMenu menu = null;
        for (int i = 0; i < getJMenuBar().getMenuCount(); i++) {
            if (getJMenuBar().getMenu(i).getText().equals(menuName)) {
                menu = getJMenuBar().getMenu(i);
            }
        }
        if (menu == null) {
            menu = getJMenuBar().add(new JMenu(menuName));
        }
        JMenuItem item = menu.add(itemName);
        item.addActionListener(action);
        return item;
    }

    /**
     * Switches to the program's own look and feel.
     */
    void installLookAndFeel() {
        try {
            UIManager.setLookAndFeel(new LookAndFeelSupport());
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Throwable e) {
            app.statusBar.setMessage("Look and feel failed: " + e);
        }
    }

    /**
     * Opens the colour chooser and shows the colour picked in the status bar.
     */
    void chooseColour() {
        Color colour = CustomColorChooser.showDialog(this, "Colour");
        app.statusBar.setMessage(colour == null ? "No colour chosen" : String.format("Colour #%06X", colour.getRGB() & 0xFFFFFF));
    }

    /**
     * Opens the file's text on a page of its own at that index of the tab strip.
     */
    void openFileAt(File file, boolean canViewSource, int index) {
        try {
            tabs.addPage(new TextTab(StringUtils2.readFile(file.getPath())), file.getName(), index, false, canViewSource);
        } catch (IOException e) {
            app.statusBar.setMessage("Cannot open " + file + ": " + e.getMessage());
        }
    }

    /**
     * Opens the files of the host of the settings (asked for the first time) in a page: an SSH session, the view
     * that holds and starts it, and the remote file browser over it. Returns the view.
     */
    CancelableComponent openRemoteFiles() {
        Settings settings = app.getSettings();
        if (settings.getHostProfile() == null) {
            String host = JOptionPane.showInputDialog(this, "Host");
            if (host == null) {
                return null;
            }
            settings.setHostProfile(host, 22, System.getProperty("user.name"),
                    System.getProperty("user.home") + "/.ssh/id_rsa");
            app.saveSettings();
        }
        FileEntry profile = settings.getHostProfile();
        CancelableComponent view = null;
        try {
            SyncSession session = new LogContext().createSession(profile.getUser(), profile.getHost(),
                    profile.getPort(), null, profile, Config2.sessionConfig);
            session.setSettings(settings);
            view = new CancelableComponent(session);
            view.start();
            FileBrowserPanel browser = new FileBrowserPanel();
            browser.setHandler(view);
            tabs.addPage(browser, profile.getName());
            browser.attach(session, profile);
        } catch (Throwable e) {
            app.statusBar.setMessage("Remote files: " + e);
        }
        return view;
    }

    /**
     * Shows a file view in the content host as the current view, and installs the listener of its divider.
     */
    void showFiles(FileTableOwner view) {
        currentView = view;
        splitPane = view.split;
        dividerSize = splitPane.getDividerSize();
        tabs.addComponent(view);
        App.tasks.submit(new DividerListenerInstaller(this));
    }

    TabPanel getTabs() {
        return tabs;
    }

    public void pageChanged(TabEvent evt) {
        pageSelected(evt);
    }

    public void pageUpdated(TabEvent evt) {
        pageSelected(evt);
    }

    /**
     * The window's title names the selected page.
     */
    public void pageSelected(TabEvent evt) {
        setTitle("Desktop client - " + evt.getPage().getTitle());
    }

    public void pageRemoved(TabEvent evt) {
        app.statusBar.setMessage("Closed " + evt.getPage().getTitle());
        if (tabs.getPages().isEmpty()) {
            setTitle("Desktop client");
        }
    }

    public void pageMoved(TabEvent evt) {
        app.statusBar.setMessage("Moved " + evt.getPage().getTitle());
    }

    /**
     * Shows a view in the content host, under the tab strip.
     */
    void open(JComponent view) {
        tabs.addComponent(view);
        view.requestFocusInWindow();
    }

    /**
     * Follows a folder a terminal's shell changed to: it becomes the working folder, named in the status bar
     * when asked, shown in the tables when asked (Tools > Tables).
     */
    public void open(String path, boolean announce, boolean show) {
        File folder = new File(path);
        if (folder.isDirectory()) {
            app.getSettings().setCurrent(folder);
            if (announce) {
                app.statusBar.setMessage("Working folder " + path);
            }
            if (show) {
                showTables();
            }
        }
    }

    /**
     * Adds an editor tab in front; the editors show with the first. The status bar names the tab in
     * front and counts the tabs left when one goes.
     */
    void openEditor() {
        if (editors == null) {
            editors = new TabHostPanel();
            editors.addTabListener(new TabSelectionHandler() {
                public void onSelectionChanged() {
                    int index = editors.getSelectedIndex();
                    app.statusBar.setMessage(index < 0 ? " " : editors.getTitleAt(index));
                }

                public void onTabRemoved() {
                    app.statusBar.setMessage(editors.getTabCount() + " editors open");
                }
            });
            open(editors.getView());
        }
        CancelableComponent editor = new CancelableComponent("");
        new EditableLabelPanel(editors, editor, "Editor " + (editors.getTabCount() + 1));
        editors.activate(editor);
    }
}
