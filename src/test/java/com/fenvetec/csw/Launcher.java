/*
 * Builds the main activity through Robolectric, has its surface view draw one frame into a bitmap
 * and saves that bitmap as a PNG. It makes no assertions, so it fails only if one of these steps
 * throws.
 */
package com.fenvetec.csw;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fenvetec.csw.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app in Robolectric and writes one frame of the ruler screen to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The size matches the 960 by 540 dp screen in the qualifiers at xhdpi's factor of 2.
        Bitmap frame = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        activity.binding.surfaceView.drawFrame(new Canvas(frame));
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
