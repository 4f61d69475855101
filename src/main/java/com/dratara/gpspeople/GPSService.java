/*
 * Reports the phone's position on a timer. onCreate sets a repeating RTC_WAKEUP alarm that starts
 * this service again every Util.GpsTime ms, and every start runs report on a new thread. report
 * sends nothing outside the chosen weekdays and hours, or when there is no last known fix.
 * Otherwise it geocodes the fix, sends an FF51 datagram through Util.udpClient and keeps the
 * coordinates in Util.Lat and Util.Lng, which Units uses for distances.
 */
package com.dratara.gpspeople;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import java.util.Calendar;
import java.util.List;

/**
 * 定时上报位置：闹钟每Util.GpsTime启动一次，在选定的星期和时段内把最后位置发给服务器
 */
public class GPSService extends Service {

	static AlarmManager amSend;
	static PendingIntent piSend;
	static long time;
	Geocoder geocoder;

	@Override
	public void onCreate() {
		super.onCreate();
		amSend = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		piSend = PendingIntent.getService(this, 0, new Intent(this, GPSService.class), 0);
		time = System.currentTimeMillis();
		geocoder = new Geocoder(this);
		// WelcomeA's start reports now; the alarm takes over one interval later
		amSend.setRepeating(AlarmManager.RTC_WAKEUP, time + Util.GpsTime, Util.GpsTime, piSend);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A new thread per start keeps the geocoder call and the send off the main thread;
		// START_STICKY asks the system to recreate the service if it is killed.
		new Thread(new Runnable() {
			public void run() {
				report();
			}
		}).start();
		return START_STICKY;
	}

	void report() {
		Calendar c = Calendar.getInstance();
		// Index DAY_OF_WEEK - 1 maps Sunday (1) to m0 and Saturday (7) to m6.
		boolean[] days = { Util.m0, Util.m1, Util.m2, Util.m3, Util.m4, Util.m5, Util.m6 };
		// Zero-padded "HH:mm" strings sort in time order, so a string comparison is enough:
		// "08:05" comes before "09:00" and is skipped when the window starts at 09:00. Both bounds
		// are inclusive, and unset bounds cover the whole day.
		String now = String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
		String start = Util.StratsTime.equals("") ? "00:00" : Util.StratsTime;
		String end = Util.EndTime.equals("") ? "23:59" : Util.EndTime;
		if (!days[c.get(Calendar.DAY_OF_WEEK) - 1] || now.compareTo(start) < 0 || now.compareTo(end) > 0) {
			return;
		}
		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// Falls back to the network fix when GPS has none.
		if (loc == null) {
			loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (loc == null) {
			return;
		}
		// A failed or empty lookup still reports, with an empty address.
		String addr = "";
		try {
			List<Address> list = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
			if (list != null && list.size() > 0 && list.get(0).getAddressLine(0) != null) {
				addr = list.get(0).getAddressLine(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For example, longitude 116.3975, latitude 39.9087 and an empty address give FF51, then
		// the phone number, then the hex of "116.3975,39.9087,", then FF.
		Util.udpClient.send("FF51" + Util.Phonetel + UdpClient.encode(loc.getLongitude() + "," + loc.getLatitude() + "," + addr) + "FF");
		Util.Lng = loc.getLongitude();
		Util.Lat = loc.getLatitude();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
