/*
 * Runs the whole app once under Robolectric. It resets state and starts the backend, launches the
 * manifest's launcher activity, then draws that activity's window into a 720x1280 bitmap and
 * checks that the saved PNG is not empty. The server is stopped in finally, after the optional
 * wait.
 */
package com.qualerel.cardriver;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): the backend replacement on loopback,
 * MyApplication created by Robolectric from the manifest, the launcher activity started, and a PNG
 * of the screen written to target/start.png. Set -Dstart.seconds=N to keep the backend up that long
 * after the picture (for trying the server by hand).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The launcher is looked up from the manifest's launcher entry, so the test follows
            // whatever activity the manifest names; a manifest without one leaves launch null and
            // fails on the next line.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup drives the activity through create, start and resume with the launch intent,
            // so onCreate sees the same intent a real launch would give.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
            View root = activity.getWindow().getDecorView();
            // Measure and layout are forced at 720x1280 so the decor view has a size to draw at;
            // the bitmap below uses the same size, so nothing is cut off or left blank.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("started " + launcher.getName() + " against " + server.baseUrl() + "; screen: " + png.getAbsolutePath());
            assertTrue(png.length() > 0);
            // start.seconds defaults to 0, so a plain run does not wait; a value of N becomes
            // N*1000 ms.
            Thread.sleep(Long.getLong("start.seconds", 0L) * 1000L);
        } finally {
            // Stopped in finally so the backend is shut down even when drawing or the assert
            // fails.
            server.stop();
        }
    }
}
