package com.aldeto.supai.server;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the app's own server (and the book and note services): what it keeps, in memory.
 * Each table is a list of rows in the JSON keys of the app's model classes.
 * <ul>
 * <li>from data.json (no request of the app writes them): accounts, doubanbooks, rooms, parcels,
 * version, matchrules, parament, adverts, splash, notice, accountpages; products are seeded there too;</li>
 * <li>written by requests: persons (100 /phone), contacts (101), books (200), history (200/600,
 * 300, 2400), bookmarks (400), ratings (200, 700), comments (500), products (2500), tickets (300),
 * members and chatmessages (800, 1000, 1100), feedback (2300), statistics (1700), notetokens and
 * notes (note service);</li>
 * <li>files: voice comments, uploaded note images (by URL path).</li>
 * </ul>
 * Tests read it through {@link #rows(String)} and {@link #file(String)}.
 */
public final class Store {

	private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
	private final Map<String, Integer> ids = new HashMap<String, Integer>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();

	Store(String base) {
		JsonObject data = JsonParser.parseString(loadData().replace("{base}", base)).getAsJsonObject();
		for (Map.Entry<String, JsonElement> e : data.entrySet()) {
			if (e.getValue().isJsonArray()) {
				for (JsonElement row : e.getValue().getAsJsonArray()) {
					table(e.getKey()).add(row.getAsJsonObject());
				}
			} else if (e.getValue().isJsonObject()) {
				table(e.getKey()).add(e.getValue().getAsJsonObject());
			}
		}
		for (JsonObject p : table("products")) {
			p.addProperty("cid", id("products"));
		}
	}

	/** Copies of the rows of a table (empty when the table has none). */
	public synchronized List<JsonObject> rows(String name) {
		List<JsonObject> copy = new ArrayList<JsonObject>();
		for (JsonObject row : table(name)) {
			copy.add(row.deepCopy());
		}
		return copy;
	}

	/** A stored file by its URL path (e.g. /files/voice/c12.amr), or null. */
	public synchronized byte[] file(String path) {
		return files.get(path);
	}

	List<JsonObject> table(String name) {
		List<JsonObject> t = tables.get(name);
		if (t == null) {
			t = new ArrayList<JsonObject>();
			tables.put(name, t);
		}
		return t;
	}

	/** The first row of a one-row table (version, parament, splash, notice). */
	JsonObject single(String name) {
		return table(name).isEmpty() ? new JsonObject() : table(name).get(0);
	}

	/** The next id of a table, from 1. */
	int id(String name) {
		Integer n = ids.get(name);
		n = n == null ? 1 : n + 1;
		ids.put(name, n);
		return n;
	}

	void putFile(String path, byte[] data) {
		files.put(path, data);
	}

	/** data.json: system property server.data, else beside this class on the class path, else stubs/server. */
	private static String loadData() {
		try {
			String name = System.getProperty("server.data");
			if (name == null) {
				InputStream in = Store.class.getResourceAsStream("data.json");
				if (in != null) {
					try {
						return new String(in.readAllBytes(), StandardCharsets.UTF_8);
					} finally {
						in.close();
					}
				}
				name = "stubs/server/data.json";
			}
			return new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException("stand-in server: cannot read data.json", e);
		}
	}
}
