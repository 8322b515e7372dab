/*
 * Starts the app's launcher screen in Robolectric and records what it shows. The launch Intent
 * comes from the package manager, so the activity is chosen by the manifest, not by a fixed class.
 * The visible texts are printed depth-first, and the decor view is drawn into a bitmap saved as a
 * PNG.
 */
package com.norrebex.cabcoupons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as a launcher would: prints each text on its first screen and
 * saves a picture of it as target/start-screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is known only at run time, so it is loaded by name and cast
        // unchecked. With no launcher entry, launch is null and this line throws.
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        View decor = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either size
        // is 0. NATIVE graphics mode makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        // try-with-resources closes the file even when compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, so a visible child under a
        // hidden parent prints nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // The recursion goes depth-first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
