/*
 * Starts each test on the dashboard with its interstitial already loaded, and offers helpers that
 * advance the paused main looper and read which screen is shown.
 */
package torvarel.secret_code.android.samsung;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Tests that start on the dashboard, MainActivity, with its interstitial loaded. */
@RunWith(RobolectricTestRunner.class)
public abstract class DashboardTest {
    MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void idle(long millis) {
        // The clock moves on by millis and runs every task that falls due; 0 runs only tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        idle(0);
    }

    Fragment shown() {
        // The current screen lives in main_layout; null means the bare dashboard.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }
}
