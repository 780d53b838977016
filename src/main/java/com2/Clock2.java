package com2;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSchException;

/**
 * A channel of an SSH session (a file channel or a command): opened by {@link SyncSession#openChannel}, then
 * connected.
 */
public class Clock2 {

    final Channel channel;

    Clock2(Channel channel) {
        this.channel = channel;
    }

    public void connect() throws AppException {
        try {
            channel.connect();
        } catch (JSchException e) {
            throw new AppException(e.getMessage(), e);
        }
    }

    public void disconnect() {
        channel.disconnect();
    }
}
