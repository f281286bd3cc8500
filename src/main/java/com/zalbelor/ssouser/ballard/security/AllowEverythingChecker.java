package com.zalbelor.ssouser.ballard.security;

import com.zalbelor.ballard.SsoUser;

/**
 * Indicates that this check for permissions will allow anyone access
 */
public class AllowEverythingChecker implements SecurityChecker {

	/**
	 * This implmentation always returns true (full permission)
	 * @param user the user
	 * @param path the path
	 * @return true. Always true.
	 */
	@Override
	public boolean isAllowed(SsoUser user, String path) {
		
		// Ignores user and path, so even null passes; BallardEndpoint uses this checker by
		// default.
		return true;
	}

}
