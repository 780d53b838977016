/*
 * Hosts a two-pane remote file browser: a folder tree on the left and, on the right, a file table
 * stacked with a side panel. Both panes share one FileTreeTableModel. Work runs over two
 * RemoteFileSession objects: attach opens the primary one, and the static startSecondary helper
 * adds the secondary one. User actions from the tree, table, toolbar and address field come back
 * into this panel. From there they queue TransferTask objects on the application's transfer list,
 * run a command over the primary session, or submit tasks to App.executor. Tree load and change
 * events arrive through onEvent. Literal text such as layout constraints, messages and commands
 * comes from decodeString, whose table is filled by the static initializer.
 */
package unnamed;

import com2.CancelableComponent;
import com2.FileUtils2;
import com2.CommandChannel;
import com2.StyledCheckBox;
import com2.StyledLabel;
import com2.SyncSession;

import java.awt.Color;
import java.awt.Component;
import java.awt.RenderingHints;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import m.ChartSegment;

import net.miginfocom.swing.MigLayout;

/**
 * Implements TreeListener so the tree can push folder events into onEvent. Extends Resources,
 * whose release, reset, refreshLater and handler accessors are overridden below.
 */
public class FileBrowserPanel extends Resources implements TreeListener {

	private static final long serialVersionUID = 4296488730391443682L;

	/**
	 * Opened by attach in modeFirst. Used for the current directory, command channels in
	 * transferItems and the entry returned in createFile.
	 */
	RemoteFileSession primarySource;
	/**
	 * Set through attachSecondary or setSecondarySource. Every TransferTask built in this panel is
	 * given this session, not the primary one.
	 */
	RemoteFileSession secondarySource;
	
	JPanel mainPanel;
	ToolbarPanel toolbar;
	NodeTree tree;
	BrowserPanel table;
	
	FileTreeTableModel treeModel;

	/**
	 * Visited paths in visiting order. showPath collapses repeats in a row but keeps later
	 * revisits, so [/a, /b] becomes [/a, /b, /a] after showPath("/b") then showPath("/a").
	 */
	ArrayList<String> history = new ArrayList<String>();
	
	String path;
	FileEntry provider;
	SidePanel sidePanel;
	
	String pendingName = null;
	
	CancelableComponent handler;
	
	/**
	 * Preset on the hidden-files checkbox that buildUi creates.
	 */
	boolean showHidden = true;
	/**
	 * Set by release. attach checks it so a torn-down panel never opens new sessions.
	 */
	boolean disposed = false;
	
	PathInputHandler inputHandler;
	Refresher context;
	
	ItemPanel3 addressField;
	AntialiasedLabel statusLabel;
	
	/**
	 * Builds the whole component tree at once. Sessions do not exist until attach is called, so
	 * actions that touch primarySource or secondarySource depend on that call.
	 */
	public FileBrowserPanel() {
		initLayout();
	}
	
	void initLayout() {
		// MigLayout takes layout, column and row constraints in that order, each taken from the
		// string table.
		setLayout(new MigLayout(decodeString(32481, 28853), decodeString(32502, -18423), decodeString(32503, 8196)));
		setOpaque(false);
		// Because the panel is not opaque, standard Swing painting skips this background colour.
		setBackground(Color.yellow);
		buildUi();
	}

	/**
	 * Each session is null-checked because the secondary session is only created later, through
	 * startSecondary, and may never exist. This method disconnects; release closes instead.
	 */
	public void closeSources() {
		if (primarySource != null) {
			primarySource.disconnect();
		}
		if (secondarySource != null) {
			secondarySource.disconnect();
		}
	}
	
	@Override
	public void release() {
		disposed = true;
		inputHandler.dispose();
		tree.dispose();
		table.dispose();
		
		// Detaching the table from the viewport before removeAll keeps the scroll pane from
		// holding the table while both are released separately.
		scrollPane.setViewportView(null);
		removeAll();
		
		FileOps.releaseComponent(addressField);
		FileOps.releaseComponent(newButton);
		FileOps.releaseComponent(homeButton);
		FileOps.releaseComponent(deleteButton);
		FileOps.releaseComponent(renameButton);
		FileOps.releaseComponent(upButton);
		FileOps.releaseComponent(refreshButton);
		FileOps.releaseComponent(scrollPane);
		FileOps.releaseComponent(table);
		
		if (primarySource != null) {
			primarySource.close();
		}
		if (secondarySource != null) {
			secondarySource.close();
		}
		FileOps.releaseComponent(this);
		// Schedules a ReloadTask on App.timer after Settings.mode milliseconds, even though the
		// panel has just been released.
		refreshLater();
	}
	
	/**
	 * Stores the provider, opens the primary session with this panel as its options target, then
	 * starts the initial loading on App.executor. Returns without doing anything once release has
	 * run.
	 */
	public void attach(SyncSession syncSession, FileEntry provider) {
		if (disposed) {
			return;
		}
		this.provider = provider;
		
		primarySource = new RemoteFileSession(provider, syncSession, RemoteFileSession.modeFirst);
		primarySource.setOptions(this);
		
		// Both tasks run off the calling thread. Neither is waited for here, so callers see attach
		// return before any listing arrives.
		App.executor.submit(new BackgroundLoadTask(this));
		App.executor.submit(new RefreshTask5(this, syncSession));
	}

	/**
	 * Reached only through startSecondary. It reuses the provider stored by attach and opens the
	 * session in seq2 mode.
	 */
	private void attachSecondary(SyncSession syncSession) throws Exception {
		secondarySource = new RemoteFileSession(provider, syncSession, RemoteFileSession.seq2);
		secondarySource.setOptions(this);
	}
	
	/**
	 * Updates the current path and the address field, then appends to history only if the path
	 * differs from the last entry.
	 */
	public void showPath(String path) {
		this.path = path;
		addressField.setText(path);
		
		// Moves the caret to the end so the tail of a long path stays in view.
		addressField.setCaretPosition(addressField.getDocument().getLength());
		
		String lastPath = null;
		if (history.size()>0) {
			lastPath = history.get(history.size()-1);
		}
		if (!path.equals(lastPath)) {
			history.add(path);
		}
	}

	public void applyTheme() {
		// Reads the current theme palette and pushes its background colour through
		// StringUtils2.applyColor.
		Palette colors = App.getInstance().getTheme().getColors();
		Color back = colors.getBackground();

		colors.getFieldColor();

		StringUtils2.applyColor(back);
		BorderFactory.createMatteBorder(2, 0, 0, 0, colors.getBackground());
	}
	
	/**
	 * Field names do not match the listeners buildUi wires. newButton runs BackAction,
	 * deleteButton HomeAction, renameButton PasteAction, upButton UpAction and refreshButton
	 * NavigateAction. homeButton gets no listener. Only deleteButton, renameButton, upButton and
	 * refreshButton are added to the toolbar.
	 */
	JButton newButton, deleteButton, renameButton, upButton,
		refreshButton, homeButton;
	
	JScrollPane  scrollPane;
	/**
	 * Builds the layout. mainPanel holds the toolbar and a horizontal split. The toolbar holds the
	 * address panel and the buttons. The split has the folder tree on the left and, on the right,
	 * a StackLayout panel holding the side panel and the table's scroll pane. The side panel
	 * starts hidden.
	 */
	void buildUi() {
		mainPanel = new JPanel();
		add(mainPanel, decodeString(32487, 18059));
		mainPanel.setOpaque(false);
		mainPanel.setLayout(new MigLayout(decodeString(32507, -21480), decodeString(32483, -29583), decodeString(32483, -29583)));
		
		toolbar = new ToolbarPanel();
		toolbar.setLayout(new MigLayout(decodeString(32469, 23613), decodeString(32468, 18847), ""));
		toolbar.setOpaque(false);
		
		mainPanel.add(toolbar, decodeString(32511, -1214));

		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new MigLayout(decodeString(32480, 219), "", decodeString(32506, -3251)));

		// The address field gets a popup menu, a PathInputHandler and a key listener. release
		// disposes the handler, and sendCommand refreshes it after each history change.
		addressField = StringUtils2.createTextField(decodeString(32508, -11461));

		statusLabel = FileOps.createLabel("");
		statusLabel.setOpaque(false);
		statusLabel.setForeground(Palette.mutedText);
		statusLabel.setFont(Theme.smallFont);

		panel.add(addressField, decodeString(32476, 15343));

		Popups.install(addressField);

		inputHandler = new PathInputHandler(this, addressField);

		toolbar.add(panel, "");

		addressField.addKeyListener(new PathFieldKeyListener(this));

		newButton = FileOps.createButton("");
		newButton.addActionListener(new BackAction(this));

		homeButton = FileOps.createButton("");
		
		RenderingHints hints;
		hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		deleteButton = FileOps.createButton("");
		toolbar.add(deleteButton);
		deleteButton.addActionListener(new HomeAction(this));

		renameButton = FileOps.createButton("");
		toolbar.add(renameButton);
		renameButton.addActionListener(new PasteAction(this));

		JPanel filterPanel = new JPanel();
		filterPanel.setLayout(new MigLayout(decodeString(32507, -21480), decodeString(32501, 22621), decodeString(32477, 7978)));

		StyledCheckBox showHiddenOption = new StyledCheckBox("");
		showHiddenOption.setSelected(showHidden);
		showHiddenOption.setFont(Theme.labelFont);
		showHiddenOption.setForeground(new Color(120, 120, 120));
		showHiddenOption.setCheckColor(new Color(90, 90, 90));
		filterPanel.add(showHiddenOption);

		StyledLabel filterLabel = new StyledLabel(decodeString(32509, -4106));
		filterLabel.setBold(true);

		upButton = FileOps.createButton("");
		upButton.setFocusable(false);
		upButton.addActionListener(new UpAction(this));
		toolbar.add(upButton);

		refreshButton = FileOps.createButton("");
		refreshButton.setFocusable(false);
		refreshButton.addActionListener(new NavigateAction(this));
		toolbar.add(refreshButton);

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		splitPane.setOpaque(false);
		mainPanel.add(splitPane, decodeString(32491, -6966));

		// One model instance is shared by tree and table. When onEvent replaces its root, both
		// views show the new folder, and createFile compares against this root.
		treeModel = new FileTreeTableModel(false);
		tree = new NodeTree(false, treeModel);
		tree.setOpaque(false);
		tree.setShowFiles(false);

		// The table is built with references to this panel and the tree. The tree then gets both
		// back via setBrowser, addTreeListener and setTable, so the three call into one another.
		table = new BrowserPanel(this, tree, false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setTreeModel(treeModel);
		table.setOpaque(false);

		tree.setBrowser(this);
		tree.addTreeListener(this);

		JScrollPane treeScrollPane = new JScrollPane(tree);
		treeScrollPane.setOpaque(false);
		treeScrollPane.getViewport().setOpaque(false);
		treeScrollPane.getVerticalScrollBar().setOpaque(false);
		treeScrollPane.getHorizontalScrollBar().setOpaque(false);
		treeScrollPane.setBorder(null);

		splitPane.setLeftComponent(treeScrollPane);

		tree.setTable(table);

		// The drop handler is set on the scroll pane as well, so drops on the empty area below the
		// rows reach the table's handler.
		scrollPane = new TableScrollPane(this, table);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setViewportView(table);
		scrollPane.setTransferHandler(table.createDropHandler());

		scrollPane.addMouseListener(new ScrollAreaMouseListener(this));
		table.addMouseListener(new FileTableMouseListener(this));

		JPanel rightPanel = new JPanel();
		rightPanel.setOpaque(false);
		// The side panel is added before the table's scroll pane. setSidePanelVisible only toggles
		// the side panel over the table.
		rightPanel.setLayout(new StackLayout());

		sidePanel = new SidePanel();

		rightPanel.add(sidePanel);
		rightPanel.add(scrollPane);

		splitPane.setRightComponent(rightPanel);
		// The tree starts 180 pixels wide. A resize weight of 0.1 gives the tree a tenth of any
		// extra width: widening by 200 pixels adds 20 to the tree and 180 to the right side.
		splitPane.setDividerLocation(180);
		splitPane.setResizeWeight(0.1f);

		setSidePanelVisible(false);

		applyTheme();

		tree.setRootVisible(false);
		
		// When ChartSegment reports an active segment, the static busyCount shared by all panels
		// goes up by one. getRetryCode reads that count.
		if (ChartSegment.getActive() != null) {
			setBusyCount(getBusyCount() + 1);
		}
	}
		
	/**
	 * Runs the tree refresh on App.executor, not on the caller's thread.
	 */
	public void refreshTree() {
		App.executor.submit(new InvokeAndShowErrorTask(this));
	}
		
	public void processItem(DirNode dir) {
		ArrayList<Object> data = new ArrayList<Object>();
		data.add(dir);
		processItems(data);
	}
	
	/**
	 * Two modes. With archive mode on and an archiver available, it builds one command naming
	 * every selected item and hands it to ArchiveDialog. Otherwise it expands folders into entries
	 * through the tree's session and queues one remote-to-local transfer per file. Only objects
	 * whose class is exactly DirNode or FileItem count, so subclasses are skipped. fileRoot is the
	 * parent of the first matching item, and later items are assumed to share it.
	 */
	public void processItems(ArrayList<Object> sourceList) {
		if (App.getInstance().getSettings().isArchiveMode() && App.getInstance().getArchiver().isAvailable()) {
			
			String fileRoot = null;
			String items = "";
						
			for (Object item : sourceList) {
				
				if (item.getClass().equals(DirNode.class)) {
					DirNode dir = (DirNode) item;
					tree.getSession();
										
					String name = dir.getName();
					if (fileRoot == null) {
						fileRoot = StringUtils2.parentOf(dir.getPath());
					}
					items += decodeString(32485, 10973)+StringUtils2.quote(name)+"";
					
				} else if (item.getClass().equals(FileItem.class)) {
					FileItem file = (FileItem) item;
									
					String name = file.getName();
					if (fileRoot == null) {
						fileRoot = StringUtils2.parentOf(file.getPath());
					}
					items += decodeString(32485, 10973)+StringUtils2.quote(name)+"";
					
				}
			}
			
			// Drops the final character of the accumulated name list before it is placed in the
			// command.
			if (items.endsWith("")) {
				items = items.substring(0, items.length()-1);
			}
					
			String basePath = currentFolderPath();
			// The archive path is the current folder path plus a name stamped with the current
			// time by the shared dateFormat.
			String archivePath = basePath+decodeString(32492, -22207)+dateFormat.format(new Date())+decodeString(32479, 7598);
			showFileDialog(decodeString(32489, -2511)+StringUtils2.quote(fileRoot)
					+decodeString(32497, 31526)+StringUtils2.quote(currentFolderPath())+decodeString(32500, 6709)+StringUtils2.quote(archivePath)+""+items, archivePath);
			
		} else {
			ArrayList<RemoteEntry> fileList = new ArrayList<RemoteEntry>();
			
			String fileRoot = null;
			
			for (Object item : sourceList) {
				
				if (item.getClass().equals(DirNode.class)) {
					DirNode dir = (DirNode) item;
					RemoteFileSession session = tree.getSession();
					String folderPath = dir.getPath();
					ArrayList<RemoteEntry> entries;
					
					entries = new ArrayList<RemoteEntry>();
					ProgressDialog progress;
					progress = new ProgressDialog(SwingUtilities.getWindowAncestor(this));
					
					String errorMsg = null;
					
					// Folder contents are gathered synchronously with a progress dialog. On
					// failure the stack trace is printed and a message is shown. The progress
					// dialog is hidden only on success, and the entries gathered so far are still
					// added.
					try {
						session.collectFiles(folderPath, entries, progress, true);
					} catch (Exception e) {
						e.printStackTrace();
						errorMsg = decodeString(32482, -2050)+e;
					}
										
					if (errorMsg != null) {
						JOptionPane.showMessageDialog(this, errorMsg);
					} else {
						progress.setVisible(false);
					}
					
					fileList.addAll(entries);
					
					if (fileRoot == null) {
						fileRoot = StringUtils2.parentOf(dir.getPath());
					}
					
				} else if (item.getClass().equals(FileItem.class)) {
					FileItem file = (FileItem) item;
					
					String filePath = file.getPath();
					
					fileList.add(new RemoteEntry
							(filePath, file.getSize(), file.getPermissions(), false));

					if (fileRoot == null) {
						fileRoot = StringUtils2.parentOf(file.getPath());
					}
				}
			}
			
			// Each entry's relative part is its path with fileRoot.length() leading characters
			// removed. For example, a fileRoot of length 7 and the path /home/u/docs/a.txt give
			// /docs/a.txt, which is appended to the local root after a separator.
			for (RemoteEntry entry : fileList) {
				String localRoot = App.getInstance().getSettings().getLocalRoot();

				String path = entry.getPath();
				String relative = path.substring(fileRoot.length());
				
				if (File.separator.equals("")) {			
					relative = relative.replaceAll("", decodeString(32510, -5290));
				}
				String localPath = localRoot+File.separator+relative;
				
				// Folders are created locally at once with mkdirs. Files become TransferTasks on
				// the secondary session with the remote path as source, the local path as target
				// and a flag of true, sized from the listed entry.
				if (!entry.isDirectory()) {
					TransferTask download = new TransferTask(secondarySource,getProvider(),fileRoot,localRoot,path,localPath,true);
					download.setSize(entry.getSize());
					
					App.getInstance().getTransfers().add(download);
				} else {
					File localDir = new File(localPath);
					localDir.mkdirs();
				}
			}
		}
	}
	
	/**
	 * Builds the current folder path from the primary session's current directory plus a fixed
	 * suffix from the string table. processItems uses it as the archive's base location.
	 */
	String currentFolderPath() {
		String basePath = getPrimarySource().getCurrentDir();
		String rawPath2 = decodeString(32473, 20104);
		return (basePath+rawPath2);
	}

	/**
	 * Collects the table item for each selected row in selection order and passes them to
	 * processItems.
	 */
	public void processSelection() {
		int[] fileRows = table.getSelectedRows();
		ArrayList<Object> sourceList = new ArrayList<Object>();
		
		for (int row : fileRows) {
			sourceList.add(table.getItemAt(row));
		}
		processItems(sourceList);
	}
	
	/**
	 * Constructing ArchiveDialog is the whole action; no reference to it is kept here.
	 */
	void showFileDialog(String command, String archivePath) {
		new ArchiveDialog(SwingUtilities.getWindowAncestor(this), this, command, archivePath);
	}

	/**
	 * Does nothing while the model has no root folder. setVisible is followed at once by
	 * getResult, so the chooser must block until closed. The remote target is the folder selected
	 * in the tree. Archive mode hands all chosen files to one DispatchTask; otherwise each chosen
	 * entry is expanded and dispatched separately through collectFiles.
	 */
	public void showImportDialog(Component owner) {
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(this);
		
		tree.getSession();
		DirNode root = treeModel.getRootNode();
		if (root == null) {
			return;
		}
		root.getPath();
		
		ImportChooserDialog fileChooser = new ImportChooserDialog(frame, decodeString(32493, 2066));
		fileChooser.setLocationRelativeTo(frame);
		fileChooser.setVisible(true);
				
		if (fileChooser.getResult() == FileChooserResult.APPROVED) {
			String importDir = fileChooser.getSelectedDirectory();
			String remoteRoot = tree.getSelectedFolder().getPath();
				
			ArrayList<Object> sourceList = fileChooser.getSelection();
			
			if (App.getInstance().getSettings().isArchiveMode() 
					&& App.getInstance().getArchiver().isAvailable()) {
				
				ArrayList<File> sourceFileList = new ArrayList<File>();
									
				if (sourceList.size() > 0) {
					
					for (Object selectedFileObj : sourceList) {
						File selectedFile = StringUtils2.toFile(selectedFileObj);
						if (!selectedFile.getAbsolutePath().startsWith(importDir)) {
							selectedFile.getParent();
						}
						
						if (selectedFileObj.getClass().equals(DirNode.class)) {
							DirNode dir = (DirNode) selectedFileObj;
							sourceFileList.add(new File(dir.getPath()));
						} else if (selectedFileObj.getClass().equals(FileItem.class)) {
							FileItem file = (FileItem) selectedFileObj;
							sourceFileList.add(new File(file.getPath()));
						}
					}									
					
					// The archive's local destination comes from buildExportPath: a folder under a
					// system-property directory, stamped with the current time.
					String destRoot = buildExportPath(importDir);
					
					try {
						ItemWriter writer;
						
						writer = new ItemWriter(SwingUtilities.getWindowAncestor(this), this);
						App.executor.submit(new DispatchTask(this, writer, sourceFileList,
								
								importDir, remoteRoot, destRoot));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			} else if (sourceList.size() > 0) {
				
				for (Object entry : sourceList) {
					// fileRoot stays importDir unless the entry lies outside it, in which case the
					// entry's own parent is used. Importing /other/x.txt with importDir /data
					// gives fileRoot /other.
					String fileRoot = importDir;
					File entryFile = StringUtils2.toFile(entry);
					if (!entryFile.getAbsolutePath().startsWith(importDir)) {
						fileRoot = entryFile.getParent();
					}
					
					collectFiles(fileRoot, remoteRoot, entry);
				}				
			}
		}
	}

	/**
	 * Joins the directory named by a system property, a fixed prefix, a timestamp from dateFormat
	 * and a fixed suffix. Two calls in the same formatted time unit yield the same path.
	 */
	public static String buildExportPath(String fileRoot) {
		String userHome = System.getProperty(decodeString(32505, 3469));
		String destRoot =
				new File(userHome)+File.separator+decodeString(32495, -10064)
					+dateFormat.format(new Date())+decodeString(32484, -30051);
		return destRoot;
	}
	
	/**
	 * A folder contributes itself first, then every entry StringUtils2.listTree returns, split
	 * into folders and files. A file contributes only itself. DispatchTask2 receives both lists
	 * and does the work on App.executor.
	 */
	void collectFiles(String fileRoot, String remoteRoot, Object selectedFileObj) {
		ArrayList<File> folderList = new ArrayList<File>();
		ArrayList<File> fileList = new ArrayList<File>();
		
		if (selectedFileObj.getClass().equals(DirNode.class)) {
			DirNode dir = (DirNode) selectedFileObj;
			folderList.add(new File(dir.getPath()));
			
			for (File subFile : StringUtils2.listTree(dir.getPath())) {
				if (subFile.isDirectory()) {
					folderList.add(subFile);
				} else {
					fileList.add(subFile);
				}
			}
		} else if (selectedFileObj.getClass().equals(FileItem.class)) {
			FileItem file = (FileItem) selectedFileObj;
			fileList.add(new File(file.getPath()));
		}

		App.executor.submit(new DispatchTask2(this, folderList, fileRoot, remoteRoot, fileList));
	}
	
	/**
	 * Builds a local-to-remote TransferTask. The arguments follow the pattern used throughout:
	 * source root, target root, source path, target path, then a flag that is true for
	 * remote-to-local and false for the reverse. The local path minus fileRoot is appended to
	 * remoteRoot. With fileRoot /data and /data/sub/a.txt, /sub/a.txt is appended before
	 * toRemotePath adjusts it. The task is sized from the local file's length and queued
	 * immediately.
	 */
	public TransferTask createFileEntry(File entry, 
			String fileRoot, String remoteRoot, boolean auto) {

		File item = new File(entry.getPath());
		
		String localPath = entry.getPath();
		String relative = localPath.substring(fileRoot.length());
		
		if (relative.contains("")) {			
			relative = relative.replaceAll(decodeString(32510, -5290), "");
		}

		String remotePath = remoteRoot+"";
		remotePath = remotePath+relative;
		
		remotePath = StringUtils2.toRemotePath(remotePath);
		
		TransferTask download = new TransferTask(getSecondarySource(),getProvider(),fileRoot,remoteRoot,localPath,remotePath,false);

		download.setSize(item.length());
		
		App.getInstance().getTransfers().add(download);
		
		// With auto set, an UploadCompletionListener is attached after the task has been added to
		// the transfer list.
		if (auto) {			
			download.setCompletionListener(new UploadCompletionListener(this, download, remotePath));
		}
		
		return download;
	}

	/**
	 * Despite its name, this passes auto as true, so the completion listener is always attached.
	 */
	public TransferTask createFileEntryNoDelete(File entry, 
			String fileRoot, String remoteRoot) {
		
		return createFileEntry(entry, fileRoot, remoteRoot, true);
	}
	
	public void addTransfer(final TransferTask download, String path) {
		tree.showTransfer(download, path);
	}

	/**
	 * Requires that the tree has a node for path, since the result of findNode is used without a
	 * null check. A name already used by a file or subfolder there, compared case-sensitively,
	 * gets an error dialog and stops. Otherwise an empty temp file is created, the primary
	 * session's downloadFile returns the new entry, the temp file is removed, and the folder node
	 * is updated.
	 */
	public void createFile(String path, String namePart) throws Exception {
	
		Log.log(decodeString(32472, 15090)+path+""+namePart);

		String remoteFilePath = path+""+namePart;

		DefaultMutableTreeNode dirNode =  tree.findNode(path);
		
		DirNode dirTreeNode = (DirNode) dirNode.getUserObject();
		
		boolean isExists = false;
		for (FileItem entry : dirTreeNode.getFiles()) {
			if (namePart.equals(entry.getName())) {
				isExists = true;
				break;
			}
		}
		
		for (DirNode entry : dirTreeNode.getDirectories()) {
			if (namePart.equals(entry.getName())) {
				isExists = true;
				break;
			}
		}
			
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(this);
		if (isExists) {
			// show simple error dialog 
			JOptionPane.showMessageDialog(frame, decodeString(32465, -771));
			return;
		}
	
		File newFile = new File(Settings.tempDir, namePart);

		// Removes any leftover temp file of the same name so createNewFile starts from an empty
		// file. An IOException is only printed, and the method continues.
		if (newFile.exists()) {
			newFile.delete();
		}

		try {
			newFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		new File(newFile.getPath());

		newFile.getPath();
	
		String routed = StringUtils2.toRemotePath(remoteFilePath);
		
		FileItem entry = getPrimarySource().downloadFile(routed);	
		newFile.delete();

		dirTreeNode.getFiles().add(entry);
		dirTreeNode.update();
		
		// we need to refresh table view
		// only if the current folder is the same
		if (dirTreeNode.getPath().equals(table.getTreeModel().getRootNode().getPath())) {
			// The table is refreshed on the event thread only when the changed folder is the one
			// the table currently shows.
			SwingUtilities.invokeLater(new TableRefreshTask(this, dirTreeNode, routed));
		}
		
	}
	
	public void runImport() {
	}

	/**
	 * Joins remotePath, a separator chosen for it and fileName, dropping the first character when
	 * the result starts with a fixed prefix. If the session reports a directory there, it is
	 * selected in the tree under remotePath's node. Otherwise the table selects the path and
	 * scrolls to it when a row was actually selected.
	 */
	public void selectEntry(Component owner, String remotePath, 
			String fileName, boolean focus, boolean showError) throws Exception {
		
		hashCode();
		RemoteFileSession session = tree.getSession();
		Object errorMessage = null;
		String fileKey = StringUtils2.separatorFor(remotePath);
		String entryPath = remotePath+fileKey+fileName;
		
		if (entryPath.startsWith(decodeString(32490, 24816))) {
			entryPath = entryPath.substring(1);
		}
		DirNode file = null;
		file = session.statDirectory(entryPath);
		if (file != null) {
			DefaultMutableTreeNode treeNode = tree.findNode(remotePath);
			if (treeNode != null) {
				Object dirObj = treeNode.getUserObject();
				if (dirObj != null) {
					DirNode node = (DirNode) dirObj;
					
					this.tree.selectChild(file, node.getPath(), 
							fileName, focus);
				}
			}
		} else {
			table.selectPath(entryPath);
			
			int row = table.getSelectedRow();
			if (row > -1) {
				table.scrollToRow(row);
			}
		}
		
		if (showError && errorMessage != null) {
			JOptionPane.showMessageDialog(owner, errorMessage);
		}
	}
	
	/**
	 * Selected rows are read before the dialog opens, so the items acted on are those selected
	 * when the user was asked. Confirmed items go to deleteItems with isMove false.
	 */
	public void confirmDelete(Component owner) {
		int[] fileRows =table.getSelectedRows();
		String title = decodeString(32467, -16695);
		// show confirm dialog
		String message= decodeString(32466, 7653);
		
		int confirm = JOptionPane.showConfirmDialog(owner, 
				message, title, JOptionPane.YES_NO_OPTION);
		if (confirm == JOptionPane.YES_OPTION) {
			ArrayList<Object> sourceList = new ArrayList<Object>();

			for (int row : fileRows) {
				sourceList.add(table.getItemAt(row));
			}		
			
			deleteItems(sourceList, owner, false);
		}
	}

	public void showProperties(DirNode info) {
		ArrayList<Object> sourceList = new ArrayList<Object>();
		
		sourceList.add(info);
		
		// The dialog is built for a one-item list so single folders and table selections share
		// PermissionsDialog.
		new PermissionsDialog(this, sourceList, SwingUtilities.getWindowAncestor(this));
	}

	public void showSelectedProperties() {
		int[] fileRows = table.getSelectedRows();
		ArrayList<Object> fileList = new ArrayList<Object>();
		for (int row : fileRows) {
			fileList.add(table.getItemAt(row));
		}
		new PermissionsDialog(this, fileList, SwingUtilities.getWindowAncestor(this));
	}

	/**
	 * Same flow as confirmDelete, but confirmed items go to transferItems with the caller's isMove
	 * flag.
	 */
	public void confirmAndRemove(Component owner, boolean isMove) {
		
		int[] fileRows = table.getSelectedRows();
		String title = decodeString(32488, 677);
		// show confirm dialog
		String message= decodeString(32464, -20326);
		
		int confirm = JOptionPane.showConfirmDialog(owner, 
				message, title, JOptionPane.YES_NO_OPTION);
		if (confirm == JOptionPane.YES_OPTION) {
			ArrayList<Object> fileList = new ArrayList<Object>();
			
			for (int row : fileRows) {
				fileList.add(table.getItemAt(row));
			}		
			
			transferItems(fileList, owner, isMove);
		}
	}

	public void processObject(Object obj, Component owner, boolean isMove) {
		ArrayList<Object> sourceList = new ArrayList<Object>();
		sourceList.add(obj);
		deleteItems(sourceList, owner, isMove);
	}
	
	public void processItemWithUi(DirNode item, Component owner, boolean isMove) {
		ArrayList<Object> sourceList = new ArrayList<Object>();
		sourceList.add(item);
		transferItems(sourceList, owner, isMove);
	}
	
	/**
	 * Runs one command over a command channel from the primary session. The command names
	 * fileRoot, the parent of the first matching item, followed by every quoted item name. The
	 * call blocks while it reads output until end of stream and waits for the channel, so it
	 * should not run where blocking is unacceptable. Without isMove it refreshes the whole tree.
	 * With isMove it removes the items from the tree and refreshes the parent of the last folder
	 * listed.
	 */
	public void transferItems(ArrayList<Object> sourceList, Component owner, boolean isMove) {
		
		String fileRoot = null;
		
		String items = "";
		
		for (Object item : sourceList) {
			
			if (item.getClass().equals(DirNode.class)) {
				DirNode dir = (DirNode) item;
				tree.getSession();
								
				String name = dir.getName();
				if (fileRoot == null) {
					fileRoot = StringUtils2.parentOf(dir.getPath());
				}
				items += decodeString(32478, 7329)+StringUtils2.quote(name)+"";
				
			} else if (item.getClass().equals(FileItem.class)) {
				FileItem file = (FileItem) item;
								
				String name = file.getName();
				if (fileRoot == null) {
					fileRoot = StringUtils2.parentOf(file.getPath());
				}
				items += decodeString(32485, 10973)+StringUtils2.quote(name)+"";
			}
		}
		
		if (items.endsWith("")) {
			items = items.substring(0, items.length() - 1);
		}
		
		String command = decodeString(32498, -22223)
				+StringUtils2.quote(fileRoot)
				+decodeString(32504, -16454)+items;
		
		RemoteFileSession source = getPrimarySource();
		CommandChannel channel = null;
		try {
			int eofMarker = 0;

			source.ensureConnected();
			
			// The reader is wrapped around the channel's input before start, so no early output is
			// missed. OutputReader also receives the channel on App.executor.
			channel = source.openOutputStream(command);
			BufferedReader reader = new BufferedReader(
			new InputStreamReader(channel.getInputStream(),decodeString(32474, -17310))); 
						
			channel.start();
	        
	        App.executor.submit(new OutputReader(this, channel));
	        
			String inputText = null;
			
			// Every output line is logged. Reading ends only when the channel's stream closes.
			while ((inputText = reader.readLine()) !=null) 
			{
				Log.log(decodeString(32499, -10965)+inputText);
				eofMarker++;
			}
	        
			reader.close();
			
			channel.waitFor();
			
			if (!isMove) {
				refreshTree();
				return;
			}
			
			String lastParentPath = null;
			
			// Tree entries are removed only after the command has finished, so a failed channel
			// leaves the tree unchanged. The exception is only printed.
			for (Object item : sourceList) {
				
				if (item.getClass().equals(DirNode.class)) {
					DirNode dir = (DirNode) item;
					
					ArrayList<RemoteEntry> entries = new ArrayList<RemoteEntry>();
					
					String key = dir.getPath();
					entries.add(new RemoteEntry	(key, 0L, 
							dir.getPermissions(), true));
					
					for (RemoteEntry file : entries) {
						tree.removeFolder(file.getPath());
					}
					
					lastParentPath = dir.getPath();
					
				} else if (item.getClass().equals(FileItem.class)) {
					FileItem file = (FileItem) item;
					tree.removeFile(file.getPath());
				}
			}

			refreshPath(StringUtils2.parentOf(lastParentPath), false, false);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The channel is closed on every path, including the early return after refreshTree.
			if (channel != null) {
				channel.close();
			}
		}
	}

	/**
	 * Submits one task per item instead of one for the whole list. Folders get an ImportRetryTask
	 * with an empty entry list and their own progress dialog; files get a RemoveFolderTask. Items
	 * of any other class are skipped.
	 */
	public void openItems(ArrayList<Object> sourceList, Component owner, boolean isMove) {

		for (Object item : sourceList) {
			
			if (item.getClass().equals(DirNode.class)) {
				DirNode dir = (DirNode) item;
				RemoteFileSession session = tree.getSession();
				String folderPath = dir.getPath();
				ArrayList<RemoteEntry> entries;
				
				entries = new ArrayList<RemoteEntry>();
				ProgressDialog progress;
				progress = new ProgressDialog(SwingUtilities.getWindowAncestor(this));
				
				App.executor.submit(new ImportRetryTask(this, session, folderPath,entries, progress, dir, isMove, owner));
			} else if (item.getClass().equals(FileItem.class)) {
				final FileItem file = (FileItem) item;
				App.executor.submit(new RemoveFolderTask(this, file));
			}
		}
	}

	/**
	 * Behaves exactly like openItems: one ImportRetryTask per folder and one RemoveFolderTask per
	 * file, all on App.executor, with no waiting for completion.
	 */
	public void deleteItems(final ArrayList<Object> sourceList, Component owner, boolean isMove) {

		for (Object item : sourceList) {
			
			if (item.getClass().equals(DirNode.class)) {
				final DirNode dir = (DirNode) item;
				RemoteFileSession session = tree.getSession();
				String folderPath = dir.getPath();
				
				ArrayList<RemoteEntry> entries = new ArrayList<RemoteEntry>();
				
				ProgressDialog progress;
				progress = new ProgressDialog(SwingUtilities.getWindowAncestor(this));
				App.executor.submit(new ImportRetryTask(this, session, folderPath,entries, progress, dir, isMove, owner));
				
			} else if (item.getClass().equals(FileItem.class)) {
				FileItem file = (FileItem) item;
				App.executor.submit(new RemoveFolderTask(this, file));
			}
		}
	}

	public void handleDrop(ArrayList<Object> sourceList, Component owner) {
	}

	/**
	 * Acts only when a row is selected and its item is exactly a FileItem. The file is then opened
	 * through uploadFile with editor use requested.
	 */
	public void openSelected(boolean local) {
		boolean openInEditor = true;
		int row = table.getSelectedRow();
		if (row < 0) {
			return;
		}
		
		Object item = table.getItemAt(row);
		if (item == null) {
			return;
		}
		if (!item.getClass().equals(FileItem.class)) {
			return;
		}
		
		FileItem file = (FileItem) item;
		
		uploadFile(file.getPath(), openInEditor);
	}
	
	/**
	 * Opens the recent file that the shortcut menu's item names, as opening its row does.
	 */
	public void runMenuItem(JMenuItem item) {
		uploadFile(item.getText(), true);
	}

	/**
	 * Records the path in settings history, then decides editor use: excluded file types never use
	 * it. In editor mode 1 with no existing editor path, StringUtils2.chooseEditor is called
	 * first. A remote-to-local task then copies the file into Settings.tempDir and opens it when
	 * done. The reverse task is registered with App's watcher under the local copy's path.
	 */
	public void uploadFile(String remotePath, boolean secondary) {
	
		sendCommand(remotePath, false);

		Settings config = App.getInstance().getSettings();
		
		String extension = FileUtils2.fileNamePart(remotePath, false);
				
		if (config.getExcludedTypes().contains(extension)) {
			secondary = false;
		}

		if (secondary) {
			String editorPath = config.getEditorPath();
			boolean hasCache = (editorPath!=null && (new File(editorPath).exists()));
			boolean isAlways = (config.getEditorMode() == 1);
			
			if (isAlways & !hasCache) {
				StringUtils2.chooseEditor(this);
			}
			
			String editorPath2 = config.getEditorPath();
			boolean hasCachePath = (editorPath2!=null && (new File(editorPath2).exists()));
		}
		
		Log.log(decodeString(32475, 2168)+remotePath);
		
		String parentPath = StringUtils2.parentOf(remotePath);
		
		String defImportPath = Settings.tempDir;
		
		String file = remotePath.substring(parentPath.length());
		if (File.separator.equals("")) {
			file = file.replaceAll("", decodeString(32470, 16641));
		}
		
		String targetFile = defImportPath+File.separator+file;

		String normalizedTarget = FileUtils2.normalizeName(targetFile);
		
		// countExisting returns the number of earlier copies for this target, remote path and
		// provider, and reserve records the new one. A count of 0 leaves the name unnumbered; a
		// positive count such as 2 puts that number after the base name so copies do not collide.
		int copyNumber = 0;
		copyNumber = App.getInstance().getTransfers().countExisting(normalizedTarget, remotePath, getProvider());
		
		// rename target
		App.getInstance().getTransfers().reserve(normalizedTarget, remotePath, getProvider(), copyNumber);
		
		String auto = "";
		
		if (copyNumber> 0) {
			auto = ""+ copyNumber + "";
		}
		
		String normalizedName = FileUtils2.normalizeName(targetFile);
						
		String baseName = FileUtils2.fileNamePart(normalizedName, true);
		String extFileName = FileUtils2.fileNamePart(normalizedName, false);
		if (!extFileName.equals("")) {
			String fullName = baseName+""+extFileName;
		}
		
		// The local copy lives beside the temp target, and its name starts with the provider's
		// name, so files of different providers stay apart.
		String localCopyPath = StringUtils2.parentOf(targetFile) 
		+ File.separator + getProvider().getName() + "" 
		+ baseName + auto + ""+ extFileName;
		
		TransferTask upload = new TransferTask(getSecondarySource(),getProvider(),
				parentPath,defImportPath,remotePath,localCopyPath,true);
		
		upload.setOpenWhenDone(true);
		
		App.getInstance().getTransfers().add(upload);

		TransferTask download = new TransferTask(getSecondarySource(),getProvider(),defImportPath,parentPath,localCopyPath,remotePath,false);
		download.setBrowser(this);

		App.getInstance().getWatcher().watch(localCopyPath, download);
	}

	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}
	
	/**
	 * synchronized guards only the submit; the refresh itself runs later in RefreshTask on
	 * App.executor.
	 */
	public synchronized void refreshPath(String remotePath, 
			final boolean fold, boolean canGoUp) {
		
		App.executor.submit(new RefreshTask(this, remotePath, fold, canGoUp));
	}
	
	/**
	 * Appends a FileEntry for remotePath to the settings history, typed by delayDownload with
	 * flags 0. Settings are saved on every call. The address field's handler is updated only once
	 * buildUi has created it.
	 */
	public synchronized void sendCommand(String remotePath, boolean delayDownload) {
		
		FileEntry entry = new FileEntry("", remotePath);
		String entryType = decodeString(32486, 24026);
		if (delayDownload) {
			entryType = decodeString(32494, -22297);
		}

		entry.setType(entryType);
		entry.setFlags(0);
		
		Settings config = App.getInstance().getSettings();
		
		config.getHistory().add(entry);

		App.getInstance().saveSettings();

		if (inputHandler!= null) {
			inputHandler.update();
		}
	}

	public FileItem findFile(String remotePath) {
		return tree.findFile(remotePath);
	}

	public DirNode findFolder(String remotePath) {
		return tree.findFolder(remotePath); 
	}
	
	void checkPath(String remotePath) {
		
		String prefix = "";
		
		if (!remotePath.startsWith(prefix)) {
		}
	}
	
	void updateTree(String name, boolean isExp, boolean show) {
		
		tree.refresh(name, isExp, show);
	}
	
	public NodeTree getTree() {
		return tree;
	}


	public void setTree(NodeTree tree) {
		this.tree = tree;
	}


	/**
	 * Only events for the folder that is currently the model's root matter; other folders and a
	 * missing root are ignored. Both LOADED and CHANGED swap in the new folder object. Only LOADED
	 * also hides the side panel. synchronized keeps concurrent events from interleaving the
	 * compare and swap.
	 */
	@Override
	public synchronized void onEvent(ListenerEvent e) {
	
		String treeKey;
		int type = e.getType();
		
		if (type == ListenerEvent.LOADED) {
			
			DirNode folder = e.getFolder();
			
			if (treeModel.getRootNode() != null) {
				if (folder.getPath().equals(treeModel.getRootNode().getPath())) {
					treeModel.setRootNode(folder);
					setSidePanelVisible(false);
				}
			}
		} else 
			if (type == ListenerEvent.CHANGED) {
	
			treeKey = e.getKey();
			
			DirNode folder = e.getFolder();
			
			if (treeModel.getRootNode() != null) {
				if (folder.getPath().equals(treeModel.getRootNode().getPath())) {
					treeModel.setRootNode(folder);
				}
			}
		}
	}

	public Refresher getContext() {
		return context;
	}

	public void setContext(Refresher context) {
		this.context = context;
	}

	
	public void setSidePanelVisible(boolean visible) {
		
		// repaint is needed because the side panel shares space with the table in the stacked
		// right panel.
		sidePanel.setVisible(visible);
		repaint();
	}

	
	public RemoteFileSession getPrimarySource() {
		return primarySource;
	}

	
	
	public RemoteFileSession getSecondarySource() {
		return secondarySource;
	}

	
	public void setSecondarySource(RemoteFileSession secondarySource) {
		this.secondarySource = secondarySource;
	}

	
	public FileEntry getProvider() {
		return provider;
	}

	
	public void setProvider(FileEntry provider) {
		this.provider = provider;
	}

	
	@Override
	public CancelableComponent getHandler() {
		return handler;
	}

	
	@Override
	public void setHandler(CancelableComponent handler) {
		this.handler = handler;
	}

	
	public boolean getShowHidden() {
		return showHidden;
	}

	
	public void setShowHidden(boolean showHidden) {
		this.showHidden = showHidden;
	}

	
	public ToolbarPanel getToolbar() {
		return toolbar;
	}

	
	public void setToolbar(ToolbarPanel toolbar) {
		this.toolbar = toolbar;
	}

	
	/**
	 * Drops every component, session and history reference so the panel can be collected.
	 * connected, disposed and showHidden keep their values. Most methods here use tree, table or
	 * history without null checks, so nothing should call them after this runs.
	 */
	@Override
	public void reset() {
		
		primarySource = null;
		secondarySource = null;
		
		mainPanel = null;
		toolbar = null;
		tree = null;
		table = null;
		
		treeModel = null;

		history = null;
		
		path = null;
		provider = null;
		sidePanel = null;
		
		pendingName = null;
		
		handler = null;
		
		
		inputHandler = null;
		context = null;
		
		addressField = null;
		statusLabel = null;
		
		newButton = null;
		deleteButton = null;
		renameButton = null;
		upButton = null;
		refreshButton = null;
		homeButton = null;
		
		scrollPane = null;
	}

	
	@Override
	public void refreshLater() {
		
		// Schedules a single ReloadTask on the shared App.timer with Settings.mode as its delay.
		App.timer.schedule(new ReloadTask(this), Settings.mode);
	}

	/**
	 * Static entry point that lets background tasks open the secondary session through the private
	 * attachSecondary.
	 */
	static void startSecondary(FileBrowserPanel panel, SyncSession syncSession) throws Exception {
		panel.attachSecondary(syncSession);
	}

	/**
	 * One formatter shared by all instances. It stamps archive paths in processItems and export
	 * folders in buildExportPath.
	 */
	static SimpleDateFormat dateFormat;
	private static final String[] strings;
	private static final String[] cache;

		
	public boolean connected = false;
	/**
	 * Static, so the count is shared by all panels. buildUi raises it and getRetryCode reads it.
	 */
	private static int busyCount;

	// Decodes the packed string table used by decodeString
	static {
		// Works in two passes, one per encoded string. Each chunk's length is the character before
		// it, starting at 8 in the first pass and 13 in the second. Each character is XORed with
		// the pass key (97, then 117) combined with one of seven masks chosen by position. Every
		// chunk becomes one interned table entry, in order.
		String[] decoded = new String[47];
		int count = 0;
		String encoded = "";
		int length = encoded.length();
		char chunkLength = '\b';
		int pos = -1;
		int key = 97;
		boolean lastPart = false;
		setBusyCount(0);
		while (true) {
			pos++;
			char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();
			int n = 0;
			do {
				int mask;
				switch (n % 7) {
					case 0:
						mask = 107;
						break;
					case 1:
						mask = 39;
						break;
					case 2:
						mask = 118;
						break;
					case 3:
						mask = 66;
						break;
					case 4:
						mask = 41;
						break;
					case 5:
						mask = 53;
						break;
					default:
						mask = 52;
						break;
				}
				chars[n] = (char) (chars[n] ^ (key ^ mask));
				n++;
			} while (n < chars.length);
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < length) {
				chunkLength = encoded.charAt(pos);
				continue;
			}
			if (lastPart) {
				break;
			}
			lastPart = true;
			encoded = "";
			length = encoded.length();
			chunkLength = '\r';
			pos = -1;
			key = 117;
		}
		strings = decoded;
		cache = new String[47];
		// Must come last: decodeString reads strings and cache, so both are assigned before this
		// call.
		dateFormat = new SimpleDateFormat(decodeString(32496, -22775));
	}

	public static void setBusyCount(int busyCount) {
		FileBrowserPanel.busyCount = busyCount;
	}

	public static int getBusyCount() {
		return busyCount;
	}

	public static int getRetryCode() {
		// Returns 0x22 (34) while busyCount is 0 and 0 once buildUi has raised it; a count of 1 or
		// more gives 0.
		return (((getBusyCount() == 0)?0:1)==0)?(0x22):(0);
	}

	// Decodes and caches an entry of the string table
	private static String decodeString(int id, int seed) {
		// Maps the id to a table slot by XOR with 0x7EF8; id 32481 (0x7EE1) gives slot 25. Each
		// slot is worked out once and cached, so the seed passed on the first call for a slot
		// fixes the result for all later calls.
		int index = (id ^ 0x7ef8) & 0xffff;
		if (cache[index] == null) {
			char[] chars = strings[index].toCharArray();
			// The start keys come from the seed bytes minus a key looked up from the entry's first
			// character, wrapped into 0 to 255. Seed -18423 masks to 47113 (0xB809), so the even
			// key starts from 9 and the odd key from 184.
			int key = keyFor(chars[0] & 0xff);
			int evenKey = (seed & 0xff) - key;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((seed & 0xffff) >>> 8) - key;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// Even and odd positions use separate keys. After each character, its key is rotated
			// right by 3 within 8 bits and mixed with the character just produced.
			for (int i = 0; i < chars.length; i++) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
				}
			}
			cache[index] = new String(chars).intern();
		}
		return cache[index];
	}

	/**
	 * Fixed lookup from a byte value to a key byte. Callers mask the input to 0 to 255, so the
	 * default case is reached only for 255.
	 */
	private static int keyFor(int value) {
		switch (value) {
			case 0: return 192;
			case 1: return 207;
			case 2: return 129;
			case 3: return 152;
			case 4: return 13;
			case 5: return 232;
			case 6: return 29;
			case 7: return 246;
			case 8: return 116;
			case 9: return 231;
			case 10: return 120;
			case 11: return 219;
			case 12: return 87;
			case 13: return 140;
			case 14: return 0;
			case 15: return 8;
			case 16: return 111;
			case 17: return 151;
			case 18: return 85;
			case 19: return 195;
			case 20: return 154;
			case 21: return 237;
			case 22: return 74;
			case 23: return 12;
			case 24: return 11;
			case 25: return 81;
			case 26: return 28;
			case 27: return 14;
			case 28: return 27;
			case 29: return 3;
			case 30: return 22;
			case 31: return 15;
			case 32: return 128;
			case 33: return 18;
			case 34: return 248;
			case 35: return 204;
			case 36: return 98;
			case 37: return 23;
			case 38: return 161;
			case 39: return 168;
			case 40: return 213;
			case 41: return 244;
			case 42: return 203;
			case 43: return 79;
			case 44: return 221;
			case 45: return 84;
			case 46: return 239;
			case 47: return 149;
			case 48: return 193;
			case 49: return 110;
			case 50: return 21;
			case 51: return 174;
			case 52: return 61;
			case 53: return 163;
			case 54: return 104;
			case 55: return 95;
			case 56: return 243;
			case 57: return 235;
			case 58: return 227;
			case 59: return 93;
			case 60: return 105;
			case 61: return 211;
			case 62: return 158;
			case 63: return 82;
			case 64: return 157;
			case 65: return 31;
			case 66: return 75;
			case 67: return 66;
			case 68: return 199;
			case 69: return 180;
			case 70: return 233;
			case 71: return 170;
			case 72: return 165;
			case 73: return 42;
			case 74: return 20;
			case 75: return 121;
			case 76: return 130;
			case 77: return 175;
			case 78: return 83;
			case 79: return 184;
			case 80: return 50;
			case 81: return 96;
			case 82: return 202;
			case 83: return 112;
			case 84: return 88;
			case 85: return 86;
			case 86: return 39;
			case 87: return 218;
			case 88: return 16;
			case 89: return 150;
			case 90: return 41;
			case 91: return 205;
			case 92: return 241;
			case 93: return 173;
			case 94: return 45;
			case 95: return 99;
			case 96: return 119;
			case 97: return 58;
			case 98: return 142;
			case 99: return 1;
			case 100: return 40;
			case 101: return 166;
			case 102: return 209;
			case 103: return 17;
			case 104: return 65;
			case 105: return 214;
			case 106: return 114;
			case 107: return 4;
			case 108: return 234;
			case 109: return 109;
			case 110: return 107;
			case 111: return 108;
			case 112: return 127;
			case 113: return 251;
			case 114: return 254;
			case 115: return 48;
			case 116: return 222;
			case 117: return 216;
			case 118: return 183;
			case 119: return 7;
			case 120: return 30;
			case 121: return 189;
			case 122: return 156;
			case 123: return 126;
			case 124: return 125;
			case 125: return 53;
			case 126: return 247;
			case 127: return 224;
			case 128: return 32;
			case 129: return 172;
			case 130: return 5;
			case 131: return 35;
			case 132: return 62;
			case 133: return 252;
			case 134: return 76;
			case 135: return 177;
			case 136: return 70;
			case 137: return 52;
			case 138: return 181;
			case 139: return 217;
			case 140: return 245;
			case 141: return 196;
			case 142: return 169;
			case 143: return 135;
			case 144: return 115;
			case 145: return 6;
			case 146: return 229;
			case 147: return 155;
			case 148: return 55;
			case 149: return 212;
			case 150: return 197;
			case 151: return 206;
			case 152: return 138;
			case 153: return 49;
			case 154: return 51;
			case 155: return 176;
			case 156: return 34;
			case 157: return 43;
			case 158: return 63;
			case 159: return 255;
			case 160: return 179;
			case 161: return 37;
			case 162: return 77;
			case 163: return 24;
			case 164: return 36;
			case 165: return 68;
			case 166: return 64;
			case 167: return 113;
			case 168: return 182;
			case 169: return 167;
			case 170: return 200;
			case 171: return 72;
			case 172: return 178;
			case 173: return 94;
			case 174: return 187;
			case 175: return 144;
			case 176: return 60;
			case 177: return 26;
			case 178: return 117;
			case 179: return 185;
			case 180: return 225;
			case 181: return 38;
			case 182: return 2;
			case 183: return 122;
			case 184: return 194;
			case 185: return 80;
			case 186: return 226;
			case 187: return 136;
			case 188: return 59;
			case 189: return 103;
			case 190: return 220;
			case 191: return 44;
			case 192: return 210;
			case 193: return 100;
			case 194: return 90;
			case 195: return 159;
			case 196: return 134;
			case 197: return 228;
			case 198: return 69;
			case 199: return 230;
			case 200: return 171;
			case 201: return 92;
			case 202: return 240;
			case 203: return 215;
			case 204: return 145;
			case 205: return 141;
			case 206: return 143;
			case 207: return 46;
			case 208: return 238;
			case 209: return 162;
			case 210: return 186;
			case 211: return 33;
			case 212: return 249;
			case 213: return 91;
			case 214: return 223;
			case 215: return 198;
			case 216: return 56;
			case 217: return 148;
			case 218: return 57;
			case 219: return 153;
			case 220: return 188;
			case 221: return 118;
			case 222: return 10;
			case 223: return 160;
			case 224: return 164;
			case 225: return 89;
			case 226: return 132;
			case 227: return 250;
			case 228: return 191;
			case 229: return 131;
			case 230: return 147;
			case 231: return 47;
			case 232: return 73;
			case 233: return 253;
			case 234: return 236;
			case 235: return 190;
			case 236: return 139;
			case 237: return 54;
			case 238: return 9;
			case 239: return 124;
			case 240: return 25;
			case 241: return 19;
			case 242: return 78;
			case 243: return 106;
			case 244: return 71;
			case 245: return 133;
			case 246: return 67;
			case 247: return 123;
			case 248: return 102;
			case 249: return 242;
			case 250: return 101;
			case 251: return 146;
			case 252: return 137;
			case 253: return 97;
			case 254: return 208;
			default: return 201;
		}
	}
}
