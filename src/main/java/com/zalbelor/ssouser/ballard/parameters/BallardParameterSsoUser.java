package com.zalbelor.ssouser.ballard.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Parameter indicating that the user of this request should be passed in. If the user has not been logged in,
 * the whole request will not be processed
 * </p>
 * <p>
 * Only one parameter may be marked with this annotation
 * </p>
 *
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface BallardParameterSsoUser {
}
