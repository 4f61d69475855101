/*
 * Lists the work reports this phone has submitted. onCreate posts UserID to the server's selectlog
 * endpoint, waits for the JSON array and shows each entry's title and date. Tapping an entry opens
 * WorkActivity with its title and memo.
 */
package com.dratara.gpspeople;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本机提交过的工作日报，点击后在WorkActivity中打开
 */
public class SelectLog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectlog);
		final List<Map<String, String>> logs = new ArrayList<Map<String, String>>();
		try {
			// Units.post blocks until the reply arrives or its timeouts pass. A failed request
			// returns "", and the resulting JSONException leaves the list empty; entries parsed
			// before a malformed one are kept.
			JSONArray arr = new JSONArray(Units.post("http://" + Util.ServerIP + ":3019/bglb/selectlog.do", "UserID", Util.Phonetel));
			for (int i = 0; i < arr.length(); i++) {
				JSONObject o = arr.getJSONObject(i);
				Map<String, String> m = new HashMap<String, String>();
				m.put("title", o.getString("title"));
				m.put("memo", o.getString("memo"));
				m.put("date", o.getString("date"));
				logs.add(m);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ListView lv = (ListView) findViewById(R.id.lv);
		// Only title and date are shown; memo stays in the map for the click handler.
		lv.setAdapter(new SimpleAdapter(this, logs, R.layout.liststyle, new String[] { "title", "date" }, new int[] { R.id.title, R.id.time }));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SelectLog.this, WorkActivity.class);
				intent.putExtra("Title", logs.get(position).get("title"));
				intent.putExtra("Memo", logs.get(position).get("memo"));
				startActivity(intent);
				// Finishes so that back from WorkActivity does not return to this list.
				finish();
			}
		});
	}
}
