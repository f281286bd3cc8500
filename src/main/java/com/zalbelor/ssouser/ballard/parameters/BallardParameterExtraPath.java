package com.zalbelor.ssouser.ballard.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Declaration for the 'extra path' to the current endpoint. This mandates that the endpoint is declared with a
 * wildcard as its 'extra url path', and returns whatever the value is at that particular request.
 * </p><p>
 * This may occur at most once in an
 * {@link com.zalbelor.ssouser.ballard.endpoints.BallardEndpoint}-annotated method
 * </p>
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface BallardParameterExtraPath {
}
