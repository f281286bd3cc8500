/*
 * Runs the example server on a free port with two users and adds a second dispatcher at /rules for
 * routing and result cases the example lacks. Every behaviour is checked through real HTTP POSTs.
 * call builds each request with optional Basic credentials and extra headers, and assertAnswer
 * checks status and body together. One server is shared by all tests, started once before them and
 * stopped after them.
 */
package com.zalbelor.ballard;

import com.sun.net.httpserver.HttpServer;
import com.zalbelor.ballard.endpoints.EndpointPermissionsException;
import com.zalbelor.ballard.endpoints.security.BallardEndpoint;
import com.zalbelor.ballard.example.BallardExample;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BallardDispatcherTest {
    static HttpServer server;

    // Rules that the example's endpoints leave out, mounted beside them at /rules.
    public static class RuleEndpoints {
        @BallardEndpoint(path = "/rules/a")
        public String exact() {
            return "exact";
        }

        @BallardEndpoint(path = "/rules/*")
        public String shortWildcard() {
            return "short";
        }

        @BallardEndpoint(path = "/rules/a/*")
        public String longWildcard() {
            return "long";
        }

        @BallardEndpoint(path = "/rules/void")
        public void nothing() {
        }

        @BallardEndpoint(path = "/rules/denied")
        public String denied() throws EndpointPermissionsException {
            // Thrown from inside the method, so the dispatcher receives it wrapped in an
            // InvocationTargetException.
            throw new EndpointPermissionsException("denied by the endpoint");
        }

        @BallardEndpoint(path = "/rules/broken")
        public String broken() {
            throw new IllegalStateException("broken");
        }
    }

    @BeforeAll
    static void start() throws Exception {
        server = BallardExample.start(0, "alice:wonderland", "bob:builder");
        // HttpServer hands a request to the context with the longest matching path, so /rules
        // paths reach this dispatcher, which has no authenticator and so never sees a signed-in
        // user.
        server.createContext("/rules", new BallardDispatcher(new RuleEndpoints()));
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    // Sends a POST with the body, the user's Basic credentials when one is given, and the other headers.
    static HttpResponse<String> call(String path, String body, String user, String... headers) throws Exception {
        // Always a POST, even for endpoints that ignore the body.
        HttpRequest.Builder request = HttpRequest.newBuilder(
                URI.create("http://localhost:" + server.getAddress().getPort() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (user != null) {
            // Basic credentials are the base64 of "name:password", the form SingleSignOnStandIn
            // checks.
            request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes()));
        }
        if (headers.length > 0) {
            // headers come as name-then-value pairs, such as "X-Name", "Ann".
            request.headers(headers);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static void assertAnswer(int status, String body, HttpResponse<String> response) {
        assertEquals(status, response.statusCode());
        assertEquals(body, response.body());
    }

    @Test
    void namedHeaderFillsParameterOrNull() throws Exception {
        HttpResponse<String> response = call("/hello", "", null, "X-Name", "Ann");
        assertAnswer(200, "\"Hello, Ann\"", response);
        assertEquals("application/json", response.headers().firstValue("Content-Type").orElse(null));
        // Without X-Name the parameter is null, and string concatenation writes it as "null".
        assertAnswer(200, "\"Hello, null\"", call("/hello", "", null));
    }

    @Test
    void rawBodyAsStringAndAsBytes() throws Exception {
        assertAnswer(200, "\"héllo\"", call("/echo/text", "héllo", null));
        // é takes two bytes in UTF-8, so five characters make 6 bytes.
        assertAnswer(200, "6", call("/echo/bytes", "héllo", null));
    }

    @Test
    void autoGsonParsesBodyAndRefusesBadJson() throws Exception {
        String note = "{\"title\":\"Groceries\",\"tags\":[\"milk\",\"eggs\"]}";
        // Expects Gson to write the fields back in the same order and compact form in which they
        // were sent.
        assertAnswer(200, note, call("/notes", note, null));
        // The truncated body makes Gson throw a JsonParseException, which is answered with 400.
        assertEquals(400, call("/notes", "{\"title\":", null).statusCode());
    }

    @Test
    void wildcardGivesExtraPathWithoutQuery() throws Exception {
        // The query is dropped before the prefix "/files/" is cut off.
        assertAnswer(200, "\"docs/a.txt\"", call("/files/docs/a.txt?x=1", "", null));
        // No candidate matches /nothing, since the example has no root wildcard.
        assertAnswer(404, "No endpoint for /nothing", call("/nothing", "", null));
    }

    @Test
    void exactPathBeatsWildcardAndLongerWildcardBeatsShorter() throws Exception {
        assertAnswer(200, "\"exact\"", call("/rules/a", "", null));
        // "/rules/a/b" matches both wildcards, and "/rules/a/" is longer than "/rules/".
        assertAnswer(200, "\"long\"", call("/rules/a/b", "", null));
        assertAnswer(200, "\"short\"", call("/rules/b", "", null));
    }

    @Test
    void ssoUserNeedsSignIn() throws Exception {
        assertAnswer(200, "{\"username\":\"alice\"}", call("/me", "", "alice:wonderland"));
        // With no Authorization header the request goes through with nobody signed in, and the
        // dispatcher answers 401.
        assertEquals(401, call("/me", "", null).statusCode());
    }

    @Test
    void checkerLetsOnlyItsUserIn() throws Exception {
        assertAnswer(200, "\"Welcome, admin\"", call("/admin", "", "alice:wonderland"));
        // bob signs in, but the checker refuses him, and the message carries the request path.
        assertAnswer(403, "Not allowed: /admin", call("/admin", "", "bob:builder"));
        // Anonymous gets 403, not 401, because /admin takes no SsoUser parameter, so only the
        // checker runs and it sees null.
        assertEquals(403, call("/admin", "", null).statusCode());
    }

    @Test
    void resultsAndExceptionsOfTheMethod() throws Exception {
        HttpResponse<String> redirect = call("/old", "", null);
        // HttpClient does not follow redirects by default, so the 302 itself is seen.
        assertEquals(302, redirect.statusCode());
        assertEquals("/hello", redirect.headers().firstValue("Location").orElse(null));
        assertEquals(204, call("/rules/void", "", null).statusCode());
        // The wrapped permissions exception is unwrapped into 403 with the endpoint's own message.
        assertAnswer(403, "denied by the endpoint", call("/rules/denied", "", null));
        // Any other exception from the method gives 500.
        assertEquals(500, call("/rules/broken", "", null).statusCode());
    }
}
