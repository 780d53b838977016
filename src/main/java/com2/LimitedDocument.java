package com2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedDocument extends PlainDocument{
    private final int maxLength;
    private final boolean upperCase;
    public LimitedDocument(){
        maxLength=0;
        upperCase=false;
    }
    /**@param maxLength the maximum length of the text component (local value)**/
    public LimitedDocument(int maxLength){
        this.maxLength=maxLength;
        upperCase=false;
    }
    /**@param maxLength the new local maximum length of the text component
     * @param upperCase defines all characters to be upper case**/
    public LimitedDocument(int maxLength,boolean upperCase){
        this.maxLength=maxLength;
        this.upperCase=upperCase;
    }
    /**Gets the maximum length of text this document can contain.
     * @return the maximum length of text this document can contain.**/
    public int getMaxLength(){
        return maxLength;
    }
    /**Determines whether the strings added to this document will be converted to upper case characters.
     * @return <code>true</code> if this document will only contain upper case characters; <code>false</code> otherwise.**/
    public boolean isUpperCase(){
        return upperCase;
    }
    @Override
    public void insertString(int offs,String value,AttributeSet set) throws BadLocationException{
        // ignore if content is null
        if (value==null){
            return;
        }
        if ((getMaxLength()>0)&&(getLength()+value.length()>getMaxLength())){
            return;
        }
        if (isUpperCase()){
            value=value.toUpperCase();
        }
        super.insertString(offs,value,set);
    }
}
