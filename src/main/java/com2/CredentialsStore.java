package com2;

import java.util.prefs.Preferences;

/**
 * The credentials given last: kept for the run, and across runs (in the user's preferences) when remembered.
 */
public final class CredentialsStore {

    private static final Preferences store = Preferences.userNodeForPackage(CredentialsStore.class).node("credentials");
    private static Credentials credentials;

    public static synchronized Credentials getCredentials() {
        if (credentials == null) {
            credentials = new Credentials();
            credentials.setUsername(store.get("username", ""));
            credentials.setPassword(store.get("password", ""));
            credentials.setUseAuthentication(!credentials.getUsername().isEmpty());
        }
        return credentials;
    }

    /** Keeps the credentials for the run; remembered, they are kept for later runs too, else forgotten there. */
    public static synchronized void save(Credentials value, boolean remember) {
        credentials = value.clone();
        if (remember) {
            store.put("username", value.getUsername());
            store.put("password", value.getPassword());
        } else {
            store.remove("username");
            store.remove("password");
        }
    }
}
