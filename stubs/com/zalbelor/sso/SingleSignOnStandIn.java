package com.zalbelor.sso;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

/**
 * Stand-in for the single sign-on service, for the tests and the example only: signs users in with HTTP Basic
 * credentials checked against the names and passwords it is handed. Wrong credentials get 401; a request
 * without credentials goes on with nobody signed in.
 */
public class SingleSignOnStandIn extends BasicAuthenticator {
    public Map<String, String> passwords;

    public SingleSignOnStandIn(Map<String, String> passwords) {
        super("ballard");
        this.passwords = passwords;
    }

    @Override
    public Result authenticate(HttpExchange exchange) {
        if (!exchange.getRequestHeaders().containsKey("Authorization")) {
            return new Success(null);
        }
        return super.authenticate(exchange);
    }

    @Override
    public boolean checkCredentials(String username, String password) {
        return password.equals(passwords.get(username));
    }
}
