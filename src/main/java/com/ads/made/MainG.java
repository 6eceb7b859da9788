package com.ads.made;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON object from a URL (http: or file:).
 */
public class MainG {
	/** A read failure leaves the text empty, so the JSONException tells the caller. */
	public JSONObject fromjson(String url) throws JSONException {
		String text = "";
		// A malformed URL throws MalformedURLException, an IOException, so it also ends as a
		// JSONException.
		try (InputStream in = new URL(url).openStream()) {
			// \A matches only at the input start, so next() returns the whole stream as one token.
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			if (scanner.hasNext()) {
				text = scanner.next();
			}
		} catch (IOException e) {}
		return new JSONObject(text);
	}
}
