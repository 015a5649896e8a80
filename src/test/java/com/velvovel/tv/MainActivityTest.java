/*
 * Drives the home screen under Robolectric in three tests. The first starts it from the launcher
 * intent and checks its title and buttons. The second steps paused choreographer frames to check
 * the title's sliding gradient and the live button's pulse. The third clicks the outside links and
 * checks the view intents they start. The helpers idleFor and shift let the animation checks
 * compare the gradient's horizontal offset at known points on the looper's clock.
 */
package com.velvovel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The home screen. Its first test is the README's start command: it opens the app as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentOpensTheHomeScreen() throws Exception {
        // The intent names only an action, a category and the package, so the package manager
        // picks the activity from the manifest rather than the test.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.velvovel.tv");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Fails if the manifest's launcher entry points anywhere but MainActivity.
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // Building from the resolved name rather than the class literal starts exactly what the
        // launcher would, and asSubclass throws if that class is not a MainActivity.
        MainActivity home = (MainActivity) Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(MainActivity.class), launch).setup().get();
        assertEquals("Velvovel TV", ((TextView) home.findViewById(R.id.txtAppName)).getText().toString());
        // Only presence is checked here; what the link buttons do is left to the other tests.
        for (int id : new int[] {R.id.btnNewsPortal, R.id.btnVideoNews, R.id.btnLiveTV, R.id.btnContent,
                R.id.imgFacebook, R.id.imgInstagram, R.id.imgYoutube}) {
            assertNotNull(home.findViewById(id));
        }
    }

    @Test
    public void titleGradientSlidesWithoutEndAndLiveButtonPulses() {
        ShadowChoreographer.setPaused(true); // each idleFor now steps the frames
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = screen.get();
        TextView title = home.findViewById(R.id.txtAppName);
        // The shader is read once before any frame runs, so the later checks rely on the animation
        // moving this same object's local matrix.
        LinearGradient gradient = (LinearGradient) title.getPaint().getShader();

        idleFor(16); // the first frame starts the animator
        idleFor(1500);
        // After 1516 ms the offset is 500 within half a pixel, and finding 500 again three seconds
        // later shows the slide restarts instead of stopping at its end.
        assertEquals(500f, shift(gradient), 0.5f);
        idleFor(3000); // a whole cycle later it has started again
        assertEquals(500f, shift(gradient), 0.5f);

        Animation pulse = home.findViewById(R.id.btnLiveTV).getAnimation();
        assertEquals(AlphaAnimation.class, pulse.getClass());
        assertEquals(Animation.INFINITE, pulse.getRepeatCount());
        assertEquals(Animation.REVERSE, pulse.getRepeatMode());
        Transformation alpha = new Transformation();
        // Pinning the start time to 0 makes 400 and 800 absolute sample times, so the expected
        // alphas do not depend on where the looper's clock stands.
        pulse.setStartTime(0);
        pulse.getTransformation(400, alpha);
        assertEquals(0.7f, alpha.getAlpha(), 0.001f);
        pulse.getTransformation(800, alpha);
        assertEquals(0.4f, alpha.getAlpha(), 0.001f);

        // Once the screen is destroyed the gradient stops sliding and no longer holds it.
        screen.pause().stop().destroy();
        // The offset is taken after destroy, so any last frame from teardown is already counted,
        // and a second of further frames must not move it at all.
        float shiftAtDestroy = shift(gradient);
        idleFor(1000);
        assertEquals(shiftAtDestroy, shift(gradient), 0f);
    }

    @Test
    public void outsideLinksHandTheirAddressToAViewer() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are paired by index, so a new button needs its address at the same
        // position. The news and video buttons are left out because they open screens inside the
        // app.
        int[] ids = {R.id.btnLiveTV, R.id.btnContent, R.id.imgFacebook, R.id.imgInstagram, R.id.imgYoutube};
        String[] urls = {"https://news-portal.example/live_video_page", "https://news-portal.example/content",
                "https://www.facebook.com/profile.php?id=100000000000000",
                "https://www.instagram.com/example_official?igsh=EXAMPLE_SHARE_ID",
                "https://www.youtube.com/@example_channel"};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }

        // With no app to view it, the tap tells the user and the home screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.btnLiveTV).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    /**
     * While the choreographer is paused, advancing the main looper also runs the frames due in
     * that span, which is how the gradient test moves its animation.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the x translation of the gradient's local matrix, where a sliding shader keeps its
     * offset.
     */
    private static float shift(LinearGradient gradient) {
        Matrix matrix = new Matrix();
        gradient.getLocalMatrix(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }
}
