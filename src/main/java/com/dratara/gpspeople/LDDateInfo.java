/*
 * Holds one colleague's last reported position as strings, as Units.PostHttpData builds it; lichen
 * is the distance in whole metres from this phone's last report, and no value changes after
 * construction.
 */
package com.dratara.gpspeople;

/**
 * 同事的最后位置；lichen为与本机的距离（米）
 */
public class LDDateInfo {
	private String username, date, lichen, lng, lat, addr;

	public LDDateInfo(String username, String date, String lichen, String lng, String lat, String addr) {
		this.username = username;
		this.date = date;
		this.lichen = lichen;
		this.lng = lng;
		this.lat = lat;
		this.addr = addr;
	}

	public String getUsername() {
		return username;
	}

	public String getDate() {
		return date;
	}

	public String getLichen() {
		return lichen;
	}

	public String getLng() {
		return lng;
	}

	public String getLat() {
		return lat;
	}

	public String getAddr() {
		return addr;
	}
}
