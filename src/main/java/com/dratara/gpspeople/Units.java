/*
 * Fetches colleagues' positions from the server. post sends a form-encoded POST on a worker thread
 * while the caller waits. PostHttpData turns the JSON array it returns into LDDateInfo entries in
 * the shared ldlist, each with its distance from this phone's last reported position.
 */
package com.dratara.gpspeople;

import android.location.Location;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 向服务器查询同事位置
 */
public class Units {

	public static List<LDDateInfo> ldlist = new ArrayList<LDDateInfo>();

	/**
	 * POSTs key=value to url on a worker thread and waits for it; returns the body, "" on failure.
	 */
	public static String post(final String url, final String key, final String value) {
		// An array, so the worker can hand its result back; join makes the worker's write visible
		// here.
		final String[] result = { "" };
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Each timeout is 10 s, so a caller can wait about 20 s in total.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream os = conn.getOutputStream();
					os.write((key + "=" + URLEncoder.encode(value, "UTF-8")).getBytes("UTF-8"));
					os.close();
					InputStream is = conn.getInputStream();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = is.read(buf)) > 0) {
						bos.write(buf, 0, n);
					}
					is.close();
					result[0] = bos.toString("UTF-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return result[0];
	}

	public static void PostHttpData(String url, String DispatchID) {
		// Cleared first, so a failed query leaves an empty list rather than the previous results;
		// entries parsed before a malformed one are kept.
		ldlist.clear();
		try {
			JSONArray arr = new JSONArray(post(url, "DispatchID", DispatchID));
			for (int i = 0; i < arr.length(); i++) {
				JSONObject o = arr.getJSONObject(i);
				float[] dist = new float[1];
				// Distance in metres from Util.Lat and Util.Lng, which stay 0,0 until GPSService
				// reports; it is rounded to whole metres, about 500 for 0.0045 degrees of
				// latitude.
				Location.distanceBetween(Util.Lat, Util.Lng, o.getDouble("lat"), o.getDouble("lng"), dist);
				ldlist.add(new LDDateInfo(o.getString("username"), o.getString("date"), String.valueOf(Math.round(dist[0])),
						o.getString("lng"), o.getString("lat"), o.getString("addr")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
