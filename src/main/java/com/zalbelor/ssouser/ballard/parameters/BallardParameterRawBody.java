package com.zalbelor.ssouser.ballard.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Parameter indicating that the contents of the request body should be passed in en mass. 
 * </p>
 * <p>
 * Only one value in the parameter list may be marked with this annotation.
 * </p><p>
 * If any method parameters are marked with this annotation, then {@link BallardParameterAutoGson} may not be used.
 * The method parameter must be a String or a byte array.
 * </p>
 * 
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface BallardParameterRawBody {
}
