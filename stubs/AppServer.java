// Stand-in for the app's server, which is not here: users and tokens in memory.
// Run: java stubs/AppServer.java 8080 token=name
package stubs;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.util.*;

public class AppServer {

	public static final Map<String, String> USERS = new Hashtable<String, String>();

	public static HttpServer start(String... args) throws IOException {
		for (int i = 1; i < args.length; i++) {
			USERS.put(args[i].split("=")[0], args[i].split("=")[1]);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String token = URLDecoder.decode(exchange.getRequestURI().getRawQuery().substring(6), "UTF-8");
				String name = USERS.get(token);
				String path = exchange.getRequestURI().getPath();
				String reply = "{\"code\":1,\"data\":{\"msg\":\"登录已失效\"}}";
				if (name != null && path.equals("/logout")) {
					USERS.remove(token);
					reply = "{\"code\":0,\"data\":{}}";
				} else if (name != null && path.equals("/getUserInfo")) {
					reply = "{\"code\":0,\"data\":{\"token\":\"" + token + "\",\"name\":\"" + name + "\"}}";
				}
				exchange.sendResponseHeaders(200, 0);
				exchange.getResponseBody().write(reply.getBytes("UTF-8"));
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args);
	}

}
