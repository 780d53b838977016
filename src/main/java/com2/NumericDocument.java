package com2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class NumericDocument extends PlainDocument{
    /** {@inheritDoc}
     */
    @Override
    public void insertString(int offset,String str,AttributeSet attr) throws BadLocationException{
        if (str==null){
            return;
        }
        if (getLength()+str.length()>5){
            return;
        }
        String stringBefore=getText(0,getLength());
        String result=stringBefore.substring(0,offset)+str+stringBefore.substring(offset);
        try{
            int value=Integer.parseInt(result+"0")/10;
            if (acceptsValue(value)){
                super.insertString(offset,str,attr);
            }
        }catch (NumberFormatException e){
            // do not accept value
        }
    }
    /**can be overridden in order to allow only certain strings
     * @param value the integer to check
     **@return <code>true</code> iff the number is accepted; default return <code>true</code>
     **/
    protected boolean acceptsValue(int value){
        return true;
    }
}
