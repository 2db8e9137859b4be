/*
 * Tests the dashboard activity: its toolbar, banner and buttons, the back stack kept by
 * addMainFragment and removeFragment, the exit dialog on Back, and the navigation drawer. Each
 * test starts with the interstitial loaded, as DashboardTest sets up. A tap or Back that finds it
 * loaded shows it and acts 500 ms later, while one that finds it used up acts at once. Tests use a
 * tap that finds no ad to start a new load, so the order of taps within a test matters.
 */
package torvarel.secret_code.android.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends DashboardTest {

    @Test
    public void dashboardShowsToolbarBannerButtonsAndMenu() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals("Samsung Codes", ((Button) activity.findViewById(R.id.bt_frag_dashboard_samsung)).getText());
        assertEquals("General Codes", ((Button) activity.findViewById(R.id.bt_frag_dashboard_gen)).getText());
        assertEquals("Help", ((Button) activity.findViewById(R.id.bt_frag_dashboard_help)).getText());
        assertEquals("More Apps", ((Button) activity.findViewById(R.id.bt_frag_dashboard_more)).getText());
        // Only the return value is checked; the menu's items are not.
        assertTrue(activity.onCreateOptionsMenu(toolbar.getMenu()));
    }

    /** The first tap finds the interstitial loaded; the next finds it used up and opens at once. */
    @Test
    public void screenButtonsWaitForTheLoadedAdThenOpenAtOnceAndReload() {
        click(R.id.bt_frag_dashboard_help);
        // 499 ms then 1 ms pins the delay to exactly 500 ms after the tap.
        idle(499);
        assertNull(shown());
        idle(1);
        assertTrue(shown() instanceof HelpFragment);
        assertEquals("Help Menu", activity.getTitle().toString());
        TextView[] texts = {activity.findViewById(R.id.help), activity.findViewById(R.id.of),
                activity.findViewById(R.id.secretCode), activity.findViewById(R.id.draw)};
        for (TextView text : texts) {
            assertFalse(text.getText().toString().isEmpty());
            // All four help texts share one asset font, read back through the shadow typeface.
            assertEquals("font/UnifiedRegular.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        }
        LinearLayout banner = shown().getView().findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        click(R.id.bt_frag_dashboard_gen);
        // Help used up the ad, so click's own idle(0) is enough for the screen to open.
        assertTrue(shown() instanceof GeneralCodes);

        // The not-loaded tap started a load, so this tap shows the ad again.
        click(R.id.bt_frag_dashboard_samsung);
        assertTrue(shown() instanceof GeneralCodes);
        idle(500);
        assertTrue(shown() instanceof SamSungFragment);
    }

    @Test
    public void moreOpensTheStorePage() {
        click(R.id.bt_frag_dashboard_more);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The VIEW intent carries the developer page on the Play Store website.
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer"), store.getData());
    }

    private void addEachScreen() {
        activity.addMainFragment(SamSungFragment.newInstance());
        activity.addMainFragment(GeneralCodes.newInstance());
        activity.addMainFragment(HelpFragment.newInstance());
        idle(0);
        // Three different screens give three back stack entries.
        assertEquals(3, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backPopsAndAddMainFragmentReusesAScreenOnTheStack() {
        addEachScreen();

        activity.onBackPressed();
        // Back pops Help, leaving General on top.
        idle(0);
        assertTrue(shown() instanceof GeneralCodes);

        activity.addMainFragment(SamSungFragment.newInstance());
        idle(0);
        // Adding a screen that is already on the stack goes back to it, so the count falls from 2
        // to 1 instead of growing.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(shown() instanceof SamSungFragment);
    }

    @Test
    public void removeFragmentPopsOnlyAboveThreeEntries() {
        addEachScreen();
        // With exactly three entries removeFragment refuses and returns false, and the stack keeps
        // its size.
        assertFalse(activity.removeFragment());
        idle(0);
        assertEquals(3, activity.getSupportFragmentManager().getBackStackEntryCount());

        // A plain Fragment is a fourth entry, above the limit, so the next remove pops it.
        activity.addMainFragment(new Fragment());
        idle(0);
        assertTrue(activity.removeFragment());
        idle(0);
        assertEquals(3, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    private AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts, so one that was dismissed reads as none.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /**
     * The first Back shows the loaded ad and asks after it closes; the ad is then used up, so
     * later Backs ask at once. A button tap in between opens its screen, not the dialog.
     */
    @Test
    public void backOnTheDashboardAsksToExit() {
        activity.onBackPressed();
        idle(499);
        assertNull(latestDialog());
        idle(1);
        AlertDialog dialog = latestDialog();
        assertEquals("Exit?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Negative dismisses the dialog and keeps the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The ad is used up, so General opens at once, and Back then returns to the dashboard.
        click(R.id.bt_frag_dashboard_gen);
        activity.onBackPressed();
        // That not-loaded tap started a load, which click's idle(0) finished, so Help waits 500 ms
        // behind the ad and no exit dialog appears.
        click(R.id.bt_frag_dashboard_help);
        idle(500);
        assertTrue(shown() instanceof HelpFragment);
        assertNull(latestDialog());
        // This Back pops Help; the next one is on the dashboard with the ad used up, so the dialog
        // shows at once.
        activity.onBackPressed();
        idle(0);

        activity.onBackPressed();
        idle(0);
        // Neutral opens the app's own Play Store listing to rate it.
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=torvarel.secret_code.android.samsung"), rate.getData());

        activity.onBackPressed();
        idle(0);
        // Positive finishes the activity.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemClosesTheStartDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once, before the close is tested.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(activity.onNavigationItemSelected(new RoboMenuItem()));
        // The drawer slides shut as it is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // 30 frames of 20 ms give 600 ms for the drawer to settle shut, as each draw lets it move
        // on.
        for (int frame = 0; frame < 30; frame++) {
            idle(20);
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
