package com2;

import java.util.Properties;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.UserInfo;

import unnamed.Settings;

/**
 * An SSH session with a host: connecting, then connected; it opens file and command channels. Each
 * {@link #connect()} logs in anew, so a session that was lost can be connected again. The view that shows it
 * ({@link #getComponent()}) starts it.
 */
public class SyncSession {

    final JSch jsch;
    final String user;
    final String host;
    final int port;
    final Properties config;
    final UserInfo userInfo;
    Session session;
    boolean connecting;
    /** Kept for the file sessions that ask for it; an SSH connection has no passive mode. */
    boolean passive;
    int timeout;
    Runnable callback;
    CancelableComponent component;

    SyncSession(JSch jsch, String user, String host, int port, Properties config, UserInfo userInfo) {
        this.jsch = jsch;
        this.user = user;
        this.host = host;
        this.port = port;
        this.config = config;
        this.userInfo = userInfo;
    }

    public void connect() throws AppException {
        connecting = true;
        try {
            session = jsch.getSession(user, host, port);
            session.setConfig(config);
            session.setUserInfo(userInfo);
            session.connect(timeout);
        } catch (JSchException e) {
            throw new AppException(e.getMessage(), e);
        } finally {
            connecting = false;
        }
    }

    /**
     * Ends the session, then runs the callback (the file session that works over it lets its channels go).
     */
    public void disconnect() {
        if (session != null) {
            session.disconnect();
        }
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Opens a channel of the kind named ("sftp" or "exec"); it still has to be connected.
     */
    public Clock2 openChannel(String type) throws AppException {
        try {
            Channel channel = session.openChannel(type);
            return channel instanceof ChannelSftp ? new StreamContext((ChannelSftp) channel)
                    : new CommandChannel((ChannelExec) channel);
        } catch (JSchException e) {
            throw new AppException(e.getMessage(), e);
        }
    }

    public boolean isConnected() {
        return session != null && session.isConnected();
    }

    /**
     * Whether a connect is under way.
     */
    public boolean isActive() {
        return connecting;
    }

    /**
     * Whether the session is connected and logged in, so that channels can be opened.
     */
    public boolean isReady() {
        return isConnected() && !connecting;
    }

    public void setPassiveMode(boolean passive) {
        this.passive = passive;
    }

    /**
     * Takes the connect timeout of the settings.
     */
    public void setSettings(Settings settings) {
        timeout = settings.getTimeout();
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public CancelableComponent getComponent() {
        return component;
    }
}
