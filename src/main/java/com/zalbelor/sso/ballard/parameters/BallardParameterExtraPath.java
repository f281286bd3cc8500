/*
 * Empty parameter annotation, retained at runtime; its presence alone is the signal, since it
 * holds no values.
 */
package com.zalbelor.sso.ballard.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BallardParameterExtraPath {
}
