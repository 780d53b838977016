/*
 * Shows a modal AWT dialog that gathers a host, a port and either direct-login or tunnel settings,
 * then returns from prompt or promptFor with a new TunnelConnection or ArcConnection, or null on
 * cancel. submit validates the fields and copies them into the host, user, password and port
 * fields. It sets connectState to 1 and, while ready is true, starts a worker thread whose run
 * calls connectToHost. It then blocks in a second modal progress dialog until the worker or the
 * stop button disposes it; the main dialog closes only if connectState is still 1 afterwards. A
 * HostHistory is kept in step with the on-screen host list and handed to each new connection, and
 * every visible text comes from decode over tables the static initializer fills.
 */
package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.UnknownHostException;

/**
 * Acts as its own window, item and action listener for both dialogs, and as the Runnable the
 * worker thread executes.
 */
public class ConnectDialog extends Dialog implements WindowListener,
		ItemListener, ActionListener, Runnable {
	/**
	 * Text inputs read by submit; newHostField only feeds addHost.
	 */
	TextField hostField, portField, userField, passwordField, newHostField;

	Button addButton, removeButton, cancelButton, okButton, stopButton;

	List hostList;

	/**
	 * directCheckbox and tunnelCheckbox share modeGroup, so exactly one mode is selected; the
	 * others are independent toggles.
	 */
	Checkbox directCheckbox, tunnelCheckbox, passiveCheckbox, authCheckbox,
			reservedCheckbox;

	/**
	 * Modal dialog owned by the same parent frame. It is the status window during a connect and
	 * the error box for showError, and it holds statusLabel and stopButton. Showing it blocks the
	 * caller until it is disposed.
	 */
	Dialog progressDialog;

	Label statusLabel;

	/**
	 * Snapshots taken by submit before connecting; connectToHost reads these rather than the text
	 * fields, so they must be set before the worker starts.
	 */
	String host, user, password;

	int port;

	/**
	 * The most recently started worker; run compares itself against it so that an older, stopped
	 * worker does not touch the status label.
	 */
	Thread workerThread = null;

	CheckboxGroup modeGroup = new CheckboxGroup();

	Connection connection;

	HostHistory hostHistory;

	/**
	 * 0 while idle and 1 while a connect is in progress; submit sets it to 1, and stopWorker, the
	 * failure path in submit and the failure branch in run reset it to 0.
	 */
	int connectState;

	/**
	 * Set to true at the end of the static initializer; while true, submit connects on a worker
	 * thread instead of on the event thread.
	 */
	public static boolean ready = false;

	/**
	 * Passing null makes the dialog start with an empty HostHistory instead of one taken from a
	 * previous connection.
	 */
	public ConnectDialog(Frame parent) {
		this(parent, null);
	}

	/**
	 * The dialog is modal, so its show() call blocks until dispose.
	 */
	public ConnectDialog(Frame parent, Connection oldConnection) {
		super(parent, decode(5541, -23071), true);

		// Created before buildLayout because buildLayout puts the stop button and status label
		// inside it.
		progressDialog = new Dialog(parent, decode(5550, -29755), true);

		buildLayout();
		setResizable(false);
		addWindowListener(this);

		// getComponents returns only the dialog's direct children, so this loop must run after
		// buildLayout. It misses stopButton, which sits in a panel of progressDialog and is
		// registered separately below.
		Component[] components = getComponents();

		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof Button)
				((Button) components[i]).addActionListener(this);
			else if (components[i] instanceof TextField)
				((TextField) components[i]).addActionListener(this);
			else if (components[i] instanceof Checkbox)
				((Checkbox) components[i]).addItemListener(this);
		}

		// With an old connection, loadSession restores its mode, credentials, host list and
		// address; otherwise a fresh history is used.
		connection = oldConnection;
		if (connection != null) {
			loadSession(connection);
		} else {
			hostHistory = new HostHistory();
		}

		stopButton.addActionListener(this);

		// Closing the progress window through its title bar goes to windowClosing, which treats it
		// like the stop button.
		progressDialog.addWindowListener(this);
	}

	/**
	 * Resets connectState, then blocks in the modal show() until submit or cancel disposes the
	 * dialog. The result is the connection built by connectToHost, or null after cancel.
	 */
	public Connection prompt() {
		connectState = 0;
		pack();
		show();
		return connection;
	}

	/**
	 * Same as prompt, but first reloads the fields from oldConnection when it is non-null, so one
	 * dialog can be reused across sessions.
	 */
	public Connection promptFor(Connection oldConnection) {
		if (oldConnection != null)
			loadSession(oldConnection);
		connectState = 0;
		pack();
		show();
		return connection;
	}

	public void windowActivated(WindowEvent we) {
	}

	public void windowDeactivated(WindowEvent we) {
	}

	public void windowOpened(WindowEvent we) {
	}

	/**
	 * Closing the main dialog cancels it; closing the progress dialog stops any running connect
	 * and dismisses the message.
	 */
	public void windowClosing(WindowEvent we) {
		Window w = we.getWindow();
		if (w == this) {
			cancel();
		} else if (w == progressDialog) {
			stopWorker();
		}
	}

	public void windowClosed(WindowEvent we) {
	}

	public void windowIconified(WindowEvent we) {
	}

	public void windowDeiconified(WindowEvent we) {
	}

	/**
	 * The order of tests matters. newHostField is a TextField, so it must be matched before the
	 * generic TextField case; otherwise Enter there would submit instead of adding a host. Enter
	 * in any other text field acts like the OK button.
	 */
	public void actionPerformed(ActionEvent ae) {
		Object source = ae.getSource();

		if (source == cancelButton) {
			cancel();
		} else if (source == addButton || source == newHostField) {
			addHost();
		} else if (source == removeButton) {
			removeHost();
		} else if (source == stopButton) {
			stopWorker();
		} else if (source == okButton || source instanceof TextField) {
			submit();
		}
	}

	/**
	 * Both mode boxes are handled, because selecting one radio box in a group fires an event only
	 * on the newly selected one.
	 */
	public void itemStateChanged(ItemEvent ie) {
		Object source = ie.getSource();
		if (source == tunnelCheckbox || source == directCheckbox) {
			updateModeFields();
		} else if (source == authCheckbox) {
			updateAuthFields();
		}
	}

	/**
	 * Runs on the worker thread started by submit.
	 */
	public void run() {
		if (connectToHost()) {
			// The worker can finish before the event thread has shown the modal progress dialog.
			// It waits until the dialog is showing so that dispose actually releases the blocked
			// show() in submit.
			while (!progressDialog.isShowing()) {
			}
			progressDialog.dispose();
		} else if (connectState == 1 && workerThread == Thread.currentThread()) {
			connectState = 0;
			statusLabel.setText(decode(5549, -8970));
			statusLabel.invalidate();
		}
	}

	/**
	 * Validates the input, then connects either on a worker thread or inline. Each failed check
	 * shows a message in the modal progress dialog and returns with the dialog still open.
	 */
	private void submit() {
		host = hostField.getText().trim();
		user = userField.getText();
		password = passwordField.getText();

		if (host.length() == 0) {
			showError(decode(5551, -5120));
			return;
		}

		// Direct mode needs a user name. Tunnel mode with authentication needs both a user and a
		// password. Tunnel mode without authentication is accepted only when the passive box is
		// checked.
		if (modeGroup.getSelectedCheckbox() == directCheckbox) {
			if (user.length() == 0) {
				showError(decode(5527, -23799));
				return;
			}
		}

		else if (authCheckbox.getState()) {
			if (user.length() == 0) {
				showError(decode(5538, -15364));
				return;
			} else if (password.length() == 0) {
				showError(decode(5555, 28530));
				return;
			}
		} else if (!(passiveCheckbox.getState())) {
			showError(decode(5557, 4942));
			return;
		}

		// Any text Integer.parseInt accepts is taken as the port; non-numeric text such as "ab"
		// shows an error instead.
		try {
			port = Integer.parseInt(portField.getText());
		} catch (NumberFormatException e) {
			showError(decode(5562, 8257));
			return;
		}

		// Marks a connect as in progress; stopWorker or a failure resets this to 0 before the
		// check below runs.
		connectState = 1;
		// showStatus blocks in the modal progress dialog until run disposes it after success or
		// stopWorker disposes it. Only then is connectState checked.
		if (ready) {
			workerThread = new Thread(this);
			workerThread.start();
			showStatus((new StringBuilder(decode(5552, -28017))).append(host).toString());
		} else if (connectToHost()) {
		} else {
			showError(decode(5536, 30080));
			connectState = 0;
		}
		// Closing the main dialog releases the show() in prompt or promptFor, which then returns
		// connection.
		if (connectState == 1)
			dispose();
	}

	/**
	 * Clearing connection before dispose makes prompt return null.
	 */
	private void cancel() {
		connection = null;
		dispose();
	}

	/**
	 * Adds the typed host to both the list and hostHistory, unless it is blank after trimming or
	 * exactly equal to an existing entry. The comparison uses the untrimmed text, so " a" and "a"
	 * count as different entries.
	 */
	private void addHost() {
		String newHost = newHostField.getText();

		if (newHost.trim().length() == 0)
			return;

		String[] hosts = hostList.getItems();
		boolean present = false;
		for (int i = 0; i < hosts.length; i++) {
			if (hosts[i].equals(newHost)) {
				present = true;
				break;
			}
		}

		if (!present) {
			hostList.add(newHost);
			hostHistory.add(newHost);
		}
	}

	/**
	 * Removes the selected entry from hostHistory by value and from the list by index, then
	 * selects the same position again so the entry that moved up becomes selected. It does nothing
	 * when no entry is selected.
	 */
	private void removeHost() {
		int sel = hostList.getSelectedIndex();
		if (sel < 0)
			return;
		hostHistory.remove(hostList.getItem(sel));
		hostList.remove(sel);
		hostList.select(sel);
	}

	/**
	 * Direct mode enables only the user field. Tunnel mode enables the passive and authentication
	 * boxes and lets the authentication box decide whether user and password are editable.
	 */
	private void updateModeFields() {
		Checkbox selectedCheckbox = modeGroup.getSelectedCheckbox();

		if (selectedCheckbox == directCheckbox) {
			userField.setEnabled(true);
			passwordField.setEnabled(false);
			passiveCheckbox.setEnabled(false);
			authCheckbox.setEnabled(false);
		} else {
			if (authCheckbox.getState()) {
				userField.setEnabled(true);
				passwordField.setEnabled(true);
			} else {
				userField.setEnabled(false);
				passwordField.setEnabled(false);
			}
			passiveCheckbox.setEnabled(true);
			authCheckbox.setEnabled(true);
		}
	}

	/**
	 * Called directly on authentication toggles; in direct mode the authentication box is
	 * disabled, so this only runs meaningfully in tunnel mode.
	 */
	private void updateAuthFields() {
		if (authCheckbox.getState()) {
			userField.setEnabled(true);
			passwordField.setEnabled(true);
		} else {
			userField.setEnabled(false);
			passwordField.setEnabled(false);
		}
	}

	/**
	 * Disposing first releases the blocked show() in submit. Resetting connectState then keeps
	 * submit from closing the main dialog and makes run's failure branch skip the label update.
	 * The interrupt only signals the worker; nothing here waits for it to stop.
	 */
	private void stopWorker() {
		progressDialog.dispose();

		if (connectState == 1) {
			connectState = 0;

			if (workerThread != null)
				workerThread.interrupt();
		}
	}

	/**
	 * Restores the dialog from an existing connection. setSelectedCheckbox and setState fire no
	 * item events, so the enable rules are applied by explicit calls.
	 */
	private void loadSession(Connection c) {
		// Type 5 is read back as a tunnel connection. Any other type is cast to ArcConnection, and
		// only its user name is restored.
		if (c.type == 5) {
			modeGroup.setSelectedCheckbox(tunnelCheckbox);
			updateModeFields();
			// A non-null option 0 means passive, matching connectToHost, which clears option 0
			// when passive is off.
			passiveCheckbox.setState(((TunnelConnection) c).getOption(0) != null);
			Credentials credentials = (Credentials) ((TunnelConnection) c)
					.getOption(2);
			if (credentials != null) {
				userField.setText(credentials.getUser());
				passwordField.setText(credentials.getPassword());
				authCheckbox.setState(true);
				updateAuthFields();
			}
		} else {
			modeGroup.setSelectedCheckbox(directCheckbox);
			updateModeFields();
			userField.setText(((ArcConnection) c).user);
		}

		// The dialog works on a clone of the connection's history, and the visible list is rebuilt
		// from it. Entries added or removed here therefore reach only the next connection built by
		// connectToHost.
		hostHistory = (HostHistory) c.hostHistory.clone();
		String[] hostEntries = hostHistory.getHosts();
		hostList.removeAll();
		for (int i = 0; i < hostEntries.length; i++) {
			hostList.add(hostEntries[i]);
		}
		hostField.setText(c.address.getHostName());
		// The port is converted to text by appending the int to an empty builder, so 8080 becomes
		// "8080".
		portField.setText((new StringBuilder()).append(c.port).toString());
	}

	/**
	 * Builds the connection from the snapshots taken in submit. It returns false only when a
	 * constructor throws UnknownHostException; the connection field is then left as it was.
	 */
	private boolean connectToHost() {
		try {
			if (modeGroup.getSelectedCheckbox() == tunnelCheckbox) {
				connection = new TunnelConnection(host, port);
				// Credentials go into option 2, which is where loadSession looks for them.
				if (authCheckbox.getState())
					((TunnelConnection) connection).setOption(2, new Credentials(
							user, password));
				if (!(passiveCheckbox.getState()))
					((TunnelConnection) connection).setOption(0, null);
			} else {
				connection = new ArcConnection(host, port, user);
			}
			// The new connection shares this dialog's history, so later edits to the list in the
			// same dialog also affect it.
			connection.hostHistory = hostHistory;

			return true;
		} catch (UnknownHostException uhe) {
			return false;
		}
	}

	/**
	 * Status and errors share one modal dialog and differ only in the window title.
	 */
	private void showStatus(String message) {
		showProgress(decode(5553, 25352), message);
	}

	private void showError(String message) {
		showProgress(decode(5526, -21243), message);
	}

	/**
	 * The label is invalidated so that pack sizes the dialog to the new message. show() blocks the
	 * calling thread until the dialog is disposed.
	 */
	private void showProgress(String title, String message) {
		statusLabel.setText(message);
		statusLabel.invalidate();

		progressDialog.setTitle(title);
		progressDialog.pack();
		progressDialog.show();
	}

	/**
	 * Lays out a five-column GridBagLayout over rows 0 to 8. Row 0 holds host and port, rows 1 to
	 * 4 hold the mode boxes, user, password and options, rows 5 to 7 hold the host list with its
	 * edit controls, and row 8 holds OK and Cancel.
	 */
	void buildLayout() {
		GridBagConstraints c = new GridBagConstraints();
		Font font = new Font(decode(5566, 21482), Font.PLAIN, 12);

		setLayout(new GridBagLayout());
		setFont(font);
		setBackground(SystemColor.menu);

		// One constraints object is reused for every component, so each block sets all four grid
		// values; any field not reset carries over to later components.
		c.insets = new Insets(3, 3, 3, 3);

		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHEAST;
		add(new Label(decode(5567, 2236)), c);

		c.gridx = 1;
		c.gridy = 0;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		hostField = new TextField(decode(5561, 7587), 15);
		add(hostField, c);

		c.gridx = 3;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHEAST;
		add(new Label(decode(5548, -31264)), c);

		c.gridx = 4;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		portField = new TextField(decode(5543, 8041), 5);
		add(portField, c);

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 3;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTH;
		// Tunnel mode starts selected with authentication off, which matches the disabled user and
		// password fields below.
		directCheckbox = new Checkbox(decode(5540, -24415), modeGroup, false);
		directCheckbox.setFont(new Font(font.getName(), Font.BOLD, 14));
		add(directCheckbox, c);

		c.gridx = 3;
		c.gridy = 1;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTH;
		tunnelCheckbox = new Checkbox(decode(5564, 14435), modeGroup, true);
		tunnelCheckbox.setFont(new Font(font.getName(), Font.BOLD, 14));
		add(tunnelCheckbox, c);

		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		add(new Label(decode(5545, -32657)), c);

		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		userField = new TextField("", 15);
		userField.setEnabled(false);
		add(userField, c);

		c.gridx = 3;
		c.gridy = 2;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTH;
		Label auth = new Label(decode(5537, 22438));
		auth.setFont(new Font(font.getName(), Font.BOLD, 14));
		add(auth, c);

		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		add(new Label(decode(5544, 8855)), c);

		c.gridx = 1;
		c.gridy = 3;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		passwordField = new TextField("", 15);
		passwordField.setEchoChar('*');
		passwordField.setEnabled(false);
		add(passwordField, c);

		c.gridx = 3;
		c.gridy = 3;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		passiveCheckbox = new Checkbox(decode(5565, -15042), true);
		add(passiveCheckbox, c);

		c.gridx = 0;
		c.gridy = 4;
		c.gridwidth = 3;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTH;
		Label param = new Label(decode(5556, -10198));
		param.setFont(new Font(font.getName(), Font.BOLD, 14));
		add(param, c);

		c.gridx = 3;
		c.gridy = 4;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		authCheckbox = new Checkbox(decode(5563, -19929), false);
		add(authCheckbox, c);

		c.gridx = 0;
		c.gridy = 5;
		c.gridwidth = 3;
		c.gridheight = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		// fill is set to BOTH for the list and never reset, so every component added after it also
		// stretches to fill its cell.
		c.fill = GridBagConstraints.BOTH;
		hostList = new List(3);
		add(hostList, c);

		c.gridx = 3;
		c.gridy = 5;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		reservedCheckbox = new Checkbox(decode(5554, -5457), false);
		reservedCheckbox.setEnabled(false);
		add(reservedCheckbox, c);

		c.gridx = 0;
		c.gridy = 7;
		c.gridwidth = 3;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		newHostField = new TextField("", 25);
		add(newHostField, c);

		c.gridx = 3;
		c.gridy = 7;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTH;
		addButton = new Button(decode(5525, -19684));
		add(addButton, c);

		// Row 6 puts Remove under the list's right edge, beside the second row the list spans, and
		// above Add in row 7.
		c.gridx = 3;
		c.gridy = 6;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTH;
		removeButton = new Button(decode(5560, 20610));
		add(removeButton, c);

		c.gridx = 1;
		c.gridy = 8;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTH;
		cancelButton = new Button(decode(5559, -24362));
		add(cancelButton, c);

		c.gridx = 0;
		c.gridy = 8;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		okButton = new Button(decode(5546, 21050));
		add(okButton, c);

		// The stop button and status label belong to progressDialog, not to this dialog, which is
		// why the constructor registers the stop button separately.
		stopButton = new Button(decode(5547, -623));

		statusLabel = new Label("", Label.CENTER);
		statusLabel.setFont(new Font(decode(5558, 9834), Font.BOLD, 15));

		Panel buttonPanel = new Panel();
		buttonPanel.add(stopButton);
		progressDialog.add(buttonPanel, decode(5542, -10935));
		progressDialog.add(statusLabel, decode(5539, -7395));
		progressDialog.setResizable(false);
	}

	private static Exception passThrough(Exception e) {
		return e;
	}

	private static final String[] encodedStrings;

	private static final String[] decodedStrings;

	// Decodes the encoded string selected by id with the given key; results are cached.
	private static String decode(int id, int key) {
		// Maps the caller's id to a slot in the tables. For example, id 5559 gives index 0 and id
		// 5541 gives 18, since 0x15A5 ^ 0x15B7 is 0x12.
		int index = (id ^ 0x15b7) & 0xffff;
		if (decodedStrings[index] == null) {
			char[] chars = encodedStrings[index].toCharArray();
			int seed;
			// The seed comes from the low byte of the first stored char. Each value from 0 to 254
			// has its own case, so only 255 reaches the default.
			switch (chars[0] & 0xff) {
			case 0: // '\0'
				seed = 4;
				break;

			case 1: // '\001'
				seed = 177;
				break;

			case 2: // '\002'
				seed = 176;
				break;

			case 3: // '\003'
				seed = 79;
				break;

			case 4: // '\004'
				seed = 149;
				break;

			case 5: // '\005'
				seed = 213;
				break;

			case 6: // '\006'
				seed = 178;
				break;

			case 7: // '\007'
				seed = 210;
				break;

			case 8: // '\b'
				seed = 141;
				break;

			case 9: // '\t'
				seed = 74;
				break;

			case 10: // '\n'
				seed = 60;
				break;

			case 11: // '\013'
				seed = 93;
				break;

			case 12: // '\f'
				seed = 115;
				break;

			case 13: // '\r'
				seed = 100;
				break;

			case 14: // '\016'
				seed = 230;
				break;

			case 15: // '\017'
				seed = 113;
				break;

			case 16: // '\020'
				seed = 204;
				break;

			case 17: // '\021'
				seed = 197;
				break;

			case 18: // '\022'
				seed = 225;
				break;

			case 19: // '\023'
				seed = 45;
				break;

			case 20: // '\024'
				seed = 224;
				break;

			case 21: // '\025'
				seed = 40;
				break;

			case 22: // '\026'
				seed = 80;
				break;

			case 23: // '\027'
				seed = 165;
				break;

			case 24: // '\030'
				seed = 148;
				break;

			case 25: // '\031'
				seed = 75;
				break;

			case 26: // '\032'
				seed = 186;
				break;

			case 27: // '\033'
				seed = 41;
				break;

			case 28: // '\034'
				seed = 207;
				break;

			case 29: // '\035'
				seed = 251;
				break;

			case 30: // '\036'
				seed = 173;
				break;

			case 31: // '\037'
				seed = 68;
				break;

			case 32: // ' '
				seed = 205;
				break;

			case 33: // '!'
				seed = 163;
				break;

			case 34: // '"'
				seed = 136;
				break;

			case 35: // '#'
				seed = 56;
				break;

			case 36: // '$'
				seed = 194;
				break;

			case 37: // '%'
				seed = 5;
				break;

			case 38: // '&'
				seed = 86;
				break;

			case 39: // '\''
				seed = 112;
				break;

			case 40: // '('
				seed = 50;
				break;

			case 41: // ')'
				seed = 155;
				break;

			case 42: // '*'
				seed = 101;
				break;

			case 43: // '+'
				seed = 48;
				break;

			case 44: // ','
				seed = 139;
				break;

			case 45: // '-'
				seed = 107;
				break;

			case 46: // '.'
				seed = 23;
				break;

			case 47: // '/'
				seed = 92;
				break;

			case 48: // '0'
				seed = 65;
				break;

			case 49: // '1'
				seed = 150;
				break;

			case 50: // '2'
				seed = 3;
				break;

			case 51: // '3'
				seed = 236;
				break;

			case 52: // '4'
				seed = 214;
				break;

			case 53: // '5'
				seed = 134;
				break;

			case 54: // '6'
				seed = 97;
				break;

			case 55: // '7'
				seed = 77;
				break;

			case 56: // '8'
				seed = 98;
				break;

			case 57: // '9'
				seed = 87;
				break;

			case 58: // ':'
				seed = 250;
				break;

			case 59: // ';'
				seed = 31;
				break;

			case 60: // '<'
				seed = 33;
				break;

			case 61: // '='
				seed = 13;
				break;

			case 62: // '>'
				seed = 29;
				break;

			case 63: // '?'
				seed = 55;
				break;

			case 64: // '@'
				seed = 142;
				break;

			case 65: // 'A'
				seed = 26;
				break;

			case 66: // 'B'
				seed = 19;
				break;

			case 67: // 'C'
				seed = 254;
				break;

			case 68: // 'D'
				seed = 131;
				break;

			case 69: // 'E'
				seed = 248;
				break;

			case 70: // 'F'
				seed = 54;
				break;

			case 71: // 'G'
				seed = 59;
				break;

			case 72: // 'H'
				seed = 234;
				break;

			case 73: // 'I'
				seed = 34;
				break;

			case 74: // 'J'
				seed = 157;
				break;

			case 75: // 'K'
				seed = 120;
				break;

			case 76: // 'L'
				seed = 20;
				break;

			case 77: // 'M'
				seed = 43;
				break;

			case 78: // 'N'
				seed = 162;
				break;

			case 79: // 'O'
				seed = 39;
				break;

			case 80: // 'P'
				seed = 144;
				break;

			case 81: // 'Q'
				seed = 57;
				break;

			case 82: // 'R'
				seed = 27;
				break;

			case 83: // 'S'
				seed = 246;
				break;

			case 84: // 'T'
				seed = 7;
				break;

			case 85: // 'U'
				seed = 72;
				break;

			case 86: // 'V'
				seed = 11;
				break;

			case 87: // 'W'
				seed = 217;
				break;

			case 88: // 'X'
				seed = 223;
				break;

			case 89: // 'Y'
				seed = 36;
				break;

			case 90: // 'Z'
				seed = 201;
				break;

			case 91: // '['
				seed = 195;
				break;

			case 92: // '\\'
				seed = 102;
				break;

			case 93: // ']'
				seed = 172;
				break;

			case 94: // '^'
				seed = 89;
				break;

			case 95: // '_'
				seed = 241;
				break;

			case 96: // '`'
				seed = 138;
				break;

			case 97: // 'a'
				seed = 82;
				break;

			case 98: // 'b'
				seed = 200;
				break;

			case 99: // 'c'
				seed = 91;
				break;

			case 100: // 'd'
				seed = 152;
				break;

			case 101: // 'e'
				seed = 61;
				break;

			case 102: // 'f'
				seed = 220;
				break;

			case 103: // 'g'
				seed = 114;
				break;

			case 104: // 'h'
				seed = 117;
				break;

			case 105: // 'i'
				seed = 21;
				break;

			case 106: // 'j'
				seed = 70;
				break;

			case 107: // 'k'
				seed = 151;
				break;

			case 108: // 'l'
				seed = 17;
				break;

			case 109: // 'm'
				seed = 118;
				break;

			case 110: // 'n'
				seed = 169;
				break;

			case 111: // 'o'
				seed = 108;
				break;

			case 112: // 'p'
				seed = 62;
				break;

			case 113: // 'q'
				seed = 190;
				break;

			case 114: // 'r'
				seed = 25;
				break;

			case 115: // 's'
				seed = 128;
				break;

			case 116: // 't'
				seed = 170;
				break;

			case 117: // 'u'
				seed = 129;
				break;

			case 118: // 'v'
				seed = 9;
				break;

			case 119: // 'w'
				seed = 168;
				break;

			case 120: // 'x'
				seed = 237;
				break;

			case 121: // 'y'
				seed = 189;
				break;

			case 122: // 'z'
				seed = 130;
				break;

			case 123: // '{'
				seed = 206;
				break;

			case 124: // '|'
				seed = 52;
				break;

			case 125: // '}'
				seed = 160;
				break;

			case 126: // '~'
				seed = 32;
				break;

			case 127: // '\177'
				seed = 191;
				break;

			case 128: // '\200'
				seed = 166;
				break;

			case 129: // '\201'
				seed = 28;
				break;

			case 130: // '\202'
				seed = 242;
				break;

			case 131: // '\203'
				seed = 153;
				break;

			case 132: // '\204'
				seed = 125;
				break;

			case 133: // '\205'
				seed = 69;
				break;

			case 134: // '\206'
				seed = 85;
				break;

			case 135: // '\207'
				seed = 124;
				break;

			case 136: // '\210'
				seed = 167;
				break;

			case 137: // '\211'
				seed = 2;
				break;

			case 138: // '\212'
				seed = 122;
				break;

			case 139: // '\213'
				seed = 182;
				break;

			case 140: // '\214'
				seed = 171;
				break;

			case 141: // '\215'
				seed = 90;
				break;

			case 142: // '\216'
				seed = 99;
				break;

			case 143: // '\217'
				seed = 104;
				break;

			case 144: // '\220'
				seed = 156;
				break;

			case 145: // '\221'
				seed = 46;
				break;

			case 146: // '\222'
				seed = 216;
				break;

			case 147: // '\223'
				seed = 127;
				break;

			case 148: // '\224'
				seed = 133;
				break;

			case 149: // '\225'
				seed = 103;
				break;

			case 150: // '\226'
				seed = 212;
				break;

			case 151: // '\227'
				seed = 255;
				break;

			case 152: // '\230'
				seed = 0;
				break;

			case 153: // '\231'
				seed = 30;
				break;

			case 154: // '\232'
				seed = 154;
				break;

			case 155: // '\233'
				seed = 111;
				break;

			case 156: // '\234'
				seed = 8;
				break;

			case 157: // '\235'
				seed = 218;
				break;

			case 158: // '\236'
				seed = 199;
				break;

			case 159: // '\237'
				seed = 106;
				break;

			case 160: // ' '
				seed = 94;
				break;

			case 161: // '¡'
				seed = 73;
				break;

			case 162: // '¢'
				seed = 226;
				break;

			case 163: // '£'
				seed = 193;
				break;

			case 164: // '¤'
				seed = 126;
				break;

			case 165: // '¥'
				seed = 239;
				break;

			case 166: // '¦'
				seed = 252;
				break;

			case 167: // '§'
				seed = 179;
				break;

			case 168: // '¨'
				seed = 10;
				break;

			case 169: // '©'
				seed = 202;
				break;

			case 170: // 'ª'
				seed = 105;
				break;

			case 171: // '«'
				seed = 49;
				break;

			case 172: // '¬'
				seed = 228;
				break;

			case 173: // '­'
				seed = 78;
				break;

			case 174: // '®'
				seed = 132;
				break;

			case 175: // '¯'
				seed = 203;
				break;

			case 176: // '°'
				seed = 147;
				break;

			case 177: // '±'
				seed = 145;
				break;

			case 178: // '²'
				seed = 14;
				break;

			case 179: // '³'
				seed = 183;
				break;

			case 180: // '´'
				seed = 227;
				break;

			case 181: // 'µ'
				seed = 137;
				break;

			case 182: // '¶'
				seed = 229;
				break;

			case 183: // '·'
				seed = 187;
				break;

			case 184: // '¸'
				seed = 247;
				break;

			case 185: // '¹'
				seed = 253;
				break;

			case 186: // 'º'
				seed = 110;
				break;

			case 187: // '»'
				seed = 185;
				break;

			case 188: // '¼'
				seed = 208;
				break;

			case 189: // '½'
				seed = 66;
				break;

			case 190: // '¾'
				seed = 219;
				break;

			case 191: // '¿'
				seed = 42;
				break;

			case 192: // 'À'
				seed = 188;
				break;

			case 193: // 'Á'
				seed = 121;
				break;

			case 194: // 'Â'
				seed = 231;
				break;

			case 195: // 'Ã'
				seed = 44;
				break;

			case 196: // 'Ä'
				seed = 181;
				break;

			case 197: // 'Å'
				seed = 235;
				break;

			case 198: // 'Æ'
				seed = 238;
				break;

			case 199: // 'Ç'
				seed = 96;
				break;

			case 200: // 'È'
				seed = 209;
				break;

			case 201: // 'É'
				seed = 109;
				break;

			case 202: // 'Ê'
				seed = 164;
				break;

			case 203: // 'Ë'
				seed = 158;
				break;

			case 204: // 'Ì'
				seed = 245;
				break;

			case 205: // 'Í'
				seed = 192;
				break;

			case 206: // 'Î'
				seed = 53;
				break;

			case 207: // 'Ï'
				seed = 6;
				break;

			case 208: // 'Ð'
				seed = 76;
				break;

			case 209: // 'Ñ'
				seed = 233;
				break;

			case 210: // 'Ò'
				seed = 35;
				break;

			case 211: // 'Ó'
				seed = 175;
				break;

			case 212: // 'Ô'
				seed = 143;
				break;

			case 213: // 'Õ'
				seed = 67;
				break;

			case 214: // 'Ö'
				seed = 88;
				break;

			case 215: // '×'
				seed = 83;
				break;

			case 216: // 'Ø'
				seed = 243;
				break;

			case 217: // 'Ù'
				seed = 119;
				break;

			case 218: // 'Ú'
				seed = 38;
				break;

			case 219: // 'Û'
				seed = 12;
				break;

			case 220: // 'Ü'
				seed = 146;
				break;

			case 221: // 'Ý'
				seed = 64;
				break;

			case 222: // 'Þ'
				seed = 18;
				break;

			case 223: // 'ß'
				seed = 22;
				break;

			case 224: // 'à'
				seed = 140;
				break;

			case 225: // 'á'
				seed = 123;
				break;

			case 226: // 'â'
				seed = 47;
				break;

			case 227: // 'ã'
				seed = 71;
				break;

			case 228: // 'ä'
				seed = 221;
				break;

			case 229: // 'å'
				seed = 215;
				break;

			case 230: // 'æ'
				seed = 1;
				break;

			case 231: // 'ç'
				seed = 95;
				break;

			case 232: // 'è'
				seed = 135;
				break;

			case 233: // 'é'
				seed = 159;
				break;

			case 234: // 'ê'
				seed = 184;
				break;

			case 235: // 'ë'
				seed = 15;
				break;

			case 236: // 'ì'
				seed = 37;
				break;

			case 237: // 'í'
				seed = 161;
				break;

			case 238: // 'î'
				seed = 196;
				break;

			case 239: // 'ï'
				seed = 81;
				break;

			case 240: // 'ð'
				seed = 24;
				break;

			case 241: // 'ñ'
				seed = 249;
				break;

			case 242: // 'ò'
				seed = 63;
				break;

			case 243: // 'ó'
				seed = 244;
				break;

			case 244: // 'ô'
				seed = 232;
				break;

			case 245: // 'õ'
				seed = 116;
				break;

			case 246: // 'ö'
				seed = 211;
				break;

			case 247: // '÷'
				seed = 58;
				break;

			case 248: // 'ø'
				seed = 180;
				break;

			case 249: // 'ù'
				seed = 84;
				break;

			case 250: // 'ú'
				seed = 198;
				break;

			case 251: // 'û'
				seed = 240;
				break;

			case 252: // 'ü'
				seed = 51;
				break;

			case 253: // 'ý'
				seed = 222;
				break;

			case 254: // 'þ'
				seed = 174;
				break;

			default:
				seed = 16;
				break;
			}
			// Splits the 16-bit key into two bytes and subtracts the seed from each modulo 256.
			// For key 0x1234 and seed 20, the low byte 52 gives 32, and the high byte 18 gives 18
			// - 20 + 256 = 254.
			int lowKey = (key & 0xff) - seed;
			if (lowKey < 0)
				lowKey += 256;
			int highKey = ((key & 0xffff) >>> 8) - seed;
			if (highKey < 0)
				highKey += 256;
			// Even positions use the low key and odd positions the high key. Each key is then
			// rotated and mixed with the char just produced, so every char depends on all earlier
			// ones of the same parity.
			for (int n = 0; n < chars.length; n++) {
				if (n % 2 == 0) {
					chars[n] = (char) (chars[n] ^ lowKey);
					// (k >>> 3 | k << 5) masked to 8 bits is a right rotation by 3; for example, 1
					// becomes 32 before the XOR with the decoded char.
					lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[n]) & 0xff;
				} else {
					chars[n] = (char) (chars[n] ^ highKey);
					highKey = ((highKey >>> 3 | highKey << 5) ^ chars[n]) & 0xff;
				}
			}

			// Decoding happens once per index. Later calls with the same id return the cached
			// interned string regardless of the key passed.
			decodedStrings[index] = new String(chars).intern();
		}
		return decodedStrings[index];
	}

	// Unpacks the length-prefixed encoded strings from two blobs, each with its own key.
	static {
		// Holds the 35 entries that decode indexes into.
		String[] strings = new String[35];
		int count = 0;
		String blob = "";
		int blobLength = blob.length();
		char chunkLength = '\006';
		// pos starts at -1 so that ++pos in the substring call lands on index 0 for the first
		// chunk. Its length comes from chunkLength rather than from a length char.
		int pos = -1;
		int key = 40;
		boolean lastBlob = false;
		while (true) {
			// The pre-increment steps past the length char, and the end index uses the already
			// incremented pos, so the chunk is exactly chunkLength chars long.
			String chunk = blob.substring(++pos, pos + chunkLength);
			char[] chars = chunk.toCharArray();
			int n = 0;
			do {
				int mask;
				// The mask repeats every seven chars, so position 9 uses the same mask as position
				// 2. Each char is XORed with the blob key combined with that mask.
				switch (n % 7) {
				case 0:
					mask = 62;
					break;

				case 1:
					mask = 105;
					break;

				case 2:
					mask = 35;
					break;

				case 3:
					mask = 127;
					break;

				case 4:
					mask = 46;
					break;

				case 5:
					mask = 2;
					break;

				default:
					mask = 125;
					break;
				}
				chars[n] = (char) (chars[n] ^ (key ^ mask));
				n++;
			} while (n < chars.length);

			strings[count++] = new String(chars).intern();
			// After the chunk, pos points at the next length char. When the first blob runs out,
			// the loop switches to the second blob with its own first length and key. The loop
			// ends after the second blob is exhausted.
			if ((pos += chunkLength) < blobLength) {
				chunkLength = blob.charAt(pos);
			} else if (!lastBlob) {
				blob = "";
				blobLength = blob.length();
				chunkLength = '\007';
				pos = -1;
				key = 122;
				lastBlob = true;
			} else {
				break;
			}
		}
		encodedStrings = strings;
		// Starts empty; decode fills each slot on first use.
		decodedStrings = new String[35];
		// Set only after both tables exist, so a true value means decode has its data.
		ready = true;
	}
}
