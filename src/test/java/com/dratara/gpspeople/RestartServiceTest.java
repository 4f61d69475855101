package com.dratara.gpspeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

public class RestartServiceTest extends AppTest {

    @Test
    public void pollRelaunchesTheAppWhenNoTaskRunsAndDestroyStartsItAgain() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ServiceController<RestartService> service = Robolectric.buildService(RestartService.class).create();

        Intent relaunch = null;
        for (int i = 0; i < 400 && relaunch == null; i++) {
            Thread.sleep(100);
            relaunch = app.getNextStartedActivity();
        }
        assertNotNull("no relaunch within 40 s", relaunch);
        assertEquals(WelcomeA.class.getName(), relaunch.getComponent().getClassName());

        service.destroy();
        assertEquals(RestartService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }
}
