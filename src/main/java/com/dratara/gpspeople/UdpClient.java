/*
 * Talks to the server over UDP port 3019. send fires one ASCII datagram per call on a new thread,
 * addressed to Util.ServerIP as it is at that moment. A daemon thread started by the constructor
 * reads replies on the same socket. Text fields travel hex-encoded through encode and decode.
 */
package com.dratara.gpspeople;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 与服务器的UDP通讯（端口3019）。文本字段按UTF-16每字4位大写十六进制编码。
 * 收到FF61应答时更新Util.ConplanName（未找到群时为空）。
 */
public class UdpClient {

	static final int PORT = 3019;
	DatagramSocket socket;

	public UdpClient() {
		try {
			// An unbound socket on a port the system picks; replies sent to that port reach the
			// reader below.
			socket = new DatagramSocket();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Thread reader = new Thread(new Runnable() {
			public void run() {
				byte[] buf = new byte[4096];
				while (true) {
					try {
						DatagramPacket p = new DatagramPacket(buf, buf.length);
						socket.receive(p);
						String s = new String(p.getData(), 0, p.getLength(), "US-ASCII");
						// For example, "FF61" + "00410062" + "FF" sets the name to "Ab", and
						// FF61FF with nothing in between sets it empty.
						if (s.startsWith("FF61") && s.endsWith("FF")) {
							Util.ConplanName = decode(s.substring(4, s.length() - 2));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		// Daemon, so this thread never keeps the process alive.
		reader.setDaemon(true);
		reader.start();
	}

	public static String encode(String str) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			// One group per UTF-16 code unit, so a surrogate pair gives two groups.
			sb.append(String.format("%04X", (int) str.charAt(i)));
		}
		return sb.toString();
	}

	static String decode(String hex) {
		StringBuilder sb = new StringBuilder();
		// Reads whole groups of four digits only; a trailing partial group is dropped.
		for (int i = 0; i + 4 <= hex.length(); i += 4) {
			sb.append((char) Integer.parseInt(hex.substring(i, i + 4), 16));
		}
		return sb.toString();
	}

	public void send(final String msg) {
		new Thread(new Runnable() {
			public void run() {
				try {
					byte[] data = msg.getBytes("US-ASCII");
					socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(Util.ServerIP), PORT));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
