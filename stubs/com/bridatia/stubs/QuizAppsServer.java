/*
 * Stand-in for the quiz-apps list server: the JSON list Activity_Apps reads lives on a server that
 * cannot be had here. Serves the text it is given (e.g. a MyApp list as Gson writes it) on
 * 127.0.0.1, on a port the system picks; point CommonConstants.QUIZ_APPS_URL at url().
 */
package com.bridatia.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class QuizAppsServer {

    private final HttpServer server;

    public QuizAppsServer(String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/apps";
    }

    public void stop() {
        server.stop(0);
    }
}
