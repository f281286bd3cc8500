/*
 * SecurityChecker that ignores both arguments, even null ones, and returns true for every user and
 * path.
 */
package com.zalbelor.sso.ballard.security;

import com.zalbelor.ballard.SsoUser;

public class AllowEverythingChecker implements SecurityChecker {
	@Override
	public boolean isAllowed(SsoUser ssoUser, String path) {
		return true;
	}
}
