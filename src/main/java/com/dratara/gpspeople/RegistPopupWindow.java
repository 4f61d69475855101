/*
 * Shows a full-screen popup over SettingA that waits for a group lookup and lets the user save the
 * result. A background Runnable checks the shared Util.ConplanName and Util.isQun every 2 seconds
 * and posts codes to a Handler. The Handler updates the popup text and the isValid flag on the
 * thread that called show. Pressing OK writes the user's name, group id and group name into the
 * RegistInfo table when isValid is set, then stops the poller and discards the popup.
 */
package com.dratara.gpspeople;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

public class RegistPopupWindow implements View.OnClickListener,View.OnTouchListener
{
	TextView but_ok,but_no;
	PopupWindow  popupWindow;
	SettingA      context;
	View          view,type;
	TextView       reg_txt;
	MyHandler        mHandler;
	int num = 0;
	MyThread m;
	Thread thread;
	boolean isValid = false;
	/**
	 * Does nothing while a popup is already open. popupWindow goes back to null only in onClick,
	 * so the next call after OK builds a fresh window and a fresh polling thread. The handler
	 * created here binds to the calling thread's Looper, so show must run on a thread that has
	 * one.
	 */
	public void show(SettingA context,View type)
	{
		this.context = context;
		this.type = type;
		if(popupWindow==null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.registpopupwindow, null);  
			popupWindow = new PopupWindow(view,LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT); 	

			popupWindow.setBackgroundDrawable(new BitmapDrawable());  
			popupWindow.setAnimationStyle(R.style.PopupAnimation1);  
			popupWindow.setTouchable(true);

			// The window is anchored on SettingA's reset view, so the activity's current layout
			// must contain that id.
			popupWindow.showAtLocation(context.findViewById(R.id.reset), Gravity.CENTER, 0, 0);
			popupWindow.update();

			reg_txt = (TextView) view.findViewById(R.id.reg_txt);
			but_ok = (TextView) view.findViewById(R.id.but_ok);
			but_ok.setOnClickListener(this);
			but_ok.setOnTouchListener(this);
			mHandler = new MyHandler();
			m = new MyThread();		
			thread = new Thread(m);
			thread.start();

		}
	}

	// 转义单引号，避免拼接SQL时被注入
	static String escapeSql(String s)
	{
		// For example, a'b becomes a''b, which SQL reads back as a'b inside a single quoted
		// literal.
		return s.replace("'", "''");
	}

	class MyHandler extends Handler {
		public MyHandler() {
		}
		public MyHandler(Looper L) {
			super(L);
		}
		@Override
		public void handleMessage(Message msg) {
			// Code 1 lets OK save the group. Code 2 takes that back and sets Util.isQun, which stops
			// the poller from sending 2 again.
			switch(msg.what) {
			case 1:
				//判断自己的所加入的群ID是否存在！
				reg_txt.setText(Util.ConplanName + "");
				isValid = true;
				break;
			case 2:
				//未查到所加入的群ID是否存在！
				reg_txt.setText("未查找到您所要加入的群");
				isValid = false;
				Util.isQun = true;
				break;
			case 3:
				reg_txt.setText("系统超时请重新提交");
				break;
			}
		}
	}


	/**
	 * A non-empty ConplanName is checked first, so code 1 is sent again every 2 seconds for as
	 * long as it stays set.
	 */
	class MyThread implements Runnable {
		public void run() {
			while(true) {
				try {
					// The sleep comes before the check, so the first message arrives about 2
					// seconds after show. An interrupt that arrives between sleeps stays pending,
					// so the next sleep throws and run returns.
					Thread.sleep(2000);
					Message message = new Message();
					if(Util.ConplanName.length()>0)
					{
						num = 0;
						message.what = 1;
						mHandler.sendMessage(message);
					}		
					else if(Util.isQun == false)
					{
						num = 0;
						message.what = 2;
						mHandler.sendMessage(message);
					}
				} catch (InterruptedException e) {
					System.out.println("Handler异常吗？");
					e.printStackTrace();
					return ;
				}}}	
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) { 	
		case MotionEvent.ACTION_DOWN: 	
		{
			if(v.getId() == R.id.but_ok)
			{
				v.setBackgroundColor(Color.parseColor("#100052"));
			}
		}
		break;
		case MotionEvent.ACTION_UP: 
		{
			if(v.getId() == R.id.but_ok)
			{
				v.setBackgroundColor(Color.parseColor("#000000"));
			}	
		}
		break;
		case MotionEvent.ACTION_MOVE:  	
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so onClick still fires after the colour
		// change.
		return false;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.but_ok)
		{
			// isValid becomes true only through a code 1 message; without one, OK just closes the
			// popup.
			if(isValid)
			{
				// If RegistInfo already holds data, the row for this phone number is updated
				// instead of inserted, which keeps a single row per UserID.
				if(!Util.dbo.tabIsDate("RegistInfo"))
				{
					Util.dbo.insertdate("insert into RegistInfo(UserID,MyName,MyConplanId,MyConplanName) values ('"+Util.Phonetel+"','"+escapeSql(SettingA.myname.getText().toString())+"','"+escapeSql(SettingA.myconplanid.getText().toString())+"','"+escapeSql(reg_txt.getText().toString())+"')");
					System.out.println("insert into RegistInfo(UserID,MyName,MyConplanId,MyConplanName) values ('"+Util.Phonetel+"','"+escapeSql(SettingA.myname.getText().toString())+"','"+escapeSql(SettingA.myconplanid.getText().toString())+"','"+escapeSql(reg_txt.getText().toString())+"')");

				}else
				{
					Util.dbo.update("update RegistInfo set MyconplanName='"+escapeSql(reg_txt.getText().toString())+"',MyName='"+escapeSql(SettingA.myname.getText().toString())+"',MyConplanId='"+escapeSql(SettingA.myconplanid.getText().toString())+"' where UserID='"+Util.Phonetel+"'");
					System.out.println("update RegistInfo set MyconplanName='"+escapeSql(reg_txt.getText().toString())+"',MyName='"+escapeSql(SettingA.myname.getText().toString())+"',MyConplanId='"+escapeSql(SettingA.myconplanid.getText().toString())+"' where UserID='"+Util.Phonetel+"'");

				}
				SettingA.myconplanname.setText(reg_txt.getText().toString());
				FirstPageA1.companyno.setText(reg_txt.getText().toString());

			}
			// The poller is stopped before the window goes away, and nulling popupWindow lets show
			// build a new popup next time.
			thread.interrupt();
			popupWindow.dismiss();
			popupWindow = null;
		}	
	}

}
