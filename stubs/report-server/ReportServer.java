// Stand-in for the report server, which can't be had: it prints each event that it receives
// (the JSON body, one line each) and answers 200. Not part of the Maven build.
// Start: java stubs/report-server/ReportServer.java 8099
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ReportServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(body.replace("\n", " "));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("Report server listening on http://127.0.0.1:" + port + "/");
    }
}
