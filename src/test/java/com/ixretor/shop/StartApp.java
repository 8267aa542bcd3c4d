package com.ixretor.shop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixretor.shop.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app from its launcher against the backend stand-in and shows what a user
 * sees: the screen on top, its visible texts, and a picture of it in target/start.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * With -Dstart.user=ACCOUNT -Dstart.password=PASSWORD it also agrees to the privacy terms and logs in
 * (accounts in stubs/backend/seed/accounts.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen;
        String user = System.getProperty("start.user");
        if (user == null || user.isEmpty()) {
            screen = AppDriver.follow(AppDriver.launch(SplashActivity.class));
        } else {
            screen = AppDriver.start(user, System.getProperty("start.password", ""));
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== screen on top: " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(root)) {
            System.out.println("   " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }
}
