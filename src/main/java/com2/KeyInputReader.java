/*
 * Reads lines of text from Swing key events and writes prompts and echo to a terminal-like
 * ProgressListener. readLine prints the prompt and blocks on a shared lock until a key handler on
 * another thread signals that the line is complete. keyTyped appends printable characters and
 * echoes them unless a secret is being read. keyPressed handles Backspace and Enter and wakes the
 * waiting reader. A null buffer means no read is in progress, so keys that arrive then are
 * dropped.
 */
package com2;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

@Deprecated(forRemoval = true)
final class KeyInputReader implements LineReader, KeyListener
{
    private final Object lock = new Object();
    private final ProgressListener terminal;
    /**
     * Non-null only while a readLine call is waiting; read and written only under lock.
     */
    private StringBuffer buffer;
    private boolean echoEnabled;

    public KeyInputReader(ProgressListener terminal)
    {
        this.terminal = terminal;
        echoEnabled = true;
    }

    @Override
    public String readSecret(String prompt)
    {
        // Echo is off only for the length of this one read, so typed characters reach the buffer
        // but not the terminal.
        echoEnabled = false;
        String s = readLine(prompt, null);
        echoEnabled = true;
        return s;
    }

    @Override
    public String readLine(String message, String defaultValue)
    {
        String line;
        synchronized (lock)
        {
            terminal.print(message);
            // Each call gets a fresh buffer; a default value is pre-filled and printed, so the
            // user can erase it with Backspace.
            buffer = new StringBuffer();
            if (defaultValue != null)
            {
                buffer.append(defaultValue);
                terminal.print(defaultValue);
            }
            try
            {
                // wait releases the lock, which lets the key handlers enter; on interrupt the
                // trace is printed and whatever was typed so far is returned.
                lock.wait();
            }
            catch (InterruptedException ex)
            {
                ex.printStackTrace();
            }
            line = buffer.toString();
            // Clearing the buffer makes keystrokes ignored until the next read starts.
            buffer = null;
        }
        return line;
    }

    @Override
    public void display(String message)
    {
        terminal.print(message);
        terminal.newLine();
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        boolean cr = Application.isEarlyExit();
        synchronized (lock)
        {
            if (buffer == null)
            {
                return;
            }
            boolean done = false;
            switch (e.getKeyCode())
            {
                case KeyEvent.VK_BACK_SPACE:
                    if (buffer.length() > 0)
                    {
                        terminal.cursorBack();
                        terminal.eraseLine(0);
                        buffer.deleteCharAt(buffer.length() - 1);
                        if (cr)
                        {
                            terminal.newLine();
                            done = true;
                        }
                    }
                    break;

                case KeyEvent.VK_ENTER:
                    terminal.newLine();
                    done = true;
                    break;
            }
            if (done)
            {
                // Wakes the thread blocked in readLine, which then returns the buffer contents.
                lock.notifyAll();
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
        synchronized (lock)
        {
            if (buffer == null)
            {
                return;
            }
            char c = e.getKeyChar();
            // Enter and Backspace also arrive here as control characters; they are handled in
            // keyPressed, so they are not appended here.
            if (Character.getType(c) == Character.CONTROL /* ctrl */)
            {
                return;
            }
            if (echoEnabled)
            {
                terminal.echo(Character.toString(c));
            }
            buffer.append(c);
        }
    }
}
