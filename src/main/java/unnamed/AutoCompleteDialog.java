package unnamed;

import com2.CancelableComponent;
import com2.TextButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.RowFilter;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import m.ChartSegment;

public abstract class AutoCompleteDialog extends JDialog implements RowActionHandler {

	private static final long serialVersionUID = 8240103043552506040L;

	protected ItemModel tableModel;

	protected RowTable table;

	JScrollPane scrollPane;

	String constraint = lookupString(-19516, -9639);

	boolean updating, ignoreCase;

	String pattern = lookupString(-19494, 10889);

	Dimension popupSize = null;

	CancelableComponent settings;

	boolean fitWidth = false;

	String statusText = "";

	boolean keepOpen = true, locked = false;

	boolean suspended = false;

	RowFilter rowFilter;

	int caretPosition = 0, maxHeight = 500, maxWidth = 350;

	boolean focusLost = false;

	protected ItemPanel3 parentField, searchField;

	protected TextButton cancelButton;

	long lastOpenTime;

	long lastShowTime;

	long previousOpenTime = -1l;

	boolean upward = false, wrap = true, matchPrefix = true, sortable = true;

	long lastChangeTime;

	boolean showInput = true, hideInput = false;

	boolean multiSelect;

	boolean focusOnShow;

	boolean alignRight = true;

	boolean enabled = true, busy = false;

	boolean showToolbar = true, hasInputHint;

	protected TextButton headerButton;

	protected javax.swing.JPanel contentPanel;

	static javax.swing.JDialog sharedDialog;

	static javax.swing.JFrame sharedFrame;

	java.awt.Window owner;

	javax.swing.JPanel bottomPanel;

	javax.swing.JPanel mainPanel;

	int selectionIndex;

	int mark;

	public AutoCompleteDialog(ItemPanel3 parent, boolean showInput, boolean hideInput) {
		this(parent, true, false, showInput, hideInput);
	}

	public AutoCompleteDialog(ItemPanel3 parent, boolean showInput) {
		this(parent, true, false, showInput, false);
	}

	public AutoCompleteDialog(ItemPanel3 parent, boolean ignoreCase, boolean prefixOnly, boolean showInput, boolean hideInput) {
		int state = probeState();
		this.hasInputHint = hideInput;
		this.showToolbar = showInput;
		this.owner = owner;
		this.showInput = ignoreCase;
		this.hideInput = prefixOnly;
		setUndecorated(true);
		setAlwaysOnTop(true);
		parentField = parent;
		contentPanel = new javax.swing.JPanel();
		contentPanel.setOpaque(false);
		contentPanel.setLayout(
				new net.miginfocom.swing.MigLayout(lookupString(-19520, -1603), lookupString(-19507, -17803),
						lookupString(-19507, -17803)));
		if (hideInput) {
			headerButton = new TextButton(lookupString(-19518, -31767));
			contentPanel.add(headerButton);
		}
		if (!prefixOnly) {
			cancelButton = new TextButton(lookupString(-19514, 21081));
			applyBorders();
			contentPanel.add(cancelButton);
			cancelButton.setFocusable(false);
			parentField.setAccessory(contentPanel);
			cancelButton.addActionListener(new CancelButtonListener(this));
		}
		searchField = new ItemPanel3();
		searchField.setFocusTraversalKeysEnabled(false);
		searchField.setHint(lookupString(-19512, 5953));
		searchField.setBackground(new Color(255, 255, 255));
		Popups.install(searchField);
		searchField.getDocument().addDocumentListener(new SearchDocumentListener(this));
		addWindowFocusListener(new PopupFocusListener(this));
		setFocusable(true);
		setAlwaysOnTop(true);
		searchField.addKeyListener(new SearchKeyListener(this));
		parentField.addKeyListener(new MainWindowKeyListener(this, prefixOnly));
		setSize(new Dimension(maxWidth, maxHeight));
		buildUi();
		caretPosition = parentField.getCaretPosition();
		if (state == 0) {
			ChartSegment.setState(new String[4]);
		}
	}

	public boolean wasJustOpened() {
		long diff = System.currentTimeMillis() - lastKeyTime;
		if (diff > 500) {
			return false;
		}
		return true;
	}

	void resetIfEmpty() {
		if (searchField.getText().trim().length() == 0) {
			searchField.setAccessory(null);
		}
	}

	public void applyBorders() {
		cancelButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(3, 10, 3, 10));
		if (headerButton != null) {
			headerButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(3, 10, 3, 10));
		}
	}

	public void setMaxSize(int w, int h) {
		this.maxWidth = w;
		this.maxHeight = h;
		setSize(maxWidth, h);
	}

	public abstract boolean accept(MenuItemModel key);

	protected abstract ItemHistory getItemSource();

	protected abstract void applyFilter(String text);

	protected abstract void onItemSelected(MenuItemModel item);

	protected abstract void onItemChanged(MenuItemModel item, int value);

	protected abstract void handleKey(java.awt.event.KeyEvent e);

	protected abstract String getSearchText();

	public java.awt.Rectangle computePopupBounds() {
		int tableHeight = table.getRowHeight() * table.getRowCount();
		tableHeight = table.getPreferredSize().height;
		int min = 10;
		int rowHeight = table.getRowHeight();
		int height = tableHeight + bottomPanel.getPreferredSize().height + 2;
		if (height > maxHeight) {
			height = maxHeight;
		} else if (height < rowHeight) {
			// don't shrink below the size of a single row
			height = rowHeight;
		}
		java.awt.Point p = parentField.getLocationOnScreen();
		java.awt.Rectangle tableBounds = new java.awt.Rectangle();
		tableBounds.x = p.x;
		if (isUpward()) {
			tableBounds.y = p.y + parentField.getHeight();
		} else {
			tableBounds.y = p.y - height;
		}
		tableBounds.width = getWidth();
		tableBounds.height = height;
		if (alignRight) {
			tableBounds.x += parentField.getWidth() - getWidth();
		}
		return tableBounds;
	}

	public void selectLast() {
		if (isUpward()) {
			if (table.getRowCount() > 0) {
				table.getSelectionModel().setSelectionInterval(0, 0);
				table.scrollRectToVisible(new java.awt.Rectangle(table.getCellRect(0, 0, true)));
			}
		} else {
			if (table.getRowCount() > 0) {
				int row = table.getRowCount() - 1;
				table.getSelectionModel().setSelectionInterval(row, row);
				table.scrollRectToVisible(new java.awt.Rectangle(table.getCellRect(row, 0, true)));
			}
		}
	}

	/**
	 * Selects the previous row and scrolls if necessary
	 */
	public void selectPrevious() {
		if (isUpward()) {
			int row = table.getSelectedRow();
			row--;
			if (row < 0) {
				hideLater();
				return;
			}
			if (row < 0) {
				row = table.getRowCount() - 1;
			}
			table.getSelectionModel().setSelectionInterval(row, row);
			((JComponent) table.getParent().getParent()).scrollRectToVisible(new java.awt.Rectangle(0, 0, 0, 0));
			((JComponent) table.getParent()).scrollRectToVisible(new java.awt.Rectangle(0, 0, 0, 0));
			table.scrollRectToVisible(new java.awt.Rectangle(0, 0, 0, 0));
		} else {
			int row = table.getSelectedRow();
			row--;

			if (row < 0) {
				row = table.getRowCount() - 1;
			}
			table.getSelectionModel().setSelectionInterval(row, row);
			table.scrollRectToVisible(new java.awt.Rectangle(table.getCellRect(row, 0, true)));
		}
	}

	public void selectNext() {
		if (!isUpward()) {
			int row = table.getSelectedRow();
			row++;

			if (row <= table.getRowCount() - 1) {
				table.getSelectionModel().setSelectionInterval(row, row);
			}

			table.scrollRectToVisible(new java.awt.Rectangle(table.getCellRect(row, 0, true)));
		} else {
			int row = table.getSelectedRow();
			row++;
			if (row <= table.getRowCount() - 1) {
				table.getSelectionModel().setSelectionInterval(row, row);
			}
			table.scrollRectToVisible(new java.awt.Rectangle(table.getCellRect(row, 0, true)));
		}
	}

	public boolean isFocusElsewhere() {
		return parentField.getItem() != null && !parentField.getItem().equals(this);
	}

	public void refreshLater() {
		SwingUtilities.invokeLater(new WindowRefreshTaskL(this));
	}

	public void showPopup() {
		if (previousOpenTime > 0 && System.currentTimeMillis() - previousOpenTime < 200) {
		}
		lastShowTime = System.currentTimeMillis();
		lastOpenTime = System.currentTimeMillis();
		scrollToSelection();
		java.awt.Rectangle r = computePopupBounds();
		setBounds(r);

		if (!isVisible()) {
			table.clearSelection();
			setVisible(true);
			selectLast();
			StringUtils2.decorateWindow(this);
		}
		parentField.setItem(this);
		if (table.getRowCount() > 0) {
			mainPanel.add(scrollPane, constraint, 0);
		} else {
			mainPanel.remove(scrollPane);
		}
	}

	public void scrollToSelection() {
		int row = table.getRowCount() - 1;
		if (!isUpward()) {
			if (row > -1) {
				table.scrollRectToVisible(new java.awt.Rectangle(table.getCellRect(row, 0, true)));
			}
			JScrollBar bar = scrollPane.getVerticalScrollBar();
			bar.setValue(bar.getMaximum());
		} else {
			if (row > -1) {
				table.scrollRectToVisible(new java.awt.Rectangle(0, 0));
			}

			scrollPane.getVerticalScrollBar().setValue(0);
		}
	}

	public void hideLater() {
		SwingUtilities.invokeLater(new WindowRefreshTaskO(this));
	}

	public void hidePopup() {
		suspended = false;
		if (isVisible()) {

			SwingUtilities.invokeLater(new HideWindowTask(this));
			fitWidth = false;
		}
		parentField.setItem((AutoCompleteDialog) null);
	}

	// forwards the key event while the session is active
	void processKey(final java.awt.event.KeyEvent e, byte[] selenium) {
		com2.SyncSession session = settings.getSessionHolder().getSession();
		if (session.isConnected()) {
			settings.dispatchEvent(e);
		}
	}

	void closeSilently() {
		if (!isVisible()) {
			return;
		}
		hideLater();
		if (table.getSelectedRow() > -1) {
		}
		keepOpen = false;
	}

	int countMatches(String text, java.util.ArrayList<String> words) {
		java.util.ArrayList<String> tokens = new java.util.ArrayList<String>();
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(text);
		while (m.find()) {
			String match = m.group();
			tokens.add(match);
		}
		int count = 0;
		java.util.HashSet<String> uniqueWordsFound = new java.util.HashSet<String>();
		java.util.HashSet<String> uniqueTokensFound = new java.util.HashSet<String>();

		for (String word : words) {

			if (uniqueWordsFound.contains(word)) {
				continue;
			}

			for (String token : tokens) {

				if (token.contains(word)) {
					if (!uniqueTokensFound.contains(token)) {
						count++;
						uniqueTokensFound.add(token);
						// a word counts for at most one new token
						break;
					}
				}

			}

			// add the word to the set of eligible words
			uniqueWordsFound.add(word);

		}

		return count;
	}

	public synchronized void updateResults() {
		tableModel.clear();

		java.util.ArrayList<MenuItemModel> items = getItemSource().getItems();
		String finder = getSearchText().toLowerCase();
		if (!matchPrefix) {
			finder = "";
		}
		String firstWord = finder;
		int c = finder.indexOf(" ");

		if (c > -1) {
			firstWord = finder.substring(0, c);
		}

		// split the finder string into words
		java.util.ArrayList<String> tokens = new java.util.ArrayList<String>();
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(finder);
		while (m.find()) {
			String match = m.group();
			tokens.add(match);
		}

		// used to avoid duplicates
		final java.util.HashSet<String> uniqueWordsFound = new java.util.HashSet<String>();

		for (MenuItemModel item : items) {
			int count = countMatches(item.getName().toLowerCase(), tokens);
			item.setPosition(count);
		}

		java.util.ArrayList<MenuItemModel> unsortedItems = (java.util.ArrayList<MenuItemModel>) items.clone();

		// initially sort ascending
		sortAscending(unsortedItems);

		java.util.ArrayList<MenuItemModel> matches = new java.util.ArrayList<MenuItemModel>();

		// collect the items whose label starts with the full text
		for (MenuItemModel item : items) {
			final String key = item.getName();
			final String lower = key.toLowerCase();
			// check for whole string prefix
			if (uniqueWordsFound.contains(lower)) {
				continue;
			}
			if (lower.startsWith(finder)) {
				matches.add(item);
				uniqueWordsFound.add(lower);
			}
		}

		java.util.ArrayList<MenuItemModel> tops = new java.util.ArrayList<MenuItemModel>();

		// if the string label starts with the first token
		for (MenuItemModel item : unsortedItems) {
			final String key = item.getName();
			final String lower = key.toLowerCase();
			if (lower.startsWith(firstWord)) {
				tops.add(0, item);
			}
		}

		for (MenuItemModel top : tops) {
			unsortedItems.remove(top);
			unsortedItems.add(0, top);
		}

		java.util.ArrayList<MenuItemModel> target = unsortedItems;

		boolean hasTokens = !finder.equals("");
		// reverse the order when the popup opens upward
		if (isUpward()) {
			java.util.ArrayList<MenuItemModel> reversedVec = new java.util.ArrayList<MenuItemModel>();
			int o = 0;
			while (o < target.size()) {
				reversedVec.add(target.get(target.size() - 1 - o));
				o++;
			}
			target = reversedVec;
		}

		for (int k = 0; k < target.size(); k++) {
			MenuItemModel item = target.get(target.size() - k - 1);
			boolean accept = true;
			if (hasTokens && !focusOnShow) {
				if (item.getPosition() == 0) {
					accept = false;
				}
			}

			if (multiSelect) {
				if (item.getPosition() > 0) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
			}
			if (accept) {
				if (accept(item)) {
					tableModel.addItem(item);
				}
			}
		}
		tableModel.fireTableDataChanged();
	}

	void sortAscending(java.util.ArrayList<MenuItemModel> toSort) {
		java.util.Collections.sort(toSort, new AscendingComparator(this));
	}

	void sortDescending(java.util.ArrayList<MenuItemModel> arrayToSort) {
		java.util.Collections.sort(arrayToSort, new DescendingComparator(this));
	}

	void reverseInto(java.util.ArrayList<MenuItemModel> src, java.util.ArrayList<MenuItemModel> target) {
		for (int i = 0; i < src.size(); i++) {
			target.add(src.get(src.size() - i - 1));
		}
	}

	public Dimension getPopupSize() {
		return popupSize;
	}

	public void setPopupSize(Dimension popupSize) {
		this.popupSize = popupSize;
	}

	public boolean isFitWidth() {
		return fitWidth;
	}

	public void setFitWidth(boolean fitWidth) {
		this.fitWidth = fitWidth;
	}

	public boolean isKeepOpen() {
		return keepOpen;
	}

	public void setKeepOpen(boolean keepOpen) {
		this.keepOpen = keepOpen;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public RowTable getTable() {
		return table;
	}

	public void setTable(RowTable table) {
		this.table = table;
	}

	public boolean isSuspended() {
		return suspended;
	}

	public boolean isUpward() {
		return upward;
	}

	public void setUpward(boolean upward) {
		this.upward = upward;
	}

	public boolean isWrap() {
		return wrap;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public boolean isMatchPrefix() {
		return matchPrefix;
	}

	public void setMatchPrefix(boolean matchPrefix) {
		this.matchPrefix = matchPrefix;
	}

	public boolean isSortable() {
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}

	public long getLastChangeTime() {
		return lastChangeTime;
	}

	public void setLastChangeTime(long lastChangeTime) {
		this.lastChangeTime = lastChangeTime;
	}

	public boolean isShowInput() {
		return showInput;
	}

	public RowFilter getRowFilter() {
		return rowFilter;
	}

	public void setRowFilter(RowFilter rowFilter) {
		this.rowFilter = rowFilter;
	}

	public boolean isMultiSelect() {
		return multiSelect;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public boolean isFocusOnShow() {
		return focusOnShow;
	}

	public void setFocusOnShow(boolean focusOnShow) {
		this.focusOnShow = focusOnShow;
	}

	public boolean isAlignRight() {
		return alignRight;
	}

	public void setAlignRight(boolean alignRight) {
		this.alignRight = alignRight;
	}

	public ItemPanel3 getEditor() {
		return parentField;
	}

	public void setEditor(ItemPanel3 editor) {
		this.parentField = editor;
	}

	public boolean isPopupEnabled() {
		return enabled;
	}

	public void setPopupEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public boolean isShowToolbar() {
		return showToolbar;
	}

	public void setShowToolbar(boolean showToolbar) {
		this.showToolbar = showToolbar;
	}

	public JButton getHeaderButton() {
		return headerButton;
	}

	public void setHeaderButton(TextButton headerButton) {
		this.headerButton = headerButton;
	}

	public void clearReferences() {
		tableModel = null;
		table = null;
		scrollPane = null;
		constraint = null;
		pattern = null;
		popupSize = null;
		settings = null;
		statusText = null;
		parentField = null;
		searchField = null;
		cancelButton = null;
		rowFilter = null;
		contentPanel = null;
		mainPanel = null;
		owner = null;
		bottomPanel = null;
		headerButton = null;
		globalListener = null;
	}

	void buildUi() {
		int state = probeState();
		if (Environment.isSupported()) {

		}
		mainPanel = new javax.swing.JPanel();
		mainPanel.setLayout(new net.miginfocom.swing.MigLayout(lookupString(-19517, -16797), lookupString(-19508, -17880),
				lookupString(-19496, -6100)));
		setContentPane(mainPanel);
		mainPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(170, 170, 170)));
		tableModel = new ItemModel();
		table = new RowTable(tableModel, showToolbar);
		table.setOpaque(false);
		table.setActionHandler(this);

		ItemCellRenderer renderer = new ItemCellRenderer();

		renderer.setTransparent(true);
		table.setDefaultRenderer(Object.class, renderer);

		table.addMouseListener(new ItemTableMouseListener(this));
		Preferences bg = new Preferences();
		bg.setContent(table, table.getHeaderPanel());
		scrollPane = StringUtils2.createScrollPane(bg);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setAutoscrolls(true);
		mainPanel.add(scrollPane, constraint);

		scrollPane.getVerticalScrollBar().addAdjustmentListener(new ScrollAdjustmentListener(this, bg));

		bottomPanel = new javax.swing.JPanel();
		bottomPanel.setLayout(new net.miginfocom.swing.MigLayout(lookupString(-19520, -1603), lookupString(-19513, -22295),
				lookupString(-19509, 20523)));
		mainPanel.add(bottomPanel, lookupString(-19519, 4730));

		javax.swing.JPanel buttonPanel = new javax.swing.JPanel();
		buttonPanel.setLayout(new net.miginfocom.swing.MigLayout(lookupString(-19506, -3775), lookupString(-19507, -17803),
				lookupString(-19505, 22563)));
		JButton button = new JButton(lookupString(-19493, 24226));
		if (showToolbar) {
			bottomPanel.add(buttonPanel, lookupString(-19515, -23101));
			buttonPanel.add(button, lookupString(-19510, -15874));
		}
		button.addActionListener(new BottomButtonListener(this));
		buttonPanel.add(new JLabel(), lookupString(-19511, -183));
		if (showInput) {
			bottomPanel.add(searchField, lookupString(-19495, 19392));
		}
		updateResults();
		parentField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
		searchField.getDocument().addDocumentListener(new SearchTextListener(this));
		globalListener = new GlobalEventListener(this);
		if (ChartSegment.getState() != null) {
			state++;
			setInitState(state);
		}
	}

	@Override
	public void onItemSelected(MenuItemModel item, int row) {
		getItemSource().moveToFront(item);
		onItemChanged(item, row);
	}

	public void destroy() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(globalListener);
		setVisible(false);
		dispose();
	}
	
	AWTEventListener globalListener;

	public long lastKeyTime;

	public void installKeyHook() {
		App.scheduler.schedule(new KeyHookTask(this), Settings.mode);
	}
	
	private static int initState;
    public static void setInitState(final int initState)
    {
      AutoCompleteDialog.initState = initState;
    }
    public static int getInitState()
    {
      return AutoCompleteDialog.initState;
    }
    public static int probeState()
    {
      int state = AutoCompleteDialog.getInitState();
      if (state == 0) {
        return '{';
      }
      return 0;
    }
    private static final String[] encodedStrings;
    private static final String[] stringCache;

    static {
        String[] decoded = new String[20];
        int count = 0;
        setInitState(0);
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0002';
        int index = -1;
        int key = 123;
        boolean lastSegment = false;
        // the data holds two segments of length-prefixed chunks, each XOR-encoded with its own key
        while (true) {
            index++;
            final char[] chars = data.substring(index, index + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0: {
                        mask = 46;
                        break;
                    }
                    case 1: {
                        mask = 100;
                        break;
                    }
                    case 2: {
                        mask = 95;
                        break;
                    }
                    case 3: {
                        mask = 123;
                        break;
                    }
                    case 4: {
                        mask = 35;
                        break;
                    }
                    case 5: {
                        mask = 15;
                        break;
                    }
                    default: {
                        mask = 99;
                        break;
                    }
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                pos++;
            } while (pos < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }
            if (lastSegment) {
                break;
            }
            data = "";
            dataLength = data.length();
            chunkLength = '\u0010';
            index = -1;
            key = 120;
            lastSegment = true;
        }
        encodedStrings = decoded;
        stringCache = new String[20];
        sharedFrame = new JFrame();
        sharedFrame.setBounds(100, 100, 100, 100);
        sharedDialog = new JDialog();
        sharedDialog.setSize(0, 0);
    }

	private static String lookupString(final int keySeed, final int valueSeed) {
        final int id = (keySeed ^ 0xFFFFB3C8) & 0xFFFF;
        if (AutoCompleteDialog.stringCache[id] == null) {
            final char[] v = AutoCompleteDialog.encodedStrings[id].toCharArray();
            int _shifting_key;
            switch (v[0] & '\u00ff') {
                case 0: {
                    _shifting_key = 225;
                    break;
                }
                case 1: {
                    _shifting_key = 66;
                    break;
                }
                case 2: {
                    _shifting_key = 104;
                    break;
                }
                case 3: {
                    _shifting_key = 160;
                    break;
                }
                case 4: {
                    _shifting_key = 70;
                    break;
                }
                case 5: {
                    _shifting_key = 220;
                    break;
                }
                case 6: {
                    _shifting_key = 85;
                    break;
                }
                case 7: {
                    _shifting_key = 153;
                    break;
                }
                case 8: {
                    _shifting_key = 68;
                    break;
                }
                case 9: {
                    _shifting_key = 28;
                    break;
                }
                case 10: {
                    _shifting_key = 238;
                    break;
                }
                case 11: {
                    _shifting_key = 78;
                    break;
                }
                case 12: {
                    _shifting_key = 99;
                    break;
                }
                case 13: {
                    _shifting_key = 234;
                    break;
                }
                case 14: {
                    _shifting_key = 49;
                    break;
                }
                case 15: {
                    _shifting_key = 53;
                    break;
                }
                case 16: {
                    _shifting_key = 226;
                    break;
                }
                case 17: {
                    _shifting_key = 151;
                    break;
                }
                case 18: {
                    _shifting_key = 139;
                    break;
                }
                case 19: {
                    _shifting_key = 67;
                    break;
                }
                case 20: {
                    _shifting_key = 100;
                    break;
                }
                case 21: {
                    _shifting_key = 212;
                    break;
                }
                case 22: {
                    _shifting_key = 181;
                    break;
                }
                case 23: {
                    _shifting_key = 242;
                    break;
                }
                case 24: {
                    _shifting_key = 8;
                    break;
                }
                case 25: {
                    _shifting_key = 138;
                    break;
                }
                case 26: {
                    _shifting_key = 52;
                    break;
                }
                case 27: {
                    _shifting_key = 240;
                    break;
                }
                case 28: {
                    _shifting_key = 119;
                    break;
                }
                case 29: {
                    _shifting_key = 86;
                    break;
                }
                case 30: {
                    _shifting_key = 147;
                    break;
                }
                case 31: {
                    _shifting_key = 247;
                    break;
                }
                case 32: {
                    _shifting_key = 72;
                    break;
                }
                case 33: {
                    _shifting_key = 129;
                    break;
                }
                case 34: {
                    _shifting_key = 35;
                    break;
                }
                case 35: {
                    _shifting_key = 154;
                    break;
                }
                case 36: {
                    _shifting_key = 59;
                    break;
                }
                case 37: {
                    _shifting_key = 207;
                    break;
                }
                case 38: {
                    _shifting_key = 45;
                    break;
                }
                case 39: {
                    _shifting_key = 144;
                    break;
                }
                case 40: {
                    _shifting_key = 75;
                    break;
                }
                case 41: {
                    _shifting_key = 122;
                    break;
                }
                case 42: {
                    _shifting_key = 166;
                    break;
                }
                case 43: {
                    _shifting_key = 62;
                    break;
                }
                case 44: {
                    _shifting_key = 177;
                    break;
                }
                case 45: {
                    _shifting_key = 254;
                    break;
                }
                case 46: {
                    _shifting_key = 251;
                    break;
                }
                case 47: {
                    _shifting_key = 167;
                    break;
                }
                case 48: {
                    _shifting_key = 235;
                    break;
                }
                case 49: {
                    _shifting_key = 40;
                    break;
                }
                case 50: {
                    _shifting_key = 174;
                    break;
                }
                case 51: {
                    _shifting_key = 6;
                    break;
                }
                case 52: {
                    _shifting_key = 30;
                    break;
                }
                case 53: {
                    _shifting_key = 9;
                    break;
                }
                case 54: {
                    _shifting_key = 169;
                    break;
                }
                case 55: {
                    _shifting_key = 124;
                    break;
                }
                case 56: {
                    _shifting_key = 123;
                    break;
                }
                case 57: {
                    _shifting_key = 11;
                    break;
                }
                case 58: {
                    _shifting_key = 163;
                    break;
                }
                case 59: {
                    _shifting_key = 46;
                    break;
                }
                case 60: {
                    _shifting_key = 197;
                    break;
                }
                case 61: {
                    _shifting_key = 206;
                    break;
                }
                case 62: {
                    _shifting_key = 203;
                    break;
                }
                case 63: {
                    _shifting_key = 222;
                    break;
                }
                case 64: {
                    _shifting_key = 190;
                    break;
                }
                case 65: {
                    _shifting_key = 10;
                    break;
                }
                case 66: {
                    _shifting_key = 171;
                    break;
                }
                case 67: {
                    _shifting_key = 69;
                    break;
                }
                case 68: {
                    _shifting_key = 117;
                    break;
                }
                case 69: {
                    _shifting_key = 2;
                    break;
                }
                case 70: {
                    _shifting_key = 245;
                    break;
                }
                case 71: {
                    _shifting_key = 209;
                    break;
                }
                case 72: {
                    _shifting_key = 41;
                    break;
                }
                case 73: {
                    _shifting_key = 183;
                    break;
                }
                case 74: {
                    _shifting_key = 248;
                    break;
                }
                case 75: {
                    _shifting_key = 17;
                    break;
                }
                case 76: {
                    _shifting_key = 180;
                    break;
                }
                case 77: {
                    _shifting_key = 96;
                    break;
                }
                case 78: {
                    _shifting_key = 137;
                    break;
                }
                case 79: {
                    _shifting_key = 27;
                    break;
                }
                case 80: {
                    _shifting_key = 232;
                    break;
                }
                case 81: {
                    _shifting_key = 1;
                    break;
                }
                case 82: {
                    _shifting_key = 211;
                    break;
                }
                case 83: {
                    _shifting_key = 106;
                    break;
                }
                case 84: {
                    _shifting_key = 182;
                    break;
                }
                case 85: {
                    _shifting_key = 3;
                    break;
                }
                case 86: {
                    _shifting_key = 217;
                    break;
                }
                case 87: {
                    _shifting_key = 125;
                    break;
                }
                case 88: {
                    _shifting_key = 97;
                    break;
                }
                case 89: {
                    _shifting_key = 255;
                    break;
                }
                case 90: {
                    _shifting_key = 37;
                    break;
                }
                case 91: {
                    _shifting_key = 204;
                    break;
                }
                case 92: {
                    _shifting_key = 196;
                    break;
                }
                case 93: {
                    _shifting_key = 158;
                    break;
                }
                case 94: {
                    _shifting_key = 228;
                    break;
                }
                case 95: {
                    _shifting_key = 130;
                    break;
                }
                case 96: {
                    _shifting_key = 149;
                    break;
                }
                case 97: {
                    _shifting_key = 16;
                    break;
                }
                case 98: {
                    _shifting_key = 81;
                    break;
                }
                case 99: {
                    _shifting_key = 25;
                    break;
                }
                case 100: {
                    _shifting_key = 127;
                    break;
                }
                case 101: {
                    _shifting_key = 108;
                    break;
                }
                case 102: {
                    _shifting_key = 227;
                    break;
                }
                case 103: {
                    _shifting_key = 168;
                    break;
                }
                case 104: {
                    _shifting_key = 0;
                    break;
                }
                case 105: {
                    _shifting_key = 243;
                    break;
                }
                case 106: {
                    _shifting_key = 54;
                    break;
                }
                case 107: {
                    _shifting_key = 19;
                    break;
                }
                case 108: {
                    _shifting_key = 110;
                    break;
                }
                case 109: {
                    _shifting_key = 57;
                    break;
                }
                case 110: {
                    _shifting_key = 55;
                    break;
                }
                case 111: {
                    _shifting_key = 218;
                    break;
                }
                case 112: {
                    _shifting_key = 244;
                    break;
                }
                case 113: {
                    _shifting_key = 94;
                    break;
                }
                case 114: {
                    _shifting_key = 205;
                    break;
                }
                case 115: {
                    _shifting_key = 32;
                    break;
                }
                case 116: {
                    _shifting_key = 103;
                    break;
                }
                case 117: {
                    _shifting_key = 92;
                    break;
                }
                case 118: {
                    _shifting_key = 208;
                    break;
                }
                case 119: {
                    _shifting_key = 115;
                    break;
                }
                case 120: {
                    _shifting_key = 18;
                    break;
                }
                case 121: {
                    _shifting_key = 250;
                    break;
                }
                case 122: {
                    _shifting_key = 107;
                    break;
                }
                case 123: {
                    _shifting_key = 58;
                    break;
                }
                case 124: {
                    _shifting_key = 84;
                    break;
                }
                case 125: {
                    _shifting_key = 12;
                    break;
                }
                case 126: {
                    _shifting_key = 179;
                    break;
                }
                case 127: {
                    _shifting_key = 61;
                    break;
                }
                case 128: {
                    _shifting_key = 56;
                    break;
                }
                case 129: {
                    _shifting_key = 77;
                    break;
                }
                case 130: {
                    _shifting_key = 194;
                    break;
                }
                case 131: {
                    _shifting_key = 157;
                    break;
                }
                case 132: {
                    _shifting_key = 189;
                    break;
                }
                case 133: {
                    _shifting_key = 60;
                    break;
                }
                case 134: {
                    _shifting_key = 44;
                    break;
                }
                case 135: {
                    _shifting_key = 109;
                    break;
                }
                case 136: {
                    _shifting_key = 176;
                    break;
                }
                case 137: {
                    _shifting_key = 20;
                    break;
                }
                case 138: {
                    _shifting_key = 134;
                    break;
                }
                case 139: {
                    _shifting_key = 135;
                    break;
                }
                case 140: {
                    _shifting_key = 64;
                    break;
                }
                case 141: {
                    _shifting_key = 93;
                    break;
                }
                case 142: {
                    _shifting_key = 201;
                    break;
                }
                case 143: {
                    _shifting_key = 231;
                    break;
                }
                case 144: {
                    _shifting_key = 237;
                    break;
                }
                case 145: {
                    _shifting_key = 38;
                    break;
                }
                case 146: {
                    _shifting_key = 213;
                    break;
                }
                case 147: {
                    _shifting_key = 29;
                    break;
                }
                case 148: {
                    _shifting_key = 191;
                    break;
                }
                case 149: {
                    _shifting_key = 246;
                    break;
                }
                case 150: {
                    _shifting_key = 118;
                    break;
                }
                case 151: {
                    _shifting_key = 230;
                    break;
                }
                case 152: {
                    _shifting_key = 143;
                    break;
                }
                case 153: {
                    _shifting_key = 185;
                    break;
                }
                case 154: {
                    _shifting_key = 221;
                    break;
                }
                case 155: {
                    _shifting_key = 102;
                    break;
                }
                case 156: {
                    _shifting_key = 216;
                    break;
                }
                case 157: {
                    _shifting_key = 136;
                    break;
                }
                case 158: {
                    _shifting_key = 113;
                    break;
                }
                case 159: {
                    _shifting_key = 233;
                    break;
                }
                case 160: {
                    _shifting_key = 80;
                    break;
                }
                case 161: {
                    _shifting_key = 192;
                    break;
                }
                case 162: {
                    _shifting_key = 215;
                    break;
                }
                case 163: {
                    _shifting_key = 187;
                    break;
                }
                case 164: {
                    _shifting_key = 76;
                    break;
                }
                case 165: {
                    _shifting_key = 43;
                    break;
                }
                case 166: {
                    _shifting_key = 83;
                    break;
                }
                case 167: {
                    _shifting_key = 164;
                    break;
                }
                case 168: {
                    _shifting_key = 198;
                    break;
                }
                case 169: {
                    _shifting_key = 23;
                    break;
                }
                case 170: {
                    _shifting_key = 159;
                    break;
                }
                case 171: {
                    _shifting_key = 249;
                    break;
                }
                case 172: {
                    _shifting_key = 42;
                    break;
                }
                case 173: {
                    _shifting_key = 74;
                    break;
                }
                case 174: {
                    _shifting_key = 202;
                    break;
                }
                case 175: {
                    _shifting_key = 33;
                    break;
                }
                case 176: {
                    _shifting_key = 7;
                    break;
                }
                case 177: {
                    _shifting_key = 200;
                    break;
                }
                case 178: {
                    _shifting_key = 87;
                    break;
                }
                case 179: {
                    _shifting_key = 88;
                    break;
                }
                case 180: {
                    _shifting_key = 79;
                    break;
                }
                case 181: {
                    _shifting_key = 133;
                    break;
                }
                case 182: {
                    _shifting_key = 199;
                    break;
                }
                case 183: {
                    _shifting_key = 145;
                    break;
                }
                case 184: {
                    _shifting_key = 47;
                    break;
                }
                case 185: {
                    _shifting_key = 105;
                    break;
                }
                case 186: {
                    _shifting_key = 91;
                    break;
                }
                case 187: {
                    _shifting_key = 15;
                    break;
                }
                case 188: {
                    _shifting_key = 13;
                    break;
                }
                case 189: {
                    _shifting_key = 120;
                    break;
                }
                case 190: {
                    _shifting_key = 132;
                    break;
                }
                case 191: {
                    _shifting_key = 141;
                    break;
                }
                case 192: {
                    _shifting_key = 188;
                    break;
                }
                case 193: {
                    _shifting_key = 82;
                    break;
                }
                case 194: {
                    _shifting_key = 241;
                    break;
                }
                case 195: {
                    _shifting_key = 31;
                    break;
                }
                case 196: {
                    _shifting_key = 121;
                    break;
                }
                case 197: {
                    _shifting_key = 90;
                    break;
                }
                case 198: {
                    _shifting_key = 114;
                    break;
                }
                case 199: {
                    _shifting_key = 51;
                    break;
                }
                case 200: {
                    _shifting_key = 126;
                    break;
                }
                case 201: {
                    _shifting_key = 146;
                    break;
                }
                case 202: {
                    _shifting_key = 195;
                    break;
                }
                case 203: {
                    _shifting_key = 156;
                    break;
                }
                case 204: {
                    _shifting_key = 161;
                    break;
                }
                case 205: {
                    _shifting_key = 34;
                    break;
                }
                case 206: {
                    _shifting_key = 186;
                    break;
                }
                case 207: {
                    _shifting_key = 101;
                    break;
                }
                case 208: {
                    _shifting_key = 178;
                    break;
                }
                case 209: {
                    _shifting_key = 116;
                    break;
                }
                case 210: {
                    _shifting_key = 173;
                    break;
                }
                case 211: {
                    _shifting_key = 170;
                    break;
                }
                case 212: {
                    _shifting_key = 98;
                    break;
                }
                case 213: {
                    _shifting_key = 236;
                    break;
                }
                case 214: {
                    _shifting_key = 150;
                    break;
                }
                case 215: {
                    _shifting_key = 5;
                    break;
                }
                case 216: {
                    _shifting_key = 239;
                    break;
                }
                case 217: {
                    _shifting_key = 155;
                    break;
                }
                case 218: {
                    _shifting_key = 39;
                    break;
                }
                case 219: {
                    _shifting_key = 252;
                    break;
                }
                case 220: {
                    _shifting_key = 162;
                    break;
                }
                case 221: {
                    _shifting_key = 165;
                    break;
                }
                case 222: {
                    _shifting_key = 253;
                    break;
                }
                case 223: {
                    _shifting_key = 21;
                    break;
                }
                case 224: {
                    _shifting_key = 152;
                    break;
                }
                case 225: {
                    _shifting_key = 111;
                    break;
                }
                case 226: {
                    _shifting_key = 128;
                    break;
                }
                case 227: {
                    _shifting_key = 214;
                    break;
                }
                case 228: {
                    _shifting_key = 22;
                    break;
                }
                case 229: {
                    _shifting_key = 142;
                    break;
                }
                case 230: {
                    _shifting_key = 184;
                    break;
                }
                case 231: {
                    _shifting_key = 172;
                    break;
                }
                case 232: {
                    _shifting_key = 112;
                    break;
                }
                case 233: {
                    _shifting_key = 148;
                    break;
                }
                case 234: {
                    _shifting_key = 95;
                    break;
                }
                case 235: {
                    _shifting_key = 36;
                    break;
                }
                case 236: {
                    _shifting_key = 65;
                    break;
                }
                case 237: {
                    _shifting_key = 219;
                    break;
                }
                case 238: {
                    _shifting_key = 210;
                    break;
                }
                case 239: {
                    _shifting_key = 224;
                    break;
                }
                case 240: {
                    _shifting_key = 223;
                    break;
                }
                case 241: {
                    _shifting_key = 175;
                    break;
                }
                case 242: {
                    _shifting_key = 89;
                    break;
                }
                case 243: {
                    _shifting_key = 63;
                    break;
                }
                case 244: {
                    _shifting_key = 24;
                    break;
                }
                case 245: {
                    _shifting_key = 4;
                    break;
                }
                case 246: {
                    _shifting_key = 73;
                    break;
                }
                case 247: {
                    _shifting_key = 14;
                    break;
                }
                case 248: {
                    _shifting_key = 26;
                    break;
                }
                case 249: {
                    _shifting_key = 140;
                    break;
                }
                case 250: {
                    _shifting_key = 131;
                    break;
                }
                case 251: {
                    _shifting_key = 71;
                    break;
                }
                case 252: {
                    _shifting_key = 193;
                    break;
                }
                case 253: {
                    _shifting_key = 48;
                    break;
                }
                case 254: {
                    _shifting_key = 229;
                    break;
                }
                default: {
                    _shifting_key = 50;
                    break;
                }
            }
            final int shifting_key = _shifting_key;
            int key = (valueSeed & 255) - shifting_key;
            if (key < 0) {
                key += 256;
            }
            int key2 = ((valueSeed & 65535) >>> 8) - shifting_key;
            if (key2 < 0) {
                key2 += 256;
            }
            for (int count = 0; count < v.length; ++count) {
                if (count % 2 == 0) {
                    v[count] ^= key;
                    key = (((key << 5 | key >>> 3) ^ v[count]) & 255);
                }
                else {
                    v[count] ^= key2;
                    key2 = (((key2 << 5 | key2 >>> 3) ^ v[count]) & 255);
                }
            }
            AutoCompleteDialog.stringCache[id] = new String(v).intern();
        }
        return AutoCompleteDialog.stringCache[id];
    }

}
