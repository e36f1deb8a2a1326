/*
 * Stand-in for the infographics media server, which can't be had here: serves the image files of
 * one folder over HTTP under /img/ on this machine, with the JDK's built-in HTTP server.
 * Run: java stubs/java/com/lanlatia/productsInfo/stubs/MediaServerStandIn.java [folder] [port]
 */
package com.lanlatia.productsInfo.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class MediaServerStandIn {

	/**
	 * Starts serving folder on the loopback address; port 0 takes a free port.
	 */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/img/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(folder, exchange.getRequestURI().getPath().substring("/img/".length()));
				if (file.isFile() && file.getParentFile().equals(folder)) {
					exchange.sendResponseHeaders(200, file.length());
					OutputStream out = exchange.getResponseBody();
					Files.copy(file.toPath(), out);
					out.close();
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
		File folder = new File(args.length > 0 ? args[0] : "stubs/media/img").getAbsoluteFile();
		HttpServer server = start(folder, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("Serving " + folder + " at http://127.0.0.1:" + server.getAddress().getPort() + "/img/");
	}
}
