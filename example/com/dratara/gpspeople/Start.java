package com.dratara.gpspeople;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stub.GpsServer;

/**
 * The start: runs the app under Robolectric with the server stand-in, prints what the home screen
 * shows and saves a screenshot to target/home.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        GpsServer server = Host.server();
        try {
            Host.phone("13800000001", 39.9087, 116.3975, "北京市东城区东长安街");
            FirstPageA1 home = Host.launch();
            Host.service(GPSService.class);
            Host.service(RestartService.class);
            // Gives up after about 10 s without failing; the printout then says that nothing was
            // reported yet.
            Host.waitFor(() -> server.positions.containsKey(Util.Phonetel));
            System.out.println("phone:      " + Util.Phonetel);
            System.out.println("group:      " + ((TextView) home.findViewById(R.id.companyno)).getText());
            System.out.println("interval:   " + ((TextView) home.findViewById(R.id.gpstime)).getText() + " min");
            String[] p = server.positions.get(Util.Phonetel);
            System.out.println("reported:   " + (p == null ? "nothing yet" : String.join(", ", p)));
            View root = home.getWindow().getDecorView();
            // NATIVE graphics mode makes root.draw fill the bitmap with real pixels; the decor
            // view already has its laid-out size from setup.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/home.png");
        } finally {
            server.stop();
        }
    }
}
