/*
 * Runtime-visible marker for method parameters; it declares no elements and is detected by
 * presence only.
 */
package com.zalbelor.sso.ballard.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BallardParameterRawBody {
}
