/*
 * A headerless JTable that tracks which row the mouse is over, with motion and click listeners
 * attached in the constructor. updateHover turns the mouse position into a model row, repaints
 * only when that row changes and schedules a HoverResetScheduler. saveFile opens a file in the
 * main window at the owner's current entry index. A static flag picks the value that
 * getDefaultCode returns.
 */
package unnamed;

import java.awt.Color;
import java.awt.Point;
import java.io.File;

import javax.swing.JTable;

public  class HoverTable extends JTable {
    private static final long serialVersionUID = -6877814503322581564L;
    int lastRow = -1, hoverRow = -1;
    FileListPanel owner;


    HoverTable(FileListPanel owner) {
        this.owner = owner;
        setOpaque(false);
        setSelectionBackground(Painter2.SELECTION_BACKGROUND);
        // The header is hidden before it is detached, because getTableHeader returns null once
        // setTableHeader(null) has run.
        getTableHeader().setVisible(false);
        setTableHeader(null);
        HoverTableRenderer renderer = new HoverTableRenderer();
        setDefaultRenderer(Object.class, renderer);
        setShowGrid(false);
        setGridColor(new Color(255, 255, 255));
        setRowHeight(25);

        addMouseMotionListener(new HoverTableMotionListener(this));
        addMouseListener(new HoverTableMouseListener(this));
    }

    public void refresh() {
        StringUtils2.refreshTable(this);
    }

    public void saveFile(File file, MainWindow tab) {
            TabPanel tabPanel = tab.getTabs();
            // The index is read before selectPage runs, so the file opens with the entry that was
            // current before the call.
            int code = owner.getCurrentEntry().getIndex();
            if (App.getInstance().getFileRegistry().getEntry(file.getPath()).getType() == FileEntry.TYPE_DIRECTORY) {
                tabPanel.selectPage(owner.getCurrentEntry());
            }

            tab.openFileAt(file, true, code);

    }

    private static int flag = 0;
    public static int getDefaultCode() {
        // The flag starts at 0, and the static block leaves it there, so this yields 51 until
        // setFlag stores a nonzero value.
        return getFlag() == 0 ? 51 : 0;
    }

    public void updateHover() {
        Point mousePosition = getMousePosition();
        if (mousePosition != null) {
            int row = convertRowIndexToModel(rowAtPoint(mousePosition));
            if (row != lastRow) {
                hoverRow = row;
                repaint();
            }
            // lastRow is updated apart from hoverRow, so once setHoverRow clears the hover,
            // staying on the same row does not set it again; only entering another row does.
            lastRow = row;
            App.scheduler.schedule(new HoverResetScheduler(this), 200);
        }
    }

    public int getHoverRow() {
        return hoverRow;
    }

    public void setHoverRow(int hoverRow) {
        this.hoverRow = hoverRow;
    }

    public static int getFlag() {
        return flag;
    }

    public static void setFlag(int flag) {
        HoverTable.flag = flag;
    }
    static {
        if (getFlag() != 0) {
            setFlag(35);
        }
    }
}
