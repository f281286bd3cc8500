package com.zalbelor.ssouser.ballard.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Parameter indicating that the contents of the request body should be parsed using Gson and the data structure
 * implied by the parameter's java type.
 * </p>
 * <p>
 * Only one value in the parameter list may be marked with this annotation.
 * </p><p>
 * If any method parameters are marked with this annotation, then {@link BallardParameterRawBody} may not be used.
 * </p>
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface BallardParameterAutoGson {
}
