/*
 * Runs the launcher end to end under Robolectric. It sets up the backend through AppHarness,
 * starts MainActivity and waits for backend goods on the home. It then saves a picture and a text
 * dump of that screen and clicks through the category, cart and mine tabs. Last, it presses the
 * switch button and builds SojournActivity from the intent that button starts. Native graphics
 * mode and the fixed 360x640dp xxhdpi qualifiers give the screenshot real pixels at a fixed size.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SojournActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: the launcher shows the mall home from the backend, its tabs, and the travel part. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStartTest {

    @Test
    public void mainActivityShowsTheHomeFromTheBackendItsTabsAndTheTravelPart() throws Exception {
        // Called before the activity is built, so the home's first load goes to the backend set up
        // here.
        AppHarness.backend();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        final View root = activity.getWindow().getDecorView();
        // The screenshot is taken only after this text appears, so the saved picture holds the
        // loaded home rather than an empty one.
        waitUntil("the home's new goods", () -> texts(root).contains("明前龙井 250g"));
        screenshot(root);

        activity.findViewById(R.id.btn_classification).performClick();
        waitUntil("the category tab", () -> texts(root).contains("绿茶"));
        activity.findViewById(R.id.btn_shopping_car).performClick();
        // The cart and mine tabs are checked through their fragment tags, because shown needs the
        // fragment both added and visible.
        waitUntil("the cart tab", () -> shown(activity, "shoppingFragmentTag"));
        activity.findViewById(R.id.btn_mine).performClick();
        waitUntil("the mine tab", () -> shown(activity, "mineFragmentTag"));

        activity.findViewById(R.id.btn_switch).performClick();
        // Under Robolectric the click only records the start intent, so the travel activity is
        // built by hand from that same intent and gets whatever extras MainActivity put in it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SojournActivity.class.getName(), next.getComponent().getClassName());
        SojournActivity sojourn = Robolectric.buildActivity(SojournActivity.class, next).setup().get();
        waitUntil("the travel home tab", () -> shown(sojourn, "lHomeFragmentTag"));
        assertTrue(((android.widget.RadioButton) sojourn.findViewById(R.id.btn_lhome)).isChecked());
    }

    /**
     * Gives false for a tag not yet added and also for a fragment that is added but hidden.
     */
    private static boolean shown(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /** Leaves what the launcher shows under target/: start-screen.png and start-screen.txt. */
    private static void screenshot(View root) throws Exception {
        // With the xxhdpi factor of 3, the 360x640dp screen is 1080x1920 px; the decor view must
        // already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(Paths.get("target"));
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The text dump is written as UTF-8 so the Chinese labels survive whatever the default
        // charset is.
        Files.write(Paths.get("target/start-screen.txt"), texts(root).getBytes(StandardCharsets.UTF_8));
    }
}
