package com.mitarel.quketang;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mitarel.quketang.ui.course.IndexTabActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import schoolstub.SchoolServer;

/**
 * README's start command: runs the school server's stand-in and the app's launcher under
 * Robolectric, prints what the home screen shows once it settles and saves a picture of it to
 * target/start-screen.png where Robolectric can draw here. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // SchoolServer.start(0) is given port 0, so the address is printed as the server reports
        // it rather than assumed.
        SchoolServer server = SchoolServer.start(0);
        System.out.println("school stand-in at " + server.address());
        AppDriver.useSchool(server);
        IndexTabActivity home = AppDriver.start();
        // Gives the home screen's loads time to finish before its texts are read and drawn.
        AppDriver.settle(4000);
        System.out.println("== the screen shows:");
        for (String text : AppDriver.visibleTexts(home)) {
            System.out.println(text);
        }
        // Drawing has its own catch so that a failure costs only the picture: the texts are
        // already printed and the server below is still stopped.
        try {
            View screen = home.getWindow().getDecorView();
            // Uses the decor view's laid-out size; a zero width or height makes createBitmap
            // throw, which lands in the catch.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("== no picture: Robolectric cannot draw here (" + e + ")");
        }
        server.stop();
    }
}
