/*
 * A fragment screen that lists code strings with their descriptions through GenAdapter. It also
 * places a rectangle ad of height 250 and a banner of height 50 from the ad SDK into containers in
 * its layout. getData builds the fixed list in display order each time the view is created, and
 * the adapter is attached before either ad starts loading. A static helper can size a ListView to
 * the combined height of all its rows, so that the list shows every row without scrolling on its
 * own.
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

public class GeneralCodes extends Fragment{
    GenAdapter genAdapter;
    ExpandableHeightListView generalListView;
    MainActivity mMainActivity;
    private AdView adView;

    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;

  /**
   * No arguments are passed, so all of the screen's content comes from getData.
   */
  public static GeneralCodes newInstance() {
        return new GeneralCodes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.samsungse, container, false);
        // The cast requires this fragment to be hosted by MainActivity; that activity is also the
        // context that GenAdapter casts to Activity.
        mMainActivity = (MainActivity)getActivity();
        // This throws unless the layout declares this id as an ExpandableHeightListView.
        generalListView = rootView.findViewById(R.id.listViewBlackberry);
        // A new list and a new adapter are built on every onCreateView, so coming back to this
        // screen rebuilds all rows.
        genAdapter = new GenAdapter(mMainActivity,R.layout.samsung_adapter,getData());
        generalListView.setAdapter(genAdapter);
        getActivity().setTitle("General Secret Codes");
        // The containers come from the layout inflated just above, so each view creation adds
        // exactly one new ad view to each and makes a new ad request.
        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = rootView.findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = rootView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the ad views of this view; onCreateView makes new ones when it comes back.
        adView_rectanguler.destroy();
        adView.destroy();
        super.onDestroyView();
    }




    // Codes and descriptions shown in the list
    private ArrayList<GenDataProvider> getData() {
        // Rows appear in insertion order. Some code strings occur more than once, with the same or
        // different descriptions (for example "*#*#7780#*#*" with "Do Factory Restore" and "Remove
        // Google account"), and each occurrence becomes a separate row.
        final ArrayList<GenDataProvider> codes = new ArrayList<>();
        codes.add(new GenDataProvider("*#06#", "Discover IMEI"));
        codes.add(new GenDataProvider("*#*#1234#*#*", "Display Firmware Information"));

        codes.add(new GenDataProvider("*#*#2664#*#*", "Touch Screen Test"));
        codes.add(new GenDataProvider("*#7465625#", " Device lock status"));
        codes.add(new GenDataProvider("*#*#232339#*#*", " Wireless LAN Testing"));
        codes.add(new GenDataProvider("*#*#0*#*#*", "Screen Testing"));
        // One entry can hold two alternatives joined by OR in a single string; Copy and Send pass
        // the whole string unchanged.
        codes.add(new GenDataProvider("*#*#0673#*#*OR*#*#0289#*#*", "Audio Testing"));
        codes.add(new GenDataProvider("*#*#7594#*#*", "Turn off your smartphone"));
        codes.add(new GenDataProvider("*#08008#", "Check the USB"));
        codes.add(new GenDataProvider("*#0*#", "Service menu"));
        codes.add(new GenDataProvider("*#*#4636#*#*", "Display device information"));
        codes.add(new GenDataProvider("*2767*4387264636*", "Product code"));
        codes.add(new GenDataProvider("*#*#232338#*#*", "Show Wi-Fi Mac Address"));
        codes.add(new GenDataProvider("*#*#8255#*#*", "Access the Gtalk service"));
        codes.add(new GenDataProvider("*#*#36245#*#*", "Access Email Information"));
        codes.add(new GenDataProvider("*#*#225#*#*", "View calendar events"));
        codes.add(new GenDataProvider("*#*#34971539#*#*", "Camera Information"));
        codes.add(new GenDataProvider("*#*#0842#*#*", "Internal lighting test"));
        codes.add(new GenDataProvider("*#8736364#", "Update menu"));
        codes.add(new GenDataProvider("*#3282*727336*#", "Data usage status"));
        codes.add(new GenDataProvider("*#273283*255*3282*#", "Data Creation"));
        codes.add(new GenDataProvider("*#*#4986*2650468#*#*", "Secret menu"));
        // The trailing space is part of the code text, so it is copied and shared along with the
        // rest.
        codes.add(new GenDataProvider("*#*#44336#*#* ", "Build the device"));
        codes.add(new GenDataProvider("*#*#7780#*#*", "Do Factory Restore"));
        codes.add(new GenDataProvider("*2767*3855#", "Delete everything from the phone"));
        codes.add(new GenDataProvider("*#*#273283*255*663282*#*#*", "Backup photos and videos"));
        codes.add(new GenDataProvider("*#*#1472365#*#*", "Test the GPS"));
        codes.add(new GenDataProvider("*#*#7262626#*#*", "Field Test."));
        codes.add(new GenDataProvider("*#9090#", "Diagnostic Configuration"));
        codes.add(new GenDataProvider("*#*#7780#*#*", "Remove Google account"));
        codes.add(new GenDataProvider("*2767*3855#", "Reinstall firmware"));
        codes.add(new GenDataProvider("*#12580*369#", "Software and Hardware Information"));
        codes.add(new GenDataProvider("*#*#2663#*#*", "Touch Screen Information"));
        codes.add(new GenDataProvider("*#*#3264#*#*", "Version of RAM memory"));
        codes.add(new GenDataProvider("*#*#0588#*#*", "Proximity sensor test."));
        codes.add(new GenDataProvider("*#*#232331#*#*", "Bluetooth test"));
        codes.add(new GenDataProvider("*#*#232337#*#", "Device Bluetooth information"));
        codes.add(new GenDataProvider("*#*#197328640#*#*", "Enter test mode"));
        codes.add(new GenDataProvider("*#*#1111#*#*", "Software version"));
        codes.add(new GenDataProvider("*#*#2222#*#*", "Hardware version"));
        codes.add(new GenDataProvider("*#*#8351#*#*", "Activate voice dialing"));
        codes.add(new GenDataProvider("*#*#8350#*#*", "Disable voice dialing"));
        codes.add(new GenDataProvider("*#*#0673#*#*OR*#*#0289#*#*", "Audio Testing"));
        codes.add(new GenDataProvider("*#*#7594#*#*", "Turn off your smartphone"));
        codes.add(new GenDataProvider("*#*#7262626#*#*", "Field Test."));
        codes.add(new GenDataProvider("*#9090#", "Diagnostic Configuration"));
        codes.add(new GenDataProvider("*#*#7780#*#*", "Remove Google account"));
        codes.add(new GenDataProvider("*2767*3855#", "Reinstall firmware"));
        codes.add(new GenDataProvider("*#*#528#*#**", "Wi-Fi Test"));
        codes.add(new GenDataProvider("*#301279#", "SDPA / HSUPA Panel"));
        codes.add(new GenDataProvider("*#0228#", "Battery information"));
        codes.add(new GenDataProvider("*#872564#", "USB Control"));

        return codes;
    }
//ListView adjustHeight
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {

        // Adds up the measured height of every row plus the dividers and sets the total as the
        // list's fixed height. Returns without changes when no adapter is set.
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView inflates a new row for each item; with GenAdapter, each
            // such call also sets the shared interstitial's listener again.
            View listItem = adapter.getView(i, null, listView);
            // UNSPECIFIED for both axes lets each row report its height at its unconstrained
            // width.
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        // getLayoutParams returns null until the list has a parent or params set, so the list must
        // already be laid into a container.
        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Example: 3 rows of 100 px with 2 px dividers give 300 + 2 * 2 = 304. An empty adapter
        // gives 0 plus minus one divider height.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();

}

}
