package com.dratara.gpspeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTest {

    static View openSettings() throws Exception {
        FirstPageA1 home = Host.launch();
        Host.service(GPSService.class);
        click(home.getWindow().getDecorView(), R.id.setting);
        return Host.next(SettingA.class).getWindow().getDecorView();
    }

    static String savedRow() {
        Cursor c = Util.dbo.getReadableDatabase().rawQuery("select gps,sun,mod,starttime,endtime from RSettingInfo where userid=?", new String[] {PHONE});
        String row = c.moveToFirst() ? c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getString(3) + " " + c.getString(4) : "none";
        c.close();
        return row;
    }

    @Test
    public void saveWritesRowRearmsAlarmAndShowsMinutesAtHome() throws Exception {
        View s = openSettings();
        click(s, R.id.gps5, R.id.sun, R.id.s_h_t);
        Thread.sleep(1100);
        click(s, R.id.save);

        assertEquals("5 false true 01:00 23:59", savedRow());
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(5 * 60 * 1000, shadowOf(am).getNextScheduledAlarm().getIntervalMs());
        assertEquals("5", FirstPageA1.gpstime.getText().toString());

        click(s, R.id.gps60);
        Thread.sleep(1100);
        click(s, R.id.save);
        assertEquals("60 false true 01:00 23:59", savedRow());
    }

    @Test
    public void secondSaveWithinOneSecondIsRefused() throws Exception {
        View s = openSettings();
        click(s, R.id.gps5, R.id.save);

        assertEquals("亲,慢点，稳着点,老板不急...", ShadowToast.getTextOfLatestToast());
        assertFalse(Util.dbo.tabIsDate("RSettingInfo"));
        assertEquals(30 * 60 * 1000, Util.GpsTime);
    }

    @Test
    public void savedSettingsAreReadBackAfterRestart() throws Exception {
        View s = openSettings();
        click(s, R.id.gps10, R.id.mod, R.id.e_m_b);
        ((android.widget.EditText) s.findViewById(R.id.myname)).setText("张三");
        Thread.sleep(1100);
        click(s, R.id.save);

        restartProcess();
        s = openSettings();

        assertEquals("true", s.findViewById(R.id.gps10).getTag());
        assertEquals("false", s.findViewById(R.id.gps30).getTag());
        assertEquals("false", s.findViewById(R.id.mod).getTag());
        assertEquals("true", s.findViewById(R.id.tue).getTag());
        assertEquals("58", text(s, R.id.e_minute));
        assertEquals("张三", text(s, R.id.myname));
        assertEquals(10 * 60 * 1000, Util.GpsTime);
    }

    @Test
    public void intervalIsOneChoiceDaysToggleAndArrowsWrap() throws Exception {
        View s = openSettings();
        click(s, R.id.gps1, R.id.gps60, R.id.gps60);
        assertEquals("false", s.findViewById(R.id.gps1).getTag());
        assertEquals("true", s.findViewById(R.id.gps60).getTag());

        click(s, R.id.wed);
        assertEquals("false", s.findViewById(R.id.wed).getTag());
        click(s, R.id.wed);
        assertEquals("true", s.findViewById(R.id.wed).getTag());

        click(s, R.id.e_h_t, R.id.s_m_b, R.id.s_h_b);
        assertEquals("00", text(s, R.id.e_hour));
        assertEquals("59", text(s, R.id.s_minute));
        assertEquals("23", text(s, R.id.s_hour));
        click(s, R.id.s_h_t, R.id.s_h_t);
        assertEquals("01", text(s, R.id.s_hour));
    }
}
