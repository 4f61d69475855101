/*
 * Home screen: shows the group name and report interval from Util, starts the progress ring for
 * one interval, and sends its three buttons to the settings, work log and radar screens.
 */
package com.dratara.gpspeople;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 首页：所在群、上报间隔（分钟）和上报进度圈
 */
public class FirstPageA1 extends Activity implements View.OnClickListener {

	/**
	 * Static so that other code can reach the views of the most recently created home screen; each
	 * onCreate replaces them.
	 */
	static TextView companyno;
	static TextView gpstime;
	static CircleProgressBar mCircleProgressBar4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstpage1);
		companyno = (TextView) findViewById(R.id.companyno);
		gpstime = (TextView) findViewById(R.id.gpstime);
		mCircleProgressBar4 = (CircleProgressBar) findViewById(R.id.gpstime_bnt);
		companyno.setText(Util.ConplanName);
		// Interval in minutes: 1,800,000 ms / 60 / 1000 = 30; the ring gets the interval in
		// seconds, 1800.
		gpstime.setText(Util.GpsTime / 60 / 1000 + "");
		mCircleProgressBar4.startCartoom(Util.GpsTime / 1000);
		findViewById(R.id.setting).setOnClickListener(this);
		findViewById(R.id.logtxt).setOnClickListener(this);
		findViewById(R.id.mapbnt).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting:
			startActivity(new Intent(this, SettingA.class));
			break;
		case R.id.logtxt:
			// WorkActivity reads getExtras(), so it always gets a bundle
			Intent intent = new Intent(this, WorkActivity.class);
			intent.putExtras(new Bundle());
			startActivity(intent);
			break;
		case R.id.mapbnt:
			startActivity(new Intent(this, LeiDaSelect.class));
			break;
		}
	}
}
