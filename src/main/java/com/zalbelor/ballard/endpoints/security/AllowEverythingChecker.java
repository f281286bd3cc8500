/*
 * Security check that approves every user and path.
 */
package com.zalbelor.ballard.endpoints.security;

import com.zalbelor.ballard.SsoUser;

public class AllowEverythingChecker implements SecurityChecker {
    @Override
    public boolean isAllowed(SsoUser ssoUser, String path) {
        // Ignores both arguments, so even null ones give true.
        return true;
    }
}
