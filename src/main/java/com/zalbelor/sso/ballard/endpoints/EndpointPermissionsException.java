/*
 * Checked exception that carries only a message, so callers must declare or catch it.
 */
package com.zalbelor.sso.ballard.endpoints;

public class EndpointPermissionsException extends Exception {
	public EndpointPermissionsException(String message) {
		super(message);
	}
}
