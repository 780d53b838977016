package com2;

/**
 * A user name and password for a site or proxy, and whether they are to be used.
 */
public class Credentials implements Cloneable {

    private boolean useAuthentication;
    private String username = "";
    private String password = "";

    @Override
    public Credentials clone() {
        try {
            return (Credentials) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether they are to be used and name a user. */
    public boolean hasCredentials() {
        return useAuthentication && username != null && !username.isEmpty();
    }

    public void setUseAuthentication(boolean useAuthentication) {
        this.useAuthentication = useAuthentication;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
