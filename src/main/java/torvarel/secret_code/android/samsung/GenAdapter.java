/*
 * Binds each GenDataProvider item to a list row that shows a code and its detail, with copy and
 * share buttons. Rows are inflated once and then reused through a ViewHolder kept in the view's
 * tag. The first inflated row also creates the interstitial ad whose dismiss callback copies the
 * code of the row whose copy click showed it. Copy clicks increase one counter shared by the whole
 * adapter: odd counts copy at once and start loading the ad, and even counts show the ad if it is
 * ready, so the copy waits until the ad is closed, and copy at once if it is not. Send passes the
 * code text in a plain-text ACTION_SEND intent.
 */
package torvarel.secret_code.android.samsung;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class GenAdapter extends ArrayAdapter<GenDataProvider> {
    private int layoutResourceId;
    private Context context;
    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * getView reads rows from this list by position, so it must hold at least as many items as the
     * superclass reports.
     */
    private ArrayList<GenDataProvider> data = new ArrayList<>();
    private ClipboardManager myClipboard;
    private ClipData myClip;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    // code of the row whose copy click showed the interstitial
    private String codeToCopy;

    public GenAdapter(Context context, int layoutResourceId, ArrayList<GenDataProvider> data
    ) {

        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }
    /**
     * Counts Copy clicks across all rows of this adapter, not per row, and its parity picks
     * between copying now and showing the ad.
     */
    int copyClicks=0;
    @Override

    public  View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        // Only a freshly inflated row gets a ViewHolder, a clipboard lookup and an interstitial
        // listener; recycled rows take the holder from their tag.
        if (row == null) {
            // The cast throws unless the adapter was built with an Activity context; GeneralCodes
            // passes MainActivity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();
            holder.Code = row.findViewById(R.id.code);
            holder.Detail = row.findViewById(R.id.detail);
            holder.Copy = row.findViewById(R.id.imageButtonCopy);
            holder.Send = row.findViewById(R.id.imageButtonSend);

            row.setTag(holder);
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            // The first inflated row creates the single interstitialAd that the Copy handlers of
            // all rows use, so a later row does not drop an ad that is loading or loaded.
            if (interstitialAd == null) interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.placement_id_interstitial));
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Copy the code once the ad has been closed
                    new Handler().postDelayed(
                            new Runnable() {
                                // Runs 100 ms after dismissal on the thread that created the
                                // Handler, which is the UI thread because getView runs there.
                                public void run() {
                                    myClip = ClipData.newPlainText("text", codeToCopy);
                                    myClipboard.setPrimaryClip(myClip);
                                    Toast.makeText(getContext(), "Code Copied", Toast.LENGTH_SHORT).show();

                                }
                            },
                            100);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }


            });

            } else {
            holder = (ViewHolder) row.getTag();
        }

        // Binding runs for new and recycled rows alike, so every shown field is reset from the
        // current item.
        GenDataProvider genDataProvider = data.get(position);

        holder.Code.setText(genDataProvider.getCode());
        holder.Detail.setText(genDataProvider.getDetail());
        // Both typefaces are loaded from assets on every bind, and createFromAsset throws if a
        // font path is missing from assets.
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "font/UnifiedRegular.ttf");
        holder.Detail.setTypeface(tf);
        Typeface tfCode = Typeface.createFromAsset(context.getAssets(),
                "font/ttt.ttf");
        holder.Code.setTypeface(tfCode);

        // Listeners are set again on every bind, so they always read the code that this row
        // currently shows.
        final ViewHolder finalHolder = holder;

        holder.Copy.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                 // Example: the first click makes copyClicks 1, which is odd, so the code is copied
                 // now and the ad starts loading; the second click makes copyClicks 2, so the ad is
                 // shown if it is ready and the copy happens on dismissal. If the ad is not loaded
                 // on an even click, the code is copied now, as on an odd click.
                 copyClicks++;
                // Every second click shows a loaded ad; the code is copied after it closes
                if (copyClicks % 2 == 0 && interstitialAd.isAdLoaded()) {
                    codeToCopy = finalHolder.Code.getText().toString();
                    interstitialAd.show();
                } else {

                    if (!interstitialAd.isAdLoaded()) {
                        interstitialAd.loadAd();
                          }
                // Copies the displayed text, not the data item, so it matches what the user sees
                // in this row.
                String text = finalHolder.Code.getText().toString();
                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(getContext(), "Code Copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.Send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Starts the activity from the adapter's context, which is an Activity, so no
                // new-task flag is needed.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_TEXT, finalHolder.Code.getText().toString());
                context.startActivity(sendIntent);
            }
        });

        return row;

    }


    /**
     * Caches the four child views of a row so findViewById runs only once per inflated row.
     */
    static class ViewHolder {
        TextView Code, Detail;
        ImageView Copy, Send;
    }
}
