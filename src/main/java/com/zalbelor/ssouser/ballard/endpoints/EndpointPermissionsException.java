package com.zalbelor.ssouser.ballard.endpoints;

/**
 * Exception for permission problems with the logged in user
 */
@SuppressWarnings("serial")
public class EndpointPermissionsException extends Exception {

	/**
	 * @param string the detail message
	 */
	public EndpointPermissionsException(String string) {
		// Only a message is kept; no cause is chained.
		super(string);
	}

}
