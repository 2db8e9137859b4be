/*
 * The dashboard activity: four buttons open the code screens or help, or send the user to a store
 * page, and fragments are swapped into main_layout through addMainFragment. A single interstitial
 * ad is shared by the buttons and the back key. When it is loaded, a button or back press shows it
 * and records the pending action in chosenScreen or isBackPressed, and the dismiss callback
 * carries that action out 500 ms later. When it is not loaded, the action runs at once and a new
 * load starts. The StartApp SDK is set up and its ad is shown at startup, and instance state is
 * never saved.
 */
package torvarel.secret_code.android.samsung;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    Button samsung, help, more, gen;
    /**
     * The screen the last dashboard button asked for: 0 is SamSungFragment, 1 is GeneralCodes, 2
     * is HelpFragment. The dismiss callback reads it to open that screen after the ad.
     */
    int chosenScreen;
    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;
    AdRequest adRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is set up before its ad is requested two lines below.
        StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID",true);
        setContentView(R.layout.activity_main);
        StartAppAd.showAd(this);
        samsung = findViewById(R.id.bt_frag_dashboard_samsung);
        help = findViewById(R.id.bt_frag_dashboard_help);
        more = findViewById(R.id.bt_frag_dashboard_more);
        gen = findViewById(R.id.bt_frag_dashboard_gen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // One interstitial serves the three screen buttons and the back key, so whichever shows it
        // first uses up the loaded ad.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {


                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After the ad closes, exit or open the screen that was chosen
                new Handler().postDelayed(
                        new Runnable() {
                            // Runs 500 ms after the ad closes. A pending back press takes priority
                            // and is cleared before the exit dialog, so later dismissals go back
                            // to opening a screen by chosenScreen. Example: tapping gen while the
                            // ad is loaded sets chosenScreen to 1 and shows the ad, and dismissing
                            // it adds GeneralCodes.
                            public void run() {
                                if (isBackPressed) {
                                    isBackPressed=false;
                                    showExitDialog();

                                } else if (chosenScreen == 0)
                                { addMainFragment(SamSungFragment.newInstance());

                                } else if (chosenScreen == 1) {
                                    addMainFragment(GeneralCodes.newInstance());

                                }
                                else if (chosenScreen==2){
                                    addMainFragment(HelpFragment.newInstance());

                                }

                            }
                        },
                        500);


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
        // The first load starts as soon as the listener is set, so an early button tap may already
        // find the ad ready.
        interstitialAd.loadAd();
        samsung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenScreen = 0;
                // If the ad is shown, opening the screen is left to the dismiss callback.
                // Otherwise the screen opens now and a load starts, so a later tap can show an ad.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                } else {
                    addMainFragment(SamSungFragment.newInstance());
                    interstitialAd.loadAd();
                }
            }
        });
        gen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenScreen = 1;

                // Same pattern as the Samsung button, with chosenScreen set to 1.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                } else {
                    addMainFragment(GeneralCodes.newInstance());
                    interstitialAd.loadAd();
                }


            }
        });

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenScreen = 2;

                // Same pattern again, with chosenScreen set to 2.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                } else {
                    addMainFragment(HelpFragment.newInstance());
                    interstitialAd.loadAd();
                }


            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web store page with ACTION_VIEW; startActivity throws if no installed
                // app can handle it.
                Intent store = new Intent(Intent.ACTION_VIEW);
                store.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer"));
                startActivity(store);





            }
        });

    }

    /**
     * Set only when a back press at the root shows the ad, so that the dismiss callback opens the
     * exit dialog instead of a screen.
     */
    boolean isBackPressed;

    @Override
    public void onBackPressed() {
        // With no back-stack entries the dashboard is showing, so back leads to the exit dialog,
        // after the ad if one is loaded. Otherwise the default handling pops the top fragment.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (entryCount == 0) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                // Dismissal needs the user to close the ad, so the flag is set before the callback
                // reads it.
                isBackPressed = true;
            } else {
                showExitDialog();

            }

        } else {
            if (entryCount > 0) {
                super.onBackPressed();
            }

        }


    }
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Pops one entry only when more than three are on the back stack, and reports whether it did.
     * Example: with 4 entries it pops to 3 and returns true; with 3 entries it returns false and
     * leaves the stack as it is.
     */
    public boolean removeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 3) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Closes the drawer from the start edge for any selected item; if the layout has no
        // drawer_layout, findViewById returns null and this throws.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The fragment's class name serves as its back-stack name. popBackStackImmediate with flags 0
     * pops down to the latest entry with that name and keeps it, so when that screen is already on
     * the stack, the screens above it are removed and fmt is not used. It returns true only if
     * something was popped.
     */
    public void addMainFragment(Fragment fmt) {
        String name = fmt.getClass().getName();
        FragmentManager fm = getSupportFragmentManager();
        // Reuse the fragment if it is already on the back stack
        if (!fm.popBackStackImmediate(name, 0)) {
            // Reached only when nothing was popped: fmt replaces the contents of main_layout and
            // is recorded under its class name.
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.main_layout, fmt);
            // commitAllowingStateLoss lets this run from the delayed ad callback even after state
            // has been saved; onSaveInstanceState skips the superclass, so fragment state is not
            // kept anyway.
            ft.addToBackStack(name).commitAllowingStateLoss();
        }
    }

    /**
     * Builds and shows a three-button dialog and does not exit by itself; only the positive button
     * closes the activity.
     */
    public void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle("Exit?");
        builder.setMessage("Do you really want to exit.");

// Add the buttons
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            // Needed because finishAffinity requires API level 16.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(DialogInterface dialog, int id) {


                // Calls the superclass back handling directly, which skips this class's ad logic.
                // finishAffinity then closes this activity and the ones below it in the task that
                // share its affinity.
                MainActivity.super.onBackPressed();
                finishAffinity();

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
// User cancelled the dialog
                dialog.cancel();
            }
        });

        builder.setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // The market scheme opens this app's store listing; startActivity throws if no app
                // handles that scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=torvarel.secret_code.android.samsung"));
                startActivity(intent);
            }
        });

        builder.create().show();


    }


    @Override
    protected void onResume() {

        // Starts a load whenever no ad is ready on return to the activity, so the next button tap
        // can show one.
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
        super.onResume();
    }



    @Override
    protected void onDestroy() {
        // Releases the interstitial and the banner; the null checks cover an onCreate that
        // stopped before creating them.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    // State is deliberately not saved
@Override
    protected void onSaveInstanceState(Bundle outState) {
}

}
