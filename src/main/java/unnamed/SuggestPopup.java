package unnamed;

import com2.Application;
import com2.TerminalEmulator;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import m.ChartSegment;

public class SuggestPopup
    extends AutoCompleteDialog
{
    private static final long serialVersionUID = 8240103043552506040L;

    Application context;
    long timestamp;
    boolean active = false;
    String suggestion = "";

    int anchorRow;
    int wordStart;
    int wordEnd;

    String word;
    int flags;

    protected JButton toggleButton;

    int lastSelectedRow;
    long lastRefreshTime;
    boolean busy2;
    static int MODE_FULL;
    static int MODE_OTHER;
    static int MODE_PARTIAL;

    int mode;
    String prefix;
    String lastWord;

    private static int currentMode;

    private static final String encodedStrings[];
    private static final String decodedCache[];

    // decodes the string table and sets up the mode constants
    static
    {
        String[] table = new String[13];
        int count = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        char chunkLength = '\r';
        setMode(0);
        int idx = -1;
        int xorKey = 4;
        boolean secondPart = false;

        while (true)
        {
            idx++;
            char array[] = encoded.substring(idx, idx + chunkLength).toCharArray();
            int j = 0;
            do
            {
                int mask;
                switch (j % 7)
                {
                case 0:
                    mask = 104;
                    break;
                case 1:
                    mask = 60;
                    break;
                case 2:
                    mask = 7;
                    break;
                case 3:
                    mask = 60;
                    break;
                case 4:
                    mask = 15;
                    break;
                case 5:
                    mask = 116;
                    break;
                default:
                    mask = 70;
                    break;
                }
                array[j] = (char) (array[j] ^ (xorKey ^ mask));
                j++;
            }
            while (j < array.length);

            table[count++] = (new String(array)).intern();

            if ((idx += chunkLength) < encodedLength)
            {
                chunkLength = encoded.charAt(idx);
                continue;
            }
            if (secondPart)
            {
                break;
            }
            encoded = "";
            encodedLength = encoded.length();
            chunkLength = '\u000f';
            idx = -1;
            xorKey = 124;
            secondPart = true;
        }

        encodedStrings = table;
        decodedCache = new String[13];
        MODE_FULL = 1;
        MODE_OTHER = 2;
        MODE_PARTIAL = 3;
    }

    public SuggestPopup(final Application application, ButtonProvider buttonProvider,
        final ItemPanel3 textField)
    {
        super(textField, true, true, false, false);
        int modeOffset = getModeOffset();

        anchorRow = -1;
        lastSelectedRow = -1;
        busy2 = false;
        mode = MODE_FULL;
        prefix = "";
        lastWord = "";

        setMaxSize(350, 400);
        setAlignRight(false);
        setMultiSelect(true);
        setFocusOnShow(true);

        setBusy(true);

        toggleButton = buttonProvider.createButton();
        toggleButton.addActionListener(new ToggleButtonListener(this));
        {
            final ItemListener2 buttonListener = new ItemListener2(this);
            final ItemBinding binding = new ItemBinding(toggleButton, buttonListener);
            toggleButton.addMouseListener(new ToggleButtonMouseListener(this, binding, buttonListener));
        }

        SwingUtilities.invokeLater(new PopupInitTask(this));

        context = application;
        setUpward(false);
        parentField.setFont(new Font(Painter2.FONT_NAME, Font.PLAIN, 13));
        parentField.setFocusTraversalKeysEnabled(false);
        setFocusTraversalKeysEnabled(false);

        parentField.addKeyListener(new SuggestKeyListener(this, application));

        if (ChartSegment.getInstance() != null)
        {
            modeOffset++;
            setMode(modeOffset);
        }
    }

    @Override
    public void destroy()
    {
        super.destroy();
        installKeyHook();
    }

    public void refreshModel()
    {
        if (context == null || context.getActiveSession() == null)
        {
            return;
        }

        context.getActiveSession().getChunkSource().getData().refresh();
    }

    void updateWordAtCaret()
    {

        final String text = parentField.getText();
        final int caret = parentField.getCaretPosition();
        int position = caret - 1;
        final WordScanner ws = new WordScanner(text);

        while (position > 0)
        {
            char ch = text.charAt(position);

            if ((ch == ' ' || ch == '|') && !ws.isEscaped(position))
            {
                position++;
                break;
            }
            position--;
        }

        wordStart = position;
        if (wordStart < 0)
        {
            wordStart = 0;
        }
        boolean hasPreviousWord = false;

        final String l = text.substring(0, wordStart);
        for (int i = 0; i < l.length(); i++)
        {
            if (l.charAt(i) != ' ')
            {
                hasPreviousWord = true;
                break;
            }
        }
        int endPos = caret;

        while (endPos < text.length())
        {
            final char ch = text.charAt(endPos);

            if (ch == ' ')
            {
                break;
            }
            else if (ch == '|')
            {
                break;
            }

            endPos++;
        }

        wordEnd = endPos;

        word = text.substring(wordStart, wordEnd);
        if (word.equals("") || word.equals(decodeString(-7092, 28087)) || word.endsWith(""))
            suggestion = "";
        else
            suggestion = StringUtils2.getFileName(StringUtils2.unescape(word));

        if (hasPreviousWord)
        {
            // a '|' before the word (only spaces between) starts a new command
            position = wordStart - 1;

            while (position > -1)
            {
                final char ch = text.charAt(position);

                if (ch == '|')
                {
                    hasPreviousWord = false;
                    break;
                }
                if (ch != ' ')
                {
                    break;
                }

                position--;
            }
        }
        else
        {
            if (word.startsWith("") || word.startsWith(""))
            {
                hasPreviousWord = true;
            }
            if (word.equals(""))
            {
            }
        }

        Log.debug(decodeString(-7089, 4801) + word + decodeString(-7090, -3131) + suggestion
            + decodeString(-7101, 8672) + hasPreviousWord);
        if (hasPreviousWord)
        {
            mode = MODE_PARTIAL;
        }
        else
        {
            mode = MODE_FULL;
        }

        updateResults();

        refreshLater();
    }

    @Override
    public void handleKey(KeyEvent keyEvent)
    {
        if (keyEvent.getModifiers() != 0)
        {
            return;
        }

        int keyCode = keyEvent.getKeyCode();

        if (keyCode == KeyEvent.VK_BACK_SPACE && searchField.getText().equals("") && !word.equals(""))
        {

            System.out.println(decodeString(-7104, 6820) + word + decodeString(-7098, 3514) + lastWord);
            String replacement = StringUtils2.parentPath(lastWord);

            if (!replacement.equals("") && !replacement.endsWith(""))
            {
                replacement += "";
            }
            replacement = StringUtils2.escape(replacement);

            parentField.select(wordStart, wordEnd);
            parentField.replaceSelection(replacement);
            updateWordAtCaret();
            selectPrevious();
        }
    }

    @Override
    public Rectangle computePopupBounds()
    {
        final Rectangle rect = super.computePopupBounds();
        try
        {
            final Rectangle view = parentField.modelToView(wordStart);
            if (view.x < 5)
            {
                view.x = 5;
            }
            rect.x += view.x;
        }
        catch (final BadLocationException e)
        {
            e.printStackTrace();
        }
        return rect;
    }

    @Override
    protected void onItemChanged(final MenuItemModel item, final int delta)
    {
        getItemSource().remove(item);
        App.getInstance().refresh();
    }

    @Override
    protected void applyFilter(final String text)
    {
        boolean refreshAfterApply = true;
        if (!isVisible())
        {
            context.sendText(text, true);
            if (App.getInstance().getSettings().isClearAfterSend())
            {
                parentField.setText("");
            }
        }
        else
        {
            final int row = table.getSelectedRow();
            if (row > -1)
            {

                final int i = table.convertRowIndexToModel(row);
                final MenuItemModel item = (MenuItemModel) tableModel.getValueAt(i, 0);
                String txt = parentField.getText();
                StringBuffer buffer = new StringBuffer();

                String prefix = "";

                if (text.length() > 0)
                {
                    prefix = txt.substring(0, wordStart);
                }

                buffer.append(prefix);

                int newCaretLoc = 0;
                newCaretLoc += prefix.length();

                final boolean fullPathMode = App.getInstance().getSettings().isFullPathMode();

                CliOption node = item.getChildModel();
                if (mode == MODE_PARTIAL)
                {

                    if (fullPathMode)
                    {
                        // full path mode on
                        final String command = node.getPath();
                        String name = item.getName();
                        String insertion = command;

                        if (!name.equals("") && name.endsWith(""))
                        {
                            insertion = command + "";
                        }

                        insertion = StringUtils2.escape(insertion);

                        buffer.append(insertion);

                        newCaretLoc += insertion.length();
                        buffer.append(txt.substring(wordEnd));

                    }
                    else
                    {
                        // full path off
                        int idx = word.lastIndexOf("");

                        if (word.equals(""))
                        {
                            buffer.append(decodeString(-7095, 6495));
                            newCaretLoc += 2;
                        }

                        if (word.equals(""))
                        {
                            buffer.append(decodeString(-7097, -32642));
                            newCaretLoc += 2;
                        }

                        String name = StringUtils2.escape(item.getName());

                        if (idx == -1)
                        {
                            buffer.append(name);
                            newCaretLoc += name.length();
                        }
                        else
                        {
                            String parentPart = word.substring(0, idx + 1);
                            buffer.append(parentPart);
                            newCaretLoc += parentPart.length();
                            buffer.append(name);
                            newCaretLoc += name.length();
                        }

                        buffer.append(txt.substring(wordEnd));
                    }
                    String response = buffer.toString();
                    parentField.setText(response);
                    parentField.setCaretPosition(newCaretLoc);

                    if (item.getName().endsWith(""))
                    {
                        refreshAfterApply = false;
                    }
                }
                else if (mode == MODE_FULL)
                {
                    buffer.append(item.getName());
                    buffer.append(txt.substring(wordEnd));
                    String response = buffer.toString();

                    parentField.setText(response);

                    parentField.setCaretPosition(prefix.length() + item.getName().length());
                }
            }

            if (refreshAfterApply)
            {
                SwingUtilities.invokeLater(new RefreshAfterApply(this));
            }
            else
            {
                SwingUtilities.invokeLater(new ContinueAfterApply(this));
            }
        }
        searchField.setText("");
    }

    @Override
    protected void onItemSelected(MenuItemModel item)
    {
        applyFilter(item.getName());

    }

    @Override
    protected ItemHistory getItemSource()
    {
        final ItemHistory source = new ItemHistory();
        prefix = "";

        lastWord = "";

        if (context == null || context.getActiveSession() == null)
        {

            return source;
        }

        ChunkSource model = context.getActiveSession().getChunkSource();
        ChartData data = model.getData();

        String document = ((TerminalEmulator) context.getActiveSession().getEmulator()).getResolvedText();
        lastWord = word;

        if (mode == MODE_FULL)
        {
            Log.debug(decodeString(-7103, 6082));

            ArrayList items = data.getAll();
            source.setItems(items);
        }
        else if (mode == MODE_PARTIAL)
        {
            if (word.startsWith(""))
            {
                int idx = -1;
                if (word.length() == 1)
                {
                    prefix = word;
                }
                else
                {
                    idx = word.lastIndexOf("");
                    prefix = word.substring(0, idx + 1);
                }
                prefix = StringUtils2.unescape(prefix);
                prefix = StringUtils2.normalize(prefix, true);
                lastWord = StringUtils2.unescape(lastWord);
                lastWord = StringUtils2.normalize(lastWord, true);
            }
            else
            {
                int idx = word.lastIndexOf("");

                if (idx > -1)
                {
                    prefix = word.substring(0, idx + 1);
                }
                else
                {
                    prefix = "";
                }

                prefix = StringUtils2.unescape(prefix);
                lastWord = StringUtils2.unescape(lastWord);
                String path = data.getBasePath();
                prefix = StringUtils2.resolve(document, prefix, true, path);
            }
            Log.debug(decodeString(-7091, -14792) + document + decodeString(-7099, 3528) + prefix
                + decodeString(-7100, 12587) + lastWord);
            int timeout = App.getInstance().getSettings().getCacheMinutes() * 60000;
            Long timeRetrieved = data.getRetrievedTime(prefix);
            boolean expired = (timeRetrieved != null) && System.currentTimeMillis() - timeRetrieved > timeout;

            if (expired)
            {
                data.remove(prefix);
            }

            ArrayList resource = data.get(prefix);
            ArrayList commands = new ArrayList();
            ArrayList defaults = new ArrayList();
            if (resource == null)
            {
                Log.debug(decodeString(-7102, -13793) + prefix);
                model.load(prefix);
                resource = data.get(prefix);
                Iterator iterator = resource.iterator();
                while (iterator.hasNext())
                {
                    CliOption current = ((MenuItemModel) iterator.next()).getChildModel();
                    if (current.getMode() == CliOption.MODE_LOG)
                    {
                        commands.add(current.getPath());
                        defaults.add(current.getFallback());
                    }
                }

                if (commands.size() > 0)
                {
                    model.loadDefaults(commands, defaults);
                }

                // icons
                iterator = resource.iterator();
                while (iterator.hasNext())
                {
                    MenuItemModel mi = (MenuItemModel) iterator.next();
                    CliOption current = mi.getChildModel();

                    Icon icon = StringUtils2.getIcon(current);
                    if (current.getMode() == CliOption.MODE_LOG && current.isReady())
                    {

                        mi.setName(mi.getName() + "");
                        icon = StringUtils2.READY_ICON;
                    }

                    mi.setIcon(icon);
                }

                data.put(prefix, resource);
            }
            if (resource == null)
            {
                resource = new ArrayList();
            }
            source.setItems(resource);
        }
        return source;
    }

    @Override
    public boolean accept(MenuItemModel item)
    {
        return true;
    }

    @Override
    protected String getSearchText()
    {
        String txt = searchField.getText().trim();

        return txt;
    }

    @Override
    public void onItemActivated(MenuItemModel item, int index)
    {
    }

    @Override
    public void clearReferences()
    {
        context = null;
        suggestion = null;
        word = null;
        toggleButton = null;
        prefix = lastWord = null;

    }

    @Override
    public void installKeyHook()
    {
        App.scheduler.schedule(new SuggestKeyHook(this), Settings.mode);
    }

    static ItemPanel3 getTextField(SuggestPopup suggestPopup3)
    {
        return suggestPopup3.parentField;
    }

    static ItemPanel3 getQueryField(SuggestPopup suggestPopup3)
    {
        return suggestPopup3.searchField;
    }

    static public void setMode(int mode_)
    {
        currentMode = mode_;
    }

    static public int getMode()
    {
        return currentMode;
    }

    static public int getModeOffset()
    {
        return (getMode() == 0) ? 11 : 0;
    }

    private static String decodeString(int keyA, int keyB)
    {

        int key = (keyA ^ 0xFFFFE445) & 0xFFFF;

        if (decodedCache[key] == null)
        {

            char chars[] = encodedStrings[key].toCharArray();
            int offset;

            switch (((int) chars[0]) & 0xFF)
            {
                case 0:
                    offset = 238;
                    break;
                case 1:
                    offset = 180;
                    break;
                case 2:
                    offset = 95;
                    break;
                case 3:
                    offset = 168;
                    break;
                case 4:
                    offset = 65;
                    break;
                case 5:
                    offset = 154;
                    break;
                case 6:
                    offset = 131;
                    break;
                case 7:
                    offset = 249;
                    break;
                case 8:
                    offset = 220;
                    break;
                case 9:
                    offset = 214;
                    break;
                case 10:
                    offset = 138;
                    break;
                case 11:
                    offset = 127;
                    break;
                case 12:
                    offset = 140;
                    break;
                case 13:
                    offset = 60;
                    break;
                case 14:
                    offset = 79;
                    break;
                case 15:
                    offset = 78;
                    break;
                case 16:
                    offset = 198;
                    break;
                case 17:
                    offset = 39;
                    break;
                case 18:
                    offset = 45;
                    break;
                case 19:
                    offset = 209;
                    break;
                case 20:
                    offset = 210;
                    break;
                case 21:
                    offset = 73;
                    break;
                case 22:
                    offset = 226;
                    break;
                case 23:
                    offset = 9;
                    break;
                case 24:
                    offset = 146;
                    break;
                case 25:
                    offset = 94;
                    break;
                case 26:
                    offset = 253;
                    break;
                case 27:
                    offset = 248;
                    break;
                case 28:
                    offset = 254;
                    break;
                case 29:
                    offset = 19;
                    break;
                case 30:
                    offset = 150;
                    break;
                case 31:
                    offset = 114;
                    break;
                case 32:
                    offset = 61;
                    break;
                case 33:
                    offset = 2;
                    break;
                case 34:
                    offset = 30;
                    break;
                case 35:
                    offset = 66;
                    break;
                case 36:
                    offset = 16;
                    break;
                case 37:
                    offset = 247;
                    break;
                case 38:
                    offset = 118;
                    break;
                case 39:
                    offset = 153;
                    break;
                case 40:
                    offset = 126;
                    break;
                case 41:
                    offset = 53;
                    break;
                case 42:
                    offset = 28;
                    break;
                case 43:
                    offset = 88;
                    break;
                case 44:
                    offset = 8;
                    break;
                case 45:
                    offset = 233;
                    break;
                case 46:
                    offset = 92;
                    break;
                case 47:
                    offset = 231;
                    break;
                case 48:
                    offset = 229;
                    break;
                case 49:
                    offset = 42;
                    break;
                case 50:
                    offset = 203;
                    break;
                case 51:
                    offset = 187;
                    break;
                case 52:
                    offset = 157;
                    break;
                case 53:
                    offset = 62;
                    break;
                case 54:
                    offset = 172;
                    break;
                case 55:
                    offset = 129;
                    break;
                case 56:
                    offset = 13;
                    break;
                case 57:
                    offset = 74;
                    break;
                case 58:
                    offset = 99;
                    break;
                case 59:
                    offset = 106;
                    break;
                case 60:
                    offset = 122;
                    break;
                case 61:
                    offset = 218;
                    break;
                case 62:
                    offset = 85;
                    break;
                case 63:
                    offset = 21;
                    break;
                case 64:
                    offset = 56;
                    break;
                case 65:
                    offset = 219;
                    break;
                case 66:
                    offset = 237;
                    break;
                case 67:
                    offset = 240;
                    break;
                case 68:
                    offset = 50;
                    break;
                case 69:
                    offset = 143;
                    break;
                case 70:
                    offset = 144;
                    break;
                case 71:
                    offset = 236;
                    break;
                case 72:
                    offset = 82;
                    break;
                case 73:
                    offset = 155;
                    break;
                case 74:
                    offset = 170;
                    break;
                case 75:
                    offset = 133;
                    break;
                case 76:
                    offset = 58;
                    break;
                case 77:
                    offset = 245;
                    break;
                case 78:
                    offset = 130;
                    break;
                case 79:
                    offset = 255;
                    break;
                case 80:
                    offset = 191;
                    break;
                case 81:
                    offset = 243;
                    break;
                case 82:
                    offset = 108;
                    break;
                case 83:
                    offset = 123;
                    break;
                case 84:
                    offset = 38;
                    break;
                case 85:
                    offset = 44;
                    break;
                case 86:
                    offset = 103;
                    break;
                case 87:
                    offset = 20;
                    break;
                case 88:
                    offset = 125;
                    break;
                case 89:
                    offset = 200;
                    break;
                case 90:
                    offset = 34;
                    break;
                case 91:
                    offset = 115;
                    break;
                case 92:
                    offset = 208;
                    break;
                case 93:
                    offset = 54;
                    break;
                case 94:
                    offset = 31;
                    break;
                case 95:
                    offset = 239;
                    break;
                case 96:
                    offset = 224;
                    break;
                case 97:
                    offset = 225;
                    break;
                case 98:
                    offset = 67;
                    break;
                case 99:
                    offset = 232;
                    break;
                case 100:
                    offset = 120;
                    break;
                case 101:
                    offset = 250;
                    break;
                case 102:
                    offset = 96;
                    break;
                case 103:
                    offset = 121;
                    break;
                case 104:
                    offset = 104;
                    break;
                case 105:
                    offset = 182;
                    break;
                case 106:
                    offset = 87;
                    break;
                case 107:
                    offset = 145;
                    break;
                case 108:
                    offset = 149;
                    break;
                case 109:
                    offset = 11;
                    break;
                case 110:
                    offset = 69;
                    break;
                case 111:
                    offset = 24;
                    break;
                case 112:
                    offset = 141;
                    break;
                case 113:
                    offset = 169;
                    break;
                case 114:
                    offset = 119;
                    break;
                case 115:
                    offset = 201;
                    break;
                case 116:
                    offset = 37;
                    break;
                case 117:
                    offset = 4;
                    break;
                case 118:
                    offset = 174;
                    break;
                case 119:
                    offset = 107;
                    break;
                case 120:
                    offset = 80;
                    break;
                case 121:
                    offset = 15;
                    break;
                case 122:
                    offset = 46;
                    break;
                case 123:
                    offset = 136;
                    break;
                case 124:
                    offset = 59;
                    break;
                case 125:
                    offset = 22;
                    break;
                case 126:
                    offset = 166;
                    break;
                case 127:
                    offset = 97;
                    break;
                case 128:
                    offset = 206;
                    break;
                case 129:
                    offset = 36;
                    break;
                case 130:
                    offset = 132;
                    break;
                case 131:
                    offset = 162;
                    break;
                case 132:
                    offset = 12;
                    break;
                case 133:
                    offset = 57;
                    break;
                case 134:
                    offset = 230;
                    break;
                case 135:
                    offset = 176;
                    break;
                case 136:
                    offset = 222;
                    break;
                case 137:
                    offset = 135;
                    break;
                case 138:
                    offset = 116;
                    break;
                case 139:
                    offset = 29;
                    break;
                case 140:
                    offset = 101;
                    break;
                case 141:
                    offset = 128;
                    break;
                case 142:
                    offset = 139;
                    break;
                case 143:
                    offset = 137;
                    break;
                case 144:
                    offset = 35;
                    break;
                case 145:
                    offset = 202;
                    break;
                case 146:
                    offset = 193;
                    break;
                case 147:
                    offset = 161;
                    break;
                case 148:
                    offset = 77;
                    break;
                case 149:
                    offset = 188;
                    break;
                case 150:
                    offset = 152;
                    break;
                case 151:
                    offset = 124;
                    break;
                case 152:
                    offset = 90;
                    break;
                case 153:
                    offset = 196;
                    break;
                case 154:
                    offset = 27;
                    break;
                case 155:
                    offset = 211;
                    break;
                case 156:
                    offset = 235;
                    break;
                case 157:
                    offset = 0;
                    break;
                case 158:
                    offset = 91;
                    break;
                case 159:
                    offset = 84;
                    break;
                case 160:
                    offset = 112;
                    break;
                case 161:
                    offset = 111;
                    break;
                case 162:
                    offset = 86;
                    break;
                case 163:
                    offset = 68;
                    break;
                case 164:
                    offset = 102;
                    break;
                case 165:
                    offset = 63;
                    break;
                case 166:
                    offset = 167;
                    break;
                case 167:
                    offset = 89;
                    break;
                case 168:
                    offset = 71;
                    break;
                case 169:
                    offset = 105;
                    break;
                case 170:
                    offset = 205;
                    break;
                case 171:
                    offset = 175;
                    break;
                case 172:
                    offset = 52;
                    break;
                case 173:
                    offset = 100;
                    break;
                case 174:
                    offset = 213;
                    break;
                case 175:
                    offset = 5;
                    break;
                case 176:
                    offset = 215;
                    break;
                case 177:
                    offset = 98;
                    break;
                case 178:
                    offset = 3;
                    break;
                case 179:
                    offset = 246;
                    break;
                case 180:
                    offset = 189;
                    break;
                case 181:
                    offset = 184;
                    break;
                case 182:
                    offset = 33;
                    break;
                case 183:
                    offset = 1;
                    break;
                case 184:
                    offset = 70;
                    break;
                case 185:
                    offset = 242;
                    break;
                case 186:
                    offset = 190;
                    break;
                case 187:
                    offset = 241;
                    break;
                case 188:
                    offset = 55;
                    break;
                case 189:
                    offset = 195;
                    break;
                case 190:
                    offset = 41;
                    break;
                case 191:
                    offset = 158;
                    break;
                case 192:
                    offset = 93;
                    break;
                case 193:
                    offset = 178;
                    break;
                case 194:
                    offset = 17;
                    break;
                case 195:
                    offset = 234;
                    break;
                case 196:
                    offset = 147;
                    break;
                case 197:
                    offset = 14;
                    break;
                case 198:
                    offset = 25;
                    break;
                case 199:
                    offset = 18;
                    break;
                case 200:
                    offset = 49;
                    break;
                case 201:
                    offset = 216;
                    break;
                case 202:
                    offset = 51;
                    break;
                case 203:
                    offset = 26;
                    break;
                case 204:
                    offset = 223;
                    break;
                case 205:
                    offset = 197;
                    break;
                case 206:
                    offset = 194;
                    break;
                case 207:
                    offset = 40;
                    break;
                case 208:
                    offset = 251;
                    break;
                case 209:
                    offset = 212;
                    break;
                case 210:
                    offset = 181;
                    break;
                case 211:
                    offset = 48;
                    break;
                case 212:
                    offset = 186;
                    break;
                case 213:
                    offset = 23;
                    break;
                case 214:
                    offset = 110;
                    break;
                case 215:
                    offset = 109;
                    break;
                case 216:
                    offset = 217;
                    break;
                case 217:
                    offset = 221;
                    break;
                case 218:
                    offset = 173;
                    break;
                case 219:
                    offset = 134;
                    break;
                case 220:
                    offset = 163;
                    break;
                case 221:
                    offset = 159;
                    break;
                case 222:
                    offset = 192;
                    break;
                case 223:
                    offset = 81;
                    break;
                case 224:
                    offset = 165;
                    break;
                case 225:
                    offset = 160;
                    break;
                case 226:
                    offset = 32;
                    break;
                case 227:
                    offset = 228;
                    break;
                case 228:
                    offset = 183;
                    break;
                case 229:
                    offset = 117;
                    break;
                case 230:
                    offset = 83;
                    break;
                case 231:
                    offset = 148;
                    break;
                case 232:
                    offset = 6;
                    break;
                case 233:
                    offset = 43;
                    break;
                case 234:
                    offset = 199;
                    break;
                case 235:
                    offset = 244;
                    break;
                case 236:
                    offset = 76;
                    break;
                case 237:
                    offset = 142;
                    break;
                case 238:
                    offset = 252;
                    break;
                case 239:
                    offset = 227;
                    break;
                case 240:
                    offset = 164;
                    break;
                case 241:
                    offset = 156;
                    break;
                case 242:
                    offset = 113;
                    break;
                case 243:
                    offset = 7;
                    break;
                case 244:
                    offset = 72;
                    break;
                case 245:
                    offset = 177;
                    break;
                case 246:
                    offset = 75;
                    break;
                case 247:
                    offset = 207;
                    break;
                case 248:
                    offset = 10;
                    break;
                case 249:
                    offset = 171;
                    break;
                case 250:
                    offset = 151;
                    break;
                case 251:
                    offset = 64;
                    break;
                case 252:
                    offset = 185;
                    break;
                case 253:
                    offset = 179;
                    break;
                case 254:
                    offset = 47;
                    break;
                default:
                    offset = 204;
                    break;
            }

            int tableOffset = offset;
            int evenKey = (keyB & 0xFF) - tableOffset;
            if (evenKey < 0)
            {
                evenKey += 256;
            }
            keyB = (keyB & 0xFFFF) >>> 8;
            int oddKey = keyB - tableOffset;
            if (oddKey < 0)
            {
                oddKey += 256;
            }

            for (int i = 0; i < chars.length; i++)
            {
                switch (i % 2)
                {
                    default:
                    {
                        chars[i] = (char) (chars[i] ^ oddKey);
                        oddKey = oddKey >>> 3 | oddKey << 5;
                        oddKey = (oddKey ^ chars[i]) & 0xff;
                        break;
                    }
                    case 0:
                    {
                        chars[i] = (char) (chars[i] ^ evenKey);
                        evenKey = evenKey >>> 3 | evenKey << 5;
                        evenKey = (evenKey ^ chars[i]) & 0xff;
                        break;
                    }
                }
            }
            decodedCache[key] = (new String(chars)).intern();
        }
        return decodedCache[key];
    }

}
