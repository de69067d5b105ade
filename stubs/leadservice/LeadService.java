/*
 * Stand-in for the tutoring lead service, which can't be had here: a plain JDK HTTP server on
 * this machine. It takes POST /tutors/{tutorId}/leads with a form-encoded lead, refuses with a
 * message what it can't accept, keeps and prints the leads it accepts, and answers success.
 * Start it with: java stubs/leadservice/LeadService.java [port]   (8089 by default)
 */
package leadservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LeadService {
    public final List<Map<String, String>> leads = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    public LeadService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tutors/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new LeadService(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> lead = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                lead.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8).trim());
            }
        }
        String[] path = exchange.getRequestURI().getPath().split("/");
        lead.put("tutor", path.length == 4 && path[3].equals("leads") ? path[2] : "");
        String refusal = lead.getOrDefault("name", "").isEmpty() ? "A name is required."
                : (lead.getOrDefault("email", "") + lead.getOrDefault("phone", "")).isEmpty()
                ? "An email address or a phone number is required."
                : !lead.get("tutor").matches("[1-9][0-9]*") ? "No tutor was given." : null;
        if (refusal == null) {
            leads.add(lead);
            System.out.println("Lead: " + lead);
        }
        byte[] answer = (refusal == null ? "Thank you." : refusal).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(refusal == null ? 200 : 400, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }
}
