package com2;

import java.io.File;

import javax.swing.text.JTextComponent;

/**
 * Editor of a file's name that renames the file when the edited name differs
 */
public class FileNameEditor extends EditorAdapter<File> {

    /**
     * @param combo The ComboEditor that this FileNameEditor is supporting
     */
    protected FileNameEditor(ComboEditor combo) {
        super(combo);
        owner = combo;
    }

    final ComboEditor owner;

    @Override
    public void setValue(File value) {
        ((TextEditorView) ComboEditor.readComponent(owner)).setDropSupport(new DropSupport(FileUtils2.toTransferable(value)));
        FileUtils2.showFile((JTextComponent) ComboEditor.readComponentAlt(owner), value);
        super.setValue(value);
    }

    @Override
    public boolean startEditing() {
        String newFileName = ((TextEditorView) ComboEditor.readComponentLast(owner)).getText();
        // The value must be set before this call; a null value throws NullPointerException here.
        if (!newFileName.equals(super.value.getName())) // rename file in this case
        {
            File dest = new File(super.value.getParent(), newFileName);
            // renameTo returns false on failure. The old file is then kept as the value, but
            // editing still goes on through super.startEditing.
            if (super.value.renameTo(dest)) {
                super.value = dest;
            }

            return super.startEditing();
        } else {
            // An unchanged name goes through stopEditing, which cancels the edit rather than
            // committing it.
            super.stopEditing();
            return true;
        }
    }
}
