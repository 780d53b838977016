/*
 * Contract for a text input that exposes its text, its EditorController, and hooks for document,
 * key and text handlers.
 */
package com2;

import java.awt.event.KeyListener;

import javax.swing.event.DocumentListener;

interface InputField
{
    String getText();

    void setText(String text);

    EditorController getController();

    void addDocumentListener(DocumentListener listener);

    void addKeyListener(KeyListener listener);

    void setTextHandler(TextHandler handler);
}
