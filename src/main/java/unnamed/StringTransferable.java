package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringBufferInputStream;
import java.io.StringReader;

import javax.swing.plaf.UIResource;

class StringTransferable implements Transferable, UIResource {

    protected String text;
    protected String label;

    private static DataFlavor[] labelFlavors;
    private static DataFlavor[] stringOnlyFlavors;
    private static DataFlavor[] textFlavors;

    static {
        String[] decoded = new String[8];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char segmentLength = '\u001f';
        int index = -1;
        int key = 122;
        boolean lastBlock = false;

        while (true) {
            index++;
            char[] chars = packed.substring(index, index + segmentLength).toCharArray();
            int position = 0;

            //  Each character is xor'ed with the block key and a rotating mask.
            do {
                int mask;
                switch (position % 7) {
                    case 0:
                        mask = 78;
                        break;
                    case 1:
                        mask = 78;
                        break;
                    case 2:
                        mask = 55;
                        break;
                    case 3:
                        mask = 91;
                        break;
                    case 4:
                        mask = 1;
                        break;
                    case 5:
                        mask = 77;
                        break;
                    default:
                        mask = 44;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (key ^ mask));
                position++;
            } while (position < chars.length);

            decoded[count++] = new String(chars).intern();

            if ((index += segmentLength) < packedLength) {
                segmentLength = packed.charAt(index);
                continue;
            }

            if (lastBlock)
                break;

            packed = "";
            packedLength = packed.length();
            segmentLength = '4';
            index = -1;
            key = 51;
            lastBlock = true;
        }

        try {
            labelFlavors = new DataFlavor[3];
            labelFlavors[0] = new DataFlavor(decoded[4]);
            labelFlavors[1] = new DataFlavor(decoded[3]);
            labelFlavors[2] = new DataFlavor(decoded[7]);

            textFlavors = new DataFlavor[3];
            textFlavors[0] = new DataFlavor(decoded[5]);
            textFlavors[1] = new DataFlavor(decoded[0]);
            textFlavors[2] = new DataFlavor(decoded[6]);

            stringOnlyFlavors = new DataFlavor[2];
            stringOnlyFlavors[0] = new DataFlavor(decoded[2]);
            stringOnlyFlavors[1] = DataFlavor.stringFlavor;

        } catch (ClassNotFoundException e) {
            Log.log(decoded[1]);
        }
    }

    public StringTransferable(String text, String label) {
        this.text = text;
        this.label = label;
    }

    public DataFlavor[] getTransferDataFlavors() {
        DataFlavor[] primary = getPrimaryFlavors();

        int nPrimary = (primary != null) ? primary.length : 0;
        int nLabel = hasLabel() ? labelFlavors.length : 0;
        int nText = hasText() ? textFlavors.length : 0;
        int nStringOnly = hasText() ? stringOnlyFlavors.length : 0;
        int nFlavors = nPrimary + nLabel + nText + nStringOnly;
            
        DataFlavor[] flavors = new DataFlavor[nFlavors];
            
        int nDone = 0;

        if (nPrimary > 0) {
            System.arraycopy(primary, 0, flavors, nDone, nPrimary);
            nDone += nPrimary;
        }

        if (nLabel > 0) {
            System.arraycopy(labelFlavors, 0, flavors, nDone, nLabel);
            nDone += nLabel;
        }

        if (nText > 0) {
            System.arraycopy(textFlavors, 0, flavors, nDone, nText);
            nDone += nText;
        }

        if (nStringOnly > 0) {
            System.arraycopy(stringOnlyFlavors, 0, flavors, nDone, nStringOnly);
            nDone += nStringOnly;
        }

        return flavors;            
    }
        
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        String marker = RuntimeState.getMarker();
            
        DataFlavor[] flavors = getTransferDataFlavors();
            
        for (DataFlavor f : flavors) {  // Determines whether or not the current data flavor is supported for this object.
            if (f.equals(flavor)) {
                return true;
            }

            if (marker == null)
                break;
        }
            
        return false;
    }
        
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {    
        String marker = RuntimeState.getMarker();

        getPrimaryFlavors();
            
        if ( isPrimaryFlavor(flavor) ) {
            return getDataForFlavor(flavor);
        }

        if ( isLabelFlavor(flavor) ) {
            String data = getLabel();
            data = (data == null) ? "" : data;
                
            if (String.class.equals(flavor.getRepresentationClass()))
                return data;
                
            if (Reader.class.equals(flavor.getRepresentationClass())) {
                return new StringReader(data);
            }
                
            if (InputStream.class.equals(flavor.getRepresentationClass())) {
                return new StringBufferInputStream(data);
            }

            if (marker != null)
                throw new UnsupportedFlavorException(flavor);
        }
            
        if ( isTextFlavor(flavor) ) {
            String data = getText();
            data = (data == null) ? "" : data;
                
            if (String.class.equals(flavor.getRepresentationClass()))
                return data;
                
            if (Reader.class.equals(flavor.getRepresentationClass())) {
                return new StringReader(data);
            }
                
            if (InputStream.class.equals(flavor.getRepresentationClass())) {
                return new StringBufferInputStream(data);
            }

            if (marker != null)
                throw new UnsupportedFlavorException(flavor);
        }
            
        if ( isStringOnlyFlavor(flavor) ) {
            String data = getText();
            data = (data == null) ? "" : data;
            return data;
        }
    
        throw new UnsupportedFlavorException(flavor);
    }
        
    protected boolean isPrimaryFlavor(DataFlavor flavor) {
        String marker = RuntimeState.getMarker();
        DataFlavor[] flavors = getPrimaryFlavors();
        int nFlavors = (flavors != null) ? flavors.length : 0;
            
        for (int i = 0; i < nFlavors; i++) {
            if (flavors[i].equals(flavor))
                return true;

            if (marker == null)
                break;
        }
            
        return false;
    }
        
    protected DataFlavor[] getPrimaryFlavors() {
        return null;
    }
        
    protected Object getDataForFlavor(DataFlavor flavor) throws UnsupportedFlavorException {
        return null;
    }

    protected boolean isLabelFlavor(DataFlavor flavor) {
        String marker = RuntimeState.getMarker();
        DataFlavor[] flavors = StringTransferable.labelFlavors;
        int nFlavors = flavors.length;
            
        for (int i = 0; i < nFlavors; i++) {
            if (flavors[i].equals(flavor))
                return true;

            if (marker == null)
                break;
        }
            
        return false;
    }
        
    protected boolean hasLabel() {
        return (label != null);
    }
        
    protected String getLabel() {
        return label;
    }
        
    protected boolean isTextFlavor(DataFlavor flavor) {
        DataFlavor[] flavors = StringTransferable.textFlavors;
        String marker = RuntimeState.getMarker();
        int nFlavors = flavors.length;
            
        for (int i = 0; i < nFlavors; i++) {
            if (flavors[i].equals(flavor))
                return true;

            if (marker == null)
                break;
        }
            
        return false;
    }
        
    protected boolean hasText() {
        return (text != null);
    }
        
    protected String getText() {
        return text;
    }
        
    protected boolean isStringOnlyFlavor(DataFlavor flavor) {
        String marker = RuntimeState.getMarker();
        DataFlavor[] flavors = StringTransferable.stringOnlyFlavors;
        int nFlavors = flavors.length;
            
        for (int i = 0; i < nFlavors; i++) {
            if (flavors[i].equals(flavor))
                return true;

            if (marker == null)
                break;
        }
            
        return false;
    }

    private static UnsupportedFlavorException wrapFlavorException(UnsupportedFlavorException exception) {
        return exception;
      }
}
