/*
 * Launches the app the way a launcher does. The manifest's launch intent is resolved to a class,
 * built, and checked to be the splash screen. The paused main looper is then advanced in two steps
 * around the one-second mark to prove that the dashboard starts no sooner and no later. Finally
 * the intent the splash started is used to build the dashboard.
 */
package torvarel.secret_code.android.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as a launcher does: the manifest's launcher activity, then what it opens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    @SuppressWarnings("unchecked")
    public void splashOpensTheDashboardAfterOneSecond() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(SplashScreenActivity.class, splash.getClass());
        assertNotNull(splash.findViewById(android.R.id.content));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // peek leaves the queue as it is, so a started activity would still be there for the read
        // below.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 900 + 200 = 1100 ms passes the one-second mark, so MainActivity must now be started and
        // the splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the intent the splash started checks the same launch path that a user
        // takes.
        MainActivity dashboard = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(dashboard.findViewById(R.id.bt_frag_dashboard_samsung));
    }
}
