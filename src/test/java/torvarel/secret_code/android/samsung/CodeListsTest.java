/*
 * Checks the Samsung and General code screens as a user reaches them from the dashboard. open()
 * and backThenGeneral() land on a screen and return its list, and the assert helpers check the
 * rows' text, fonts, Copy and Send buttons. The interstitial state carries over from one step to
 * the next inside a test, so each helper relies on the ad being loaded or used up at the moment it
 * taps. code() reads a row by child index, which matches the adapter position only because every
 * row is laid out.
 */
package torvarel.secret_code.android.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The two code screens, opened from the dashboard's buttons, and their rows' buttons. */
public class CodeListsTest extends DashboardTest {

    /** Taps a dashboard button; the interstitial is loaded, so the screen opens after it. */
    private ListView open(int buttonId, Class<? extends Fragment> screen, String title) {
        click(buttonId);
        // The loaded ad is shown first, so right after the tap no screen is in the main layout
        // yet.
        assertEquals(null, shown());
        // 500 ms is when the screen is expected after the ad closes.
        idle(500);
        assertEquals(screen, shown().getClass());
        assertEquals(title, activity.getTitle().toString());
        View root = shown().getView();
        assertTrue(((LinearLayout) root.findViewById(R.id.rectanguler_container)).getChildAt(0) instanceof AdView);
        assertTrue(((LinearLayout) root.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // Both screens put their codes in a list with this same id.
        return root.findViewById(R.id.listViewBlackberry);
    }

    /** Back to the dashboard, then General: the ad was used up, so the list opens at once. */
    private ListView backThenGeneral() {
        // This pops the code screen back to the dashboard. No idle runs between it and the tap, so
        // nothing posted to the main looper runs in between.
        activity.onBackPressed();
        click(R.id.bt_frag_dashboard_gen);
        return shown().getView().findViewById(R.id.listViewBlackberry);
    }

    private String code(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.code)).getText().toString();
    }

    /** The list shows every row, in the order of the screen's data, with the asset fonts. */
    private void assertShowsAllCodes(ListView list, int count, String first, String last) {
        assertEquals(count, list.getAdapter().getCount());
        // The child count equals the adapter count only if every row is laid out at once, with
        // none left off screen; the index loop below depends on this.
        assertEquals(count, list.getChildCount());
        for (int row = 0; row < count; row++) {
            View view = list.getChildAt(row);
            Object item = list.getAdapter().getItem(row);
            // The cast also works for the General list, because GenDataProvider extends
            // SamsungDataProvider.
            assertEquals(((SamsungDataProvider) item).getCode(), code(list, row));
            assertTrue(((TextView) view.findViewById(R.id.detail)).getText().length() > 0);
        }
        assertEquals(first, code(list, 0));
        assertEquals(last, code(list, count - 1));
        TextView row = list.getChildAt(0).findViewById(R.id.code);
        // The font is read from the first row only; here it is the code view's typeface, and the
        // Help screen uses a different file.
        assertEquals("font/ttt.ttf", shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void samsungButtonListsEverySamsungCode() {
        ListView list = open(R.id.bt_frag_dashboard_samsung, SamSungFragment.class, "Samsung");
        // 117 Samsung rows; the first and last codes pin the data's order.
        assertShowsAllCodes(list, 117, "*#0*#", "*#2663#");
    }

    @Test
    public void generalButtonListsEveryGeneralCode() {
        ListView list = open(R.id.bt_frag_dashboard_gen, GeneralCodes.class, "General Secret Codes");
        // 52 General rows.
        assertShowsAllCodes(list, 52, "*#06#", "*#872564#");
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read, which is where one copied code lands.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void copy(ListView list, int row) {
        list.getChildAt(row).findViewById(R.id.imageButtonCopy).performClick();
    }

    /**
     * The first tap copies at once and loads the ad; the second shows it and copies the tapped
     * row's code once it closes; the count is shared by all rows.
     */
    private void assertCopies(ListView list) {
        // Opening the screen used up the ad, so this tap copies at once; idle(0) then runs what
        // the tap posted.
        copy(list, 1);
        idle(0);
        assertEquals(code(list, 1), clipboard());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the check at the second copy prove that a new toast appeared,
        // not the old one.
        ShadowToast.reset();

        copy(list, 2);
        // The ad is shown, so the clipboard still holds row 1 until the deferred copy runs within
        // 100 ms.
        assertEquals(code(list, 1), clipboard());
        idle(100);
        assertEquals(code(list, 2), clipboard());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());

        copy(list, 3);
        // The ad was just used up, so this row copies without a wait.
        assertEquals(code(list, 3), clipboard());

        // A quick second tap finds the ad still loading, so it copies at once.
        copy(list, 4);
        assertEquals(code(list, 4), clipboard());
    }

    @Test
    public void copyPutsTheTappedCodeOnTheClipboardInBothLists() {
        assertCopies(open(R.id.bt_frag_dashboard_samsung, SamSungFragment.class, "Samsung"));
        assertCopies(backThenGeneral());
    }

    private void assertShares(ListView list, int row) {
        list.getChildAt(row).findViewById(R.id.imageButtonSend).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(code(list, row), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sendSharesTheRowsCodeInBothLists() {
        assertShares(open(R.id.bt_frag_dashboard_samsung, SamSungFragment.class, "Samsung"), 4);
        // Rows 4 and 5 are simply rows other than the first, so the intent text is not checked
        // only against row 0.
        assertShares(backThenGeneral(), 5);
    }

    /** Rows of 100 px with 2 px dividers: 3 rows give 304 px; no adapter leaves the height. */
    @Test
    public void listHeightHelpersAddRowsAndDividers() {
        for (int screen = 0; screen < 2; screen++) {
            ListView list = new ListView(activity);
            // Height 7 is a marker that shows whether the helper wrote the height at all.
            list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 7));
            fit(screen, list);
            // With no adapter, each helper returns without touching the height.
            assertEquals(7, list.getLayoutParams().height);

            // The layout id 0 is never inflated, because getView builds every row itself.
            list.setAdapter(new ArrayAdapter<String>(activity, 0, new String[] {"a", "b", "c"}) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View row = new View(getContext());
                    row.setMinimumHeight(100);
                    return row;
                }
            });
            list.setDividerHeight(2);
            fit(screen, list);
            // The sum is 3 × 100 for the rows plus 2 × 2 for the two dividers between them.
            assertEquals(304, list.getLayoutParams().height);
        }
    }

    private static void fit(int screen, ListView list) {
        // Screen 0 uses the Samsung helper and 1 the General one, so one loop checks both with the
        // same numbers.
        if (screen == 0) {
            SamSungFragment.justifyListViewHeightBasedOnChildren(list);
        } else {
            GeneralCodes.justifyListViewHeightBasedOnChildren(list);
        }
    }
}
