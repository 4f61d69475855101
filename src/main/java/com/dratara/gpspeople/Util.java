/*
 * Shared static state for the whole app: saved settings, this phone's number, the last reported
 * position, and the single database helper and UDP client. Also holds helpers for the photo
 * directory on external storage.
 */
package com.dratara.gpspeople;

import android.os.Environment;

import java.io.File;

/**
 * 全局状态：设置、本机号码、数据库和UDP客户端
 */
public class Util {

	// 服务器地址（端口3019），运行时可指向本机
	public static String ServerIP = "203.0.113.10";

	/**
	 * Set from the line number by WelcomeA; "" when the phone reports none.
	 */
	public static String Phonetel = "";
	public static String Myname = "";
	public static String Conplanid = "";
	public static String ConplanName = "";
	public static String s_hour = "";
	public static String s_minute = "";
	public static String e_hour = "";
	public static String e_minute = "";
	/**
	 * Start and end of the daily report window as "HH:mm"; "" means no bound in GPSService.report.
	 */
	public static String StratsTime = "";
	public static String EndTime = "";
	public static String ImgPath = "";

	// 上报间隔，毫秒
	public static int GpsTime = 30 * 60 * 1000;

	// 星期日..星期六 是否上报
	public static boolean m0 = true, m1 = true, m2 = true, m3 = true, m4 = true, m5 = true, m6 = true;

	public static boolean isQun = false;
	public static boolean isF = false;
	public static boolean isSettingOpen = false;
	public static boolean isdonghuagaidong = false;

	public static long OldTime, NewTime;
	public static int Max_ImageNums = 0;

	public static DBOpenHelper dbo;
	public static UdpClient udpClient;

	// 本机最后上报的位置，GPSService写入，Units计算距离
	public static double Lng = 0, Lat = 0;

	public static File getPath() {
		return new File(Environment.getExternalStorageDirectory(), "GPSpeople");
	}

	public static void createPath() {
		getPath().mkdirs();
	}

	public static int getImagePathSize() {
		int num = 0;
		// listFiles gives null when the directory is missing, so the count is then 0; .jpg matches
		// in any letter case.
		File[] files = getPath().listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.getName().toLowerCase().endsWith(".jpg")) {
					num++;
				}
			}
		}
		return num;
	}

	// 删除目录下的文件，保留目录
	public static void deleteFile(String path) {
		// Only plain files are deleted; subdirectories and the directory itself stay.
		File[] files = new File(path).listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile()) {
					f.delete();
				}
			}
		}
	}
}
