package com.zalbelor.ballard;

/**
 * The user signed in through single sign-on.
 */
public class SsoUser {
    public String username;

    public SsoUser(String username) {
        this.username = username;
    }
}
