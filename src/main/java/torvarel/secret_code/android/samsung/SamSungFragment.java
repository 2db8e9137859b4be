/*
 * Shows a fixed list of Samsung dial codes with short descriptions, plus a rectangle ad and a
 * banner ad on the same screen. onCreateView inflates the layout, binds a SamsungAdapter over the
 * list that getData builds, sets the host's title, then creates both ad views, adds them to their
 * containers and starts loading them. onDestroyView destroys the same two ad views, so it relies
 * on onCreateView having filled those fields for the current view. A static helper sets a list
 * view's height to the sum of its rows' heights plus the dividers between them.
 */
package torvarel.secret_code.android.samsung;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Hosted by MainActivity, which onCreateView casts to, and built through newInstance or the empty
 * constructor.
 */
public class SamSungFragment extends Fragment {

    /**
     * Banner ad view; it is created in onCreateView and destroyed in onDestroyView, so each view
     * gets its own instance.
     */
    private AdView adView;
    /**
     * Host activity, cached on each onCreateView and used as the Context for the adapter and both
     * ad views.
     */
    MainActivity mMainActivity;
    /**
     * Rectangle ad view; it follows the same create and destroy cycle as the banner field.
     */
    private AdView adView_rectanguler;


    /**
     * Adapter over the list that getData returns; it is rebuilt with each new view.
     */
    SamsungAdapter samsungAdapter;

    /**
     * List that shows the codes, looked up in the inflated layout on each onCreateView.
     */
    ExpandableHeightListView samsungListView;
    private InterstitialAd interstitialAd;


    /**
     * Returns a fragment with no arguments, since onCreateView reads nothing from a Bundle.
     */
    public static SamSungFragment newInstance() {
        return new SamSungFragment();
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public SamSungFragment() {
        // Required empty public constructor
    }


    /**
     * Runs each time the fragment needs a view, so the adapter and both ad views are built again
     * on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Passing false for attachToRoot leaves attaching the root view to the framework.
        View rootView = inflater.inflate(R.layout.samsungse, container, false);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mMainActivity = (MainActivity) getActivity();


        // The id must exist in the samsungse layout, or the setAdapter call below fails on null.
        samsungListView = rootView.findViewById(R.id.listViewBlackberry);
        // getData builds a new list on each call, so a re-created view starts from the full list
        // again.
        samsungAdapter = new SamsungAdapter(mMainActivity, R.layout.samsung_adapter,getData());
        samsungListView.setAdapter(samsungAdapter);
        // Sets the host activity's title, not a title inside the fragment's own view.
        getActivity().setTitle("Samsung");


        /******************************************   ADDS    **********************************************************************************************/

        adView_rectanguler= new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        // The container id must be in the samsungse layout, or addView below throws a
        // NullPointerException.
        LinearLayout adContainer_rectanguler = rootView.findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        // loadAd is called only after the view is in its container, so the ad has a place to show
        // as soon as it loads.
        adView_rectanguler.loadAd();


        // Uses the same activity context as the rectangle ad but its own placement id and a
        // 50-high banner size.
        adView = new AdView(mMainActivity,  getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = rootView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Starts loading the banner; nothing in this method waits for the result.
        adView.loadAd();


        /******************************************   ADDS    **********************************************************************************************/


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the ad views of this view; onCreateView makes new ones when it comes back.
        adView_rectanguler.destroy();
        // Both ad views are destroyed before super.onDestroyView, while the fragment's view still
        // exists.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Builds a new list on each call, in display order: the adapter shows row i from entry i.
     */
    private ArrayList<SamsungDataProvider> getData() {

        // Entries are not checked for repeats, so a code added more than once shows as a separate
        // row each time.
        ArrayList<SamsungDataProvider> providers = new ArrayList<>();


        // Each provider pairs the code text shown in the row, which copy and send also use, with
        // the description shown beside it.
        providers.add(new SamsungDataProvider("*#0*#","General Test Mode."));
        providers.add(new SamsungDataProvider("*#*#7780#*#*","Factory soft reset"));
        providers.add(new SamsungDataProvider("*#0228#","ADC Reading"));
        providers.add(new SamsungDataProvider("*#273283*255*3282*#","Data Create Menu"));
        providers.add(new SamsungDataProvider("*#0001#","Serial number"));
        providers.add(new SamsungDataProvider("*#8999*523#","LCD Brightness"));
        providers.add(new SamsungDataProvider("*#8999*327#","EEP Menu"));
        providers.add(new SamsungDataProvider("#*2474#","Charging duration"));
        providers.add(new SamsungDataProvider("#*3676#","Format Flash Volume"));
        providers.add(new SamsungDataProvider("*#8736364#","OTA Update Menu."));
        providers.add(new SamsungDataProvider("*#301279#","HSDPA/HSUPA Control menu."));
        providers.add(new SamsungDataProvider("*#0842#","Vibra Motor Test Mode."));
        providers.add(new SamsungDataProvider("*#*#1472365#*#*","GPS Test Setting."));
        providers.add(new SamsungDataProvider("*#*#197328640#*#*","Service mode main Menu."));
        providers.add(new SamsungDataProvider("*#0*#","General Test Mode."));
        providers.add(new SamsungDataProvider("*#0588#","Proximity Sensor Test Mode."));
        providers.add(new SamsungDataProvider("*#273283*255*3282*#","Data Create Menu."));
        providers.add(new SamsungDataProvider("*#44336#","Software Version Info."));
        providers.add(new SamsungDataProvider("*#273283*255*663282*#","Data Create SD Card."));
        providers.add(new SamsungDataProvider("*#3282*727336*#","Data Usage Status."));
        providers.add(new SamsungDataProvider("*#*#7780#*#*","Factory Soft Reset."));
        providers.add(new SamsungDataProvider("*#*#1472365#*#*","GPS Test Settings."));
        providers.add(new SamsungDataProvider("*#7465625*782*#","Configure Network Lock NSp"));
        providers.add(new SamsungDataProvider("*#7465625*27*#","Inset NetworkLock NSp/CP."));
        providers.add(new SamsungDataProvider("*#746#","Debug Dump Mode."));
        providers.add(new SamsungDataProvider("*#1575#","GPS Control Menu."));
        providers.add(new SamsungDataProvider("*#232338#","WLAN MAC Address."));
        providers.add(new SamsungDataProvider("#*22673#","Pause Recordimg"));
        providers.add(new SamsungDataProvider("#*22674#","Resume Recordimg"));
        providers.add(new SamsungDataProvider("#*22675#","AMR playback"));
        providers.add(new SamsungDataProvider("#*22676#","AMR stop play"));
        providers.add(new SamsungDataProvider("*#07#","It show SAR limit level info."));
        providers.add(new SamsungDataProvider("*#528#","WLAN Engineering Mode"));
        providers.add(new SamsungDataProvider("*#7412365#","Camera Firware Menu."));
        providers.add(new SamsungDataProvider("*#07#","Test History."));
        providers.add(new SamsungDataProvider("*#1111#","Shows software version(G-S)"));
        providers.add(new SamsungDataProvider("*#2222#","Shows hardware version(G-S)"));
        providers.add(new SamsungDataProvider("*#1234#","Shows PDA and firmware info(G-S)"));
        providers.add(new SamsungDataProvider("*#12580*369#","Shows both S/H versions"));
        providers.add(new SamsungDataProvider("*#92782#","Phone Model"));
        providers.add(new SamsungDataProvider("#*5737425","JSVS Mode"));
        providers.add(new SamsungDataProvider("*#2255#","Call list"));
        providers.add(new SamsungDataProvider("#*7200#","Tone Generator mode"));
        providers.add(new SamsungDataProvider("#*7828#","Task Screen"));
        providers.add(new SamsungDataProvider("#*2562#","Restart phone"));
        providers.add(new SamsungDataProvider("#*2565#","No Blocking"));
        providers.add(new SamsungDataProvider("#*2886#","Auto answer On/Off"));
        providers.add(new SamsungDataProvider("#7666#","White Screen"));
        providers.add(new SamsungDataProvider("#*2286#","Data battery"));
        providers.add(new SamsungDataProvider("*#7353#","Test things like Camera, Sound etc."));
        providers.add(new SamsungDataProvider("*#0011#","It shows info about GSM Network"));
        providers.add(new SamsungDataProvider("*#0228#","It shows battery status"));
        providers.add(new SamsungDataProvider("*#0283#","It controls packet loopback settings"));
        providers.add(new SamsungDataProvider("*#0808#","It shows USB settings"));
        providers.add(new SamsungDataProvider("*#9900#","It allows to enter in System Dump Mode"));
        providers.add(new SamsungDataProvider("*#2663#","This shows touchscreen firmware info."));
        providers.add(new SamsungDataProvider("*#22558463#","It is used to rest total call time"));
        providers.add(new SamsungDataProvider("*#272*IMEI#","Used to change the sales code"));
        providers.add(new SamsungDataProvider("#7465625*638*#","Insert Network Lock control Key"));

        // The list goes on in the same code-then-description form; the order here is the order on
        // screen.
        providers.add(new SamsungDataProvider("*#2263# ","RF Band Selection"));
        providers.add(new SamsungDataProvider("*#0842#","Vibra Motor Test Mode"));
        providers.add(new SamsungDataProvider("*#8736364# ","OTA Update Menu"));
        providers.add(new SamsungDataProvider("*#272*HHMM#","Change/Display CSS Code."));
        providers.add(new SamsungDataProvider("*#7465625*77*#","Insert Operator Lock Keycode."));
        providers.add(new SamsungDataProvider("*7465625*638*#","Configure Network Lock MCC/MNC."));
        providers.add(new SamsungDataProvider("*#12580*369#","Software & WH info."));
        providers.add(new SamsungDataProvider("*#232337#","Bluetooth Address Info."));
        providers.add(new SamsungDataProvider("*#232331#","Bluetooth Test Mode."));
        providers.add(new SamsungDataProvider("*#0782#","Real Time Clock Test."));
        providers.add(new SamsungDataProvider("*#272*imei#","Change/Display CSS Code."));
        providers.add(new SamsungDataProvider("*#*#3636#*#*","General Setting Mode."));
        providers.add(new SamsungDataProvider("*#0283#","Audio Loopback Control."));
        providers.add(new SamsungDataProvider("*#34971539#","Camera Firmware Update."));
        providers.add(new SamsungDataProvider("*#0526#","WLAN Engineering Mode."));
        providers.add(new SamsungDataProvider("*#746#","Debug Dump Mode."));
        providers.add(new SamsungDataProvider("*#1575#","GPS Control Menu."));
        providers.add(new SamsungDataProvider("*#3214789650#","LBS Test Mode."));
        providers.add(new SamsungDataProvider("*#745#","RIL Dump Menu."));
        providers.add(new SamsungDataProvider("*#03#","NAND Flash S/N."));
        providers.add(new SamsungDataProvider("*#4238378#","GCF Configuration."));
        providers.add(new SamsungDataProvider("*#7594#","Remap Shut Down To End Call Task."));
        providers.add(new SamsungDataProvider("*#0289#","Melody Test Mode."));
        providers.add(new SamsungDataProvider("*#0589#","Light Sensor Test Mode."));
        providers.add(new SamsungDataProvider("*#0673#","Audio Test Mode."));
        providers.add(new SamsungDataProvider("*#*#34971539#*#*","Camera Firware Menu."));
        providers.add(new SamsungDataProvider("*#80#","Unknown."));
        providers.add(new SamsungDataProvider("*#3214789#","GCF Mode Status."));
        providers.add(new SamsungDataProvider("*#272886#","Auto Answer Selection."));
        providers.add(new SamsungDataProvider("*#0589#","Light Sensor Test Mode."));
        providers.add(new SamsungDataProvider("*#0673#","Audio Test Mode."));
        providers.add(new SamsungDataProvider("*#872564#","USB Logging Control."));
        providers.add(new SamsungDataProvider("*#7353#","Quick Test Menu."));
        providers.add(new SamsungDataProvider("*2767*4387264636#","Sellout SMS/PCODE View."));
        providers.add(new SamsungDataProvider("*#7465625#","View Phone Lock Status."));
        providers.add(new SamsungDataProvider("*#7284#","USB I2C Mode Control."));
        providers.add(new SamsungDataProvider("*#232339#","WLAN Test Mode."));
        providers.add(new SamsungDataProvider("*2767*3855#","ROM Firmware Default Setting."));
        providers.add(new SamsungDataProvider("*2767*4387264636#","To Display Product Code"));
        providers.add(new SamsungDataProvider("*#232339#","WLAN Test Mode."));
        providers.add(new SamsungDataProvider("*2767*3855#","ROM Firmware Default Setting."));
        providers.add(new SamsungDataProvider("#82558#","Time On"));
        providers.add(new SamsungDataProvider("#*7462#","SIM Phase"));
        providers.add(new SamsungDataProvider("#*8466#","Old Time"));
        providers.add(new SamsungDataProvider("#*2255#","Call Failed"));
        providers.add(new SamsungDataProvider("*#7465625*638*#","Insert Network Keycode."));
        providers.add(new SamsungDataProvider("*#0228#","ADC Reading."));
        providers.add(new SamsungDataProvider("*#7465625*27*#","Insert Content Provider Keycode."));
        providers.add(new SamsungDataProvider("*#7465625*782*#","Insert Partial Network Lock Keycode."));
        providers.add(new SamsungDataProvider("*#7465625*77*#","Insert Network Lock Keycode SP."));
        providers.add(new SamsungDataProvider("*#2263#","RF Band Selection."));
        providers.add(new SamsungDataProvider("*#9090#","Diagnostic Configuration."));
        providers.add(new SamsungDataProvider("*#232339#","WLAN Test Mode."));
        providers.add(new SamsungDataProvider("*2767*3855#","ROM Firmware Default Setting."));
        providers.add(new SamsungDataProvider("*#272*HHMM#","Change/Display CSS Code."));
        providers.add(new SamsungDataProvider("*2767*4387264636#","To Display Product Code"));
        providers.add(new SamsungDataProvider("*#272*imei#","Change/Display CSS Code."));
        providers.add(new SamsungDataProvider("*#2663#","TPS/TSK Firmware Update."));


        // Returned to the adapter, which reads entries by position.
        return providers;

    }

    /**
     * Sets a list view's height so that all rows fit at once. Example: three rows that measure 40
     * each, with a divider height of 2, give 120 + 2 × (3 − 1) = 124.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {

        // Rows are measured through the list's own adapter, so the adapter has to be set before
        // this is called.
        ListAdapter adapter = listView.getAdapter();

        // With no adapter there are no rows to measure, and the layout params stay as they are.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // getView is called for each position with no view to reuse, so each row is inflated anew
        // just for measuring.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, listView);
            // UNSPECIFIED in both directions lets each row report its natural height. Rows whose
            // height depends on the parent's width may measure wrong.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Sums only the rows' heights; the gaps between rows are added afterwards.
            totalHeight += view.getMeasuredHeight();
        }
        // The list's current layout params are changed in place, so the list must already have
        // params from its parent.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so there is one fewer divider than there are rows.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        // Setting the params again and requesting a layout makes the new height take effect on the
        // next layout pass.
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
