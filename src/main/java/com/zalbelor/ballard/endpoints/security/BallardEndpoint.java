/*
 * Runtime-visible method annotation tying a method to a path and a SecurityChecker class.
 */
package com.zalbelor.ballard.endpoints.security;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@SuppressWarnings("unused")
public @interface BallardEndpoint {
    String path();
    // Defaults to AllowEverythingChecker, which approves every user and path.
    Class<? extends SecurityChecker> securityChecker() default AllowEverythingChecker.class;
}
