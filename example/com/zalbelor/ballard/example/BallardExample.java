/*
 * Starts the JDK's HTTP server on localhost with one BallardDispatcher over Endpoints at the root
 * context, guarded by a SingleSignOnStandIn that checks HTTP Basic credentials against the
 * name:password pairs given. main reads the port and the users from its arguments and calls start,
 * which the tests also call directly. Each Endpoints method shows one way the dispatcher fills a
 * parameter or turns a result into a response, and OnlyAliceChecker shows a per-endpoint security
 * check.
 */
package com.zalbelor.ballard.example;

import com.sun.net.httpserver.HttpServer;
import com.zalbelor.ballard.BallardDispatcher;
import com.zalbelor.ballard.SsoUser;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterAutoGson;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterExtraPath;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterNamedHeader;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterRawBody;
import com.zalbelor.ballard.endpoints.parameters.BallardParameterSsoUser;
import com.zalbelor.ballard.endpoints.security.BallardEndpoint;
import com.zalbelor.ballard.endpoints.security.SecurityChecker;
import com.zalbelor.ballard.endpoints.types.BallardRedirect;
import com.zalbelor.sso.SingleSignOnStandIn;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Example: serves Endpoints on localhost. Arguments: the port, then the users as name:password.
 */
public class BallardExample {
    public static void main(String[] args) throws IOException {
        // Port 0 lets the system pick a free port, so the printed port is read back from the
        // server rather than from args.
        HttpServer server = start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Ballard example on http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port, String... users) throws IOException {
        Map<String, String> passwords = new HashMap<>();
        for (String user : users) {
            // The limit of 2 splits only at the first colon, so "bob:a:b" gives name bob and
            // password "a:b". An entry with no colon throws at the next line, and a repeated name
            // keeps its last password.
            String[] nameAndPassword = user.split(":", 2);
            passwords.put(nameAndPassword[0], nameAndPassword[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // The authenticator is set on this context only, so contexts added to the same server
        // later see no signed-in user.
        server.createContext("/", new BallardDispatcher(new Endpoints()))
                .setAuthenticator(new SingleSignOnStandIn(passwords));
        server.start();
        return server;
    }

    public static class Note {
        public String title;
        public List<String> tags;
    }

    // Lets only alice in.
    public static class OnlyAliceChecker implements SecurityChecker {
        @Override
        public boolean isAllowed(SsoUser ssoUser, String path) {
            // The dispatcher passes null when nobody is signed in, so the null test turns an
            // anonymous call into a refusal instead of an exception.
            return ssoUser != null && ssoUser.username.equals("alice");
        }
    }

    public static class Endpoints {
        @BallardEndpoint(path = "/hello")
        public String hello(@BallardParameterNamedHeader(headerName = "X-Name") String name) {
            return "Hello, " + name;
        }

        @BallardEndpoint(path = "/echo/text")
        public String echoText(@BallardParameterRawBody String text) {
            return text;
        }

        @BallardEndpoint(path = "/echo/bytes")
        public int echoBytes(@BallardParameterRawBody byte[] bytes) {
            // Answers with the byte count, not the bytes, so the UTF-8 body "héllo" gives 6.
            return bytes.length;
        }

        @BallardEndpoint(path = "/notes")
        public Note note(@BallardParameterAutoGson Note note) {
            return note;
        }

        @BallardEndpoint(path = "/files/*")
        public String file(@BallardParameterExtraPath String extraPath) {
            return extraPath;
        }

        @BallardEndpoint(path = "/me")
        public SsoUser me(@BallardParameterSsoUser SsoUser ssoUser) {
            return ssoUser;
        }

        @BallardEndpoint(path = "/admin", securityChecker = OnlyAliceChecker.class)
        public String admin() {
            return "Welcome, admin";
        }

        @BallardEndpoint(path = "/old")
        public BallardRedirect old() {
            BallardRedirect redirect = new BallardRedirect();
            redirect.redirectUrl = "/hello";
            return redirect;
        }
    }
}
