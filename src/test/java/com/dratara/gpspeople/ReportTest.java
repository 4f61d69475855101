package com.dratara.gpspeople;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;

public class ReportTest extends AppTest {

    /** Launches the app, then fires GPSService's alarm once and runs the service it starts. */
    static void fireAlarm() throws Exception {
        Host.launch();
        Host.service(GPSService.class);
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        shadowOf(am).getNextScheduledAlarm().operation.send();
        Host.service(GPSService.class);
    }

    @Test
    public void firedAlarmSendsPositionAndAddressAndKeepsItAsOwn() throws Exception {
        fireAlarm();

        assertTrue(Host.waitFor(() -> server.positions.containsKey(PHONE)));
        assertArrayEquals(new String[] {"116.3975", "39.9087", "北京市东城区东长安街"}, Arrays.copyOf(server.positions.get(PHONE), 3));
        assertEquals(LAT, Util.Lat, 0);
        assertEquals(LNG, Util.Lng, 0);
    }

    @Test
    public void nothingIsSentOnADayOffOutsideTheHoursOrWithoutAFix() throws Exception {
        Calendar now = Calendar.getInstance();
        Util.m0 = Util.m1 = Util.m2 = Util.m3 = Util.m4 = Util.m5 = Util.m6 = false;
        fireAlarm();
        Thread.sleep(500);

        restartProcess();
        boolean morning = now.get(Calendar.HOUR_OF_DAY) < 12;
        Util.StratsTime = morning ? "12:00" : "00:00";
        Util.EndTime = morning ? "23:59" : "11:59";
        fireAlarm();
        Thread.sleep(500);

        restartProcess();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        fireAlarm();
        Thread.sleep(500);

        assertTrue(server.positions.isEmpty());
    }
}
