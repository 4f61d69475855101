/*
 * Shows one colleague on a web map page: the intent's Latitude, Longitude, UserName, Date and Addr
 * extras become a marker URL that the WebView loads.
 */
package com.dratara.gpspeople;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLEncoder;

/**
 * 在网页地图上标出同事的位置、姓名、时间和地址
 */
public class MapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ld_map);
		Bundle b = getIntent().getExtras();
		WebView mapView = (WebView) findViewById(R.id.mapView);
		mapView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps page navigation inside this WebView.
		mapView.setWebViewClient(new WebViewClient());
		try {
			// Coordinates are passed as WGS84, the datum of GPS fixes; the name and "date address"
			// are URL-encoded as UTF-8, and an encoding failure is only logged.
			mapView.loadUrl("http://api.map.baidu.com/marker?location=" + b.getString("Latitude") + "," + b.getString("Longitude")
					+ "&coord_type=wgs84&title=" + URLEncoder.encode(b.getString("UserName"), "UTF-8")
					+ "&content=" + URLEncoder.encode(b.getString("Date") + " " + b.getString("Addr"), "UTF-8")
					+ "&output=html");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
