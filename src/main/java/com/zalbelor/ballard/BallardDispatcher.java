/*
 * Routes each request on an HttpServer context to one annotated endpoint method, fills its
 * arguments from the request, invokes it and writes the result back. The constructor collects
 * every public method carrying @BallardEndpoint into candidates, keyed with its path and mapped to
 * the object that owns it. handle looks the path up with find, demands a signed-in user when the
 * method takes an SsoUser, runs the endpoint's security checker, and builds the arguments from
 * parameter annotations. It then passes the result to respond, which picks the status and body
 * that send writes. Exceptions from the check, the JSON parsing or the method itself become 403,
 * 400 or 500 answers.
 */
package com.zalbelor.ballard;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpPrincipal;
import com.zalbelor.ballard.endpoints.EndpointPermissionsException;
import com.zalbelor.ballard.endpoints.MethodAndPath;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterAutoGson;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterExtraPath;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterNamedHeader;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterRawBody;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterSsoUser;
import com.zalbelor.ballard.endpoints.security.BallardEndpoint;
import com.zalbelor.ballard.endpoints.types.BallardRedirect;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the @BallardEndpoint methods of the given objects on the JDK's HTTP server.
 */
public class BallardDispatcher implements HttpHandler {
    // Each candidate with the object its method is invoked on.
    public Map<MethodAndPath, Object> candidates = new LinkedHashMap<>();
    public Gson gson = new Gson();

    public BallardDispatcher(Object... endpoints) {
        for (Object endpoint : endpoints) {
            // getMethods returns only public methods, inherited ones included, so a non-public
            // annotated method is never registered. The JDK does not specify their order, and find
            // depends on that order when two wildcards have the same length.
            for (Method method : endpoint.getClass().getMethods()) {
                BallardEndpoint annotation = method.getAnnotation(BallardEndpoint.class);
                if (annotation != null) {
                    candidates.put(new MethodAndPath(method, annotation.path()), endpoint);
                }
            }
        }
    }

    // An exact path wins over a wildcard, a longer wildcard over a shorter one.
    public MethodAndPath find(String path) {
        MethodAndPath best = null;
        for (MethodAndPath candidate : candidates.keySet()) {
            if (candidate.path.equals(path)) {
                return candidate;
            }
            if (candidate.path.endsWith("*") && path.startsWith(prefix(candidate))
                    && (best == null || candidate.path.length() > best.path.length())) {
                best = candidate;
            }
        }
        // Null when nothing matches, which handle turns into a 404.
        return best;
    }

    // The path before the wildcard's *.
    private static String prefix(MethodAndPath candidate) {
        // For an exact path the whole path is the prefix, so an extra-path parameter on an exact
        // endpoint gets an empty string.
        return candidate.path.endsWith("*") ? candidate.path.substring(0, candidate.path.length() - 1) : candidate.path;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // getPath leaves out the query and is decoded, so "/files/docs/a.txt?x=1" is routed and
        // cut as "/files/docs/a.txt".
        String path = exchange.getRequestURI().getPath();
        MethodAndPath candidate = find(path);
        if (candidate == null) {
            send(exchange, 404, "text/plain", "No endpoint for " + path);
            return;
        }
        HttpPrincipal principal = exchange.getPrincipal();
        // A null principal, as when a request carries no credentials or the context has no
        // authenticator, leaves ssoUser null.
        SsoUser ssoUser = principal == null ? null : new SsoUser(principal.getUsername());
        Parameter[] parameters = candidate.method.getParameters();
        // This 401 check runs before the security checker and before the body is read, so an
        // anonymous call to such a method gets 401, never 403.
        for (Parameter parameter : parameters) {
            if (ssoUser == null && parameter.isAnnotationPresent(BallardParameterSsoUser.class)) {
                send(exchange, 401, "text/plain", "Sign in first");
                return;
            }
        }
        try {
            BallardEndpoint endpoint = candidate.method.getAnnotation(BallardEndpoint.class);
            // A new checker is built for every request through its no-argument constructor; a
            // checker class without one ends in a ReflectiveOperationException and a 500.
            if (!endpoint.securityChecker().getDeclaredConstructor().newInstance().isAllowed(ssoUser, path)) {
                throw new EndpointPermissionsException("Not allowed: " + path);
            }
            // The stream is read once, here, so the raw-body and JSON parameters can share the
            // same bytes; a second read of the stream would find it already consumed.
            byte[] body = exchange.getRequestBody().readAllBytes();
            // A parameter with none of the annotations below keeps a null argument.
            Object[] arguments = new Object[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                Parameter parameter = parameters[i];
                if (parameter.isAnnotationPresent(BallardParameterExtraPath.class)) {
                    arguments[i] = path.substring(prefix(candidate).length());
                } else if (parameter.isAnnotationPresent(BallardParameterRawBody.class)) {
                    // Only a parameter of exactly byte[] gets the raw bytes; any other type gets
                    // the body decoded as UTF-8.
                    arguments[i] = parameter.getType() == byte[].class ? body : new String(body, StandardCharsets.UTF_8);
                } else if (parameter.isAnnotationPresent(BallardParameterAutoGson.class)) {
                    // The parameterized type keeps generic arguments, so a parameter such as
                    // List<String> is parsed with its element type.
                    arguments[i] = gson.fromJson(new String(body, StandardCharsets.UTF_8), parameter.getParameterizedType());
                } else if (parameter.isAnnotationPresent(BallardParameterNamedHeader.class)) {
                    String headerName = parameter.getAnnotation(BallardParameterNamedHeader.class).headerName();
                    // getFirst gives null when the header is absent, and the method is still
                    // called with that null.
                    arguments[i] = exchange.getRequestHeaders().getFirst(headerName);
                } else if (parameter.isAnnotationPresent(BallardParameterSsoUser.class)) {
                    arguments[i] = ssoUser;
                }
            }
            // The method is invoked on the object it was registered with, and whatever it returns,
            // including null from a void method, goes to respond.
            respond(exchange, candidate.method.invoke(candidates.get(candidate), arguments));
        } catch (EndpointPermissionsException e) {
            send(exchange, 403, "text/plain", e.getMessage());
        } catch (JsonParseException e) {
            send(exchange, 400, "text/plain", "Bad JSON body: " + e.getMessage());
        } catch (InvocationTargetException e) {
            // The endpoint's own exceptions arrive wrapped; an EndpointPermissionsException inside
            // is unwrapped, so an endpoint can refuse with 403 and its own message.
            if (e.getCause() instanceof EndpointPermissionsException) {
                send(exchange, 403, "text/plain", e.getCause().getMessage());
            } else {
                send(exchange, 500, "text/plain", String.valueOf(e.getCause()));
            }
        } catch (ReflectiveOperationException e) {
            send(exchange, 500, "text/plain", e.toString());
        }
    }

    private void respond(HttpExchange exchange, Object result) throws IOException {
        // Checked before the null and JSON cases, so a redirect gets 302 with a Location header
        // and no body.
        if (result instanceof BallardRedirect) {
            exchange.getResponseHeaders().set("Location", ((BallardRedirect) result).redirectUrl);
            send(exchange, 302, null, "");
        } else if (result == null) {
            // invoke returns null for a void method, so those answer 204.
            send(exchange, 204, null, "");
        } else {
            // Every other result is serialized by Gson, so a String result comes back in JSON
            // quotes.
            send(exchange, 200, "application/json", gson.toJson(result));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        // A length of -1 tells HttpExchange there is no body, while 0 would mean a chunked body of
        // unknown length.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        // Closing ends the exchange; without it the client would keep waiting for the response to
        // finish.
        exchange.close();
    }
}
