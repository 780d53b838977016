package com2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**document that accepts text only up to a maximum number of characters**/
public class MaxLengthDocument extends PlainDocument{
    private int maxLength;
    public MaxLengthDocument(int maxChars){
        this.maxLength=maxChars;
    }
    @Override
    public void insertString(int offs,String str,AttributeSet a) throws BadLocationException{
        if (str==null){
            return;
        }else if ((getLength()+str.length())<=maxLength){
            super.insertString(offs,str,a);
        }
    }
}
