package com2;

import java.io.IOException;
import java.io.InputStream;

import com.jcraft.jsch.ChannelExec;

/**
 * A command run on the host: set it, take its output stream, start it, read the output, wait for its end.
 */
public class CommandChannel extends Clock2 {

    final ChannelExec exec;

    CommandChannel(ChannelExec exec) {
        super(exec);
        this.exec = exec;
    }

    public void setCommand(String command) {
        exec.setCommand(command);
    }

    /**
     * What the command reads; null gives it no input.
     */
    public void setInputStream(InputStream in) {
        exec.setInputStream(in);
    }

    public InputStream getInputStream() throws IOException {
        return exec.getInputStream();
    }

    /**
     * What the command writes to its error output.
     */
    public InputStream getErrorStream() throws IOException {
        return exec.getErrStream();
    }

    public void start() throws AppException {
        connect();
    }

    /**
     * Waits until the command has ended and its output is read; returns its exit status.
     */
    public int waitFor() throws InterruptedException {
        while (!exec.isClosed()) {
            Thread.sleep(50);
        }
        return exec.getExitStatus();
    }

    public void close() {
        disconnect();
    }
}
