/*
 * Pairs a reflected Method with a path string, held in two public, mutable fields.
 */
package com.zalbelor.sso.ballard;

import java.lang.reflect.Method;

public class MethodAndPath {
	
	public Method method;
	public String path;
	
	public MethodAndPath(Method method, String path) {
		this.method = method;
		this.path = path;
	}
}
