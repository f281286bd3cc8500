/*
 * Marker annotation with no elements, kept at runtime so reflection can detect it on method
 * parameters.
 */
package com.zalbelor.sso.ballard.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BallardParameterAutoGson {
}
