/*
 * Launcher screen: sets up Util, starts the reporting services and goes straight to the home
 * screen.
 */
package com.dratara.gpspeople;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

/**
 * 启动页：准备Util，启动定位上报和保活服务，进入首页
 */
public class WelcomeA extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String tel = tm.getLine1Number();
		Util.Phonetel = tel == null ? "" : tel;
		Util.dbo = new DBOpenHelper(this);
		// Created only once per process, since each UdpClient opens its own socket and reader
		// thread.
		if (Util.udpClient == null) {
			Util.udpClient = new UdpClient();
		}
		// Settings are loaded before the services start, so GPSService's alarm uses the saved
		// interval.
		Util.dbo.readSetting(Util.Phonetel);
		startService(new Intent(this, GPSService.class));
		startService(new Intent(this, RestartService.class));
		startActivity(new Intent(this, FirstPageA1.class));
		// Finishes so that back from the home screen does not return here.
		finish();
	}
}
