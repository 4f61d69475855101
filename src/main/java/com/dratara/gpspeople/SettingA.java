/*
 * Provides the settings screen for the GPS reporting interval, the weekdays, a start and end time,
 * a user name and two plan fields, all read from and written back to static fields on Util.
 * onCreate copies the Util values into the views and records each selectable button's state as a
 * "true" or "false" string tag. The click handlers change only those tags, colors and time texts.
 * Save reads the tags back into Util, writes one RSettingInfo row, and restarts the progress
 * animation and the repeating send alarm. Reset sends a UDP message built from the name and plan
 * id, and both actions are throttled through Util.OldTime.
 */
package com.dratara.gpspeople;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("NewApi")
public class SettingA extends Activity implements View.OnClickListener ,View.OnTouchListener{

	/**
	 * Each interval button carries a "true" or "false" tag. When onCreate finds a known interval
	 * it tags exactly one button "true", and after that the click handlers keep exactly one
	 * selected.
	 */
	private TextView gps1, gps5, gps10,gps30, gps60;
	/**
	 * Day buttons map to Util.m0 through Util.m6 from Sunday to Saturday, with m1 bound to the
	 * view named mod; each toggles on its own.
	 */
	private TextView sun, mod, tue, wed, thu,fri, sat;
	private TextView reset, save;
	private TextView myid;
	/**
	 * These three views are static, so they outlive this instance and can be reached as
	 * SettingA.myname and so on; each onCreate rebinds them to the new layout.
	 */
	static EditText myname;
	static EditText myconplanid;
	/**
	 * The four time texts hold zero-padded numbers that the arrow handlers parse with
	 * Integer.valueOf, so they must stay numeric.
	 */
	private TextView s_hour, s_minute,e_hour, e_minute;
	/**
	 * The _t layouts step their field up and the _b layouts step it down, for start hour, start
	 * minute, end hour and end minute.
	 */
	private RelativeLayout s_h_t,s_h_b,s_m_t,s_m_b,e_h_t,e_h_b,e_m_t,e_m_b;
	static TextView myconplanname;
	
	private Drawable drawableno ;
	boolean isthread = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.isF = true;
		setContentView(R.layout.setting);
		
		// Seeding OldTime here means save or reset within one second of opening this screen is
		// rejected by the 1000 ms check.
		Util.OldTime = System.currentTimeMillis();
		
		// The back-key handler in onKeyDown clears this flag again.
		Util.isSettingOpen = true;
		
		myid = (TextView) findViewById(R.id.myid);
		myname = (EditText) findViewById(R.id.myname);
		myconplanid = (EditText) findViewById(R.id.myconplanid);
		myconplanname = (TextView) findViewById(R.id.myconplanname);
		myname.setText(Util.Myname);
		myconplanid.setText(Util.Conplanid);
		myconplanname.setText(Util.ConplanName);
		reset = (TextView) findViewById(R.id.reset);
		save  = (TextView) findViewById(R.id.save);
		gps1 = (TextView) findViewById(R.id.gps1);
		gps5 = (TextView) findViewById(R.id.gps5);
		gps10 = (TextView) findViewById(R.id.gps10);
		gps30 = (TextView) findViewById(R.id.gps30);
		gps60 = (TextView) findViewById(R.id.gps60);
		sun = (TextView) findViewById(R.id.sun);
		mod = (TextView) findViewById(R.id.mod);
		tue = (TextView) findViewById(R.id.tue);
		wed = (TextView) findViewById(R.id.wed);
		thu = (TextView) findViewById(R.id.thu);
		fri = (TextView) findViewById(R.id.fri);
		sat = (TextView) findViewById(R.id.sat);
		s_hour   =  (TextView) findViewById(R.id.s_hour);
		s_minute =  (TextView) findViewById(R.id.s_minute);
		e_hour   =  (TextView) findViewById(R.id.e_hour);
		e_minute =  (TextView) findViewById(R.id.e_minute);
		s_h_t = (RelativeLayout) findViewById(R.id.s_h_t);
		s_h_b = (RelativeLayout) findViewById(R.id.s_h_b);
		s_m_t = (RelativeLayout ) findViewById(R.id.s_m_t);
		s_m_b = (RelativeLayout ) findViewById(R.id.s_m_b);
		e_h_t = (RelativeLayout) findViewById(R.id.e_h_t);
		e_h_b = (RelativeLayout) findViewById(R.id.e_h_b);
		e_m_t = (RelativeLayout ) findViewById(R.id.e_m_t);
		e_m_b = (RelativeLayout ) findViewById(R.id.e_m_b);
		

		reset.setOnClickListener(this);
		save.setOnClickListener(this);
		gps1.setOnClickListener(this);
		gps5.setOnClickListener(this);
		gps10.setOnClickListener(this);
		gps30.setOnClickListener(this);
		gps60.setOnClickListener(this);
		sun.setOnClickListener(this);
		mod.setOnClickListener(this);
		tue.setOnClickListener(this);
		wed.setOnClickListener(this);
		thu.setOnClickListener(this);
		fri.setOnClickListener(this);
		sat.setOnClickListener(this);
		s_h_t.setOnClickListener(this);
		s_h_b.setOnClickListener(this);
		s_m_t.setOnClickListener(this);
		s_m_b.setOnClickListener(this);
		e_h_t.setOnClickListener(this);
		e_h_b.setOnClickListener(this);
		e_m_t.setOnClickListener(this);
		e_m_b.setOnClickListener(this);
		
		// Only these ten views get touch feedback; the day and interval buttons show their state
		// through their tags' colors instead.
		save.setOnTouchListener(this);
		reset.setOnTouchListener(this);
		s_h_t.setOnTouchListener(this);
		s_h_b.setOnTouchListener(this);
		s_m_t.setOnTouchListener(this);
		s_m_b.setOnTouchListener(this);
		e_h_t.setOnTouchListener(this);
		e_h_b.setOnTouchListener(this);
		e_m_t.setOnTouchListener(this);
		e_m_b.setOnTouchListener(this);
		
		myid.setText(Util.Phonetel);
		// Util.GpsTime is in milliseconds, so 300000 / 60 / 1000 gives 5 and selects the 5-minute
		// button. A value such as 120000 gives 2, matches no case and sets no interval tags.
		switch (Util.GpsTime/60/1000) {
		case 1:
			gps1.setBackgroundColor(Color.parseColor("#15ADD4"));
			gps1.setTag("true");
			gps5.setBackgroundColor(Color.parseColor("#333333"));
			gps10.setBackgroundColor(Color.parseColor("#333333"));
			gps30.setBackgroundColor(Color.parseColor("#333333"));
			gps60.setBackgroundColor(Color.parseColor("#333333"));
			gps5.setTag("false");
			gps10.setTag("false");
			gps30.setTag("false");
			gps60.setTag("false");
			break;
		case 5:
			gps5.setBackgroundColor(Color.parseColor("#15ADD4"));
			gps5.setTag("true");
			gps1.setBackgroundColor(Color.parseColor("#333333"));
			gps10.setBackgroundColor(Color.parseColor("#333333"));
			gps30.setBackgroundColor(Color.parseColor("#333333"));
			gps60.setBackgroundColor(Color.parseColor("#333333"));
			gps1.setTag("false");
			gps10.setTag("false");
			gps30.setTag("false");
			gps60.setTag("false");
			break;
		case 10:
			gps10.setBackgroundColor(Color.parseColor("#15ADD4"));
			gps10.setTag("true");
			gps1.setBackgroundColor(Color.parseColor("#333333"));
			gps5.setBackgroundColor(Color.parseColor("#333333"));
			gps30.setBackgroundColor(Color.parseColor("#333333"));
			gps60.setBackgroundColor(Color.parseColor("#333333"));
			gps1.setTag("false");
			gps5.setTag("false");
			gps30.setTag("false");
			gps60.setTag("false");
			break;
		case 30:
			gps30.setBackgroundColor(Color.parseColor("#15ADD4"));
			gps30.setTag("true");
			gps1.setBackgroundColor(Color.parseColor("#333333"));
			gps5.setBackgroundColor(Color.parseColor("#333333"));
			gps10.setBackgroundColor(Color.parseColor("#333333"));
			gps60.setBackgroundColor(Color.parseColor("#333333"));
			gps1.setTag("false");
			gps5.setTag("false");
			gps10.setTag("false");
			gps60.setTag("false");
			break;
		case 60:
			gps60.setBackgroundColor(Color.parseColor("#15ADD4"));
			gps60.setTag("true");
			gps1.setBackgroundColor(Color.parseColor("#333333"));
			gps5.setBackgroundColor(Color.parseColor("#333333"));
			gps10.setBackgroundColor(Color.parseColor("#333333"));
			gps30.setBackgroundColor(Color.parseColor("#333333"));
			gps1.setTag("false");
			gps5.setTag("false");
			gps10.setTag("false");
			gps30.setTag("false");
			break;
		default:
			break;
		}
		// Each day button is painted and tagged from its Util flag, so the tags match Util before
		// any click.
		if (Util.m1) {
			mod.setBackgroundColor(Color.parseColor("#15ADD4"));
			mod.setTag("true");
		}else {
			mod.setBackgroundColor(Color.parseColor("#333333"));
			mod.setTag("false");
		}
		if (Util.m2) {
			tue.setBackgroundColor(Color.parseColor("#15ADD4"));
			tue.setTag("true");
		}else {
			tue.setBackgroundColor(Color.parseColor("#333333"));
			tue.setTag("false");
		}
		if (Util.m3) {
			wed.setBackgroundColor(Color.parseColor("#15ADD4"));
			wed.setTag("true");
		}else {
			wed.setBackgroundColor(Color.parseColor("#333333"));
			wed.setTag("false");
		}
		if (Util.m4) {
			thu.setBackgroundColor(Color.parseColor("#15ADD4"));
			thu.setTag("true");
		}else {
			thu.setBackgroundColor(Color.parseColor("#333333"));
			thu.setTag("false");
		}
		if (Util.m5) {
			fri.setBackgroundColor(Color.parseColor("#15ADD4"));
			fri.setTag("true");
		}else {
			fri.setBackgroundColor(Color.parseColor("#333333"));
			fri.setTag("false");
		}
		if (Util.m6) {
			sat.setBackgroundColor(Color.parseColor("#15ADD4"));
			sat.setTag("true");
		}else {
			sat.setBackgroundColor(Color.parseColor("#333333"));
			sat.setTag("false");
		}
		if (Util.m0) {
			sun.setBackgroundColor(Color.parseColor("#15ADD4"));
			sun.setTag("true");
		}else {
			sun.setBackgroundColor(Color.parseColor("#333333"));
			sun.setTag("false");
		}
		// When no start hour is stored, the start shows 00:00. The stored minute is only used
		// together with a non-empty stored hour.
		if (Util.s_hour.equals("") || Util.s_hour == null) {
			s_hour.setText("00");
			s_minute.setText("00");
		}else {
			s_hour.setText(Util.s_hour);
			s_minute.setText(Util.s_minute);
		}
		
		// With no stored end hour the end defaults to 23:59, the last minute of the day.
		if (Util.e_hour.equals("") || Util.e_hour == null) {
			e_hour.setText("23");
			e_minute.setText("59");
		}else {
			e_hour.setText(Util.e_hour);
			e_minute.setText(Util.e_minute);
		}
	
	}
	@Override
	public void onClick(View v) {
		
		// The id checks are separate ifs rather than else-ifs, but each view id matches only one
		// of them.
		if (v.getId() == R.id.save) {
			
			Util.NewTime = System.currentTimeMillis();
			// A save is accepted only if more than 1000 ms have passed since Util.OldTime;
			// otherwise the else branch shows a toast and nothing changes.
			if ((Util.NewTime - Util.OldTime)>1000) {
				
			
			// GTime is the interval in minutes as text for the gps column and the main page label.
			// If no button is tagged "true", it stays "30" and Util.GpsTime keeps its old value.
			String GTime = "30";
			
			// Buttons are checked in the order 1, 5, 10, 30, 60 and the first "true" tag wins; for
			// example 10 gives GTime "10" and GpsTime 600000.
			if (gps1.getTag().equals("true")) {
				GTime = "1";
				Util.GpsTime =60*1000;
			}else if (gps5.getTag().equals("true")) {
				GTime = "5";
				Util.GpsTime =5*60*1000;
			}else if (gps10.getTag().equals("true")) {
				GTime = "10";
				Util.GpsTime =10*60*1000;
			}else if (gps30.getTag().equals("true")) {
				GTime = "30";
				Util.GpsTime =30*60*1000;
			}else if (gps60.getTag().equals("true")) {
				GTime = "60";
				Util.GpsTime =60*60*1000;
			}
			
			if (sun.getTag().equals("true")) {
				Util.m0 = true;
			}else {
				Util.m0 = false;
			}
			if (mod.getTag().equals("true")) {
				Util.m1 = true;
			}else {
				Util.m1 = false;
			}
			if (tue.getTag().equals("true")) {
				Util.m2 = true;
			}else {
				Util.m2 = false;
			}
			if (wed.getTag().equals("true")) {
				Util.m3 = true;
			}else {
				Util.m3 = false;
			}
			if (thu.getTag().equals("true")) {
				Util.m4 = true;
			}else {
				Util.m4 = false;
			}
			if (fri.getTag().equals("true")) {
				Util.m5 = true;
			}else {
				Util.m5 = false;
			}
			if (sat.getTag().equals("true")) {
				Util.m6 = true;
			}else {
				Util.m6 = false;
			}
			
			// Only a successful save moves OldTime forward; reset reads it but leaves it
			// unchanged.
			Util.OldTime = Util.NewTime;
			
			Util.Myname = myname.getText().toString();
			Util.Conplanid = myconplanid.getText().toString();
			Util.ConplanName = myconplanname.getText().toString();
			// Start and end are stored as "HH:MM" strings, e.g. hour "08" and minute "05" give
			// "08:05"; the separate hour and minute fields are kept so onCreate can restore the
			// arrows' texts.
			Util.StratsTime  = s_hour.getText().toString() + ":"+s_minute.getText().toString();
			Util.EndTime = e_hour.getText().toString() + ":"+e_minute.getText().toString();
			Util.s_hour = s_hour.getText().toString();
			Util.s_minute = s_minute.getText().toString();
			Util.e_hour = e_hour.getText().toString();
			Util.e_minute = e_minute.getText().toString();
			
			// user-entered text is quoted for SQL by doubling single quotes
			if (!Util.dbo.tabIsDate("RSettingInfo")) {
				// The insert path is taken when tabIsDate returns false for RSettingInfo. gps is
				// written unquoted as the minute count, and each day flag is written as the text
				// "true" or "false" from concatenating a boolean.
				String szSQL = "insert into RSettingInfo (userid,username,ComPlanId,ComplanName,gps,sun,mod,tue,wed,thu,fri,sat,starttime,endtime) values ('"
						+ Util.Phonetel 
						+ "','"+ Util.Myname.replace("'", "''")+"'"
						+ ",'"+ Util.Conplanid.replace("'", "''")+"'"
						+ ",'"+ Util.ConplanName.replace("'", "''")+"'"
						+ ","+ GTime+""
						+ ",'"+ Util.m0+"'"
						+ ",'"+ Util.m1+"'"
						+ ",'"+ Util.m2+"'"
						+ ",'"+ Util.m3+"'"
						+ ",'"+ Util.m4+"'"
						+ ",'"+ Util.m5+"'"
						+ ",'"+ Util.m6+"'"
						+ ",'"+ Util.StratsTime+"'"
						+ ",'"+ Util.EndTime+"')";
				// The toast after each write prefixes Util.Phonetel to a fixed message.
				Util.dbo.insertdate(szSQL);
				Toast.makeText(SettingA.this, Util.Phonetel+"初始化保存成功...", Toast.LENGTH_SHORT).show();
			}else {
				// The update path rewrites every column of the row whose userid equals
				// Util.Phonetel; the same value is used as userid on insert.
				String szSQL = "update RSettingInfo set username='"+ Util.Myname.replace("'", "''")+"'"
						+ ",ComPlanId='"+ Util.Conplanid.replace("'", "''")+"'"
						+ ",ComplanName='"+ Util.ConplanName.replace("'", "''")+"'"
						+ ",gps="+ GTime+""
						+ ",sun='"+ Util.m0+"'"
						+ ",mod='"+ Util.m1+"'"
						+ ",tue='"+ Util.m2+"'"
						+ ",wed='"+ Util.m3+"'"
						+ ",thu='"+ Util.m4+"'"
						+ ",fri='"+ Util.m5+"'"
						+ ",sat='"+ Util.m6+"'"
						+ ",starttime='"+ Util.StratsTime+"'"
						+ ",endtime='"+ Util.EndTime+"'"
						+ " where userid='" + Util.Phonetel+"'";
				Util.dbo.update(szSQL);
				Toast.makeText(SettingA.this, Util.Phonetel+"更改设置保存成功...", Toast.LENGTH_SHORT).show();
			}
			
			// The progress animation is stopped and restarted with the interval in seconds, e.g.
			// 300000 ms gives 300.
			Util.isdonghuagaidong = true;
			FirstPageA1.mCircleProgressBar4.stopCartoom();
			FirstPageA1.mCircleProgressBar4.startCartoom(Util.GpsTime/1000);
			GPSService.amSend.cancel(GPSService.piSend);
			// The repeating alarm is cancelled and then armed again with Util.GpsTime as the
			// period, starting at GPSService.time. For example, the 5-minute choice repeats every
			// 300000 ms.
			GPSService.amSend.setRepeating(AlarmManager.RTC_WAKEUP, GPSService.time, Util.GpsTime, GPSService.piSend);
			// The main page's interval label is set to the minute count, so it matches the value
			// just stored.
			FirstPageA1.gpstime.setText(GTime+"");
			
			}else {
				Toast.makeText(SettingA.this, "亲,慢点，稳着点,老板不急...", Toast.LENGTH_SHORT).show();
			}
		}
		
	
		if (v.getId() == R.id.reset) {
			Util.NewTime = System.currentTimeMillis();
			// Reset uses the same 1000 ms throttle as save.
			if ((Util.NewTime - Util.OldTime)>1000) {
				String userName = myname.getText().toString();
				String userConplanId = myconplanid.getText().toString();
				// Both the name and the plan id need at least one character, otherwise only a
				// toast is shown.
				if (userName.length()>=1 && userConplanId.length()>=1) {
					// The last answer is cleared, so the popup shows only the answer to this lookup.
					Util.ConplanName = "";
					// The popup is shown before the message is sent.
					RegistPopupWindow rpw = new RegistPopupWindow();
					rpw.show(SettingA.this, v);
					// 修改服务器 数据
					StringBuffer sb2 = new StringBuffer(256);
					// The message is "FF", then "61", then the id text, then the encoded name
					// field, then the encoded plan id field, and it ends with "FF".
					sb2.append("FF").append("61");
					sb2.append(myid.getText().toString());
					// An encoded value shorter than 20 characters is right-padded with "0" to 20;
					// for example a length of 12 gets 8 zeros. A longer value is appended
					// unchanged, so the field can exceed 20.
					String enStr = UdpClient.encode(userName);
					int l = enStr.length();
					if(l < 20){
						for(int i = 0; i < 20-l; i++){
							enStr += "0";
						}
					}
					sb2.append(enStr);
					String enStr_id =UdpClient.encode(userConplanId);
					int m = enStr_id.length();
					if(m < 20){
						for(int i = 0; i < 20-m; i++){
							enStr_id += "0";
						}
					}
					sb2.append(enStr_id);
					sb2.append("FF");
					System.out.println(sb2.toString());
					// The same string that was printed to standard output is sent through the
					// shared Util.udpClient.
					Util.udpClient.send(sb2.toString());
				}else {
					Toast.makeText(SettingA.this, "亲,至少有文字才好提交啊...", Toast.LENGTH_SHORT).show();
				}
				
			}else {
				Toast.makeText(SettingA.this, "亲,慢点，稳着点,老板不急...", Toast.LENGTH_SHORT).show();
			}
		}
		
		// Only a button tagged "false" reacts, so clicking the selected interval again changes
		// nothing and the choice cannot be cleared.
		if (v.getId() == R.id.gps1) {
			if (v.getTag().equals("false")) {
				v.setBackgroundColor(Color.parseColor("#15ADD4"));
				v.setTag("true");
				gps5.setBackgroundColor(Color.parseColor("#333333"));
				gps10.setBackgroundColor(Color.parseColor("#333333"));
				gps30.setBackgroundColor(Color.parseColor("#333333"));
				gps60.setBackgroundColor(Color.parseColor("#333333"));
				gps5.setTag("false");
				gps10.setTag("false");
				gps30.setTag("false");
				gps60.setTag("false");
			}
		}
		if (v.getId() == R.id.gps5) {
			if (v.getTag().equals("false")) {
				v.setBackgroundColor(Color.parseColor("#15ADD4"));
				v.setTag("true");
				gps1.setBackgroundColor(Color.parseColor("#333333"));
				gps10.setBackgroundColor(Color.parseColor("#333333"));
				gps30.setBackgroundColor(Color.parseColor("#333333"));
				gps60.setBackgroundColor(Color.parseColor("#333333"));
				gps1.setTag("false");
				gps10.setTag("false");
				gps30.setTag("false");
				gps60.setTag("false");
			}
		}
		if (v.getId() == R.id.gps10) {
			if (v.getTag().equals("false")) {
				v.setBackgroundColor(Color.parseColor("#15ADD4"));
				v.setTag("true");
				gps1.setBackgroundColor(Color.parseColor("#333333"));
				gps5.setBackgroundColor(Color.parseColor("#333333"));
				gps30.setBackgroundColor(Color.parseColor("#333333"));
				gps60.setBackgroundColor(Color.parseColor("#333333"));
				gps1.setTag("false");
				gps5.setTag("false");
				gps30.setTag("false");
				gps60.setTag("false");
			}
		}
		if (v.getId() == R.id.gps30) {
			if (v.getTag().equals("false")) {
				v.setBackgroundColor(Color.parseColor("#15ADD4"));
				v.setTag("true");
				gps1.setBackgroundColor(Color.parseColor("#333333"));
				gps5.setBackgroundColor(Color.parseColor("#333333"));
				gps10.setBackgroundColor(Color.parseColor("#333333"));
				gps60.setBackgroundColor(Color.parseColor("#333333"));
				gps1.setTag("false");
				gps5.setTag("false");
				gps10.setTag("false");
				gps60.setTag("false");
			}
		}
		if (v.getId() == R.id.gps60) {
			if (v.getTag().equals("false")) {
				v.setBackgroundColor(Color.parseColor("#15ADD4"));
				v.setTag("true");
				gps1.setBackgroundColor(Color.parseColor("#333333"));
				gps5.setBackgroundColor(Color.parseColor("#333333"));
				gps10.setBackgroundColor(Color.parseColor("#333333"));
				gps30.setBackgroundColor(Color.parseColor("#333333"));
				gps1.setTag("false");
				gps5.setTag("false");
				gps10.setTag("false");
				gps30.setTag("false");
			}
		}
		// Each day button flips its own tag and color through BackGrounds, without affecting the
		// other days.
		if (v.getId() == R.id.sun) {
			BackGrounds(v);
		}
		if (v.getId() == R.id.mod) {
			BackGrounds(v);
		}
		if (v.getId() == R.id.tue) {
			BackGrounds(v);
		}
		if (v.getId() == R.id.wed) {
			BackGrounds(v);
		}
		if (v.getId() == R.id.thu) {
			BackGrounds(v);
		}
		if (v.getId() == R.id.fri) {
			BackGrounds(v);
		}
		if (v.getId() == R.id.sat) {
			BackGrounds(v);
		}
		// Each arrow passes its target text view and a direction: true steps up and false steps
		// down.
		if (v.getId() == R.id.s_h_t) {
			setTimeHour(true, s_hour);
		}
		if (v.getId() == R.id.s_h_b) {
			setTimeHour(false, s_hour);
		}
		if (v.getId() == R.id.s_m_t) {
			setTimeMinute(true, s_minute);
		}
		if (v.getId() == R.id.s_m_b) {
			setTimeMinute(false, s_minute);
		}
		if (v.getId() == R.id.e_h_t) {
			setTimeHour(true, e_hour);
		}
		if (v.getId() == R.id.e_h_b) {
			setTimeHour(false, e_hour);
		}
		if (v.getId() == R.id.e_m_t) {
			setTimeMinute(true, e_minute);
		}
		if (v.getId() == R.id.e_m_b) {
			setTimeMinute(false, e_minute);
		}
		
	}
	// Toggles the selection state kept in the view's tag
	@SuppressLint("NewApi")
	public void BackGrounds(View view) {

		System.out.println(drawableno +"---"+view.getBackground());
		
		// Any tag other than "false" is treated as selected and switched off.
		if (view.getTag().equals("false")) {
			view.setBackgroundColor(Color.parseColor("#15ADD4"));
			view.setTag("true");
		}else {
			view.setBackgroundColor(Color.parseColor("#333333"));
			view.setTag("false");
		}
	}
	/**
	 * Steps an hour text by one with wraparound. Going up, "23" becomes "00", "08" becomes "09"
	 * and "09" becomes "10"; going down, "00" becomes "23" and "10" becomes "09". Results below 10
	 * get a leading zero, and non-numeric text makes Integer.valueOf throw NumberFormatException.
	 */
	public void setTimeHour(boolean Type,View view){
		TextView tmp = (TextView) view ;
		String str = tmp.getText().toString();
		if (Type) {
			
			if((Integer.valueOf(str).intValue() + 1)> 23){
				tmp.setText("00");
			}else {
				if((Integer.valueOf(str).intValue() + 1)> 9){
					tmp.setText((Integer.valueOf(str).intValue() + 1)+"");
				}else {
					tmp.setText("0"+(Integer.valueOf(str).intValue() + 1));
				}
			}
		}else {
			if((Integer.valueOf(str).intValue() - 1)< 0){
				tmp.setText("23");
			}else {
				if((Integer.valueOf(str).intValue() - 1)> 9){
					tmp.setText((Integer.valueOf(str).intValue() - 1)+"");
				}else {
					tmp.setText("0"+(Integer.valueOf(str).intValue() - 1));
				}
			}
		}
	}
	/**
	 * Works like setTimeHour, but over 0 to 59: "59" up gives "00", and "00" down gives "59".
	 */
	public void setTimeMinute(boolean Type,View view){
		TextView tmp = (TextView) view ;
		String str = tmp.getText().toString();
		if (Type) {
			
			if((Integer.valueOf(str).intValue() + 1)> 59){
				tmp.setText("00");
			}else {
				if((Integer.valueOf(str).intValue() + 1)> 9){
					tmp.setText((Integer.valueOf(str).intValue() + 1)+"");
				}else {
					tmp.setText("0"+(Integer.valueOf(str).intValue() + 1));
				}
			}
		}else {
			if((Integer.valueOf(str).intValue() - 1)< 0){
				tmp.setText("59");
			}else {
				if((Integer.valueOf(str).intValue() - 1)> 9){
					tmp.setText((Integer.valueOf(str).intValue() - 1)+"");
				}else {
					tmp.setText("0"+(Integer.valueOf(str).intValue() - 1));
				}
			}
		}
	}
	/**
	 * Starts a thread that repeats the setTimeHour step on the given view every 500 ms. The
	 * while(true) loop has no break, and an InterruptedException is printed before the loop
	 * continues.
	 */
	public void setLongTimeHour(final boolean Type, final View view) {
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					while(true){
						try {
							Thread.sleep(500);
							TextView tmp = (TextView) view ;
							String str = tmp.getText().toString();
							if (Type) {
								
								if((Integer.valueOf(str).intValue() + 1)> 23){
									tmp.setText("00");
								}else {
									if((Integer.valueOf(str).intValue() + 1)> 9){
										tmp.setText((Integer.valueOf(str).intValue() + 1)+"");
									}else {
										tmp.setText("0"+(Integer.valueOf(str).intValue() + 1));
									}
								}
							}else {
								if((Integer.valueOf(str).intValue() - 1)< 0){
									tmp.setText("23");
								}else {
									if((Integer.valueOf(str).intValue() - 1)> 9){
										tmp.setText((Integer.valueOf(str).intValue() - 1)+"");
									}else {
										tmp.setText("0"+(Integer.valueOf(str).intValue() - 1));
									}
								}
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					
					}
				}
			}).start();
	}
	/**
	 * Makes one minute step, exactly as setTimeMinute does, on the calling thread.
	 */
	public void setLongTimeMinute(boolean Type,View view){
		TextView tmp = (TextView) view ;
		String str = tmp.getText().toString();
		if (Type) {
			
			if((Integer.valueOf(str).intValue() + 1)> 59){
				tmp.setText("00");
			}else {
				if((Integer.valueOf(str).intValue() + 1)> 9){
					tmp.setText((Integer.valueOf(str).intValue() + 1)+"");
				}else {
					tmp.setText("0"+(Integer.valueOf(str).intValue() + 1));
				}
			}
		}else {
			if((Integer.valueOf(str).intValue() - 1)< 0){
				tmp.setText("59");
			}else {
				if((Integer.valueOf(str).intValue() - 1)> 9){
					tmp.setText((Integer.valueOf(str).intValue() - 1)+"");
				}else {
					tmp.setText("0"+(Integer.valueOf(str).intValue() - 1));
				}
			}
		}
		
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back clears the flag set in onCreate, opens FirstPageA1 and returns false; this activity
		// is not finished here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Util.isSettingOpen = false;
			Intent intent = new Intent(SettingA.this, FirstPageA1.class);
			startActivity(intent);
		} else {
			// Keys other than back get the default Activity handling, and its result is returned.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	/**
	 * Returns false so the touch is not consumed and onClick still fires after ACTION_UP. Only
	 * ACTION_DOWN and ACTION_UP change colors: a pressed color on down, and the resting color on
	 * up.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			if (v.getId() == R.id.save) {
				
				v.setBackgroundColor(Color.parseColor("#333333"));
				
			}
			if (v.getId() == R.id.reset) {
				
				v.setBackgroundColor(Color.parseColor("#333333"));
			
			}
			if (v.getId() == R.id.s_h_t) {
				v.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			if (v.getId() == R.id.s_h_b) {
				v.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			if (v.getId() == R.id.s_m_t) {
				v.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			if (v.getId() == R.id.s_m_b) {
				v.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			if (v.getId() == R.id.e_h_t) {
				v.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			if (v.getId() == R.id.e_h_b) {
				v.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			if (v.getId() == R.id.e_m_t) {
				v.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			if (v.getId() == R.id.e_m_b) {
				v.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			break;
			
		case MotionEvent.ACTION_UP:
			
			// On release, save and reset return to their accent color and the arrow layouts return
			// to their light gray.
			if (v.getId() == R.id.save) {
				v.setBackgroundColor(Color.parseColor("#15AFD4"));
			}
			if (v.getId() == R.id.reset) {
				v.setBackgroundColor(Color.parseColor("#15AFD4"));
			}
			if (v.getId() == R.id.s_h_t) {
				v.setBackgroundColor(Color.parseColor("#E5E6E9"));
				
			}
			if (v.getId() == R.id.s_h_b) {
				v.setBackgroundColor(Color.parseColor("#E5E6E9"));
			}
			if (v.getId() == R.id.s_m_t) {
				v.setBackgroundColor(Color.parseColor("#E5E6E9"));
			}
			if (v.getId() == R.id.s_m_b) {
				v.setBackgroundColor(Color.parseColor("#E5E6E9"));
			}
			if (v.getId() == R.id.e_h_t) {
				v.setBackgroundColor(Color.parseColor("#E5E6E9"));
			}
			if (v.getId() == R.id.e_h_b) {
				v.setBackgroundColor(Color.parseColor("#E5E6E9"));
			}
			if (v.getId() == R.id.e_m_t) {
				v.setBackgroundColor(Color.parseColor("#E5E6E9"));
			}
			if (v.getId() == R.id.e_m_b) {
				v.setBackgroundColor(Color.parseColor("#E5E6E9"));
			}
			break;
		}
		return false;
	}

}
