package com.dratara.gpspeople;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import javax.imageio.ImageIO;

public class WorkReportTest extends AppTest {

    static View openReport() throws Exception {
        FirstPageA1 home = Host.launch();
        click(home.getWindow().getDecorView(), R.id.logtxt);
        return Host.next(WorkActivity.class).getWindow().getDecorView();
    }

    static File photo(String name) throws Exception {
        Util.createPath();
        File f = new File(Util.getPath(), name);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    static void write(View report, String title, String body) {
        ((EditText) report.findViewById(R.id.et_Title)).setText(title);
        ((EditText) report.findViewById(R.id.et_MessageTxt)).setText(body);
        click(report, R.id.save);
    }

    @Test
    public void saveSendsReportUploadsPhotoAndEmptiesFolder() throws Exception {
        byte[] jpg = Files.readAllBytes(photo("140509_1.jpg").toPath());
        photo("140509_2.jpg");
        photo("140509_3.jpg");
        View report = openReport();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH)
                + "日 星期" + "日一二三四五六".charAt(today.get(Calendar.DAY_OF_WEEK) - 1) + " 工作日报", text(report, R.id.et_Title));
        String imageId = Util.ImgPath;

        write(report, "周报", "走访了三家客户");

        assertTrue(Host.waitFor(() -> server.reports.size() == 1 && server.uploads.size() == 3));
        assertArrayEquals(new String[] {PHONE, "周报", "走访了三家客户", imageId}, Arrays.copyOf(server.reports.get(0), 4));
        assertArrayEquals(jpg, server.uploads.get("140509_1.jpg"));
        assertEquals(0, Util.getPath().list().length);
        assertEquals("", Util.ImgPath);
        click(report, R.id.playbut);
        Host.next(TempCameraPreview.class);
    }

    @Test
    public void emptyTitleOrBodySendsNothing() throws Exception {
        View report = openReport();
        String imageId = Util.ImgPath;
        write(report, " ", "内容");
        assertEquals("还是要写个标题...", ShadowToast.getTextOfLatestToast());
        write(report, "标题", "");
        assertEquals("还是要写点内容再提交...", ShadowToast.getTextOfLatestToast());
        assertEquals(imageId, Util.ImgPath);
    }

    @Test
    public void cameraSavesPhotosUpToThreeAndLongPressDeletesOne() throws Exception {
        photo("a.jpg");
        photo("b.jpg");
        View report = openReport();
        click(report, R.id.playbut);
        TempCameraPreview camera = Host.next(TempCameraPreview.class);
        click(camera.getWindow().getDecorView(), R.id.arc_hf_img_start);
        assertTrue(camera.isFinishing());
        assertEquals(3, Util.getImagePathSize());
        assertEquals(1, Util.getPath().list((d, n) -> n.startsWith(Util.ImgPath + "_") && n.endsWith(".jpg")).length);

        report = openReport();
        click(report, R.id.playbut);
        assertEquals("亲,只能拍摄3张照片上传...您可以删除后再拍", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        report.findViewById(R.id.addimg2).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Util.getImagePathSize());
        click(report, R.id.playbut);
        Host.next(TempCameraPreview.class);
    }

    @Test
    public void savedReportIsListedAndReopens() throws Exception {
        View report = openReport();
        write(report, "周报", "走访了三家客户");
        assertTrue(Host.waitFor(() -> server.reports.size() == 1));

        click(report, R.id.select);
        SelectLog logs = Host.next(SelectLog.class);
        android.widget.ListView lv = (android.widget.ListView) logs.findViewById(R.id.lv);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("周报", text(lv.getAdapter().getView(0, null, lv), R.id.title));
        shadowOf(lv).performItemClick(0);

        View reopened = Host.next(WorkActivity.class).getWindow().getDecorView();
        assertEquals("周报", text(reopened, R.id.et_Title));
        assertEquals("走访了三家客户", text(reopened, R.id.et_MessageTxt));
    }
}
