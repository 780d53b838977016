package com2;

import java.util.Properties;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.UserInfo;

import unnamed.Config2;
import unnamed.FileEntry;
import unnamed.Policy;
import unnamed.PolicyEvent;

/**
 * Makes SSH sessions: logs in with the key file of the host's profile, with the session options given and the known
 * hosts file of {@link Config2}; what the host says at login goes to the policy.
 */
public class LogContext {

    final JSch jsch = new JSch();

    public SyncSession createSession(String user, String host, int port, Policy policy, FileEntry profile,
            Properties config) throws AppException {
        try {
            jsch.setKnownHosts(Config2.knownHosts);
            if (profile.getIdentity() != null) {
                jsch.addIdentity(profile.getIdentity());
            }
        } catch (JSchException e) {
            throw new AppException(e.getMessage(), e);
        }
        return new SyncSession(jsch, user, host, port, config, new PolicyInfo(policy));
    }

    /**
     * Passes the host's messages to the policy; asks nothing, so no password or question is answered.
     */
    static class PolicyInfo implements UserInfo {

        final Policy policy;

        PolicyInfo(Policy policy) {
            this.policy = policy;
        }

        public void showMessage(String message) {
            if (policy != null) {
                policy.onEvent(new PolicyEvent(message));
            }
        }

        public String getPassphrase() {
            return null;
        }

        public String getPassword() {
            return null;
        }

        public boolean promptPassword(String message) {
            return false;
        }

        public boolean promptPassphrase(String message) {
            return false;
        }

        public boolean promptYesNo(String message) {
            return false;
        }
    }
}
