package com.evnedor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the news server and the statistics server, which can't be had: an HTTP server on
 * 127.0.0.1 with its state in memory, seeded from stubs/server/newsdata.json. It answers the
 * actions that ReportService's callers ask for, each computed from that state: lists as JSON
 * arrays, yes/no actions as the text 1 or 0, unknown actions with HTTP 404.
 */
public class NewsServer {
	private final HttpServer http;
	private final JsonArray themes;
	private final JsonArray journalists;
	private final JsonArray articles;
	private final JsonArray subscriptions;
	private final Map<String, Integer> visits = new HashMap<String, Integer>();

	private NewsServer(JsonObject data) throws IOException {
		themes = data.getAsJsonArray("themes");
		journalists = data.getAsJsonArray("journalists");
		articles = data.getAsJsonArray("articles");
		subscriptions = data.getAsJsonArray("subscriptions");
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static NewsServer start() throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/newsdata.json"),
				StandardCharsets.UTF_8)) {
			return new NewsServer(JsonParser.parseReader(reader).getAsJsonObject());
		}
	}

	/** The address that stands for API.COMMON_URL. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	/** The address that stands for API.COUNT_URL. */
	public String countUrl() {
		return url() + "BIReport/appimpldb/";
	}

	public void stop() {
		http.stop(0);
	}

	public synchronized JsonObject journalist(String id) {
		return find(journalists, "ID", id);
	}

	public synchronized int visits(String rid) {
		Integer count = visits.get(rid);
		return count == null ? 0 : count;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), p);
		parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), p);
		String path = exchange.getRequestURI().getPath();
		String action = path.endsWith(".ashx") ? p.get("action") : path;
		String answer = answer(action == null ? "" : action, p);
		byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String answer(String action, Map<String, String> p) {
		switch (action) {
		case "GetNewByThemeIDAndUserGuid":
			return select(themes, "UserGUID", p.get("UserGUID"), 0, Integer.MAX_VALUE).toString();
		case "DeteleThemeAndUserMTM":
			return yes(remove(themes, "ID", p.get("ThemeID"), "UserGUID", p.get("userGuid")));
		case "AddUserAndJournalistMTM":
			if (find(subscriptions, "UserGUID", p.get("UserGUID"), "JournaID", p.get("JournaID")) != null) {
				return yes(false);
			}
			JsonObject subscription = new JsonObject();
			subscription.addProperty("UserGUID", p.get("UserGUID"));
			subscription.addProperty("JournaID", p.get("JournaID"));
			subscriptions.add(subscription);
			return yes(true);
		case "DeleteMTMByUserIDAndJourID":
			return yes(remove(subscriptions, "UserGUID", p.get("UserGUID"), "JournaID", p.get("JournaID")));
		case "ExistJournalAndUserMTM":
			return yes(find(subscriptions, "UserGUID", p.get("UserGUID"), "JournaID", p.get("JournaID")) != null);
		case "DownJoursAndNewsList":
			return select(articles, "JournalistGUID", p.get("JournalistGUID"), 0, Integer.parseInt(p.get("Num"))).toString();
		case "UpJoursAndNewsList":
			return select(articles, "JournalistGUID", p.get("JournalistGUID"), Integer.parseInt(p.get("dtop")),
					Integer.parseInt(p.get("Num"))).toString();
		case "GetJournalistListByUserGUID":
			JsonArray mine = new JsonArray();
			for (JsonElement s : select(subscriptions, "UserGUID", p.get("UserGUID"), 0, Integer.MAX_VALUE)) {
				mine.add(find(journalists, "ID", s.getAsJsonObject().get("JournaID").getAsString()));
			}
			return mine.toString();
		case "/BIReport/appimpldb/":
			visits.put(p.get("rid"), visits(p.get("rid")) + 1);
			return "1";
		default:
			return null;
		}
	}

	private static String yes(boolean done) {
		return done ? "1" : "0";
	}

	/** Up to count records whose key equals value, skipping the first skip of them. */
	private static JsonArray select(JsonArray records, String key, String value, int skip, int count) {
		JsonArray found = new JsonArray();
		for (JsonElement e : records) {
			if (matches(e.getAsJsonObject(), key, value) && skip-- <= 0 && found.size() < count) {
				found.add(e);
			}
		}
		return found;
	}

	private static JsonObject find(JsonArray records, String... keysAndValues) {
		for (JsonElement e : records) {
			if (matches(e.getAsJsonObject(), keysAndValues)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static boolean remove(JsonArray records, String... keysAndValues) {
		for (Iterator<JsonElement> it = records.iterator(); it.hasNext();) {
			if (matches(it.next().getAsJsonObject(), keysAndValues)) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	private static boolean matches(JsonObject record, String... keysAndValues) {
		for (int i = 0; i < keysAndValues.length; i += 2) {
			JsonElement field = record.get(keysAndValues[i]);
			if (field == null || !field.getAsString().equals(keysAndValues[i + 1])) {
				return false;
			}
		}
		return true;
	}

	private static void parse(String query, Map<String, String> into) throws IOException {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
