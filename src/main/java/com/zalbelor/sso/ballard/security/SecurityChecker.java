/*
 * Single-method contract that decides whether an SsoUser may reach a path string.
 */
package com.zalbelor.sso.ballard.security;

import com.zalbelor.ballard.SsoUser;

public interface SecurityChecker {
	
	boolean isAllowed(SsoUser ssoUser, String path);
	
}
