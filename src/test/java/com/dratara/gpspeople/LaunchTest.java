package com.dratara.gpspeople;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensHomeWithSavedGroupAndIntervalAndStartsBothServices() throws Exception {
        Util.dbo = new DBOpenHelper(RuntimeEnvironment.getApplication());
        Util.dbo.insertdate("insert into RSettingInfo values ('" + PHONE
                + "','张三','1001','外勤一组',5,'true','true','true','true','true','true','true','08:00','18:00')");

        FirstPageA1 home = Host.launch();

        assertEquals("外勤一组", text(home.getWindow().getDecorView(), R.id.companyno));
        assertEquals("5", text(home.getWindow().getDecorView(), R.id.gpstime));
        assertEquals(PHONE, Util.Phonetel);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(GPSService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(RestartService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }
}
