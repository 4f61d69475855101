package com.dratara.gpspeople;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.GpsServer;

/** Each test: the server stand-in up, the phone known, Util as a new process has it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String PHONE = "13800000001";
    static final double LAT = 39.9087, LNG = 116.3975;
    GpsServer server;

    @Before
    public void up() throws Exception {
        restartProcess();
        server = Host.server();
        Host.phone(PHONE, LAT, LNG, "北京市东城区东长安街");
    }

    @After
    public void down() {
        server.stop();
    }

    /**
     * Util's static fields survive between tests in the same JVM, so they are set back to their
     * starting values; dbo and udpClient are not reset, and WelcomeA keeps an existing udpClient.
     */
    static void restartProcess() {
        Util.Phonetel = Util.Myname = Util.Conplanid = Util.ConplanName = Util.ImgPath = "";
        Util.s_hour = Util.s_minute = Util.e_hour = Util.e_minute = Util.StratsTime = Util.EndTime = "";
        Util.GpsTime = 30 * 60 * 1000;
        Util.m0 = Util.m1 = Util.m2 = Util.m3 = Util.m4 = Util.m5 = Util.m6 = true;
        Util.isQun = false;
        Util.Lat = Util.Lng = 0;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks run in the given order on views found under root.
     */
    static void click(View root, int... ids) {
        for (int id : ids) root.findViewById(id).performClick();
    }
}
