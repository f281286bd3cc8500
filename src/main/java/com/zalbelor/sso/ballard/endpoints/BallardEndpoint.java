/*
 * Method annotation, readable by reflection at runtime, that gives a required path and a
 * SecurityChecker class.
 */
package com.zalbelor.sso.ballard.endpoints;

import com.zalbelor.sso.ballard.security.AllowEverythingChecker;
import com.zalbelor.sso.ballard.security.SecurityChecker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BallardEndpoint {
	String path();
	/**
	 * Holds a class, not an instance; if omitted, it defaults to AllowEverythingChecker.
	 */
	Class<? extends SecurityChecker> securityChecker() default AllowEverythingChecker.class;
}
