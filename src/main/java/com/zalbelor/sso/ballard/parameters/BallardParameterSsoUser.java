/*
 * Element-free annotation for method parameters, kept at runtime so reflective code can check for
 * it.
 */
package com.zalbelor.sso.ballard.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BallardParameterSsoUser {
}
