/*
 * Mutable pair of a reflected method and a path string, both stored exactly as given.
 */
package com.zalbelor.ballard.endpoints;

import java.lang.reflect.Method;

public class MethodAndPath {
    public Method method;
    public String path;

    public MethodAndPath(Method method, String path) {
        this.method = method;
        this.path = path;
    }
}
