package com.dratara.gpspeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ColleaguesTest extends AppTest {

    /** The phone has joined group; the home screen's radar, then its search, opens SelectUser. */
    SelectUser search(String group) throws Exception {
        FirstPageA1 home = Host.launch();
        // Membership is written straight into RegistInfo instead of going through the join flow;
        // the last, empty value is the group name.
        Util.dbo.insertdate("insert into RegistInfo values ('" + PHONE + "','张三','" + group + "','')");
        Host.service(GPSService.class);
        // Waits until GPSService has reported, so distances are measured from the phone's fix and
        // not from 0,0.
        assertTrue(Host.waitFor(() -> Util.Lat == LAT));
        click(home.getWindow().getDecorView(), R.id.mapbnt);
        click(Host.next(LeiDaSelect.class).getWindow().getDecorView(), R.id.s_lei);
        return Host.next(SelectUser.class);
    }

    void colleague(String phone, String name, double lat, String addr) {
        // members holds the name and group id; positions holds longitude, latitude, address and
        // time.
        server.members.put(phone, new String[] {name, "1001"});
        server.positions.put(phone, new String[] {String.valueOf(LNG), String.valueOf(lat), addr, "2026-12-16 09:30:00"});
    }

    @Test
    public void colleaguesComeNearestFirstWithDistanceAndTapShowsThemOnTheMap() throws Exception {
        colleague("13800000002", "李四", LAT + 0.0135, "王府井");
        colleague("13800000003", "王五", LAT + 0.0045, "天安门");
        // A member with no position, and a member moved into group 1002 just below, must both be
        // left out, which leaves two rows.
        server.members.put("13800000004", new String[] {"赵六", "1001"});
        colleague("13800000005", "钱七", LAT, "别的群");
        server.members.get("13800000005")[1] = "1002";

        ListView list = (ListView) search("1001").findViewById(R.id.ld_list);

        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list), second = list.getAdapter().getView(1, null, list);
        assertEquals("王五", text(first, R.id.username));
        // 0.0045 degrees of latitude is about 500 m and 0.0135 degrees about 1.5 km, so the nearer
        // colleague comes first.
        assertTrue(text(first, R.id.licheng).matches("50\\d米"));
        assertEquals("天安门", text(first, R.id.addr));
        assertEquals("李四", text(second, R.id.username));
        assertEquals("1.5公里", text(second, R.id.licheng));

        shadowOf(list).performItemClick(0);
        WebView map = (WebView) Host.next(MapActivity.class).findViewById(R.id.mapView);
        String url = shadowOf(map).getLastLoadedUrl();
        // The marker URL carries the tapped row's latitude, then its longitude.
        assertTrue(url, url.contains("location=" + (LAT + 0.0045) + "," + LNG));
        assertTrue(url, url.contains("%E7%8E%8B%E4%BA%94"));
    }

    @Test
    public void groupWithNoPositionsSaysSo() throws Exception {
        // The group has a member but no positions.
        server.members.put("13800000004", new String[] {"赵六", "1001"});
        search("1001");
        assertEquals("亲,未搜索到您的同事所在位置,快通知他们上传定位数据吧...", ShadowToast.getTextOfLatestToast());
    }
}
