/*
 * Launches the main activity against the local backend that BackendRule starts and waits until the
 * movie list has rows. It then prints every visible non-empty text in the window to standard
 * output. Finally it renders the decor view into an ARGB bitmap written as PNG, which needs a
 * target directory under the working directory or FileOutputStream throws.
 */
package com.torrino.zhuanzhuan;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrino.zhuanzhuan.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the backend stand-in on a free loopback port, the launcher activity against
 * it, the texts it shows printed and its window saved as target/start.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The capture must wait for the asynchronous load, or it would show an empty list.
        BackendRule.await(() -> activity.movieItemAdapter.getItemCount() > 0);
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("saved target/start.png");
    }

    private static void printTexts(View view) {
        // Hidden and gone views are skipped together with everything below them. Recursion is
        // depth first in child order, so output follows the on-screen tree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
