package com2;

import java.awt.BorderLayout;
import java.io.File;
import java.util.List;

import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import m.ChartSegment;

/**
 * Monitors the caret position and refreshes the auto-completion popup.
 */
class PathAutoCompleteListener implements CaretListener
{
  /**
   * Handles caret position changes. Queries the path completion provider
   * for completion entries and displays them if applicable.
   */
  @Override
  public void caretUpdate(final CaretEvent e)
  {
    final ChartSegment[] segments = TextEditorField.getSegments();
    if (!owner.completionEnabled || !owner.pathField.isVisible()
        || !owner.pathField.isShowing())
    {
      // The field is not visible, hide the popup.
      if (owner.popup != null && owner.popup.isVisible()) hideCompletions();
        return;
    }

    if (owner.popup == null)
    {
      // Create the pop-up window
      owner.popup = new JWindow(ComponentHelper.windowOf(owner));
      owner.popup.getContentPane().setLayout(new BorderLayout());
      owner.popup.setFocusable(false);

      // Add listeners to the window
      ComponentHelper.windowOf(owner).addComponentListener(
        new WindowMoveListener(this));

      // Create the list and add listeners to it
      list = new FileList();
      list.setFocusable(false);
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      list.setFixedCells(true);
      list.setCellRenderer(new FileIconRenderer(this));
      list.addMouseListener(new FileListMouseAdapter(this));
      list.addKeyListener(new FileOpenKeyAdapter(this));

      // Create a scroller for the list
      scrollPane = new FileListScrollPane(list);
      scrollPane.setPolicy(0);
      owner.popup.getContentPane().add(scrollPane, layoutConstraint);

      // Add listeners to the root field
      owner.pathField.addKeyListener(new FileListKeyAdapter(this));
      owner.pathField.addFocusListener(new FocusLostRefreshHandler(this));
    }

    // Fetch the current text from the root field
    final String currentPath = owner.pathField.getText().substring(0, owner.pathField.getCaretPosition());

    // Extract the parent file path
    int pos = currentPath.lastIndexOf(File.separator);
    if (pos != -1) pos++;
    else pos = 0;

    // Find the entries of the parent directory matching the typed name
    final String parentPath = currentPath.substring(0, pos);
    final File root = parentPath.trim().equals("") ? null : new File(parentPath);
    final List fileList = owner.findMatches(root, currentPath.substring(pos));
    if (fileList != null && fileList.size() > 0)
    {
      // Set the contents of the file selector
      showCompletions(fileList);
      if (segments != null) return;
    }

    // Hide the pop-up
    hideCompletions();
  }

  /**
   * Displays the completion entries in a pop-up window.
   */
  private void showCompletions(final List fileList)
  {
    SwingUtilities.invokeLater(new ShowCompletionPopupTask(this, fileList));
  }

  /**
   * Hides the completions popup window.
   */
  private void hideCompletions()
  {
    SwingUtilities.invokeLater(new HideCompletionPopupTask(this));
  }

  /**
   * Modifies the contents of the root field to the path specified.
   */
  private void setPathText(final File root)
  {
    String pathText = root.getAbsolutePath();
    if (!pathText.endsWith(File.separator)) pathText += File.separator;
    owner.pathField.setText(pathText);
    owner.pathField.setCaretPosition(pathText.length());
  }

  static void hideCompletions(final PathAutoCompleteListener listener)
  {
    listener.hideCompletions();
  }

  static FileList getList(final PathAutoCompleteListener listener)
  {
    return listener.list;
  }

  static void setPathText(final PathAutoCompleteListener listener, final File root)
  {
    listener.setPathText(root);
  }

  static FileListScrollPane getScrollPane(final PathAutoCompleteListener listener)
  {
    return listener.scrollPane;
  }

  PathAutoCompleteListener(final TextEditorField owner)
  {
    super();
    this.owner = owner;
    list = null;
  }

  // Decodes the layout constraint string.
  static
  {
    final char[] array = "".toCharArray();
    int i = 0;
    do
    {
      int key;
      switch (i % 7)
      {
        case 0:
          key = 10;
          break;
        case 1:
          key = 67;
          break;
        case 2:
          key = 70;
          break;
        case 3:
          key = 13;
          break;
        case 4:
          key = 66;
          break;
        case 5:
          key = 67;
          break;
        default:
          key = 29;
          break;
      }
      array[i] = (char) (array[i] ^ (118 ^ key));
      i++;
    }
    while (i < array.length);
    final String internedString = (new String(array)).intern();
    layoutConstraint = internedString;
  }

  /**
   * The list displaying the completions.
   */
  private FileList list;
  /**
   * The pane used to display the completions.
   */
  private FileListScrollPane scrollPane;
  final TextEditorField owner;
  /**
   * Auto-completion popup layout constraint.
   */
  private static final String layoutConstraint;
}
