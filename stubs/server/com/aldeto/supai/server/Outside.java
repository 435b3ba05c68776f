package com.aldeto.supai.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the outside services the app's code names by host, reached through the JVM's
 * HTTP proxy setting:
 * <ul>
 * <li>book service, host api.douban.com: GET /book/subject/isbn/&lt;isbn&gt;?apikey=KEY&amp;alt=json
 * gives the v1 JSON of a book of data.json ("doubanbooks"): title.$t, author[].name.$t,
 * link[]{@rel,@href} (rel image = cover under /files/cover/), db:attribute[]{@name,$t},
 * gd:rating{@average,@numRaters,@min,@max}. apikey must equal the environment setting
 * JNIKEY_DOUBAN_KEY (else 403), an unknown ISBN gives 404.</li>
 * <li>note service, host note.youdao.com, OAuth 1.0 (parameters read from the Authorization
 * header "OAuth k="v", ...", the query or a form body; signatures are not checked):
 * <ul>
 * <li>GET|POST /oauth/request_token (oauth_consumer_key, oauth_callback) →
 * oauth_token=..&amp;oauth_token_secret=..&amp;oauth_callback_confirmed=true</li>
 * <li>GET /oauth/authorize?oauth_token=.. → an HTML page whose link id="allow" leads to
 * &lt;oauth_callback&gt;?oauth_token=..&amp;oauth_verifier=.. (the user's approval)</li>
 * <li>GET|POST /oauth/access_token (oauth_token, oauth_verifier) → oauth_token=..&amp;oauth_token_secret=..</li>
 * <li>POST /yws/open/resource/upload.json (access token; multipart part "file", or the raw
 * body) → {"url":"http://note.youdao.com/yws/open/resource/download/N.ext"}, served by GET</li>
 * <li>POST /yws/open/note/create.json (access token; form or multipart fields title, content,
 * author, source) → {"path":"/default/N"}; kept in table "notes"</li>
 * </ul>
 * An unknown or missing access token gives 401.</li>
 * </ul>
 */
final class Outside {

	static final String BOOK_HOST = "api.douban.com";
	static final String NOTE_HOST = "note.youdao.com";

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final Pattern ISBN = Pattern.compile("/book/subject/isbn/([0-9Xx-]+)");

	private Outside() {
	}

	static StandInServer.Reply book(Store store, String base, String path, Map<String, String> query) {
		Matcher m = ISBN.matcher(path);
		String key = System.getenv("JNIKEY_DOUBAN_KEY");
		if (key == null || !key.equals(query.get("apikey"))) {
			return json(403, "{\"code\":103,\"msg\":\"invalid_apikey\",\"request\":\"" + path + "\"}");
		}
		String isbn = m.matches() ? m.group(1).replace("-", "") : "";
		JsonObject b = null;
		for (JsonObject row : store.table("doubanbooks")) {
			b = isbn.equals(Api.s(row, "isbn13")) || isbn.equalsIgnoreCase(Api.s(row, "isbn10")) ? row : b;
		}
		if (b == null) {
			return json(404, "{\"code\":6000,\"msg\":\"book_not_found\",\"request\":\"" + path + "\"}");
		}
		JsonObject j = new JsonObject();
		j.add("id", t("http://" + BOOK_HOST + "/book/subject/" + Api.s(b, "isbn13")));
		j.add("title", t(Api.s(b, "title")));
		JsonArray authors = new JsonArray();
		for (JsonElement a : b.getAsJsonArray("author")) {
			JsonObject author = new JsonObject();
			author.add("name", t(a.getAsString()));
			authors.add(author);
		}
		j.add("author", authors);
		JsonArray links = new JsonArray();
		links.add(link("self", "http://" + BOOK_HOST + "/book/subject/" + Api.s(b, "isbn13")));
		links.add(link("image", base + "/files/cover/" + Api.s(b, "isbn13") + ".jpg"));
		j.add("link", links);
		j.add("summary", t(Api.s(b, "summary")));
		JsonArray attributes = new JsonArray();
		for (String name : new String[] { "isbn10", "isbn13", "title", "pages", "price", "publisher", "binding", "pubdate" }) {
			JsonObject a = t(Api.s(b, name));
			a.addProperty("@name", name);
			attributes.add(a);
		}
		j.add("db:attribute", attributes);
		JsonObject rating = new JsonObject();
		rating.addProperty("@max", 10);
		rating.addProperty("@numRaters", Api.i(b, "numRaters"));
		rating.addProperty("@average", Api.s(b, "average"));
		rating.addProperty("@min", 0);
		j.add("gd:rating", rating);
		return json(200, GSON.toJson(j));
	}

	static StandInServer.Reply note(Store store, String method, String path, Map<String, String> p, Map<String, byte[]> parts,
			byte[] body) {
		// Any OAuth 1.0 request reaches the routes below whatever its oauth_signature,
		// oauth_timestamp and oauth_nonce. An OAuth 1.0 provider must verify the signature against
		// the client and token secrets, and may refuse a reused nonce.
		if (path.equals("/oauth/request_token")) {
			// Any non-empty consumer key is accepted, and no consumer secret is known here. An
			// OAuth 1.0 provider issues request tokens only to clients whose credentials it has
			// registered.
			if (Api.empty(p.get("oauth_consumer_key"))) {
				return text(401, "oauth_problem=consumer_key_rejected");
			}
			JsonObject t = token(store, "request", p.getOrDefault("oauth_callback", "oob"));
			t.addProperty("consumer", p.get("oauth_consumer_key"));
			return text(200, "oauth_token=" + Api.s(t, "token") + "&oauth_token_secret=" + Api.s(t, "secret")
					+ "&oauth_callback_confirmed=true");
		}
		if (path.equals("/oauth/authorize")) {
			JsonObject t = find(store, "request", p.get("oauth_token"));
			if (t == null) {
				return html(401, "<p>授权请求无效</p>");
			}
			// The verifier is made as soon as the page is fetched and is printed on it, with no
			// sign-in or consent step. Under OAuth 1.0 the provider hands over the verifier only
			// after the resource owner has signed in and granted access, so following the allow
			// link here is all the approval there is.
			if (!t.has("verifier")) {
				t.addProperty("verifier", UUID.randomUUID().toString().substring(0, 8));
			}
			String callback = Api.s(t, "callback");
			String back = (callback.equals("oob") ? "" : callback + (callback.contains("?") ? "&" : "?")) + "oauth_token="
					+ Api.s(t, "token") + "&oauth_verifier=" + Api.s(t, "verifier");
			return html(200, "<p>应用 " + Api.s(t, "consumer") + " 请求访问您的笔记。</p><a id=\"allow\" href=\"" + back
					+ "\">同意授权</a><p>授权码：" + Api.s(t, "verifier") + "</p>");
		}
		if (path.equals("/oauth/access_token")) {
			JsonObject t = find(store, "request", p.get("oauth_token"));
			if (t == null || !t.has("verifier") || !Api.s(t, "verifier").equals(p.get("oauth_verifier"))) {
				return text(401, "oauth_problem=verifier_invalid");
			}
			store.table("notetokens").remove(t);
			JsonObject a = token(store, "access", null);
			a.addProperty("consumer", Api.s(t, "consumer"));
			return text(200, "oauth_token=" + Api.s(a, "token") + "&oauth_token_secret=" + Api.s(a, "secret"));
		}
		if (method.equals("GET") && path.startsWith("/yws/open/resource/download/")) {
			byte[] data = store.file(path);
			return data == null ? json(404, "{\"error\":\"1014\",\"message\":\"resource not found\"}")
					: new StandInServer.Reply(200, StandInServer.contentType(path), data);
		}
		if (path.startsWith("/yws/open/")) {
			if (find(store, "access", p.get("oauth_token")) == null) {
				return json(401, "{\"error\":\"1007\",\"message\":\"invalid access token\"}");
			}
			if (path.equals("/yws/open/resource/upload.json") && method.equals("POST")) {
				byte[] data = parts.containsKey("file") ? parts.get("file") : body;
				if (data.length == 0) {
					return json(400, "{\"error\":\"1013\",\"message\":\"empty file\"}");
				}
				String name = "/yws/open/resource/download/" + store.id("noteresources")
						+ (data.length > 1 && data[0] == (byte) 0xFF && data[1] == (byte) 0xD8 ? ".jpg" : ".png");
				store.putFile(name, data);
				return json(200, "{\"url\":\"http://" + NOTE_HOST + name + "\"}");
			}
			if (path.equals("/yws/open/note/create.json") && method.equals("POST")) {
				if (Api.empty(p.get("content"))) {
					return json(400, "{\"error\":\"1015\",\"message\":\"content is empty\"}");
				}
				JsonObject n = new JsonObject();
				n.addProperty("path", "/default/" + store.id("notes"));
				for (String k : new String[] { "title", "content", "author", "source" }) {
					n.addProperty(k, p.get(k));
				}
				n.addProperty("createtime", Api.now());
				store.table("notes").add(n);
				return json(200, "{\"path\":\"" + Api.s(n, "path") + "\"}");
			}
		}
		return json(404, "{\"error\":\"1000\",\"message\":\"no such method: " + path + "\"}");
	}

	private static JsonObject token(Store store, String type, String callback) {
		JsonObject t = new JsonObject();
		t.addProperty("type", type);
		t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
		t.addProperty("secret", UUID.randomUUID().toString().replace("-", ""));
		t.addProperty("callback", callback);
		store.table("notetokens").add(t);
		return t;
	}

	private static JsonObject find(Store store, String type, String token) {
		for (JsonObject t : store.table("notetokens")) {
			if (type.equals(Api.s(t, "type")) && Api.s(t, "token").equals(token)) {
				return t;
			}
		}
		return null;
	}

	private static JsonObject t(String text) {
		JsonObject o = new JsonObject();
		o.addProperty("$t", text);
		return o;
	}

	private static JsonObject link(String rel, String href) {
		JsonObject o = new JsonObject();
		o.addProperty("@rel", rel);
		o.addProperty("@href", href);
		return o;
	}

	private static StandInServer.Reply json(int status, String text) {
		return new StandInServer.Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static StandInServer.Reply text(int status, String text) {
		return new StandInServer.Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	static StandInServer.Reply html(int status, String body) {
		return new StandInServer.Reply(status, "text/html; charset=utf-8",
				("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
	}
}
