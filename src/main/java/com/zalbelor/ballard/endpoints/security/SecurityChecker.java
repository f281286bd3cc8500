/*
 * Contract for deciding whether a given user may reach a given path.
 */
package com.zalbelor.ballard.endpoints.security;

import com.zalbelor.ballard.SsoUser;

public interface SecurityChecker {
    boolean isAllowed(SsoUser ssoUser, String path);
}
