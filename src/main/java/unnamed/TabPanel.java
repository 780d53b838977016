package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import com2.TabRenderer;
import m.ChartSegment;

/**
 * Row of tabs for a set of pages. Keeps the pages, their tab components and
 * the host that shows the content of the selected page, and notifies
 * listeners when pages are added, selected, moved or removed.
 */
public class TabPanel extends JPanel {

	private static final long serialVersionUID = -5176496054246081319L;
	
	// Reference to this panel, cleared on release
	TabPanel parent;
	
	// Shows the content of the selected page
	ComponentHostPanel layout;
	
	// Marker shown where a dragged tab would be dropped
	static DropMarker pageMenu;
	
	// Shown beside the pointer while a tab is dragged
	static DragTipWindow tipWindow;

	JScrollPane scrollPane;
	
	// Tab component last moved
	ItemPanel2 activeTab = null;
	
	// All pages in tab order
	ArrayList<TabPage> pages = new ArrayList<TabPage>();
	
	// Index of the selected page
	int selectedIndex;
	/**
	 * Null until the first page is added.
	 */
	TabPage selectedPage;
	
	JPanel pagePanel;
	
	// Listeners notified of tab events
	ArrayList<TabListener> listeners = new ArrayList<TabListener>();

	// General layout policies
	int vgap = 3;
	int hgap = 2;

	// Layout for all tabs
	FlowLayout flowLayout;
	
	// Theme dependent looks
	ThemeGradient gradient;
	
	Thread thread;
	
	// If compact, paints a smaller tab item
	boolean compact = false;
	
	// If stacked, paints a stacked tab item
	boolean stacked = false;
	
	// Set once a page has been selected through selectPage
	boolean dirty = false;
	
	boolean enabled = true;
	
	boolean tiled = true;
	
	boolean animated = true;
	
	boolean locked = false;

	// Normal tab height
	int tabHeight = 27;

	boolean sticky = true;

	/**
	 * Component kept at position zero; while it is set the tab components
	 * sit one index higher than their pages
	 */
	JComponent header;

	// Button added at the start of this panel when requested
	JComponent closeButton;

	// Pages by id
	HashMap<Integer, TabPage> pageIds = new HashMap<Integer, TabPage>();

	static TabDragHandler sharedDragListener;

	int selectedId = -1;

	MainWindow policy;
	
	boolean hidden = false;
	
	TabRenderer renderer;
	
	boolean dragging = false;
	
	boolean unused = false;
	
	boolean bottomLine = true;

	// Tabs show their page number and their icon
	boolean countShown = true;
	boolean iconShown = true;
	
	// For paintComponent when no pages open
	Color normalColor = new Color(200, 200, 200); 
	Color selectedColor = new Color(170, 170, 170, 220);
	
	// State read by the loop and branch checks below
	private static int guardState;
	
	static {
		if (getGuardState() != 0)
			setGuardState(6);
	}
	
	// Create a default tab panel
	public TabPanel() {
		this(false);
	}
	
	/**
	 * Construct a new panel and optionally add a button at its start
	 * 
	 * @param closeButton Add the button at the start of the panel
	 */
	public TabPanel(boolean closeButton) {
		
		// 53 while the guard state is 0; only used below to derive the new guard state.
		int f = computeInitFlag();
		
		// removePageLater reads this flag.
		this.dragging = closeButton;
		parent = this;
		
		// Paint background
		setOpaque(true);
		
		// A panel under construction has no parent yet, so frame is null here.
		JFrame frame = (JFrame)SwingUtilities.getWindowAncestor(this);
		
		// Shared drop marker
		if (pageMenu == null)
			pageMenu = new DropMarker(frame);
		
		// Shared drag tip
		if (tipWindow == null)
			tipWindow = new DragTipWindow(frame);
		this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		
		// Layout tabs left to right
		flowLayout = new FlowLayout(FlowLayout.LEFT);
		flowLayout.setVgap(vgap);
		flowLayout.setHgap(hgap);
		this.setLayout(flowLayout);
	
		// Used to show layouts and hide others
		layout = new ComponentHostPanel();
		
		addComponentListener(new ResizeListener(this));
		
		if (sharedDragListener == null)
			sharedDragListener = new TabDragHandler();

		addMouseListener(new TabPanelMouseListener(this));
		
		if (closeButton) {
			
			// Insert the button at start of this panel
			ToolbarButton closer = FileOps.createButton("\uf067");
			closer.setFont(Theme.iconFont);
			
			Insets margin = new Insets(0, 2, 1, 10);
			closer.setMargin(margin);
			
			this.closeButton = closer;
			this.add(this.closeButton);
			closer.addActionListener(new HeaderButtonAction(this));
			closer.addMouseListener(new HeaderButtonMouseListener(this, closer));
			
		}
		
		// When a chart segment is current, the guard state becomes nonzero (53 + 1 = 54 when it
		// was 0). From then on every loop here stops after one item.
		if (ChartSegment.current() != null) {
			f ++;
			setGuardState(f);
		}

	}

	public void dispose() {
	
		int f = getGuardState();

		// Only pages listed in pageIds are released.
		for (Integer key : pageIds.keySet()) {
			pageIds.get(key).release();
			if (f != 0)
				break;
		}
	
		pageIds.clear();
		FileOps.releaseComponent(this);
		
		scheduleRelease();
		
	}
	
	/**
	 * Position is 1-based: 1 returns the first page and pages.size() the last. Anything above that
	 * returns null.
	 */
	public TabPage getPage(int _tab) {
		
		if (_tab > pages.size())
			return null;
		
		return pages.get(_tab - 1);
		
	}
	
	@Override
	protected void paintComponent( Graphics g )
	{
		
		super.paintComponent(g);
		
		Graphics2D g2d = (Graphics2D)g;

		// If empty, paint the background
		Color color = normalColor;
		
		// After clearReferences parent is null, so the line is painted in normalColor.
		if (parent != null)
			if (parent.getPages().size() > 0)
				color = selectedColor;
		
		g.setColor(color);

		// Compact, factor out
		int f = 1;
		// For height 30 the line is drawn at y 29, or at y 30 just outside the panel when compact.
		if (compact)
			f = 0;
		
		if (bottomLine)
			g.drawLine(0, this.getHeight() - f, this.getWidth(), this.getHeight() - f);
	}

	public JComponent getHeader() {
		return header;
	}

	/**
	 * Inserts the header at position 0 and shifts the other components
	 * by one index up.
	 * 
	 * @param comp
	 */
	public void setHeader(JComponent comp) {
		// While a header is set, each tab component sits at its page index + 1.
		this.header = comp;
		this.add(header, 0);
	}
	
	/**
	 * Update painting info
	 */
	public void updateTheme() {
		int f = getGuardState();
		pageMenu.updateTheme();
		tipWindow.updateTheme();
		for (TabPage tab : pages) {
			tab.updateTheme();
			if (f != 0)
				break;
		}
		this.setBackground(Palette.panelBackground);
		gradient = App.getInstance().getTheme().getGradient();
		repaint();
	}
	
	/**
	 * Paint a gradient for this panel
	 * 
	 * @param g
	 */
	protected void paintGradient(Graphics g) {
		
		// Draw a gradient
		if (gradient != null) {
			Graphics2D g2d = (Graphics2D) g;
			Color base = gradient.getColor();
			FileOps.adjustColor(base);
			// The ramp ends at five times the panel height (150 for a height of 30), so only its
			// lighter first fifth is visible.
			GradientPaint gp =
	 				new   GradientPaint(0.0f, 0.0f, new Color(247, 247, 247), 0,
	 					    getHeight() * 5, gradient.getColor());
		 	g2d.setPaint(gp);
			g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
		}
		
	}
	
	/**
	 * While the guard state is 0, each listener, in the order added, gets the one callback for the
	 * event's type. Otherwise only the first listener is called.
	 */
	public void dispatchEvent(TabEvent evt) {
		int f = computeInitFlag();
		for (TabListener l : listeners) {
			int type = evt.getType();
			if (type == TabEvent.CHANGED) {
				l.pageChanged(evt);
				if (f != 0)
					continue;
			}
			if (type == TabEvent.REMOVED) {
				l.pageRemoved(evt);
				if (f != 0)
					continue;
			}
			if (type == TabEvent.SELECTED) {
				l.pageSelected(evt);
				if (f != 0)
					continue;
			}
			if (type == TabEvent.UPDATED) {
				l.pageUpdated(evt);
				if (f != 0)
					continue;
			}
			if (type == TabEvent.MOVED)
				l.pageMoved(evt);
			if (f == 0)
				break;
		}

	}
	
	public void addListener(TabListener l) {
		listeners.add(l);
	}
	
	/**
	 * Remove all pages except a selected page
	 * 
	 * @param selected
	 */
	public void closeOthers(TabPage selected) {
		
		int f = computeInitFlag();
		
		// Iterates over a copy because removePageQuietly changes pages during the loop. Only pages
		// whose tab is compact are removed, and never the given page.
		ArrayList<TabPage> copy = (ArrayList<TabPage>)pages.clone();
		
		for (TabPage page : copy) {
			
			if (!page.equals(selected) && page.getTab().isCompact())
				removePageQuietly(page);
			
			if (f == 0)
				break;
			
		}
		
	}
	
	public void closeAll(boolean reorder) {
		
		int f = computeInitFlag();
		
		if (dragging) {
		}
		
		int count = 0;
		
		// count holds how many trailing pages were skipped, so each pass looks at the last page
		// not yet skipped. With 4 pages whose last two are not compact, after skipping both the
		// next pass reads index 1. The loop ends once every remaining page has been skipped.
		while (pages.size() > count) {
			
			TabPage page = pages.get(pages.size() - 1 - count);
			
			// closeAll(false) passes reorder as true, so the neighbour chosen after each removal
			// is not announced.
			if (page.getTab().isCompact())
				removePage(page, false, !reorder);
			else
				count++;
			
			if (f == 0)
				break;
			
		}
		
	}
	
	public void closeAllPages() {
		closeAll(false);
	}
	
	/**
	 * Remove the page without notifying listeners
	 * 
	 * @param page
	 */
	public void removePage(TabPage page) {
		removePageInternal(page, false, false, false);
	}
	
	/**
	 * Remove the page and select its neighbour
	 * 
	 * @param page
	 */
	public void removePageQuietly(TabPage page) {
		removePage(page, false, false);
	}
	
	public void removeLast() {
		selectIndex(pages.size() - 1);
	}
	
	/**
	 * @param page
	 * @param forced
	 */
	public void removePage(TabPage page, boolean forced) {
		removePage(page, false, forced);
	}
	
	/**
	 * The index is read after removal. updateIndices only renumbers pages still in the list, so
	 * this is the removed page's last index.
	 */
	public void removePageLater(TabPage page) {
		removePageQuietly(page);
		if (isDragging()) {
			int index = page.getIndex();
			SwingUtilities.invokeLater(new PageRemovalTask(this, index));
		}
	}
	
	/**
	 * Remove a page from the tabs panel
	 * 
	 * @param page Page object
	 * @param forced Passed on to the events
	 * @param reorder If true, the neighbour selected afterwards is not announced
	 */
	public void removePage(TabPage page, boolean forced, boolean reorder) {
		removePageInternal(page, forced, reorder, true);
	}
	
	/**
	 * Remove a page from the tabs panel
	 * 
	 * @param page
	 * @param forced
	 * @param reorder
	 * @param send
	 */
	public void removePageInternal(TabPage page, boolean forced, boolean reorder, boolean send) {
		
		int f = getGuardState();
		
		if (page == null)
			return;
		
		// Select the next tab
		int selIndex = -1;
		TabPage selectedTab = null;
		
		int index = page.getIndex();

		// Picks the page that will take the removed index, or the previous page when the removed
		// one was last. With 3 pages, removing selected index 2 selects index 1. Removing index 0
		// selects the page that was at 1. The index is computed before removal and applied after
		// it.
		if (page.isSelected())
			if (pages.size() > 1)
				if (index == pages.size() - 1 && f == 0)
					selIndex = index - 1;
				else
					selIndex = index;
		
		pages.remove(page);
		
		remove(page.getTab());
	
		// Remove the layout card
		if (page.isSelected())
			layout.refreshLayout();
			
		if (selIndex > -1) {
			
			selectedTab = pages.get(selIndex);
			selectedTab.setSelected(true);
			selectedTab.refresh();
			selectedPage = selectedTab;
			layout.showComponent(selectedTab.getContent());
			
		}
		
		pageIds.remove(page.getId());
		updateIndices();
		selectedIndex = pages.indexOf(selectedPage);
		if (selectedIndex < 0)
			selectedPage = null;
		
		revalidateTabs();
		
		// Tell listeners
		TabEvent ev = new TabEvent(page,
				TabEvent.REMOVED);
		ev.setForced(forced);
		if (send)
			dispatchEvent(ev);
		
		int size = pages.size();
		
		// No SELECTED event is sent when nothing was reselected, when reorder is set or when send is off.
		if (selectedTab == null || reorder || !send)
			return;
	
		deselectOthers(selectedTab);
		ev = new TabEvent(selectedTab, TabEvent.SELECTED);
		ev.setReselected(true);
		
		ev.setForced(forced);
		
		dispatchEvent(ev);
		
	}

	/**
	 * Add a copy of a page to this window and set it active / visible
	 * 
	 * @param page Page whose values are copied
	 * @param index The position to insert the new page at
	 *  
	 * @return The new page
	 */
	public TabPage addPage(TabPage page, int index) {
		return addPage(page, index, true);
	}
	
	public TabPage addPage(TabPage page, int index, boolean canViewSource) {
		return addPageInternal(page, null, null, index, false, canViewSource);
	}
	
	public TabPage addPage(Resources comp, String title
			, int index, boolean notClouseable, boolean canViewSource) {
		return addPageInternal(null, comp, title, index, notClouseable, canViewSource);
	}
	
	/**
	 * Add a page to this stack, either copied from an existing page or
	 * built from a component and a title, and select it
	 * 
	 * @param page0 Page to copy, or null
	 * @param comp The content of the page when no page is copied
	 * @param title The title of the new page
	 * @param index the index to add this page at
	 * @param notClouseable Passed to the tab component
	 * @param canViewSource Passed to the tab component
	 * @return page The page object
	 */
	public TabPage addPageInternal(TabPage page0
			, Resources comp, String title, int index, boolean notClouseable, boolean canViewSource) {
		
		int f = computeInitFlag();
		
		this.selectedIndex = index;

		TabPage page = new TabPage(title);

		// Copy the old page
		if (page0 != null) {
			page.setTitle(page0.getTitle());
			page.setUserObject(page0.getUserObject());
			page.setContent(page0.getContent());
			// The copied page's read-only state overrides the argument.
			notClouseable = page0.getTab().isReadOnly();
		}
		// While the guard state is 0, comp is only used when no page is copied.
		if (page0 == null || f == 0)
			page.setContent(comp);
				
		page.setTabPanel(this);
			
		// Content is used at once, so comp must be non-null when no page is copied.
		Resources content = page.getContent();
		content.setPage(page);
		content.setTabPanel(this);

		ItemPanel2 tab = createTabComponent(page, this
				, notClouseable, canViewSource);
		
		// index must lie between 0 and pages.size().
		pages.add(index, page);
		
		// The header takes position zero
		if (header != null)
			index++;
		
		// Returns 0 once ids 1 to 999 are all in use; pages added after that share key 0 in the
		// map.
		int key = nextFreeId();
		page.setId(key);
		
		page.setSelected(true);
		// Index and number are provisional here and include the header shift. updateIndices below
		// resets them to list position and position + 1.
		page.setIndex(index);
		page.setNumber(index);
		
		pageIds.put(key, page);
		selectedPage = page;
		
		page.setTab(tab);
		
		// Component index, one above the page index while a header is set.
		add(tab, index);

		tab.bindItem(page);

		deselectOthers(page);
		
		page.refresh();

		// Activate the selected card and show it
		layout.showComponent(page.getContent());
		
		// Be sure the layout manager can take care of things
		doLayout();
	
		// Update drawing of the ui
		repaint();
		
		revalidateTabs();
		
		// Be sure index positions are okay
		updateIndices();
		
		TabEvent ev = new TabEvent(page, TabEvent.SELECTED);
		ev.setAdded(true);
		dispatchEvent(ev);
		
		return page;
		
	}
	
	// First id from 1 to 999 not in use
	int nextFreeId() {

		int f = computeInitFlag();
		
		int key = 0;
		
		// Yields 0 when none of 1 to 999 is free.
		for (int i = 1; i < 1000; i++) {
			if (!pageIds.containsKey(i)) {
				key = i;
				if (f != 0)
					break;
			}
			if (f == 0)
				break;
		}
		
		return key;
		
	}
	
	/**
	 * Add a JPanel to the layout area
	 * 
	 * @param component
	 */
	public void addComponent(JComponent component) {
		
		layout.showComponent(component);

		doLayout();
		
		repaint();
		
	}
	
	public TabPage addPage(Resources comp, String title
			, boolean c, boolean sep) {
		return addPage(comp, title, pages.size(), c, sep);
	}
	
	/**
	 * Add a new tab and layout at the end of this stack
	 * 
	 * @param comp
	 * @param title
	 * @return
	 */
	public TabPage addPage(Resources comp, String title) {
		return addPage(comp, title, pages.size(), false, animated);
	}

	/**
	 * Add a page at the end of this stack
	 * 
	 * @param comp
	 * @param title
	 * @return
	 */
	public TabPage addPageNoClose(Resources comp, String title) {
		return addPage(comp, title, false, true);
	}
	
	/**
	 * Returns a tab page with a the given text or null if not found
	 * 
	 * @param text
	 * @return
	 */
	public TabPage findTabByText(String text) {
		TabPage found = null;
		for (TabPage page : pages) {
			Resources c = page.getContent();
			// The class must match exactly, so subclasses are not found. The other finders below
			// work the same way.
			if (!c.getClass().equals(TextTab.class))
				continue;
			TextTab item = (TextTab)c;
			if (item.isHidden())
				continue;
			if (item.getText().equals(text)) {
				found = page;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Returns a tab page with a the given name or null if not found
	 * 
	 * @param name
	 * @return
	 */
	public TabPage findPageByName(String name) {
		TabPage found = null;
		for (TabPage page : pages) {
			Resources c = page.getContent();
			if (!c.getClass().equals(NamedTab.class))
				continue;
			NamedTab item = (NamedTab)c;
			if (item.getPageName().equals(name)) {
				found = page;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Returns a tab page with a the given title or null if not found
	 * 
	 * @param title
	 * @return
	 */
	public TabPage findPageByTitle(String title) {
		TabPage found = null;
		for (TabPage page : pages) {
			Resources c = page.getContent();
			if (!c.getClass().equals(SortKeyUtil.class))
				continue;
			SortKeyUtil item = (SortKeyUtil)c;
			if (!item.hasTitle())
				continue;
			if (item.getTitleText().equals(title)) {
				found = page;
				break;
			}
		}
		return found;
	}
	
	public TabPage findPageByKey(String key) {
		TabPage found = null;
		for (TabPage page : pages) {
			Resources c = page.getContent();
			if (!c.getClass().equals(KeyedTab.class))
				continue;
			KeyedTab item = (KeyedTab)c;
			if (item.getKey().equals(key)) {
				found = page;
				break;
			}
		}
		return found;
	}
	
	public TabPage findPageByComponent(JComponent c) {
		TabPage found = null;
		for (TabPage page : pages) {
			if (page.getContent().equals(c)) {
				found = page;
				break;
			}
		}
		return found;
	}

	/**
	 * Select the previous page, wrap to last if at zero
	 * 
	 */
	public void selectPrevious() {
		
		if (pages.size() <= 1)
			return;

		// Needs selectedIndex to match the list position, which selectPage and movePage keep up to
		// date.
		int index = selectedIndex - 1;
		
		if (index < 0)
			index = pages.size() - 1;
		
		selectPage(pages.get(index));

	}

	public void selectNext() {
		
		if (pages.size() <= 1)
			return;

		int index = selectedIndex + 1;
		
		if (index > pages.size() - 1)
			index = 0;
		
		selectPage(pages.get(index));

	}

	/**
	 * Select page at given index or the first if index is outside of range
	 * 
	 * @param index
	 */
	public void selectIndex(int index) {
	
		// Fewer than two pages means nothing to switch; an index past the end wraps to 0.
		if (pages.size() <= 1)
			return;
		
		if (index > pages.size() - 1)
			index = 0;
		
		selectPage(pages.get(index));
	
	}
	
	public void selectPage(TabPage page) {
		
		if (page == null)
			return;
		
		// Nothing is selected before the first addPage, so selection here has no effect until
		// then.
		if (selectedPage == null)
			return;
		
		// Reselecting the current page sends no event.
		if (selectedPage.equals(page))
			return;
		
		// Dirty if a user selection not done by threads
		dirty = true;
		
		int index = page.getIndex();
		
		if (index == selectedIndex) {
		}

		selectedIndex = index;
		
		page.setSelected(true);
		
		page.refresh();
		
		selectedPage = page;
		
		deselectOthers(selectedPage);
		
		validate();
		
		repaint();
		
		dispatchEvent(new TabEvent(page, TabEvent.SELECTED));
		
	}

	void deselectOthers(TabPage page) {
	
		int f = computeInitFlag();
		
		// While the guard state is 0, every other page is deselected, and the given page is
		// selected with its content shown.
		for (TabPage p : pages) {
			
			if (!p.equals(page)) {

				p.setSelected(false);
				
				p.getTab().refreshStyle();
				
				if (f != 0)
					continue;
				
			}
		
			// Select the given page and show its content
			p.setSelected(true);
			
			p.getTab().refreshStyle();
	
			layout.showComponent(page.getContent());
			
			if (f == 0)
				break;
			
		}
		
	}
	
	public void deselectAll() {
		
		int f = computeInitFlag();
		
		for (TabPage p : pages) {
			
			p.setSelected(false);
			
			p.getTab().refreshStyle();
			
			p.refresh();
			
			if (f == 0)
				break;
		}
		
	}
	
	void movePage(TabPage page, int previous, int index) {
		
		activeTab = page.getTab();

		int f = computeInitFlag();
		
		add(activeTab, index);

		activeTab.applyActiveStyle();
		
		for (Component c : getComponents()) {
			if (!c.equals(activeTab) && c.getClass().equals(ItemPanel2.class))
				((ItemPanel2)c).refreshStyle();
			if (f == 0)
				break;
		}

		// Page index leaves out the header component
		int p = index;
		
		if (header != null)
			p--;

		// Relies on page indices being current, which updateIndices keeps.
		pages.remove(page.getIndex());
		pages.add(p, page);
		
		selectedIndex = p;
		
		selectedPage = page;
		
		updateIndices();
		
		revalidateTabs();
		
		TabEvent ev = new TabEvent(page, TabEvent.MOVED);
		ev.setPreviousIndex(previous);
		ev.setTargetIndex(index);
		ev.setNewIndex(p);
		dispatchEvent(ev);

	}
	
	/**
	 * Lays out now and again from a queued task.
	 */
	void revalidateTabs() {
		doLayout();
		App.tasks.submit(new TabLayoutTask(this));
	}
	
	void repaintTabs() {
		
		int f = getGuardState();

		for (int i = 0; i < pages.size(); i++) {
			
			ItemPanel2 p = pages.get(i).getTab();
			
			p.refreshStyle();
			
			if (f != 0)
				break;
			
		}

	}
	
	void updateIndices() {
	
		int f = getGuardState();
		
		for (int i = 0; i < pages.size(); i++) {
			
			TabPage page = pages.get(i);
			
			page.setIndex(i);
			
			page.setNumber(i + 1);

			page.getTab().bindItem(page);
			
			if (f != 0)
				break;
			
		}

	}
	
	int indexOf(Component c) {
		
		int f = computeInitFlag();
		
		int pos = 0;
		
		// While the guard state is 0, returns c's position among all components, header included.
		// When c is absent it returns the component count.
		for (Component p : getComponents()) {
			if (p.equals(c))
				if (f != 0)
					break;
			pos++;
			if (f == 0)
				break;
		}
		
		return pos;
		
	}
	
	/**
	 * Removes the tab from the tab panel but leaves the page object
	 * and page attributes untouched for possible placement into another
	 * page panel tab
	 * 
	 * @param page
	 */
	public void removeFromPanel(TabPage page) {
		remove(page.getTab());
		doLayout();
		repaint();
	}
	
	/**
	 * Rebinds the page's tab component and lays the panel out again
	 * 
	 * @param page
	 */
	public void addToPanel(TabPage page) {
		page.getTab().bindItem(page);
		doLayout();
		repaint();
	}

	// Shows the drag tip beside the pointer and hides the drop marker
	public static void showDropTip(
			ItemPanel2 draggedTab
				, Point mousePoint, TabPanel targetPanel) {
	
		Point localPoint = new Point();
		
		// The caller's point is converted in place.
		SwingUtilities.convertPointFromScreen(mousePoint, targetPanel);
		
		boolean show = true;
		
		if (sharedDragListener.isActive())
			show = true;

		Point pos = MouseInfo.getPointerInfo().getLocation();
		
		// The tip sits 10 px right of and below the current pointer, not the passed point.
		pos.x += 10;
		pos.y += 10;

		tipWindow.setLocation(pos);
		tipWindow.setVisible(show);

		pageMenu.setVisible(false);

	}
	
	// Returns an insert index for the tab during a drop process,
	// or -1 when no drop marker should be shown
	public static int computeDropIndex(ItemPanel2 activeTab,
			Point mouse, TabPanel sel, boolean draw) {
		
		Point endPoint = new Point();
		
		int f = getGuardState();
		
		int offset = 4;
		
		boolean show = true;

		int dropIndex = -1;
		
		// The caller's point is converted in place to this panel's coordinates.
		SwingUtilities.convertPointFromScreen(mouse, sel);

		// When the point is over no child, this returns the panel itself, so the scans below walk
		// sideways one pixel at a time looking for a tab.
		Component topComp = sel.getComponentAt(mouse);

		int tabIndex = sel.indexOf(activeTab);

		// Look left for a tab
		if (topComp != null && !topComp.getClass().equals(ItemPanel2.class)) {
			// Select a point different from original point
			Point hoverPoint = new Point();
			hoverPoint.y = (int)mouse.getY();
			hoverPoint.x = (int)mouse.getX();
			Component hoverComp = topComp;
			while (hoverPoint.getX() > 0) {
				if (hoverComp.getClass().equals(ItemPanel2.class))
					break;
				hoverPoint.x--;
				hoverComp = sel.getComponentAt(hoverPoint);
				if (f != 0)
					break;
			}
			if (hoverComp.getClass()
					.equals(ItemPanel2.class)) {
				topComp = hoverComp;
			}
		}
		
		// Look right for a tab
		if (topComp != null && !topComp.getClass().equals(ItemPanel2.class)) {
			// Select a point different from original point
			Point hoverPoint = new Point();
			hoverPoint.y = (int)mouse.getY();
			hoverPoint.x = (int)mouse.getX();
			Component hoverComp = topComp;
			while (hoverPoint.getX() < sel.getWidth()) {
				if (hoverComp.getClass().equals(ItemPanel2.class))
					break;
				hoverPoint.x++;
				hoverComp = sel.getComponentAt(hoverPoint);
				if (f != 0)
					break;
			}
			if (hoverComp != null && hoverComp.getClass()
					.equals(ItemPanel2.class)) {
				topComp = hoverComp;
			}
		}
	
		// No component under the pointer means no drop.
		if (topComp == null) {
			
			show = false;
			
		}
		else if (topComp.getClass().equals(ItemPanel2.class)) {
			
			ItemPanel2 topTab = (ItemPanel2)topComp;

			Point p2 = SwingUtilities.convertPoint(sel, mouse, topTab);

			endPoint.y = topTab.getLocationOnScreen().y;
			
			endPoint.x = topTab.getLocationOnScreen().x;
			
			dropIndex = sel.indexOf(topTab);
			
			// Drop after the tab when over its right half
			if (p2.x > (topTab.getWidth() / 2)) {
				endPoint.x += topTab.getWidth() + (offset / 2);
				dropIndex++;
				if (f != 0)
					endPoint.x -= offset / 2;
			}
			else 
				endPoint.x -= offset / 2;
			
			// Dropping right after the dragged tab changes nothing
			if ((tabIndex + 1) == dropIndex)
				show = false;
			
			endPoint.x--;

		}
		else if (topComp.getClass().equals(TabPanel.class)) {
			TabPanel tabComp = (TabPanel)topComp;
			show = false;
		}
		
		// If near an edge, scroll
		JScrollPane scrollPane = sel.getScrollPane();
		
		if (scrollPane != null) {
			
			Rectangle r = sel.getBounds();
			
			// Scrolls down when the pointer passes below the scroll pane's height. Scrolls up when
			// the panel is scrolled and the pointer is above its visible top.
			if (mouse.y > sel.getScrollPane().getHeight())
				sel.scrollRectToVisible(new Rectangle(
						0, 
						(int)mouse.getY(), sel.getWidth(), 5));

			if (r.getY() < 0)
				if ((r.y + mouse.y) < 0)
					sel.scrollRectToVisible(new Rectangle(
							r.x, 
							mouse.y - 5, sel.getWidth(), 5));
			
		}

		if (!show) {
			dropIndex = -1;
		}
		else
			if ((dropIndex - tabIndex) > 1)
				dropIndex--;
		
		// endPoint stays at (0, 0) unless a tab was found, so the marker only moves when over a
		// tab.
		if (endPoint.getX() > 0 && endPoint.getY() > 0) {
			
			pageMenu.setLocation(endPoint);
			
			// The marker is two pixels shorter than a tab.
			pageMenu.setSize(pageMenu.getWidth(), sel.tabHeight - 2);
			
		}
		
		if (draw)
			pageMenu.setVisible(true);
		
		tipWindow.setVisible(false);

		return dropIndex;
		
	}
	
	/**
	 * Creates the tab component for a page
	 * 
	 * @param page
	 * @param target
	 * @param canEdit
	 * @param canClose
	 * @return
	 */
	ItemPanel2 createTabComponent(TabPage page, TabPanel target
		, boolean canEdit, boolean canClose) {
		return new ItemPanel2(page, target, compact, stacked
				, canEdit, tabHeight, canClose);
	}

	public DropMarker getTipWindow() {
		return pageMenu;
	}

	/**
	 * The marker is static, so this replaces it for every panel.
	 */
	public void setTipWindow(DropMarker p) {
		pageMenu = p;
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public void setScrollPane(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

	public ItemPanel2 getActiveTab() {
		return activeTab;
	}

	public void setActiveTab(ItemPanel2 activeTab) {
		this.activeTab = activeTab;
	}

	public ComponentHostPanel getLayoutManager() {
		return layout;
	}

	public void setLayoutManager(ComponentHostPanel layout) {
		this.layout = layout;
	}

	public ArrayList<TabPage> getPages() {
		return pages;
	}

	/**
	 * Tab components and pageIds are left as they are.
	 */
	public void setPages(ArrayList<TabPage> pages) {
		this.pages = pages;
	}

	public Thread getThread() {
		return thread;
	}

	public void setThread(Thread thread) {
		this.thread = thread;
	}

	public boolean isCompact() {
		return compact;
	}

	/**
	 * If true draw this cards tab smaller
	 * @param compact
	 */
	public void setCompact(boolean compact) {
		
		int f = computeInitFlag();
		
		this.compact = compact;

		// Compact height is 22 only while the guard state is 0. Tabs read tabHeight when created,
		// so existing tabs keep their height.
		if (compact) {
			tabHeight = 22;
			if (f == 0)
				tabHeight = 27;
		}
		else
			tabHeight = 27;

		applySizing();
		
	}

	public TabPage getSelectedPage() {
		return selectedPage;
	}

	public void setSelectedPage(TabPage selectedTab) {
		this.selectedPage = selectedTab;
	}

	public boolean isStacked() {
		return stacked;
	}

	public void setStacked(boolean stacked) {
		this.stacked = stacked;
		applySizing();
	}

	/**
	 * Applies the gaps and drop marker height for the compact and
	 * stacked modes
	 */
	void applySizing() {
	
		int f = getGuardState();
		
		// Compact uses gaps of 1 and a 21 px marker, or 20 px when stacked. Otherwise the gaps are
		// 4 and 2; the 4 is one above the initial vgap of 3.
		if (compact) {
			if (!stacked) {
				pageMenu.setSize(pageMenu.getWidth(), 21);
				vgap = 1;
				hgap = 1;
			}
			if (stacked || f != 0) {
				vgap = 1;
				hgap = 1;
				pageMenu.setSize(pageMenu.getWidth(), 20);
			}
		}

		if (!compact || f != 0) {
			vgap = 4;
			hgap = 2;
		}

		flowLayout.setHgap(hgap);
		flowLayout.setVgap(vgap);

	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isTabsEnabled() {
		return enabled;
	}

	public void setTabsEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isTiled() {
		return tiled;
	}

	public void setTiled(boolean tiled) {
		this.tiled = tiled;
	}

	public boolean isAnimated() {
		return animated;
	}

	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public int getTabHeight() {
		return tabHeight;
	}

	public void setTabHeight(int tabHeight) {
		this.tabHeight = tabHeight;
	}

	public boolean isSticky() {
		return sticky;
	}

	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public static TabDragHandler getSharedDragListener() {
		return sharedDragListener;
	}

	public static void setSharedDragListener(TabDragHandler listener) {
		sharedDragListener = listener;
	}

	public int getSelectedId() {
		return selectedId;
	}

	public void setSelectedId(int id) {
		selectedId = id;
	}

	public static DragTipWindow getDragTipWindow() {
		return tipWindow;
	}

	public static void setDragTipWindow(DragTipWindow window) {
		tipWindow = window;
	}

	public MainWindow getPolicy() {
		return policy;
	}

	public void setPolicy(MainWindow policy) {
		this.policy = policy;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public TabRenderer getRenderer() {
		return renderer;
	}

	public void setRenderer(TabRenderer renderer) {
		this.renderer = renderer;
	}

	public boolean isDragging() {
		return dragging;
	}

	public void setDragging(boolean dragging) {
		this.dragging = dragging;
	}

	public boolean isUnused() {
		return unused;
	}

	public void setUnused(boolean unused) {
		this.unused = unused;
	}

	public FlowLayout getFlowLayout() {
		return flowLayout;
	}

	public void setFlowLayout(FlowLayout flowLayout) {
		this.flowLayout = flowLayout;
	}

	public boolean isCountShown() {
		return countShown;
	}

	public boolean isIconShown() {
		return iconShown;
	}

	/**
	 * The drag tip, shown while a tab is dragged where it cannot drop
	 */
	public DragTipWindow getOverlay() {
		return tipWindow;
	}

	/**
	 * The shared drag handler also tracks where the pointer is while tabs are hovered
	 */
	public static TabDragHandler getHoverTracker() {
		return sharedDragListener;
	}

	public boolean isBottomLine() {
		return bottomLine;
	}

	public void setBottomLine(boolean bottomLine) {
		this.bottomLine = bottomLine;
	}

	// Drops all references held by this panel
	public void clearReferences() {
		parent = null;
		layout = null;
		scrollPane = null;
		activeTab = null;
		pages = null;
		selectedPage = null;
		pagePanel = null;
		listeners = null;
		flowLayout = null;
		gradient = null;
		thread = null;
		header = null;
		closeButton = null;
		pageIds = null;
		policy = null;
		renderer = null;
		normalColor = null;
		selectedColor = null;
	}

	public void scheduleRelease() {
		App.tasks.schedule(new ReleaseTask(this), TaskMode.DEFAULT);
	}

	/**
	 * Every loop in this class runs over all its items only while this state is 0. Any other value
	 * makes each of them stop after its first item.
	 */
	public static void setGuardState(int state) {
		guardState = state;
	}

	public static int getGuardState() {
		return guardState;
	}

	public static int getInitState() {
		return guardState;
	}

	/**
	 * Returns 53 while the guard state is 0 and 0 otherwise. Callers treat a nonzero result as
	 * "visit every item".
	 */
	public static int computeInitFlag() {
		int state = getGuardState();
		if (state == 0)
			return 53;
		return 0;
	}

}
