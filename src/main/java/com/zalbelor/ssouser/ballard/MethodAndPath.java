package com.zalbelor.ssouser.ballard;

import java.lang.reflect.Method;

/**
 * Wrapper class for a java Method paired to the URL path to invoke it. For an incoming request, an instance of this
 * class is a potential candidate for dispatching.
 */
public class MethodAndPath {

	/** The java method */
	public Method method;
	/** The path */
	public String path;
	/**
	 * Create an instance
	 * @param method the method
	 * @param path the path
	 */
	public MethodAndPath(Method method, String path) {
		super();
		// Both values are stored as given, without null checks or copying; the fields stay public
		// and can be reassigned later.
		this.method = method;
		this.path = path;
	}

}
