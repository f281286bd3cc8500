package com.zalbelor.ssouser.ballard.endpoints;

import com.zalbelor.ssouser.ballard.security.AllowEverythingChecker;
import com.zalbelor.ssouser.ballard.security.SecurityChecker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for a method as an endpoint. This annotation is required on all methods that will serve as endpoints.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BallardEndpoint {
	/**
	 * Path to serve
	 * @return the path
	 */
	public String path();
	/**
	 * SecurityChecker class type to check for this endpoint
	 * @return the SecurityChecker to use
	 */
	public Class<? extends SecurityChecker> securityChecker() default AllowEverythingChecker.class;
}
