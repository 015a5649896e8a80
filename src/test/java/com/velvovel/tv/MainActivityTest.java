package com.velvovel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: opens the home screen the way the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentOpensTheHomeScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.velvovel.tv");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        MainActivity home = (MainActivity) Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(MainActivity.class), launch).setup().get();
        assertEquals("Velvovel TV", ((TextView) home.findViewById(R.id.txtAppName)).getText().toString());
        for (int id : new int[] {R.id.btnNewsPortal, R.id.btnVideoNews, R.id.btnLiveTV, R.id.btnContent,
                R.id.imgFacebook, R.id.imgInstagram, R.id.imgYoutube}) {
            assertNotNull(home.findViewById(id));
        }
    }
}
