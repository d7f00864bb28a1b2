package com.lanlalin.coolsymbols.emoticonpackage.images43;

// Replacement for the emoticon host (www.emoticon-host.example), which can't be had
// here: serves the files of a folder by the request's path, 404 for what is not
// there. The app reaches it through http.proxyHost=127.0.0.1 and http.proxyPort.
// Run: java -cp target/classes com.lanlalin.coolsymbols.emoticonpackage.images43.EmoticonHost FOLDER PORT

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class EmoticonHost {

	public static HttpServer start(final File folder, int port)
			throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(
				"127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(folder, exchange.getRequestURI().getPath());
				if (file.isFile()) {
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(new File(args[0]), Integer.parseInt(args[1]));
	}
}
