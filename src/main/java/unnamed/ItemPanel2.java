/*
 * Builds one selectable entry for a TabPanel. The entry shows a TabItem's title and count, an
 * optional coloured status label, and in compact mode an action button, and it restyles itself as
 * the pointer moves. The constructor picks one of two colour and border sets from readOnly, builds
 * nested MigLayouts and wires mouse handlers, then calls bindItem and applyTheme. refreshStyle
 * draws the resting or selected look and applyActiveStyle the highlighted look; updateHover
 * switches between them when the pointer enters or leaves. updateSelection and onExit write to the
 * owner's shared hover tracker and active-tab slot. Layout constraint strings come from
 * decryptString, which reads a table filled once at class load.
 */
package unnamed;

import com2.BasePanel;
import com2.CancelableComponent;
import com2.SessionHolder;
import com2.SyncSession;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import m.ChartSegment;

import net.miginfocom.swing.MigLayout;

/**
 * One instance per TabItem; the owning TabPanel keeps at most one of them in its active-tab slot,
 * which onExit reads and clears.
 */
public class ItemPanel2 extends BasePanel {
   /**
    * The item whose title, count and session state are shown; bindItem replaces it and
    * refreshStyle asks it whether it is active.
    */
   TabItem item;
   /**
    * Set to the same TabPanel as owner in the constructor; the methods shown here reach the panel
    * only through owner.
    */
   TabPanel host;
   /**
    * Always this instance, so that onExit can compare it with the owner's active tab.
    */
   ItemPanel2 self;
   int index;
   Color bgColor;
   Color hoverBgColor;
   Color fgColor;
   Color selectedFgColor;
   Color activeBgColor;
   Color textColor;
   Color activeTextColor;
   Color highlightColor;
   Border normalBorder;
   Border hoverBorder;
   Border selectedBorder;
   Border focusBorder;
   /**
    * Only set to false at construction; hover tracking uses hoverState and lastHover instead.
    */
   boolean hovered;
   /**
    * Written by setHovered on each updateHover pass; in compact mode refreshStyle shows the active
    * look only while this is true.
    */
   boolean hoverState;
   boolean pressed;
   int clickCount;
   /**
    * True after applyActiveStyle and false after refreshStyle, so it records which of the two
    * looks was applied last.
    */
   boolean styled;
   JLabel titleLabel;
   long stamp;
   boolean readOnly;
   boolean compact;
   JPanel contentPanel;
   long timestamp;
   boolean enabledFlag;
   /**
    * Created only when the panel is not read-only and showStatus is true; bindItem recolours it
    * from the item's session state and skips it while null.
    */
   AntialiasedLabel statusLabel;
   /**
    * Wall-clock milliseconds of the last onExit call.
    */
   long lastChange;
   IconLabel iconLabel;
   TabPanel owner;
   /**
    * The overlay window taken from the owner; onExit queues an ExitTask only while it is hidden.
    */
   DragTipWindow theme;
   /**
    * Created for every panel but added to the layout only in the non-read-only branch when both
    * showCount and the owner's isCountShown hold; both style methods copy the title colour onto
    * it.
    */
   JLabel countLabel;
   /**
    * Compared with the main view's window in updateSelection; no code here assigns it, so it stays
    * null unless set elsewhere in the package.
    */
   Window window;
   Point pointA;
   Point pointB;
   Point pointC;
   /**
    * Created only in compact mode and never added to this panel; updateHover counts the pointer
    * over it as hovering this entry and shows it only while hovered.
    */
   ToolbarButton hintButton;
   /**
    * Exists only in compact mode; its listeners receive this panel, the owner and the item.
    */
   ToolbarButton actionButton;
   boolean visibleFlag;
   /**
    * Set from the constructor's showCount argument; isCompact returns this flag rather than the
    * compact field.
    */
   boolean extraFlag;
   /**
    * The hover state seen by the previous updateHover pass, used so that styles change only on a
    * transition.
    */
   boolean lastHover;

   /**
    * Packed entries filled by the static initializer; decryptString decodes one entry on first
    * use.
    */
   private static final String[] encodedStrings;
   /**
    * Cache parallel to encodedStrings; a null slot means that entry has not been decoded yet.
    */
   private static final String[] decodedStrings;

   /**
    * Builds the panel in a fixed order: default colours, then the readOnly-specific colours and
    * borders, then listeners, layouts and child labels, and last bindItem and applyTheme. bindItem
    * needs titleLabel and countLabel, and applyTheme needs titleLabel and item, so those two calls
    * must stay at the end.
    */
   ItemPanel2(final TabItem item, final TabPanel tabs, boolean readOnly, boolean compact, boolean showStatus, int iconCount, boolean showCount) {
      int initState = TabPanel.getInitState();
      // Field defaults are set here first; the readOnly branch below overwrites some of them, and
      // applyTheme overwrites hoverBgColor again for non-read-only panels.
      this.bgColor = new Color(250, 250, 250);
      this.hoverBgColor = new Color(1068683);
      this.activeBgColor = this.bgColor;
      this.textColor = new Color(70, 70, 70);
      this.activeTextColor = this.textColor;
      this.highlightColor = new Color(240, 240, 240);
      this.hovered = false;
      this.hoverState = false;
      this.pressed = false;
      this.styled = false;
      this.stamp = 0L;
      this.readOnly = false;
      this.compact = false;
      this.visibleFlag = true;
      this.extraFlag = true;
      this.lastHover = false;

      // The constructor's readOnly and compact arguments replace the false defaults just set.
      // showCount goes into extraFlag and showStatus into enabledFlag, which back isCompact and
      // isReadOnly respectively.
      this.owner = tabs;
      this.extraFlag = showCount;
      this.enabledFlag = showStatus;
      this.readOnly = readOnly;
      this.compact = compact;
      this.host = tabs;
      this.item = item;
      this.theme = tabs.getOverlay();
      this.self = this;
      this.setOpaque(true);
      this.setFocusable(false);
      this.setFont(Theme.baseFont);
      this.setForeground(this.textColor);
      this.setBackground(this.bgColor);
      int borderGray = 180;
      Color borderColor = new Color(borderGray, borderGray, borderGray);
      // Shared inner part of the hover and selected borders in the non-read-only branch: a 2-pixel
      // blue top line over padding of 0, 1, 4 and 4 pixels (top, left, bottom, right).
      CompoundBorder hoverContent = BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(2, 0, 0, 0, new Color(10, 132, 255)), BorderFactory.createEmptyBorder(0, 0, 0, 0)), BorderFactory.createEmptyBorder(0, 1, 4, 4));

      // Read-only entries use lighter backgrounds, nearly invisible borders, no icons and no
      // spacing; other entries get grey outlines, the given icon count and a spacing of 50.
      if (readOnly) {
         this.fgColor = new Color(30, 30, 30);
         this.selectedFgColor = new Color(0, 0, 0);
         this.bgColor = new Color(235, 235, 235);
         this.hoverBgColor = new Color(220, 225, 230);
         this.highlightColor = new Color(225, 225, 225);
         // Compact read-only entries use a softer hover background than the non-compact ones.
         if (compact) {
            this.hoverBgColor = new Color(232, 232, 232);
         }

         // The outer matte line has alpha 0, so the resting border only reserves space and draws
         // nothing visible.
         this.normalBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(220, 220, 220, 0)), BorderFactory.createEmptyBorder(0, 0, 1, 0));
         this.hoverBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, this.hoverBgColor), BorderFactory.createEmptyBorder(1, 0, 2, 0));
         // In read-only mode the near-bottom case in the style methods uses the same border as
         // normal hover.
         this.selectedBorder = this.hoverBorder;
         // Built but not used by any method shown here.
         this.focusBorder = BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, this.hoverBgColor), BorderFactory.createEmptyBorder(1, 0, 1, 0)), BorderFactory.createEmptyBorder(1, 0, 0, 0));
         this.setBorder(this.normalBorder);
         this.setIconCount(0);
         this.setSpacing(0);
      } else {
         this.fgColor = new Color(90, 90, 90);
         this.selectedFgColor = new Color(50, 50, 50);
         // The resting border is a full 1-pixel grey outline plus padding. In the hover and
         // selected variants below the top side of the outline is dropped and the blue top line
         // from hoverContent takes its place.
         Border combined = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, borderColor), BorderFactory.createEmptyBorder(0, 1, 2, 4));
         this.normalBorder = combined;
         this.hoverBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, borderColor), hoverContent);
         // selectedBorder also drops the bottom side; the style methods pick it when the entry's
         // bottom edge lies within 5 pixels of its parent's bottom.
         this.selectedBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 1, 0, 1, borderColor), hoverContent);
         this.setBorder(this.normalBorder);
         this.setIconCount(iconCount);
         this.setSpacing(50);
      }

      // Pointer handlers receive this panel, the owner and the item, so clicks and moves can be
      // routed back to the tab strip.
      this.addMouseListener(new ItemMouseHandler(this, tabs, item, readOnly));
      this.addMouseMotionListener(new ItemMotionHandler(this, tabs));
      this.countLabel = new JLabel();
      this.countLabel.setOpaque(false);
      this.countLabel.setForeground(Color.black);
      this.countLabel.setFont(Theme.baseFont.deriveFont(Font.BOLD));
      // The black set two lines up is overwritten here; only fgColor takes effect.
      this.countLabel.setForeground(this.fgColor);
      int labelCount = 5;
      // Non-read-only entries nest a transparent contentPanel inside the outer layout. It holds
      // the optional status label and count label, and its layout is replaced below depending on
      // showStatus.
      if (!readOnly) {
         this.setLayout(new MigLayout(decryptString(-8549, -4619), decryptString(-8548, 21927), ""));
         this.contentPanel = new JPanel();
         this.contentPanel.setOpaque(false);
         this.contentPanel.setLayout(new MigLayout(decryptString(-8547, 14919)));
         this.add(this.contentPanel);
         // With showStatus the status label starts bright green; bindItem later changes its colour
         // and enabled state from the session.
         if (showStatus) {
            this.contentPanel.setLayout(new MigLayout(decryptString(-8554, 24347), decryptString(-8552, -20634), decryptString(-8558, 15440)));
            this.statusLabel = FileOps.createLabel("");
            this.statusLabel.setFont(Theme.statusFont);
            this.statusLabel.setForeground(new Color(0, 200, 0));
            // Antialiasing is turned on only for the status label's text.
            RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            this.statusLabel.setTextHints(hints);
            this.contentPanel.add(this.statusLabel);
         } else {
            this.contentPanel.setLayout(new MigLayout(decryptString(-8556, 29284), decryptString(-8553, -3525), decryptString(-8553, -3525)));
         }

         // The count label is added only when both the constructor argument and the owner's
         // setting allow it.
         if (showCount && tabs.isCountShown()) {
            this.contentPanel.add(this.countLabel);
         }
      } else if (compact) {
         this.setLayout(new MigLayout(decryptString(-8560, -5899), decryptString(-8546, 31850), ""));
      } else {
         this.setLayout(new MigLayout(decryptString(-8559, 15943), decryptString(-8557, 27522), ""));
      }

      // Read-only entries get an extra leading label. Its colour and font depend on compact, and
      // its layout constraint differs between compact and non-compact.
      if (readOnly) {
         String countStr = "";
         if (compact) {
            countStr = "";
         }

         AntialiasedLabel lbl = FileOps.createLabel(countStr);
         if (compact) {
            lbl.setForeground(new Color(120, 120, 120, 150));
            lbl.setFont(Theme.smallFont);
         } else {
            lbl.setForeground(new Color(50, 50, 50));
            lbl.setFont(Theme.labelFont);
         }

         if (compact) {
            lbl.setForeground(new Color(120, 120, 120, 150));
            lbl.setFont(Theme.smallFont);
            this.add(lbl, decryptString(-8550, -23404));
         } else {
            this.add(lbl, decryptString(-8545, 4484));
         }
      }

      // The title label is added in every mode, after any leading or content component, so it sits
      // later in the layout order.
      this.titleLabel = new JLabel();
      this.add(this.titleLabel, decryptString(-8551, 18061));
      // Compact entries get the action button and a hint button; both forward pointer motion to
      // this panel's hover handling.
      if (compact) {
         this.actionButton = FileOps.createButton("");
         Color buttonColor = new Color(120, 160, 200, 255);
         this.actionButton.setForeground(buttonColor);
         this.actionButton.addMouseMotionListener(new ActionButtonMotionHandler(this));
         this.actionButton.addActionListener(new ActionButtonHandler(this, tabs, item));
         this.add(this.actionButton);
         this.actionButton.addMouseListener(new ActionButtonMouseHandler(this, item, tabs));
         this.hintButton = FileOps.createButton("");
         this.hintButton.setForeground(new Color(0, 0, 0, 150));
         this.hintButton.addMouseMotionListener(new ActionButtonMotionHandler(this));
      }

      // Read-only titles keep the panel's base font, and all other titles use the title font.
      if (!readOnly) {
         this.titleLabel.setFont(Theme.titleFont);
      }

      this.iconLabel = new IconLabel();
      // The icon label is placed only when all three conditions hold; it is always created and
      // gets listeners either way, so later code can reference it even when it is not shown.
      if (!readOnly && tabs.isIconShown() && this.isCompact()) {
         this.add(this.iconLabel, decryptString(-8555, -30469));
      }

      this.iconLabel.addMouseListener(new IconMouseHandler(this, tabs, item));
      this.iconLabel.addMouseMotionListener(new ActionButtonMotionHandler(this));
      // Fills title, status and count from the item, then applyTheme settles colours and border
      // for the starting state.
      this.bindItem(item);
      this.applyTheme();
   }

   /**
    * Applies the current hover state at once, then schedules a HoverCheckTask on the shared App
    * timer with a delay of 200.
    */
   void scheduleHoverCheck() {
      this.updateHover();
      App.timer.schedule(new HoverCheckTask(this), 200);
   }

   /**
    * Treats the entry as hovered when the pointer is over this panel or over the hint button.
    * getMousePosition returns null when the pointer is outside the component, which gives the test
    * used here.
    */
   private void updateHover() {
      int initFlag = TabPanel.computeInitFlag();
      boolean currentlyHovered = this.getMousePosition() != null;
      if (this.hintButton != null && this.hintButton.getMousePosition() != null) {
         currentlyHovered = true;
      }

      // Restyles only on a change compared with the previous pass, so repeated checks while the
      // pointer stays put do not reset borders and colours.
      if (currentlyHovered != this.lastHover) {
         if (currentlyHovered) {
            this.applyActiveStyle();
         } else {
            this.refreshStyle();
         }

         // The hint button is only visible while the entry is hovered; it is null outside compact
         // mode.
         if (this.hintButton != null) {
            this.hintButton.setVisible(currentlyHovered);
         }
      }

      // hoverState and lastHover are updated on every pass, even when nothing changed, so the next
      // pass compares against this one.
      this.setHovered(currentlyHovered);
      this.lastHover = currentlyHovered;
   }

   /**
    * Only records the flag; the look changes the next time refreshStyle runs.
    */
   void setHovered(boolean flag) {
      this.hoverState = flag;
   }

   /**
    * Works out where the pointer is and writes the source window, target window and zone into the
    * owner's shared hover tracker. The target is the main view's window whenever the pointer is
    * inside it, and null otherwise.
    */
   void updateSelection() {
      int initState = TabPanel.getInitState();
      // The entry counts as hovered when the pointer is over the owner, over the panel the tracker
      // reports as hovered, or whenever TabPanel's init state is non-zero.
      boolean isHovered = this.owner.getMousePosition() != null;
      TabPanel ownerRef = this.owner;
      if (!isHovered) {
         TabPanel hostRef = TabPanel.getHoverTracker().getHoveredPanel();
         if (hostRef != null && hostRef.getMousePosition() != null) {
            isHovered = true;
         }

         if (initState != 0) {
            isHovered = true;
         }
      }

      ownerRef = this.owner;
      TabPanel.getHoverTracker().setSourceWindow(this.window);
      int mode = -1;
      // First case: this panel's window is the main view's window and the pointer is inside it,
      // giving WINDOW_ACTIVE or WINDOW_IDLE by isHovered.
      if (App.getInstance().getMainView().getWindow().equals(this.window) && this.window.getMousePosition() != null) {
         ownerRef = this.owner;
         TabPanel.getHoverTracker().setTargetWindow(App.getInstance().getMainView().getWindow());
         mode = isHovered ? HoverZone.WINDOW_ACTIVE : HoverZone.WINDOW_IDLE;
      } else if (App.getInstance().getMainView().getWindow().getMousePosition() != null) {
         ownerRef = this.owner;
         TabPanel.getHoverTracker().setTargetWindow(App.getInstance().getMainView().getWindow());
         mode = isHovered ? HoverZone.MAIN_ACTIVE : HoverZone.MAIN_IDLE;
      } else {
         ownerRef = this.owner;
         TabPanel.getHoverTracker().setTargetWindow((Window)null);
         mode = HoverZone.OUTSIDE;
      }

      ownerRef = this.owner;
      // mode is set in every branch above, so the -1 it starts with never reaches the tracker.
      TabPanel.getHoverTracker().setHoverZone(mode);
   }

   /**
    * Called when the pointer leaves. If another entry is active, that entry goes back to its
    * resting look and this one gets the highlighted look; then the owner's active slot is emptied.
    */
   void onExit() {
      ItemPanel2 active = this.owner.getActiveTab();
      // Comparison uses equals on this instance, so an entry that is already the active one is not
      // restyled here.
      if (active != null && !this.self.equals(active)) {
         active.refreshStyle();
         this.self.applyActiveStyle();
      }

      this.owner.setActiveTab((ItemPanel2)null);
      // The exit work is deferred to the timer, and only while the overlay is hidden and the owner
      // is not locked.
      if (!this.theme.isVisible() && !this.owner.isLocked()) {
         App.timer.invokeLater(new ExitTask(this));
      }

      this.lastChange = System.currentTimeMillis();
   }

   /**
    * Intentionally has no body; nothing happens when the entry is hidden.
    */
   public void onHidden() {
   }

   /**
    * For non-read-only entries the hover background ends up as Palette.selectionBackground, then
    * the resting look is redrawn with it; read-only entries keep the colours chosen in the
    * constructor.
    */
   public void applyTheme() {
      if (!this.readOnly) {
         this.hoverBgColor = new Color(App.getInstance().getSettings().getAppearance().getColors().getSelectionRgb());
         this.hoverBgColor = Palette.selectionBackground;
      }

      this.refreshStyle();
   }

   /**
    * Draws the resting look, or the selected look when the item is active. In compact mode the
    * selected look also needs hoverState to be true. Non-compact entries touching the bottom of
    * their parent get selectedBorder instead of hoverBorder.
    */
   public void refreshStyle() {
      int initState = TabPanel.getInitState();
      boolean nearBottom = false;
      Border currentHoverBorder = this.hoverBorder;
      // Example: parent height 100, entry y 80 and height 18 gives a gap of 2, which is below 5,
      // so selectedBorder is used; with height 10 the gap is 10 and hoverBorder stays.
      if (!this.compact) {
         JComponent parent = (JComponent)this.getParent();
         if (parent != null) {
            int bottomGap = parent.getHeight() - (this.getY() + this.getHeight());
            nearBottom = bottomGap < 5;
         }

         if (nearBottom) {
            currentHoverBorder = this.selectedBorder;
         }
      }

      this.styled = false;
      Color bg = this.bgColor;
      Color fg = this.textColor;
      boolean isActive = this.item.isActive();
      // Non-compact entries show the active look whenever the item is active; compact entries show
      // it only while hovered.
      boolean allowHover = !this.compact || this.hoverState;
      if (isActive & allowHover) {
         bg = this.hoverBgColor;
         fg = this.selectedFgColor;
         this.setBorder(currentHoverBorder);
         this.setOpaque(true);
      } else {
         fg = this.fgColor;
         this.setBorder(this.normalBorder);
         this.setOpaque(!this.readOnly);
      }

      this.setBackground(bg);
      this.titleLabel.setForeground(fg);
      // The count label always follows the title colour, so the two never differ after a restyle.
      if (this.countLabel != null) {
         this.countLabel.setForeground(this.titleLabel.getForeground());
      }
   }

   /**
    * Draws the highlighted look used while the pointer is over the entry. It is always opaque;
    * active items use hoverBgColor with the hover or near-bottom border, and other items use
    * highlightColor with the normal border and fgColor text.
    */
   public void applyActiveStyle() {
      int initState = TabPanel.computeInitFlag();
      boolean nearBottom = false;
      Border currentHoverBorder = this.hoverBorder;
      if (!this.compact) {
         JComponent parent = (JComponent)this.getParent();
         if (parent != null) {
            int gap = parent.getHeight() - (this.getY() + this.getHeight());
            nearBottom = gap < 5;
         }

         if (nearBottom) {
            currentHoverBorder = this.selectedBorder;
         }
      }

      this.setOpaque(true);
      this.styled = true;
      Color bg = this.highlightColor;
      Color fg = this.activeTextColor;
      // Unlike refreshStyle, this ignores compact and hoverState and checks only the item's active
      // flag.
      if (this.item.isActive()) {
         bg = this.hoverBgColor;
         this.setBorder(currentHoverBorder);
      } else {
         fg = this.fgColor;
         this.setBorder(this.normalBorder);
      }

      this.setBackground(bg);
      this.titleLabel.setForeground(fg);
      if (this.countLabel != null) {
         this.countLabel.setForeground(this.titleLabel.getForeground());
      }
   }

   /**
    * Points the panel at a new item and refreshes the title, layout, status label and count; it
    * needs titleLabel and countLabel to exist, which the constructor guarantees by creating them
    * first.
    */
   public void bindItem(TabItem tabItem) {
      this.item = tabItem;
      int initState = TabPanel.computeInitFlag();
      String title = tabItem.getTitle();
      int hash = tabItem.hashCode();
      this.titleLabel.setText(tabItem.getTitle());
      // Layout is redone right after the text changes, so a longer or shorter title resizes the
      // entry at once.
      this.doLayout();
      this.validate();
      CancelableComponent cancelable = tabItem.getCancelable();
      // Status colours need both a cancelable on the item and a status label on this panel;
      // otherwise the status label is left as it was.
      if (cancelable != null && this.statusLabel != null) {
         SyncSession syncSession = null;
         SessionHolder sessionHolder = cancelable.getSessionHolder();
         if (sessionHolder != null) {
            syncSession = sessionHolder.getSession();
            sessionHolder.getStatus();
         }

         // The checks run in a fixed order: no holder disables the label, and a holder without a
         // session enables it with its colour unchanged.
         if (sessionHolder == null) {
            this.statusLabel.setEnabled(false);
         } else if (syncSession == null) {
            this.statusLabel.setEnabled(true);
         } else if (syncSession.isConnected()) {
            this.statusLabel.setEnabled(true);
            this.statusLabel.setForeground(new Color(0, 200, 0, 230));
         } else if (syncSession.isActive()) {
            this.statusLabel.setEnabled(false);
            this.statusLabel.setForeground(new Color(100, 220, 20, 230));
         } else {
            this.statusLabel.setEnabled(true);
            this.statusLabel.setForeground(new Color(255, 50, 50, 230));
         }
      }

      // The count is shown as plain decimal text, for example 7 becomes "7".
      this.countLabel.setText(tabItem.getCount() + "");
   }

   public TabItem getItem() {
      return this.item;
   }

   public void setItem(TabItem tabItem) {
      this.item = tabItem;
   }

   /**
    * Returns the timestamp field, which setStamp writes; the field named stamp is not involved.
    */
   public long getStamp() {
      return this.timestamp;
   }

   public void setStamp(long timestamp) {
      this.timestamp = timestamp;
   }

   /**
    * Returns enabledFlag, which the constructor sets from showStatus, not the readOnly field.
    */
   public boolean isReadOnly() {
      return this.enabledFlag;
   }

   public void setReadOnly(boolean readOnly) {
      this.enabledFlag = readOnly;
   }

   public boolean isVisibleFlag() {
      return this.visibleFlag;
   }

   public void setVisibleFlag(boolean visible) {
      this.visibleFlag = visible;
   }

   /**
    * Returns extraFlag, which the constructor sets from showCount, not the compact field; the
    * constructor's icon placement depends on this value.
    */
   public boolean isCompact() {
      return this.extraFlag;
   }

   public void setCompact(boolean compact) {
      this.extraFlag = compact;
   }

   // Lets the helper classes trigger a hover refresh.
   static void updateHoverOf(ItemPanel2 panel) {
      panel.updateHover();
   }

   /**
    * Returns its argument unchanged.
    */
   private static ChartSegment rethrow(ChartSegment e) {
      return e;
   }


   /**
    * Returns a decoded string by index, decoding it at most once and caching the interned result.
    * The first argument selects the table slot and the second provides the two starting key bytes.
    */
   private static String decryptString(int i, int i2) {
      int i3 = (i ^ 0xFFFFDE96) & 0xFFFF;
      // An empty cache slot triggers decoding; later calls with the same first argument return the
      // cached string without decoding again.
      if (decodedStrings[i3] == null) {
         char[] cArr = encodedStrings[i3].toCharArray();

         int i4;
         // The first character's low byte picks a base value from the table below; that value is
         // subtracted from both key bytes.
         switch (cArr[0] & 0xFF) {

            case 0:
               i4 = 13;
               break;
            case 1:
               i4 = 175;
               break;
            case 2:
               i4 = 181;
               break;
            case 3:
               i4 = 236;
               break;
            case 4:
               i4 = 81;
               break;
            case 5:
               i4 = 32;
               break;
            case 6:
               i4 = 178;
               break;
            case 7:
               i4 = 18;
               break;
            case 8:
               i4 = 84;
               break;
            case 9:
               i4 = 53;
               break;
            case 10:
               i4 = 114;
               break;
            case 11:
               i4 = 11;
               break;
            case 12:
               i4 = 25;
               break;
            case 13:
               i4 = 166;
               break;
            case 14:
               i4 = 152;
               break;
            case 15:
               i4 = 6;
               break;
            case 16:
               i4 = 51;
               break;
            case 17:
               i4 = 241;
               break;
            case 18:
               i4 = 85;
               break;
            case 19:
               i4 = 160;
               break;
            case 20:
               i4 = 190;
               break;
            case 21:
               i4 = 154;
               break;
            case 22:
               i4 = 218;
               break;
            case 23:
               i4 = 167;
               break;
            case 24:
               i4 = 142;
               break;
            case 25:
               i4 = 55;
               break;
            case 26:
               i4 = 92;
               break;
            case 27:
               i4 = 46;
               break;
            case 28:
               i4 = 240;
               break;
            case 29:
               i4 = 129;
               break;
            case 30:
               i4 = 177;
               break;
            case 31:
               i4 = 61;
               break;
            case 32:
               i4 = 30;
               break;
            case 33:
               i4 = 185;
               break;
            case 34:
               i4 = 138;
               break;
            case 35:
               i4 = 96;
               break;
            case 36:
               i4 = 221;
               break;
            case 37:
               i4 = 156;
               break;
            case 38:
               i4 = 118;
               break;
            case 39:
               i4 = 161;
               break;
            case 40:
               i4 = 155;
               break;
            case 41:
               i4 = 219;
               break;
            case 42:
               i4 = 248;
               break;
            case 43:
               i4 = 108;
               break;
            case 44:
               i4 = 151;
               break;
            case 45:
               i4 = 194;
               break;
            case 46:
               i4 = 139;
               break;
            case 47:
               i4 = 110;
               break;
            case 48:
               i4 = 203;
               break;
            case 49:
               i4 = 24;
               break;
            case 50:
               i4 = 182;
               break;
            case 51:
               i4 = 7;
               break;
            case 52:
               i4 = 176;
               break;
            case 53:
               i4 = 5;
               break;
            case 54:
               i4 = 28;
               break;
            case 55:
               i4 = 106;
               break;
            case 56:
               i4 = 252;
               break;
            case 57:
               i4 = 253;
               break;
            case 58:
               i4 = 130;
               break;
            case 59:
               i4 = 59;
               break;
            case 60:
               i4 = 133;
               break;
            case 61:
               i4 = 136;
               break;
            case 62:
               i4 = 45;
               break;
            case 63:
               i4 = 15;
               break;
            case 64:
               i4 = 193;
               break;
            case 65:
               i4 = 229;
               break;
            case 66:
               i4 = 213;
               break;
            case 67:
               i4 = 239;
               break;
            case 68:
               i4 = 141;
               break;
            case 69:
               i4 = 137;
               break;
            case 70:
               i4 = 180;
               break;
            case 71:
               i4 = 9;
               break;
            case 72:
               i4 = 33;
               break;
            case 73:
               i4 = 99;
               break;
            case 74:
               i4 = 197;
               break;
            case 75:
               i4 = 72;
               break;
            case 76:
               i4 = 100;
               break;
            case 77:
               i4 = 191;
               break;
            case 78:
               i4 = 198;
               break;
            case 79:
               i4 = 169;
               break;
            case 80:
               i4 = 76;
               break;
            case 81:
               i4 = 122;
               break;
            case 82:
               i4 = 78;
               break;
            case 83:
               i4 = 148;
               break;
            case 84:
               i4 = 101;
               break;
            case 85:
               i4 = 57;
               break;
            case 86:
               i4 = 164;
               break;
            case 87:
               i4 = 150;
               break;
            case 88:
               i4 = 27;
               break;
            case 89:
               i4 = 119;
               break;
            case 90:
               i4 = 20;
               break;
            case 91:
               i4 = 16;
               break;
            case 92:
               i4 = 249;
               break;
            case 93:
               i4 = 134;
               break;
            case 94:
               i4 = 216;
               break;
            case 95:
               i4 = 0;
               break;
            case 96:
               i4 = 94;
               break;
            case 97:
               i4 = 124;
               break;
            case 98:
               i4 = 144;
               break;
            case 99:
               i4 = 149;
               break;
            case 100:
               i4 = 97;
               break;
            case 101:
               i4 = 132;
               break;
            case 102:
               i4 = 254;
               break;
            case 103:
               i4 = 91;
               break;
            case 104:
               i4 = 246;
               break;
            case 105:
               i4 = 50;
               break;
            case 106:
               i4 = 39;
               break;
            case 107:
               i4 = 235;
               break;
            case 108:
               i4 = 8;
               break;
            case 109:
               i4 = 26;
               break;
            case 110:
               i4 = 56;
               break;
            case 111:
               i4 = 103;
               break;
            case 112:
               i4 = 228;
               break;
            case 113:
               i4 = 83;
               break;
            case 114:
               i4 = 42;
               break;
            case 115:
               i4 = 90;
               break;
            case 116:
               i4 = 10;
               break;
            case 117:
               i4 = 121;
               break;
            case 118:
               i4 = 48;
               break;
            case 119:
               i4 = 98;
               break;
            case 120:
               i4 = 43;
               break;
            case 121:
               i4 = 184;
               break;
            case 122:
               i4 = 2;
               break;
            case 123:
               i4 = 113;
               break;
            case 124:
               i4 = 123;
               break;
            case 125:
               i4 = 226;
               break;
            case 126:
               i4 = 65;
               break;
            case 127:
               i4 = 41;
               break;
            case 128:
               i4 = 174;
               break;
            case 129:
               i4 = 115;
               break;
            case 130:
               i4 = 200;
               break;
            case 131:
               i4 = 125;
               break;
            case 132:
               i4 = 188;
               break;
            case 133:
               i4 = 12;
               break;
            case 134:
               i4 = 159;
               break;
            case 135:
               i4 = 63;
               break;
            case 136:
               i4 = 109;
               break;
            case 137:
               i4 = 162;
               break;
            case 138:
               i4 = 212;
               break;
            case 139:
               i4 = 117;
               break;
            case 140:
               i4 = 242;
               break;
            case 141:
               i4 = 146;
               break;
            case 142:
               i4 = 210;
               break;
            case 143:
               i4 = 70;
               break;
            case 144:
               i4 = 179;
               break;
            case 145:
               i4 = 207;
               break;
            case 146:
               i4 = 80;
               break;
            case 147:
               i4 = 237;
               break;
            case 148:
               i4 = 165;
               break;
            case 149:
               i4 = 74;
               break;
            case 150:
               i4 = 93;
               break;
            case 151:
               i4 = 170;
               break;
            case 152:
               i4 = 140;
               break;
            case 153:
               i4 = 66;
               break;
            case 154:
               i4 = 128;
               break;
            case 155:
               i4 = 89;
               break;
            case 156:
               i4 = 131;
               break;
            case 157:
               i4 = 247;
               break;
            case 158:
               i4 = 222;
               break;
            case 159:
               i4 = 147;
               break;
            case 160:
               i4 = 251;
               break;
            case 161:
               i4 = 17;
               break;
            case 162:
               i4 = 79;
               break;
            case 163:
               i4 = 111;
               break;
            case 164:
               i4 = 60;
               break;
            case 165:
               i4 = 187;
               break;
            case 166:
               i4 = 116;
               break;
            case 167:
               i4 = 37;
               break;
            case 168:
               i4 = 245;
               break;
            case 169:
               i4 = 220;
               break;
            case 170:
               i4 = 21;
               break;
            case 171:
               i4 = 173;
               break;
            case 172:
               i4 = 225;
               break;
            case 173:
               i4 = 3;
               break;
            case 174:
               i4 = 202;
               break;
            case 175:
               i4 = 205;
               break;
            case 176:
               i4 = 217;
               break;
            case 177:
               i4 = 40;
               break;
            case 178:
               i4 = 104;
               break;
            case 179:
               i4 = 54;
               break;
            case 180:
               i4 = 71;
               break;
            case 181:
               i4 = 231;
               break;
            case 182:
               i4 = 29;
               break;
            case 183:
               i4 = 168;
               break;
            case 184:
               i4 = 49;
               break;
            case 185:
               i4 = 19;
               break;
            case 186:
               i4 = 206;
               break;
            case 187:
               i4 = 23;
               break;
            case 188:
               i4 = 186;
               break;
            case 189:
               i4 = 120;
               break;
            case 190:
               i4 = 47;
               break;
            case 191:
               i4 = 95;
               break;
            case 192:
               i4 = 1;
               break;
            case 193:
               i4 = 36;
               break;
            case 194:
               i4 = 209;
               break;
            case 195:
               i4 = 22;
               break;
            case 196:
               i4 = 77;
               break;
            case 197:
               i4 = 58;
               break;
            case 198:
               i4 = 34;
               break;
            case 199:
               i4 = 68;
               break;
            case 200:
               i4 = 211;
               break;
            case 201:
               i4 = 14;
               break;
            case 202:
               i4 = 214;
               break;
            case 203:
               i4 = 223;
               break;
            case 204:
               i4 = 192;
               break;
            case 205:
               i4 = 172;
               break;
            case 206:
               i4 = 64;
               break;
            case 207:
               i4 = 153;
               break;
            case 208:
               i4 = 38;
               break;
            case 209:
               i4 = 69;
               break;
            case 210:
               i4 = 233;
               break;
            case 211:
               i4 = 143;
               break;
            case 212:
               i4 = 199;
               break;
            case 213:
               i4 = 244;
               break;
            case 214:
               i4 = 157;
               break;
            case 215:
               i4 = 87;
               break;
            case 216:
               i4 = 102;
               break;
            case 217:
               i4 = 86;
               break;
            case 218:
               i4 = 107;
               break;
            case 219:
               i4 = 224;
               break;
            case 220:
               i4 = 62;
               break;
            case 221:
               i4 = 112;
               break;
            case 222:
               i4 = 230;
               break;
            case 223:
               i4 = 82;
               break;
            case 224:
               i4 = 52;
               break;
            case 225:
               i4 = 255;
               break;
            case 226:
               i4 = 158;
               break;
            case 227:
               i4 = 189;
               break;
            case 228:
               i4 = 215;
               break;
            case 229:
               i4 = 75;
               break;
            case 230:
               i4 = 105;
               break;
            case 231:
               i4 = 208;
               break;
            case 232:
               i4 = 183;
               break;
            case 233:
               i4 = 195;
               break;
            case 234:
               i4 = 227;
               break;
            case 235:
               i4 = 250;
               break;
            case 236:
               i4 = 238;
               break;
            case 237:
               i4 = 201;
               break;
            case 238:
               i4 = 204;
               break;
            case 239:
               i4 = 31;
               break;
            case 240:
               i4 = 171;
               break;
            case 241:
               i4 = 73;
               break;
            case 242:
               i4 = 196;
               break;
            case 243:
               i4 = 67;
               break;
            case 244:
               i4 = 232;
               break;
            case 245:
               i4 = 145;
               break;
            case 246:
               i4 = 243;
               break;
            case 247:
               i4 = 163;
               break;
            case 248:
               i4 = 44;
               break;
            case 249:
               i4 = 127;
               break;
            case 250:
               i4 = 35;
               break;
            case 251:
               i4 = 135;
               break;
            case 252:
               i4 = 126;
               break;
            case 253:
               i4 = 4;
               break;
            case 254:
               i4 = 88;
               break;
            default:
               i4 = 234;
               break;
         }

         int i5 = i4;
         // Low and high bytes of the second argument minus the base value, wrapped into 0 to 255.
         // For example, a low byte of 52 and a base of 60 give -8, which becomes 248.
         int i6 = (i2 & 255) - i5;
         if (i6 < 0) {
            i6 += 256;
         }

         int i7 = ((i2 & 65535) >>> 8) - i5;
         if (i7 < 0) {
            i7 += 256;
         }

         // Even positions use the first key and odd positions the second. After each character
         // both are updated from the character just produced, so every position depends on all
         // earlier ones of the same parity.
         for(int i8 = 0; i8 < cArr.length; ++i8) {
            int i9 = i8 % 2;
            int i10 = i8;
            char c = cArr[i10];
            if (i9 == 0) {
               cArr[i10] = (char)(c ^ i6);
               // Rotates the 8-bit key right by three bits, then mixes in the decoded character;
               // the mask keeps it within one byte.
               i6 = ((i6 >>> 3 | i6 << 5) ^ cArr[i8]) & 255;
            } else {
               cArr[i10] = (char)(c ^ i7);
               i7 = ((i7 >>> 3 | i7 << 5) ^ cArr[i8]) & 255;
            }
         }

         // Interning makes repeated lookups return the same String instance as other equal
         // interned strings.
         decodedStrings[i3] = new String(cArr).intern();
      }

      return decodedStrings[i3];
   }

   static {
      // Fills the 16-slot encodedStrings table at class load. Each entry is cut from a packed
      // source: the character at the current position gives the next entry's length, and the
      // entry's characters follow it.
      String[] strings = new String[16];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      // The first entry's length is preset to 14 instead of being read from the source.
      char partLength = 14;
      int pos = -1;

      outer:
      while(true) {
         // Entries from the first source use key 43; after that source is used up, the loop
         // switches to a second source with key 56 and a first part length of 5.
         int key = 43;
         pos++;
         String part = packed.substring(pos, pos + partLength);
         int mode = -1;

         while(true) {
            char[] chars = part.toCharArray();
            int j = 0;
            // each char is XORed with the key and a seven-step mask cycle
            do {
               int mask;
               // Each character is XORed with the key combined with one of seven masks, chosen by
               // its position modulo 7.
               switch(j % 7) {
                  case 0:
                     mask = 58;
                     break;
                  case 1:
                     mask = 92;
                     break;
                  case 2:
                     mask = 116;
                     break;
                  case 3:
                     mask = 122;
                     break;
                  case 4:
                     mask = 99;
                     break;
                  case 5:
                     mask = 54;
                     break;
                  default:
                     mask = 44;
                     break;
               }

               chars[j] = (char)(chars[j] ^ (key ^ mask));
               j++;
            } while(j < chars.length);

            String decoded = new String(chars).intern();
            // mode -1 marks the first source and mode 0 the second; in mode 0 entries keep being
            // decoded inside the inner loop until the second source runs out, which ends the whole
            // initializer.
            if (mode == 0) {
               strings[count++] = decoded;
               if ((pos += partLength) >= packedLength) {
                  break outer;
               }

               partLength = packed.charAt(pos);
            } else {
               strings[count++] = decoded;
               // With more data left in the first source, the next part is read and the outer loop
               // restarts, which resets the key to 43.
               if ((pos += partLength) < packedLength) {
                  partLength = packed.charAt(pos);
                  continue outer;
               }

               packed = "";
               packedLength = packed.length();
               partLength = 5;
               pos = -1;
            }

            key = 56;
            pos++;
            part = packed.substring(pos, pos + partLength);
            mode = 0;
         }
      }

      // The decode cache has the same 16 slots as the table, so every index decryptString can
      // reach has a cache slot.
      encodedStrings = strings;
      decodedStrings = new String[16];
   }


}
