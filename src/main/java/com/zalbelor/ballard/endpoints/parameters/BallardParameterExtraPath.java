package com.zalbelor.ballard.endpoints.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//The path at the end when the method uses a wildcard
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@SuppressWarnings("unused")
public @interface BallardParameterExtraPath {}
