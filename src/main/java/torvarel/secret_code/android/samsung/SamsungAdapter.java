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

/**
 * Adapter that shows one code per row, with a copy button and a share button for each row.
 */
public class SamsungAdapter extends ArrayAdapter<SamsungDataProvider>  {

    private Context context;
    private int layoutResourceId;
    private ArrayList<SamsungDataProvider> data = new ArrayList<>();
    private InterstitialAd interstitialAd;
    /**
     * Counts copy clicks across all rows, so the interstitial alternates between clicks no matter
     * which row was clicked.
     */
    int copyClicks = 0;

    AdRequest adRequest;

    private ClipboardManager myClipboard;
    private ClipData myClip;

    // code of the row whose copy click showed the interstitial
    private String codeToCopy;

    private AdView adView;
    private AdView adView_rectanguler;


    public SamsungAdapter(Context context , int layoutResourceId , ArrayList<SamsungDataProvider> data ) {
        super( context, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.context =  context;
        this.data =  data;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        final ViewHolder holder;

        if(row == null){
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            row= inflater.inflate(layoutResourceId,parent,false);
            holder = new ViewHolder();
            holder.Code = row.findViewById(R.id.code);
            holder.Detail = row.findViewById(R.id.detail);
            holder.Copy = row.findViewById(R.id.imageButtonCopy);
            holder.Send = row.findViewById(R.id.imageButtonSend);

            row.setTag(holder);

            // Runs only when a new row is inflated, so the clipboard field is overwritten once for
            // each inflated row. The first inflated row creates the one interstitial that the copy
            // clicks of all rows share, so a later row does not drop an ad that is loading or
            // loaded.
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);


            if (interstitialAd == null) interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.placement_id_interstitial_adapter));

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Copy the code shortly after the interstitial is closed
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myClip = ClipData.newPlainText("text", codeToCopy);
                            myClipboard.setPrimaryClip(myClip);

                            Toast.makeText(getContext(), "Code Copied", Toast.LENGTH_SHORT).show();

                        }
                    }, 100);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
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


        }
        else{
            holder =(ViewHolder)row.getTag();

        }

        SamsungDataProvider provider = data.get(position);

        holder.Code.setText(provider.getCode());
        holder.Detail.setText(provider.getDetail());

        // A new Typeface is created from assets on every bind, including for recycled rows.
        Typeface typeface=Typeface.createFromAsset(context.getAssets(), "font/UnifiedRegular.ttf");
        holder.Detail.setTypeface(typeface);

        Typeface typefaceCode=Typeface.createFromAsset(context.getAssets(), "font/ttt.ttf");
        holder.Code.setTypeface(typefaceCode);



        holder.Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Odd counts copy right away and start loading the ad. Even counts show the ad
                // only when it has loaded, and the copy then happens on dismiss. If the ad has not
                // loaded on an even click, the code is copied right away as on an odd count.
                copyClicks+=1;

                // every second click shows a loaded interstitial instead of copying right away
                if(copyClicks%2 == 0 && interstitialAd.isAdLoaded()){

                    codeToCopy = holder.Code.getText().toString();
                    interstitialAd.show();

                }

                else {

                    if(!interstitialAd.isAdLoaded()) {

                        interstitialAd.loadAd();

                    }

                    String text = holder.Code.getText().toString();
                    myClip = ClipData.newPlainText("text", text);
                    myClipboard.setPrimaryClip(myClip);

                    Toast.makeText(getContext(), "Code Copied", Toast.LENGTH_SHORT).show();

                }
            }
        });

        holder.Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent listIntent = new Intent();
                listIntent.setAction(Intent.ACTION_SEND);
                listIntent.setType("text/plain");
                listIntent.putExtra(Intent.EXTRA_TEXT, holder.Code.getText().toString() );

                // Starts the chooser-less share intent using the adapter's context, which is the
                // hosting activity.
                context.startActivity(listIntent);

            }
        });

        return row;
    }

    static   class ViewHolder  {


        TextView Code;
        TextView Detail;
        ImageView Copy;
        ImageView Send;

    }

}
