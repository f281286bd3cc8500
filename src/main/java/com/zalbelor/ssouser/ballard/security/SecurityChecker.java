package com.zalbelor.ssouser.ballard.security;

import com.zalbelor.ballard.SsoUser;

/**
 * Interface indicating whether a given SsoUser may access the current endpoint
 *
 */
public interface SecurityChecker {

	/**
	 * Check to see if the given user is allowed to access the given path for this end point
	 * @param user the user
	 * @param path the path
	 * @return true if allowed, false otherwise
	 */
	public boolean isAllowed(SsoUser user, String path);
	
}
