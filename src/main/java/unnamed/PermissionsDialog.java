package unnamed;

import com2.Clock;
import com2.EditorComponent;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class PermissionsDialog extends JDialog
{
	private static final long serialVersionUID = -7281268947933371459L;
	ArrayList<Object> items;
	JRadioButton radioOne;
	JRadioButton radioTwo;
	JRadioButton radioThree;
	BitFlags settings;
	EditorComponent firstBox;
	EditorComponent secondBox;
	EditorComponent thirdBox;
	EditorComponent fourthBox;
	EditorComponent fifthBox;
	EditorComponent sixthBox;
	EditorComponent seventhBox;
	EditorComponent eighthBox;
	EditorComponent ninthBox;
	FileBrowserPanel owner;
	JCheckBox enableCheck;
	boolean hasProfile = false;

	public static void main(String[] args) {
		ArrayList<Object> testItems = new ArrayList<>();
		FileItem item = new FileItem();
		item.setPermissions(0777);
		testItems.add(item);
		new PermissionsDialog(null, testItems, null);
	}
    // Main Constructor
	PermissionsDialog (final FileBrowserPanel fbp, ArrayList<Object> objs, Window parentWindow) {
		super(parentWindow);
		this.owner = fbp;
		setModal(true);
		items = objs;
		String selectionName = null;
		settings = new BitFlags();
		// Main Panel
		JPanel mainPanel = (JPanel) this.getContentPane();
		mainPanel.setLayout(new MigLayout(decodeString(8994,9317),
		"",
		decodeString(8995,31036)));
		// Gather permissions
		ArrayList<BitFlags> flagList = new ArrayList<>();
		Iterator<Object> typeCheckIt = items.iterator();
		while (typeCheckIt.hasNext()) {
			int flag = 0;
			Object item = typeCheckIt.next();
			if (item.getClass().equals(DirNode.class))
			{
				// DirNode
				DirNode dn = (DirNode) item;
				flag = dn.getPermissions();
				hasProfile = true;
				if (null == selectionName)
					{ selectionName = dn.getName(); }
			}
			if (item.getClass().equals(FileItem.class))
			{
				// FileItem
				FileItem fi = (FileItem) item;
				flag = fi.getPermissions();
				if (null == selectionName)
					{ selectionName = fi.getName(); }
			}
			flagList.add(new BitFlags(flag));
		}
		setTitle(decodeString(8998,-1342));
		// Bits
		BitFlags stored = null;
		Iterator<BitFlags> bitsIt = null;
		stored = flagList.get(0);
		boolean flip = stored.getBit8();
		settings.setBit8(flip);
		bitsIt = flagList.iterator();
		while (bitsIt.hasNext()) {
			stored = bitsIt.next();
			if (flip != stored.getBit8()) {
				settings.setFlag13(true);
				break;
			}
		}
		stored = flagList.get(0);
		flip = stored.getBit7();
		settings.setBit7(flip);
		bitsIt = flagList.iterator();
		while (bitsIt.hasNext()) {
			stored = bitsIt.next();
			if (flip != stored.getBit7()) {
				settings.setFlag14(true);
				break;
			}
		}
		stored = flagList.get(0);
		flip = stored.getBit6();
		settings.setBit6(flip);
		bitsIt = flagList.iterator();
		while (bitsIt.hasNext()) {
			stored = bitsIt.next();
			if (flip != stored.getBit6()) {
				settings.setFlag15(true);
				break;
			}
		}
		stored = flagList.get(0);
		flip = stored.getBit5();
		settings.setBit5(flip);
		bitsIt = flagList.iterator();
		while (bitsIt.hasNext()) {
			stored = bitsIt.next();
			if (flip != stored.getBit5()) {
				settings.setFlag16(true);
				break;
			}
		}
		stored = flagList.get(0);
		flip = stored.getBit4();
		settings.setBit4(flip);
		bitsIt = flagList.iterator();
		while (bitsIt.hasNext()) {
			stored = bitsIt.next();
			if (flip != stored.getBit4()) {
				settings.setFlag17(true);
				break;
			}
		}
		stored = flagList.get(0);
		flip = stored.getBit3();
		settings.setBit3(flip);
		bitsIt = flagList.iterator();
		while (bitsIt.hasNext()) {
			stored = bitsIt.next();
			if (flip != stored.getBit3()) {
				settings.setFlag18(true);
				break;
			}
		}
		stored = flagList.get(0);
		flip = stored.getBit2();
		settings.setBit2(flip);
		bitsIt = flagList.iterator();
		while (bitsIt.hasNext()) {
			stored = bitsIt.next();
			if (flip != stored.getBit2()) {
				settings.setFlag19(true);
				break;
			}
		}
		stored = flagList.get(0);
		flip = stored.getBit1();
		settings.setBit1(flip);
		bitsIt = flagList.iterator();
		while (bitsIt.hasNext()) {
			stored = bitsIt.next();
			if (flip != stored.getBit1()) {
				settings.setFlag20(true);
				break;
			}
		}
		stored = flagList.get(0);
		flip = stored.getBit0();
		settings.setBit0(flip);
		bitsIt = flagList.iterator();
		while (bitsIt.hasNext()) {
			stored = bitsIt.next();
			if (flip != stored.getBit0()) {
				settings.setFlag21(true);
				break;
			}
		}
		// Name
		JLabel selectedWidget = new JLabel();
		selectedWidget.setFont(Painter2.labelFont);
		mainPanel.add(selectedWidget, decodeString(9007,-18133));
		selectedWidget.setText(selectionName);
		JPanel affected = new JPanel();
		affected.setBorder(BorderFactory.createTitledBorder(decodeString(9017,19910)));
		affected.setLayout(new MigLayout(decodeString(8992,-2517)));
		firstBox = createTriStateBox(decodeString(9023,-13828));
		firstBox.setState(Clock.mixed);
		firstBox.addActionListener(new FirstBoxListener(this));
		affected.add(firstBox);
		secondBox = createTriStateBox(decodeString(9005,18209));
		firstBox.setState(Clock.mixed);
		affected.add(secondBox);
		thirdBox = createTriStateBox(decodeString(9014,30067));
		firstBox.setState(Clock.mixed);
		affected.add(thirdBox);
		mainPanel.add(affected, decodeString(9008,-7643));
		JPanel X = new JPanel();
		X.setBorder(BorderFactory.createTitledBorder(""));
		X.setLayout(new MigLayout(decodeString(9012,13755)));
		fourthBox = createTriStateBox(decodeString(8993,22788));
		firstBox.setState(Clock.mixed);
		X.add(fourthBox);
		fifthBox = createTriStateBox(decodeString(9015,-81));
		firstBox.setState(Clock.mixed);
		X.add(fifthBox);
		sixthBox = createTriStateBox(decodeString(9022,21641));
		firstBox.setState(Clock.mixed);
		X.add(sixthBox);
		mainPanel.add(X, decodeString(9008,-7643));
		JPanel affected2 = new JPanel();
		affected2.setBorder(BorderFactory.createTitledBorder(decodeString(9021,-1556)));
		affected2.setLayout(new MigLayout(decodeString(9012,13755)));
		seventhBox = createTriStateBox(decodeString(8993,22788));
		firstBox.setState(Clock.mixed);
		affected2.add(seventhBox);
		eighthBox = createTriStateBox(decodeString(9015,-81));
		firstBox.setState(Clock.mixed);
		affected2.add(eighthBox);
		ninthBox = createTriStateBox(decodeString(9022,21641));
		firstBox.setState(Clock.mixed);
		affected2.add(ninthBox);
		mainPanel.add(affected2, decodeString(9008,-7643));
		
		// Built but never added to the dialog
		JPanel octal = new JPanel();
		octal.setLayout(new MigLayout(decodeString(9012,13755), "", decodeString(8996,22012)));
		octal.add(new JLabel(decodeString(9013,-30518)));
		JTextField triplet = new JTextField(10);
		Popups.install(triplet);
		octal.add(triplet, decodeString(9008,-7643));
		
		JPanel Y = new JPanel();
		Y.setLayout(new MigLayout(decodeString(9016,-12354), 
		"",
		""));
		Y.setBorder(BorderFactory.createEtchedBorder());
		if (hasProfile == true) 
		{ mainPanel.add(Y, decodeString(9008,-7643)); }
		
		enableCheck = new JCheckBox(decodeString(9020,12657), false);
		Y.add(enableCheck, decodeString(9008,-7643));
		enableCheck.addActionListener(new EnableCheckListener(this));
		// Listener for interactions with toggleable elements
		enableCheck.addItemListener(new EnableItemListener(this));
		JPanel subpanel = new JPanel();
		subpanel.setLayout(new MigLayout(decodeString(9019,761)));
		ButtonGroup group = new ButtonGroup();
		radioOne = new JRadioButton(decodeString(9004,13105), true);
		group.add(radioOne);
		subpanel.add(radioOne, decodeString(9008,-7643));
		radioTwo = new JRadioButton(decodeString(9006,-7258));
		group.add(radioTwo);
		subpanel.add(radioTwo, decodeString(9008,-7643));
		radioThree = new JRadioButton(decodeString(9010,-21268));
		group.add(radioThree);
		subpanel.add(radioThree);
		Y.add(subpanel, decodeString(9008,-7643));
		
		JPanel buttons = new JPanel();
		buttons.setLayout(new MigLayout(decodeString(8999,-32091)));
		mainPanel.add(buttons, decodeString(9011,30552));
		
		JButton applyButton = new JButton(decodeString(9009,-4565));
		applyButton.addActionListener(new OkListener(this));
		buttons.add(applyButton);
		JButton cancelButton = new JButton(decodeString(9018,-28967));
		cancelButton.addActionListener(new CancelListener(this));
		buttons.add(cancelButton);
		updateRadioState();
		applySettingsToBoxes();
		pack();
		this.setLocationRelativeTo(parentWindow);
		setVisible(true);
	}		
	
	void updateRadioState() {
		boolean checkSelected = enableCheck.isSelected();
		radioOne.setEnabled(checkSelected);
		radioTwo.setEnabled(checkSelected);
		radioThree.setEnabled(checkSelected);
	}
	
	void applyChanges() {
		// Radios
		boolean applyToAll = false;
		boolean applyToDirectories = false;
		boolean applyToFiles = false;
		try {
			applyToAll = radioOne.isSelected() && enableCheck.isSelected();
			applyToDirectories = radioThree.isSelected() && enableCheck.isSelected();
			applyToFiles = radioTwo.isSelected() && enableCheck.isSelected();
			// Actual bits
			BitFlags userFlags = collectSettings();
			// Map the selected items by path
			String itemPath = null;
			HashMap<String, Object> preserveMap = new HashMap<>();
			Iterator<Object> selectionIt = items.iterator();
			while (selectionIt.hasNext()) {
				int itemPermissions = 0;
				Object selected = selectionIt.next();
				if (selected.getClass().equals(DirNode.class)) {
					DirNode cDirectory = (DirNode) selected;
					itemPermissions = cDirectory.getPermissions();
					itemPath = cDirectory.getPath();
				}
				if (selected.getClass().equals(FileItem.class)) {
					FileItem cFile = (FileItem) selected;
					itemPermissions = cFile.getPermissions();
					itemPath = cFile.getPath();
				}
				preserveMap.put(itemPath, selected);
			}
			RemoteFileSession session = owner.getPrimarySource();
			ArrayList<RemoteEntry> targets = new ArrayList<>();
			boolean active = false;
			if (hasProfile == true) {
				if (enableCheck.isSelected()) { active = true; }
			}
			ProgressDialog collectProgress = null;
			Exception failure = null;
			if (true == active ) {
				collectProgress = new ProgressDialog(this);
				collectProgress.setModal(true);
			}
			Iterator<Object> expandIt = items.iterator();
			while (expandIt.hasNext()) {
				Object selected = expandIt.next();
				if (selected.getClass().equals(DirNode.class)) {
					DirNode cDirectory = (DirNode) selected;
					String cPath = cDirectory.getPath();
					if (true == active) {
						try { session.collectFiles(cPath, targets, collectProgress, true); } catch (Exception e) { e.printStackTrace(); failure = e; }
					}
					targets.add(new RemoteEntry(cPath, 0, cDirectory.getPermissions(), true));
				}
				if (selected.getClass().equals(FileItem.class)) {
					FileItem cFile = (FileItem) selected;
					targets.add(new RemoteEntry(cFile.getPath(), cFile.getSize(), cFile.getPermissions(), false));
				}
			}
			if (null != collectProgress) {
				collectProgress.setVisible(false);
			}
			
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setModal(true);
			HashMap<String, Object> nodeMap = owner.getTree().getNodeMap();
			Iterator<RemoteEntry> targetIt = targets.iterator();
			while (targetIt.hasNext()) {
				RemoteEntry target = targetIt.next();
				String name = target.getPath();
				// Compound Fixed User Flags
				BitFlags fixedUserFlags = mergeSettings(new BitFlags(target.getFlags()), userFlags);
				try {
					boolean itemOnServer = false;
					boolean changeItem = false;
					if (true == preserveMap.containsKey(name)) {
						itemOnServer = true;
					}
					if (false != itemOnServer) {
						changeItem = true;
					} else {
						if (false != applyToAll) {
							changeItem = true;
						} else {
							if (applyToDirectories && target.isDirectory()) {
								changeItem = true;
							} else {
								if (applyToFiles && false == target.isDirectory()) {
									changeItem = true;
								}
							}
						}
					}
					if (false != changeItem) {
						// chmod(int mode, String path)
						session.chmod(fixedUserFlags.getBits(), name);
						// Update node flags
						Object node = nodeMap.get(name);
						if (null != node) {
						if (true == target.isDirectory()) {
							if (node instanceof DirNode) {
								DirNode stat = session.statDirectory(name);
								DirNode original = (DirNode) node;
								original.setPermissions(stat.getPermissions());
								original.setSize(stat.getSize());
								owner.repaint();
							}
						} else {
							if (node instanceof FileItem) {
								FileItem stat = session.statFile(name);
								FileItem original = (FileItem) node;
								original.setSize(stat.getSize());
								original.setPermissions(stat.getPermissions());
								owner.repaint();
							}
						}
						progressDialog.log(decodeString(8997,-30221) + Integer.toOctalString(fixedUserFlags.getBits()) + "\n" + name);
						}
					}
				} catch (Exception e) { e.printStackTrace(); failure = e; }
			}
			progressDialog.setVisible(false);
			if (failure != null) {
				// the dialog stays open: not every change was made
				JOptionPane.showMessageDialog(this, failure.getMessage());
				return;
			}
			setVisible(false);
		} catch (Exception e) { throw e; }
	}
	
	BitFlags mergeSettings(BitFlags existingFlag, BitFlags userFlags) {
		BitFlags f = new BitFlags();
		try {
			// Define merged flags bit8
			if (userFlags.flag13 == true) { f.setBit8(existingFlag.getBit8()); } else { f.setBit8(userFlags.getBit8()); }
			// Define merged flags bit7
			if (userFlags.flag14 == true) { f.setBit7(existingFlag.getBit7()); } else { f.setBit7(userFlags.getBit7()); }
			// Define merged flags bit6
			if (userFlags.flag15 == true) { f.setBit6(existingFlag.getBit6()); } else { f.setBit6(userFlags.getBit6()); }
			// Define merged flags bit5
			if (userFlags.flag16 == true) { f.setBit5(existingFlag.getBit5()); } else { f.setBit5(userFlags.getBit5()); }
			// Define merged flags bit4
			if (userFlags.flag17 == true) { f.setBit4(existingFlag.getBit4()); } else { f.setBit4(userFlags.getBit4()); }
			// Define merged flags bit3
			if (userFlags.flag18 == true) { f.setBit3(existingFlag.getBit3()); } else { f.setBit3(userFlags.getBit3()); }
			// Define merged flags bit2
			if (userFlags.flag19 == true) { f.setBit2(existingFlag.getBit2()); } else { f.setBit2(userFlags.getBit2()); }
			// Define merged flags bit1
			if (userFlags.flag20 == true) { f.setBit1(existingFlag.getBit1()); } else { f.setBit1(userFlags.getBit1()); }
			// Define merged flags bit0
			if (userFlags.flag21 == true) { f.setBit0(existingFlag.getBit0()); } else { f.setBit0(userFlags.getBit0()); }
		} catch (Exception e) { throw e; }
		f.packFlags();
		return f;
	}
	
	BitFlags collectSettings() {
		BitFlags iFlag = new BitFlags();
		// Define new flags bit8
		try {
			if (firstBox.getState() == Clock.mixed) { iFlag.setFlag13(true); }
			else { iFlag.setBit8(firstBox.isSelected()); }
		} catch (Exception e) { throw e; }
		// Define new flags bit7
		try {
			if (secondBox.getState() == Clock.mixed) { iFlag.setFlag14(true); }
			else { iFlag.setBit7(secondBox.isSelected()); }
		} catch (Exception e) { throw e; }
		// Define new flags bit6
		try {
			if (thirdBox.getState() == Clock.mixed) { iFlag.setFlag15(true); }
			else { iFlag.setBit6(thirdBox.isSelected()); }
		} catch (Exception e) { throw e; }
		// Define new flags bit5
		try {
			if (fourthBox.getState() == Clock.mixed) { iFlag.setFlag16(true); }
			else { iFlag.setBit5(fourthBox.isSelected()); }
		} catch (Exception e) { throw e; }
		// Define new flags bit4
		try {
			if (fifthBox.getState() == Clock.mixed) { iFlag.setFlag17(true); }
			else { iFlag.setBit4(fifthBox.isSelected()); }
		} catch (Exception e) { throw e; }
		// Define new flags bit3
		try {
			if (sixthBox.getState() == Clock.mixed) { iFlag.setFlag18(true); }
			else { iFlag.setBit3(sixthBox.isSelected()); }
		} catch (Exception e) { throw e; }
		// Define new flags bit2
		try {
			if (seventhBox.getState() == Clock.mixed) { iFlag.setFlag19(true); }
			else { iFlag.setBit2(seventhBox.isSelected()); }
		} catch (Exception e) { throw e; }
		// Define new flags bit1
		try {
			if (eighthBox.getState() == Clock.mixed) { iFlag.setFlag20(true); }
			else { iFlag.setBit1(eighthBox.isSelected()); }
		} catch (Exception e) { throw e; }
		// Define new flags bit0
		try {
			if (ninthBox.getState() == Clock.mixed) { iFlag.setFlag21(true); }
			else { iFlag.setBit0(ninthBox.isSelected()); }
		} catch (Exception e) { throw e; }
		return iFlag;
	}
	
	void applySettingsToBoxes() {
		try {
			if (settings.getFlag13()) { firstBox.setState(Clock.mixed); }
			else { firstBox.setSelected(settings.getBit8()); }
		} catch (Exception e) { throw e; }
		try {
			if (settings.getFlag14()) { secondBox.setState(Clock.mixed); }
			else { secondBox.setSelected(settings.getBit7()); }
		} catch (Exception e) { throw e; }
		try {
			if (settings.getFlag15()) { thirdBox.setState(Clock.mixed); }
			else { thirdBox.setSelected(settings.getBit6()); }
		} catch (Exception e) { throw e; }
		try {
			if (settings.getFlag16()) { fourthBox.setState(Clock.mixed); }
			else { fourthBox.setSelected(settings.getBit5()); }
		} catch (Exception e) { throw e; }
		try {
			if (settings.getFlag17()) { fifthBox.setState(Clock.mixed); }
			else { fifthBox.setSelected(settings.getBit4()); }
		} catch (Exception e) { throw e; }
		try {
			if (settings.getFlag18()) { sixthBox.setState(Clock.mixed); }
			else { sixthBox.setSelected(settings.getBit3()); }
		} catch (Exception e) { throw e; }
		try {
			if (settings.getFlag19()) { seventhBox.setState(Clock.mixed); }
			else { seventhBox.setSelected(settings.getBit2()); }
		} catch (Exception e) { throw e; }
		try {
			if (settings.getFlag20()) { eighthBox.setState(Clock.mixed); }
			else { eighthBox.setSelected(settings.getBit1()); }
		} catch (Exception e) { throw e; }
		try {
			if (settings.getFlag21()) { ninthBox.setState(Clock.mixed); }
			else { ninthBox.setSelected(settings.getBit0()); }
		} catch (Exception e) { throw e; }
	}
	
	EditorComponent createTriStateBox(String label) {
		EditorComponent item = new EditorComponent(label);
		item.setState(Clock.mixed);
		item.addActionListener(new FirstBoxListener(this));
		return item;
	}

	public FileBrowserPanel getFileBrowser() {
		return owner;
	}

	public void setOwner(FileBrowserPanel owner) {
		this.owner = owner;
	}

	    private static final String[] encodedStrings;
	    
	    private static final String[] decodedStrings;

	    // Unpacks the encrypted string table from its length-prefixed chunks
	    static {
	        String[] table = new String[28];
	        int count = 0;
	        String packed = "";
	        int packedLength = packed.length();
	        char chunkLength = '\u0002';
	        int position = -1;
	        int key = 102;
	        boolean secondPart = false;
	        while (true) {
	            position++;
	            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
	            int k = 0;
	            // the first character is decoded before the length is checked
	            do {
	                int mask;
	                switch (k % 7) {
	                case 0: mask = 11;               break;
	                case 1: mask = 73;               break;
	                case 2: mask = 89;               break;
	                case 3: mask = 45;               break;
	                case 4: mask = 20;               break;
	                case 5: mask = 40;               break;
	                default: mask = 86;
	                }
	                chars[k] ^= key ^ mask;
	                k++;
	            } while (k < chars.length);
	            table[count++] = new String(chars).intern();
	            position += chunkLength;
	            if (position < packedLength) {
	                chunkLength = packed.charAt(position);
	                continue;
	            }
	            if (secondPart) {
	                break;
	            }
	            packed = "";
	            packedLength = packed.length();
	            chunkLength = '\b';
	            position = -1;
	            key = 44;
	            secondPart = true;
	        }
	        encodedStrings = table;
	        decodedStrings = new String[28];
	    }
	
	    // Decodes and caches one entry of the encrypted string table
	    private static String decodeString(int idx, int seed) {
	        int index = (idx ^ 9014) & 0xFFFF;
	        if (decodedStrings[index] == null) {
	            char[] chars = encodedStrings[index].toCharArray();
	            int base = chars[0] & 0xFF;
	            int keyA;
	            switch(base){
	            case 0: keyA = 219;               break;
	            case 1: keyA = 199;               break;
	            case 2: keyA = 233;               break;
	            case 3: keyA = 180;               break;
	            case 4: keyA = 17;               break;
	            case 5: keyA = 248;               break;
	            case 6: keyA = 220;               break;
	            case 7: keyA = 100;               break;
	            case 8: keyA = 2;               break;
	            case 9: keyA = 112;               break;
	            case 10: keyA = 157;               break;
	            case 11: keyA = 172;               break;
	            case 12: keyA = 228;               break;
	            case 13: keyA = 158;               break;
	            case 14: keyA = 221;               break;
	            case 15: keyA = 58;               break;
	            case 16: keyA = 4;               break;
	            case 17: keyA = 106;               break;
	            case 18: keyA = 7;               break;
	            case 19: keyA = 250;               break;
	            case 20: keyA = 1;               break;
	            case 21: keyA = 179;               break;
	            case 22: keyA = 214;               break;
	            case 23: keyA = 213;               break;
	            case 24: keyA = 159;               break;
	            case 25: keyA = 75;               break;
	            case 26: keyA = 111;               break;
	            case 27: keyA = 88;               break;
	            case 28: keyA = 232;               break;
	            case 29: keyA = 198;               break;
	            case 30: keyA = 161;               break;
	            case 31: keyA = 167;               break;
	            case 32: keyA = 171;               break;
	            case 33: keyA = 155;               break;
	            case 34: keyA = 107;               break;
	            case 35: keyA = 204;               break;
	            case 36: keyA = 29;               break;
	            case 37: keyA = 152;               break;
	            case 38: keyA = 238;               break;
	            case 39: keyA = 139;               break;
	            case 40: keyA = 142;               break;
	            case 41: keyA = 203;               break;
	            case 42: keyA = 148;               break;
	            case 43: keyA = 168;               break;
	            case 44: keyA = 13;               break;
	            case 45: keyA = 216;               break;
	            case 46: keyA = 87;               break;
	            case 47: keyA = 223;               break;
	            case 48: keyA = 86;               break;
	            case 49: keyA = 235;               break;
	            case 50: keyA = 255;               break;
	            case 51: keyA = 174;               break;
	            case 52: keyA = 72;               break;
	            case 53: keyA = 55;               break;
	            case 54: keyA = 57;               break;
	            case 55: keyA = 131;               break;
	            case 56: keyA = 99;               break;
	            case 57: keyA = 68;               break;
	            case 58: keyA = 117;               break;
	            case 59: keyA = 73;               break;
	            case 60: keyA = 48;               break;
	            case 61: keyA = 127;               break;
	            case 62: keyA = 134;               break;
	            case 63: keyA = 113;               break;
	            case 64: keyA = 21;               break;
	            case 65: keyA = 192;               break;
	            case 66: keyA = 27;               break;
	            case 67: keyA = 247;               break;
	            case 68: keyA = 188;               break;
	            case 69: keyA = 65;               break;
	            case 70: keyA = 227;               break;
	            case 71: keyA = 251;               break;
	            case 72: keyA = 229;               break;
	            case 73: keyA = 14;               break;
	            case 74: keyA = 70;               break;
	            case 75: keyA = 197;               break;
	            case 76: keyA = 186;               break;
	            case 77: keyA = 89;               break;
	            case 78: keyA = 60;               break;
	            case 79: keyA = 252;               break;
	            case 80: keyA = 153;               break;
	            case 81: keyA = 236;               break;
	            case 82: keyA = 119;               break;
	            case 83: keyA = 84;               break;
	            case 84: keyA = 98;               break;
	            case 85: keyA = 71;               break;
	            case 86: keyA = 185;               break;
	            case 87: keyA = 129;               break;
	            case 88: keyA = 37;               break;
	            case 89: keyA = 243;               break;
	            case 90: keyA = 30;               break;
	            case 91: keyA = 11;               break;
	            case 92: keyA = 90;               break;
	            case 93: keyA = 94;               break;
	            case 94: keyA = 194;               break;
	            case 95: keyA = 136;               break;
	            case 96: keyA = 187;               break;
	            case 97: keyA = 144;               break;
	            case 98: keyA = 195;               break;
	            case 99: keyA = 202;               break;
	            case 100: keyA = 138;               break;
	            case 101: keyA = 163;               break;
	            case 102: keyA = 226;               break;
	            case 103: keyA = 212;               break;
	            case 104: keyA = 210;               break;
	            case 105: keyA = 201;               break;
	            case 106: keyA = 242;               break;
	            case 107: keyA = 104;               break;
	            case 108: keyA = 31;               break;
	            case 109: keyA = 91;               break;
	            case 110: keyA = 253;               break;
	            case 111: keyA = 193;               break;
	            case 112: keyA = 181;               break;
	            case 113: keyA = 137;               break;
	            case 114: keyA = 97;               break;
	            case 115: keyA = 125;               break;
	            case 116: keyA = 19;               break;
	            case 117: keyA = 81;               break;
	            case 118: keyA = 80;               break;
	            case 119: keyA = 118;               break;
	            case 120: keyA = 217;               break;
	            case 121: keyA = 34;               break;
	            case 122: keyA = 50;               break;
	            case 123: keyA = 78;               break;
	            case 124: keyA = 175;               break;
	            case 125: keyA = 102;               break;
	            case 126: keyA = 18;               break;
	            case 127: keyA = 191;               break;
	            case 128: keyA = 59;               break;
	            case 129: keyA = 150;               break;
	            case 130: keyA = 56;               break;
	            case 131: keyA = 26;               break;
	            case 132: keyA = 95;               break;
	            case 133: keyA = 121;               break;
	            case 134: keyA = 128;               break;
	            case 135: keyA = 44;               break;
	            case 136: keyA = 116;               break;
	            case 137: keyA = 3;               break;
	            case 138: keyA = 74;               break;
	            case 139: keyA = 143;               break;
	            case 140: keyA = 225;               break;
	            case 141: keyA = 126;               break;
	            case 142: keyA = 5;               break;
	            case 143: keyA = 231;               break;
	            case 144: keyA = 189;               break;
	            case 145: keyA = 63;               break;
	            case 146: keyA = 241;               break;
	            case 147: keyA = 0;               break;
	            case 148: keyA = 8;               break;
	            case 149: keyA = 115;               break;
	            case 150: keyA = 49;               break;
	            case 151: keyA = 234;               break;
	            case 152: keyA = 173;               break;
	            case 153: keyA = 230;               break;
	            case 154: keyA = 166;               break;
	            case 155: keyA = 79;               break;
	            case 156: keyA = 108;               break;
	            case 157: keyA = 132;               break;
	            case 158: keyA = 183;               break;
	            case 159: keyA = 123;               break;
	            case 160: keyA = 20;               break;
	            case 161: keyA = 40;               break;
	            case 162: keyA = 54;               break;
	            case 163: keyA = 178;               break;
	            case 164: keyA = 133;               break;
	            case 165: keyA = 245;               break;
	            case 166: keyA = 41;               break;
	            case 167: keyA = 93;               break;
	            case 168: keyA = 164;               break;
	            case 169: keyA = 147;               break;
	            case 170: keyA = 141;               break;
	            case 171: keyA = 53;               break;
	            case 172: keyA = 254;               break;
	            case 173: keyA = 237;               break;
	            case 174: keyA = 122;               break;
	            case 175: keyA = 16;               break;
	            case 176: keyA = 215;               break;
	            case 177: keyA = 33;               break;
	            case 178: keyA = 85;               break;
	            case 179: keyA = 103;               break;
	            case 180: keyA = 130;               break;
	            case 181: keyA = 36;               break;
	            case 182: keyA = 43;               break;
	            case 183: keyA = 82;               break;
	            case 184: keyA = 200;               break;
	            case 185: keyA = 25;               break;
	            case 186: keyA = 62;               break;
	            case 187: keyA = 218;               break;
	            case 188: keyA = 92;               break;
	            case 189: keyA = 205;               break;
	            case 190: keyA = 66;               break;
	            case 191: keyA = 110;               break;
	            case 192: keyA = 156;               break;
	            case 193: keyA = 83;               break;
	            case 194: keyA = 9;               break;
	            case 195: keyA = 151;               break;
	            case 196: keyA = 76;               break;
	            case 197: keyA = 47;               break;
	            case 198: keyA = 64;               break;
	            case 199: keyA = 114;               break;
	            case 200: keyA = 35;               break;
	            case 201: keyA = 240;               break;
	            case 202: keyA = 23;               break;
	            case 203: keyA = 208;               break;
	            case 204: keyA = 105;               break;
	            case 205: keyA = 124;               break;
	            case 206: keyA = 45;               break;
	            case 207: keyA = 61;               break;
	            case 208: keyA = 32;               break;
	            case 209: keyA = 38;               break;
	            case 210: keyA = 190;               break;
	            case 211: keyA = 10;               break;
	            case 212: keyA = 22;               break;
	            case 213: keyA = 184;               break;
	            case 214: keyA = 96;               break;
	            case 215: keyA = 176;               break;
	            case 216: keyA = 140;               break;
	            case 217: keyA = 170;               break;
	            case 218: keyA = 149;               break;
	            case 219: keyA = 211;               break;
	            case 220: keyA = 145;               break;
	            case 221: keyA = 239;               break;
	            case 222: keyA = 196;               break;
	            case 223: keyA = 162;               break;
	            case 224: keyA = 177;               break;
	            case 225: keyA = 165;               break;
	            case 226: keyA = 12;               break;
	            case 227: keyA = 24;               break;
	            case 228: keyA = 101;               break;
	            case 229: keyA = 249;               break;
	            case 230: keyA = 244;               break;
	            case 231: keyA = 246;               break;
	            case 232: keyA = 169;               break;
	            case 233: keyA = 67;               break;
	            case 234: keyA = 52;               break;
	            case 235: keyA = 51;               break;
	            case 236: keyA = 15;               break;
	            case 237: keyA = 120;               break;
	            case 238: keyA = 6;               break;
	            case 239: keyA = 182;               break;
	            case 240: keyA = 39;               break;
	            case 241: keyA = 160;               break;
	            case 242: keyA = 28;               break;
	            case 243: keyA = 69;               break;
	            case 244: keyA = 224;               break;
	            case 245: keyA = 209;               break;
	            case 246: keyA = 207;               break;
	            case 247: keyA = 222;               break;
	            case 248: keyA = 46;               break;
	            case 249: keyA = 146;               break;
	            case 250: keyA = 206;               break;
	            case 251: keyA = 109;               break;
	            case 252: keyA = 154;               break;
	            case 253: keyA = 42;               break;
	            case 254: keyA = 135;               break;
	            default:  keyA = 77;
	            }
	            int keyB = seed & 0xFF;
	            keyB -= keyA;
	            if (keyB < 0) {
	                keyB += 256;
	            }
	            int keyC = (seed & 0xFFFF) >>> 8;
	            keyC -= keyA;
	            if (keyC < 0) {
	                keyC += 256;
	            }
	            for (int i = 0; i < chars.length; i++) {
	                int parity = i % 2;
	                if (parity == 0) {
	                    chars[i] ^= keyB;
	                    keyB = (chars[i] ^ (((keyB >>> 3) | (keyB << 5)))) & 0xFF;
	                } else {
	                    chars[i] ^= keyC;
	                    keyC = (chars[i] ^ (((keyC >>> 3) | (keyC << 5)))) & 0xFF;
	                }
	            }
	            decodedStrings[index] = new String(chars).intern();
	        }
	        return decodedStrings[index];
	    }
	}
