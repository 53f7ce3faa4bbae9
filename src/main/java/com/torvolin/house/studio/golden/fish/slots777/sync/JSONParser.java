package com.torvolin.house.studio.golden.fish.slots777.sync;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONTokener;

public class JSONParser {

	public enum Type {
		GET
	}

	/**
	 * Requests the url with the method of the type and returns the body parsed as JSON (a
	 * JSONArray or JSONObject), or null when the request or the parsing fails.
	 */
	public Object getJSONfromUrl(String url, Type type) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(type.name());
			return new JSONTokener(UrlSync.read(connection)).nextValue();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
