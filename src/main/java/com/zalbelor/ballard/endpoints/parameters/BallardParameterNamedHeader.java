/*
 * Runtime-visible marker for a method parameter that receives one request header.
 */
package com.zalbelor.ballard.endpoints.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//One named header from the request
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@SuppressWarnings("unused")
public @interface BallardParameterNamedHeader {
    // Header name to look up; required because it has no default.
    String headerName();
}
