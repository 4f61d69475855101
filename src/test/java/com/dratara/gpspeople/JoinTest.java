/*
 * Checks joining a group from the settings screen. The typed name and group id are sent, and the
 * popup shows the group name the server answers with. Only OK after a known group saves the
 * membership locally and updates the settings and home screens.
 */
package com.dratara.gpspeople;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JoinTest extends AppTest {

    /** Types a name and group id on the settings screen, taps reset and returns the popup. */
    static View join(View settings, String name, String groupId) throws Exception {
        ((EditText) settings.findViewById(R.id.myname)).setText(name);
        ((EditText) settings.findViewById(R.id.myconplanid)).setText(groupId);
        Thread.sleep(1100);
        click(settings, R.id.reset);
        // getLatestPopupWindow returns null until some popup has been shown, which the empty-field
        // test relies on.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }

    @Test
    public void joinSendsToServerShowsGroupNameAndOkSavesIt() throws Exception {
        View s = SettingTest.openSettings();
        View popup = join(s, "张三", "1001");

        assertTrue(Host.waitFor(() -> text(popup, R.id.reg_txt).equals("外勤一组")));
        // members is keyed by phone, so joining again replaces the earlier name and group.
        assertArrayEquals(new String[] {"张三", "1001"}, server.members.get(PHONE));
        click(popup, R.id.but_ok);
        assertEquals("1001", Util.dbo.getConplanID(PHONE));
        assertEquals("外勤一组", text(s, R.id.myconplanname));
        // Read through the static field, which holds the most recently created home screen.
        assertEquals("外勤一组", FirstPageA1.companyno.getText().toString());

        View again = join(s, "欧阳司马诸葛", "1002");
        assertTrue(Host.waitFor(() -> text(again, R.id.reg_txt).equals("外勤二组")));
        // A second join with a six-character name and another group replaces the first entry.
        assertArrayEquals(new String[] {"欧阳司马诸葛", "1002"}, server.members.get(PHONE));
        click(again, R.id.but_ok);
        assertEquals("1002", Util.dbo.getConplanID(PHONE));
    }

    @Test
    public void unknownGroupIsSaidAndOkSavesNothing() throws Exception {
        // Starts with a group name already set; after the not-found text, OK must save nothing,
        // and the server must hold no membership.
        Util.ConplanName = "外勤一组";
        View popup = join(SettingTest.openSettings(), "张三", "9999");

        assertTrue(Host.waitFor(() -> text(popup, R.id.reg_txt).equals("未查找到您所要加入的群")));
        click(popup, R.id.but_ok);
        assertFalse(Util.dbo.tabIsDate("RegistInfo"));
        assertFalse(server.members.containsKey(PHONE));
    }

    @Test
    public void okBeforeTheServerAnswersSavesNothing() throws Exception {
        Util.ConplanName = "外勤一组";
        View s = SettingTest.openSettings();
        // With the server stopped no reply comes; 2.5 s and an idle let pending work run before
        // OK, which must keep the old group name.
        server.stop();
        View popup = join(s, "张三", "1002");
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        click(popup, R.id.but_ok);
        assertFalse(Util.dbo.tabIsDate("RegistInfo"));
        assertEquals("外勤一组", text(s, R.id.myconplanname));
    }

    @Test
    public void emptyNameOrGroupSendsNothing() throws Exception {
        View s = SettingTest.openSettings();
        assertNull(join(s, "", "1001"));
        assertEquals("亲,至少有文字才好提交啊...", ShadowToast.getTextOfLatestToast());
        assertNull(join(s, "张三", ""));
        // Gives any stray send time to reach the server before checking that none did.
        Thread.sleep(200);
        assertTrue(server.members.isEmpty());
    }

    @Test
    public void fieldsAreUtf16CodeUnitsAsFourUpperCaseHexDigits() {
        // 'A' is 0x41 and 'b' is 0x62, each padded to four digits.
        assertEquals("00410062", UdpClient.encode("Ab"));
        assertEquals("5F204E09", UdpClient.encode("张三"));
        // A character outside the Basic Multilingual Plane is two code units, so it takes eight
        // digits.
        assertEquals("D83DDE00", UdpClient.encode("\uD83D\uDE00"));
    }
}
