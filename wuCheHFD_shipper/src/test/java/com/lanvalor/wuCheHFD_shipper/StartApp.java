/*
 * Starts the app from SplashActivity for a manual look at its first screen. It accepts the
 * agreement popup if one shows, then follows each activity the current screen starts, building it
 * from its intent, until none is left. It then drains the main looper 150 times with a 20 ms sleep
 * each, about three seconds, so network answers can land. Finally it prints the final screen's
 * texts and renders its window into a PNG.
 */
package com.lanvalor.wuCheHFD_shipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts HFD in its host against the running backend stand-in (UrlContent's default address): the launcher, the
 * agreement accepted, the screen it comes to; prints that screen's texts and writes target/hfd-start.png.
 * Run with: mvn -q -pl wuCheHFD_shipper test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The popup is null or hidden when the agreement was accepted before, so it is only
        // clicked when showing.
        PopupWindow agreement = JobTestBase.popup();
        if (agreement != null && agreement.isShowing()) {
            agreement.getContentView().findViewById(R.id.btn_determine).performClick();
        }
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // An intent without a component, such as an implicit one, cannot be built as an
            // activity and is skipped.
            if (next.getComponent() == null) continue;
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println(screen.getClass().getSimpleName() + ": " + JobTestBase.texts(root));
        // Native graphics mode makes draw paint real pixels. The bitmap matches the root view's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/hfd-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
