package com.zalbelor.ballard.endpoints.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// The original request body, not converted to a Java object
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@SuppressWarnings("unused")
public @interface BallardParameterRawBody {}
