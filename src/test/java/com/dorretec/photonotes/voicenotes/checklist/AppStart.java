/*
 * Launches MainActivity under Robolectric with native graphics and runs five seconds of the main
 * looper's scheduled work. It then prints the current navigation destination's resource name,
 * whether the activity is finishing, the latest toast, and every visible non-empty text that
 * collectTexts gathers from the decor view tree. Last, it draws that decor view into a bitmap and
 * writes it as a PNG.
 */
package com.dorretec.photonotes.voicenotes.checklist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric, as the host, builds the app's own Application and
 * MainActivity the way Android does, runs the main looper for a few seconds, prints the screen
 * reached and saves a screenshot to target/screen.png. It sets no installer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Class<? extends Activity> main = (Class<? extends Activity>)
                Class.forName("com.dorretec.photonotes.voicenotes.checklist.MainActivity");
        Activity activity = Robolectric.buildActivity(main).setup().get();
        // Runs every task posted to the paused main looper within five seconds, so delayed work
        // has happened before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        NavDestination destination = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination();
        System.out.println("Screen: " + (destination == null ? "none"
                : activity.getResources().getResourceEntryName(destination.getId())));
        System.out.println("Finishing: " + activity.isFinishing());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Texts shown:" + texts);

        // Bitmap.createBitmap rejects a zero width or height, so a decor view with no size still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist or FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // INVISIBLE and GONE both end the walk, so nothing inside a hidden container is reported.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
