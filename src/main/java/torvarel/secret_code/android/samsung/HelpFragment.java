/*
 * The help screen: inflates its layout, sets the activity title, applies one asset font to four
 * text views, and adds a banner ad of height 50 to its banner container. The cast to MainActivity
 * means only that activity can host it.
 */
package torvarel.secret_code.android.samsung;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class HelpFragment extends Fragment {
    MainActivity mMainActivity;
    TextView help,off,howto,draw;
    private AdView adView;

    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;
    AdRequest adRequest;

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View rootView = inflater.inflate(R.layout.fragment_help, container, false);
        mMainActivity = (MainActivity)getActivity();
        getActivity().setTitle("Help Menu");
        help = rootView.findViewById(R.id.help);
        off = rootView.findViewById(R.id.of);
        howto = rootView.findViewById(R.id.secretCode);
        draw = rootView.findViewById(R.id.draw);

        // The same font file is loaded four times, once per text view; createFromAsset throws if
        // the file is missing from assets.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                "font/UnifiedRegular.ttf");
        help.setTypeface(tf);

        Typeface tf1 = Typeface.createFromAsset(getContext().getAssets(),
                "font/UnifiedRegular.ttf");
        off.setTypeface(tf1);

        Typeface tf2 = Typeface.createFromAsset(getContext().getAssets(),
                "font/UnifiedRegular.ttf");
        howto.setTypeface(tf2);

        Typeface tf3 = Typeface.createFromAsset(getContext().getAssets(),
                "font/UnifiedRegular.ttf");
        draw.setTypeface(tf3);

        // The banner is created with the activity context and loaded as soon as it is attached, so
        // each view creation makes a new banner request.
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = rootView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the banner of this view; onCreateView makes a new one when it comes back.
        adView.destroy();
        super.onDestroyView();
    }


}
