/*
 * Relaunches the app's welcome activity when none of its tasks is running. onCreate starts a
 * thread that asks isAppRunning every 30 seconds and starts WelcomeA in a new task when no match
 * is found. onDestroy stops that thread and starts the service again.
 */
package com.dratara.gpspeople;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

public class RestartService extends Service{  
	/**
	 * Polls every 30 s and relaunches WelcomeA when no task of this package is found. Other
	 * exceptions are caught inside the loop, so polling continues after a failure; onDestroy's
	 * interrupt ends it.
	 */
	final   Thread  t    =   new  Thread(new  Runnable(){  
		@Override  
		public void run() {  
			while(true){  
				try {  
					Thread.sleep(30000);  
					if(!isAppRunning()){//如果应用不在运行，就重新启动  
						ComponentName com = new ComponentName("com.dratara.gpspeople","com.dratara.gpspeople.WelcomeA");  
						Intent intent = new Intent();  
						intent.setComponent(com);  
						// FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a
						// Service context, not from an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);  
					}  
				} catch (InterruptedException e) {
					return;
				} catch (Exception e) { 
					System.out.println("线程异常已抛出...");
					e.printStackTrace();   
				}  
			}  
		}  
	});  

	@Override  
	public void onCreate() {  
		//配置后台service，保活  
		super.onCreate();  
		t.start();  
	}  

	@Override  
	public void onDestroy() {  
		super.onDestroy(); 
		// Stopping the old thread means only the thread of the newly started instance keeps
		// polling.
		t.interrupt();
		System.out.println("运行到这了吗？Service OnDestroy()");  
		Intent intent2 = new Intent(this, RestartService.class); 
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		startService(intent2); 
	}  

	@Override  
	public IBinder onBind(Intent intent) {  
		return null;  
	}  

	/** 
	* 判断应用是否在运行 
	* @return 是否在运行 
	*/  
	public boolean isAppRunning(){  
		boolean isAppRunning = false;  
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);   
		// At most 100 tasks are checked. A task counts when either its top or its base activity
		// belongs to this package, and the loop stops at the first match.
		List<RunningTaskInfo> list = am.getRunningTasks(100);  
		String MY_PKG_NAME = "com.dratara.gpspeople";    
		for (RunningTaskInfo info : list) {  
			if (info.topActivity.getPackageName().equals(MY_PKG_NAME) || info.baseActivity.getPackageName().equals(MY_PKG_NAME))    
			{    
				isAppRunning = true; 
				System.out.println("isAppRunning ="+isAppRunning);  
				// find it, break    
				break;    
			} 
		}  
		System.out.println("isAppRunning ="+isAppRunning); 
		return isAppRunning;  
	} 

}
