/*
 * Holds one public, mutable redirect URL, null until assigned.
 */
package com.zalbelor.ballard.endpoints.types;

public class BallardRedirect {
    public String redirectUrl;
}
