// Stand-in for the app's server, on port 8090: libraries from stubs/data, guide states in memory.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class StubServer {
	public static HttpServer start(int port) throws IOException {
		Map<String, String> guideStates = new Hashtable<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
			String path = exchange.getRequestURI().getPath(), guide = query.get("token") + "/" + query.get("type"), body;
			if (path.endsWith("practice/data")) {
				Path file = Path.of("stubs/data", Integer.parseInt(query.get("quesLibId")) + ".json");
				body = Files.exists(file) ? "{\"code\":\"00000\",\"data\":{\"quesData\":" + Files.readString(file) + "}}"
						: "{\"code\":\"20001\",\"errMsg\":\"题库不存在\"}";
			} else {
				if (path.endsWith("guide/save")) guideStates.put(guide, query.get("state"));
				body = "{\"code\":\"00000\",\"data\":{\"state\":" + guideStates.getOrDefault(guide, "1") + "}}";
			}
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException { start(8090); }
}
