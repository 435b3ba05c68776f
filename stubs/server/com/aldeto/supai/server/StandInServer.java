package com.aldeto.supai.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's own server (and for the book and note services that the app's code names
 * by host), a small working replacement on 127.0.0.1, port system property server.port (default
 * 18080). Tests and the start command run it in-process ({@link #start()}); main runs it alone.
 * Requests served (by host and path; other hosts arrive through the JVM's HTTP proxy setting as
 * absolute URIs):
 * <ul>
 * <li>POST /api, /phone, /Handler.aspx: a Message
 * {"messagehead":{"currentdate","messagetype","isencrypt"},"messagebody":{"content"}}, content
 * DES-encrypted when isencrypt (see {@link Des}); dispatched on messagetype by {@link Api}
 * (100 on /phone, or with imei/imsi keys, is the phone login; else 100 is the account login;
 * 101 is the contact sync). The reply is a Message with isencrypt false whose content is the
 * result JSON as a string.</li>
 * <li>POST /oid.asmx (host api.i-oid.org): SOAP GetMatchList, GetParament ({@link Soap}).</li>
 * <li>GET /notice: the notice page (notice_url) from data.json.</li>
 * <li>GET /q.aspx?code=...: the code lookup page (url_fw), showing the code.</li>
 * <li>GET /GetPassword.aspx, /Register.aspx: the account pages the login screen links to, from data.json.</li>
 * <li>GET /files/...: stored files (voice of comments /files/voice/cN.amr and of chat messages /files/voice/mN.amr) or files drawn on the fly
 * from their name (.png/.jpg/.gif images: splash skins, adverts, covers; .apk; .html pages).</li>
 * <li>hosts api.douban.com (book service) and note.youdao.com (note service): see {@link Outside}.</li>
 * <li>GET on any other host (download and advert links): a file drawn from its name.</li>
 * </ul>
 * Data no request writes comes from stubs/server/data.json; what the app sends is kept in the
 * {@link Store}.
 */
public final class StandInServer {

	private static StandInServer instance;

	private static final Gson CONTENT = new GsonBuilder().serializeNulls().create();

	private final int port;
	private final String base;
	private final Store store;
	private final Api api;
	private final HttpServer http;
	private final ExecutorService pool;

	/** Starts the server once (later calls return the running one). */
	public static synchronized StandInServer start() {
		if (instance == null) {
			instance = new StandInServer(Integer.getInteger("server.port", 18080));
		}
		return instance;
	}

	public static synchronized void stop() {
		if (instance != null) {
			instance.http.stop(0);
			instance.pool.shutdownNow();
			instance = null;
		}
	}

	public static void main(String[] args) throws InterruptedException {
		System.out.println("stand-in server on " + start().base());
		Thread.currentThread().join();
	}

	private StandInServer(int port) {
		this.port = port;
		this.base = "http://127.0.0.1:" + port;
		this.store = new Store(base);
		this.api = new Api(store, base);
		try {
			http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server: cannot listen on 127.0.0.1:" + port, e);
		}
		http.createContext("/", this::handle);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		// started from a daemon thread, so that the server's dispatcher thread is a daemon too and
		// never keeps a test run alive
		Thread starter = new Thread(http::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public Store store() {
		return store;
	}

	public int port() {
		return port;
	}

	/** http://127.0.0.1:PORT */
	public String base() {
		return base;
	}

	/** One answer: status, content type and body. */
	static final class Reply {
		final int status;
		final String type;
		final byte[] data;

		Reply(int status, String type, byte[] data) {
			this.status = status;
			this.type = type;
			this.data = data;
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		Reply reply;
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			URI uri = ex.getRequestURI();
			String host = uri.getHost();
			if (host == null) {
				String h = ex.getRequestHeaders().getFirst("Host");
				host = h == null ? "" : h.replaceAll(":\\d+$", "");
			}
			synchronized (store) {
				reply = route(ex, ex.getRequestMethod(), host.toLowerCase(), uri.getPath() == null ? "/" : uri.getPath(), body);
			}
		} catch (Exception e) {
			reply = new Reply(500, "text/plain; charset=utf-8", ("stand-in server: " + e).getBytes(StandardCharsets.UTF_8));
		}
		ex.getResponseHeaders().set("Content-Type", reply.type);
		ex.sendResponseHeaders(reply.status, reply.data.length == 0 ? -1 : reply.data.length);
		ex.getResponseBody().write(reply.data);
		ex.close();
	}

	private Reply route(HttpExchange ex, String method, String host, String path, byte[] body) throws IOException {
		boolean local = host.isEmpty() || host.equals("127.0.0.1") || host.equals("localhost");
		String contentType = ex.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> query = form(ex.getRequestURI().getRawQuery());
		if (host.equals(Outside.BOOK_HOST)) {
			return Outside.book(store, base, path, query);
		}
		if (host.equals(Outside.NOTE_HOST)) {
			Map<String, byte[]> parts = multipart(contentType, body);
			for (Map.Entry<String, byte[]> part : parts.entrySet()) {
				query.put(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
			}
			if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
				query.putAll(form(new String(body, StandardCharsets.UTF_8)));
			}
			Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
			while (m.find()) {
				query.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
			}
			return Outside.note(store, method, path, query, parts, body);
		}
		if (method.equals("POST") && path.endsWith("/oid.asmx")) {
			String answer = Soap.answer(store, ex.getRequestHeaders().getFirst("SOAPAction"), new String(body, StandardCharsets.UTF_8));
			return new Reply(answer == null ? 500 : 200, "text/xml; charset=utf-8",
					(answer == null ? Soap.fault("unknown method") : answer).getBytes(StandardCharsets.UTF_8));
		}
		if (local && method.equals("POST") && (path.equals("/api") || path.equals("/phone") || path.endsWith("/Handler.aspx"))) {
			return message(path, new String(body, StandardCharsets.UTF_8), ex.getRemoteAddress().getAddress().getHostAddress());
		}
		if (method.equals("GET") && local && path.equals("/notice")) {
			JsonObject notice = store.single("notice");
			return Outside.html(200, "<h3>" + Api.s(notice, "title") + "</h3><p>" + Api.s(notice, "text") + "</p>");
		}
		if (method.equals("GET") && local && path.equals("/q.aspx")) {
			return Outside.html(200, "<p>" + String.valueOf(query.get("code")).replace("&", "&amp;").replace("<", "&lt;") + "</p>");
		}
		if (method.equals("GET") && local && store.single("accountpages").has(path)) {
			return Outside.html(200, Api.s(store.single("accountpages"), path));
		}
		if (method.equals("GET")) {
			byte[] data = store.file(path);
			data = data != null ? data : local && !path.startsWith("/files/") || path.startsWith("/files/voice/") ? null : draw(path, host);
			if (data != null) {
				return new Reply(200, contentType(path), data);
			}
		}
		return Outside.html(404, "<p>" + path + " not found</p>");
	}

	/** A Message request: the reply's content is the result of {@link Api#answer}. */
	private Reply message(String path, String text, String ip) {
		int type = 0;
		JsonElement content = null;
		try {
			JsonObject m = JsonParser.parseString(text).getAsJsonObject();
			JsonObject head = m.getAsJsonObject("messagehead");
			type = Api.i(head, "messagetype");
			String c = Api.s(m.getAsJsonObject("messagebody"), "content");
			if (c != null && head.has("isencrypt") && head.get("isencrypt").getAsBoolean()) {
				c = Des.decrypt(c);
			}
			content = c == null ? null : JsonParser.parseString(c);
		} catch (RuntimeException e) {
			content = null;
		}
		JsonObject result = api.answer(type, content, path.equals("/phone"), ip);
		JsonObject head = new JsonObject();
		head.addProperty("currentdate", Api.now());
		head.addProperty("messagetype", type);
		head.addProperty("isencrypt", false);
		JsonObject body = new JsonObject();
		body.addProperty("content", CONTENT.toJson(result));
		JsonObject reply = new JsonObject();
		reply.add("messagehead", head);
		reply.add("messagebody", body);
		return new Reply(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A file drawn from its name: an image in a colour of the name, a tiny APK or an HTML page. */
	private static byte[] draw(String path, String host) throws IOException {
		String ext = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.') + 1).toLowerCase() : "";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (ext.matches("png|jpg|jpeg|gif")) {
			boolean splash = path.contains("/splash/");
			BufferedImage image = new BufferedImage(splash ? 240 : 96, splash ? 400 : 96, BufferedImage.TYPE_INT_RGB);
			int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
			for (int y = 0; y < image.getHeight(); y++) {
				for (int x = 0; x < image.getWidth(); x++) {
					image.setRGB(x, y, y < image.getHeight() / 4 ? 0xffffff : rgb);
				}
			}
			ImageIO.write(image, ext.equals("jpeg") ? "jpg" : ext, out);
		} else if (ext.matches("apk|zip")) {
			try (ZipOutputStream zip = new ZipOutputStream(out)) {
				zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
				zip.write(("stand-in package " + path).getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
		} else if (ext.matches("html?|") || !path.startsWith("/files/")) {
			return Outside.html(200, "<p>" + host + path + "</p>").data;
		} else {
			return null;
		}
		return out.toByteArray();
	}

	static String contentType(String path) {
		String p = path.toLowerCase();
		return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
				: p.endsWith(".gif") ? "image/gif" : p.endsWith(".amr") ? "audio/amr"
				: p.endsWith(".apk") ? "application/vnd.android.package-archive" : p.endsWith(".zip") ? "application/zip"
				: "text/html; charset=utf-8";
	}

	/** name=value&amp;... (query or form body), decoded. */
	private static Map<String, String> form(String raw) {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return map;
	}

	/** The parts of a multipart/form-data body by name. */
	private static Map<String, byte[]> multipart(String contentType, byte[] body) {
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
		if (contentType == null || !contentType.startsWith("multipart/") || !b.find()) {
			return parts;
		}
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
			int split = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
			if (name.find()) {
				String data = part.substring(split + 4);
				data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
				parts.put(name.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
			}
		}
		return parts;
	}
}
