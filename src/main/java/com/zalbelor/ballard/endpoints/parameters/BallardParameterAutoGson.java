package com.zalbelor.ballard.endpoints.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// This is the JSON body of the request, converted to a Java object
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@SuppressWarnings("unused")
public @interface BallardParameterAutoGson {}
