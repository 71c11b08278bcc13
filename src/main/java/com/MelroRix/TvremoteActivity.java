/*
 * Shows a TV remote screen whose buttons only vibrate, when values.on is 1, and count presses.
 * Every sixth counted press shows a dialog whose Retry button opens SelectTvBrandActivity. The
 * settings button sets values.Choice_tvac, opens Setting and shows a Facebook interstitial. Back
 * navigation opens SelectTvBrandActivity and shows an AdMob interstitial, or falls back to
 * personal ads. Both ad paths are set up in onCreate, but ads load only when appPackage.adsactive
 * is true.
 */
package com.MelroRix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.MelroRix.OurMoreAppView.PersonalAdsActivity;
import com.MelroRix.config.appPackage;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class TvremoteActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView setting,onoff,ivCenter,ivChannel,ivVolume;
    LinearLayout lycolor,lyDigit;
    /**
     * Presses since the last dialog. It stays between 0 and 5 between clicks, because onClick
     * resets it as soon as it reaches 6.
     */
    int count =0;
    /**
     * Assigned only by fbinterstitialAd, so it stays null when ads are inactive;
     * fbshowInterstitial and onDestroy both check for that.
     */
    com.facebook.ads.InterstitialAd interstitialAd;
    private InterstitialAd admobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.tv_remote_control);
        // Built regardless of the ads flag, so ShowAdmobInterstitial's null check passes and an
        // unloaded ad falls through to ShowPersonalAds.
        admobInterstitialAd = newInterstitialAd();
        if(appPackage.adsactive==true)
        {
            fbinterstitialAd();
            MobileAds.initialize(getApplicationContext(), appPackage.AdmobAd);

            LoadAdmobInterstitial();

        }

        setting = findViewById(R.id.remote_setting);
        onoff=findViewById(R.id.offbtn);

        ivCenter = findViewById(R.id.img_center);
        ivVolume = findViewById(R.id.img_volume);
        ivChannel = findViewById(R.id.imgchannel);


        lycolor = findViewById(R.id.remote_c1);
        lyDigit = findViewById(R.id.remote_c2);

        // These six views share this activity as their listener, so presses on any of them add to
        // the same counter.
        onoff.setOnClickListener(this);
        ivCenter.setOnClickListener(this);
        ivVolume.setOnClickListener(this);
        ivChannel.setOnClickListener(this);
        lycolor.setOnClickListener(this);
        lyDigit.setOnClickListener(this);

        // The settings button has its own listener, so its taps do not count toward the dialog.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set before startActivity, so the value is already in place when Setting is
                // created.
                values.Choice_tvac =1;
                Intent intent = new Intent(TvremoteActivity.this,Setting.class);
                startActivity(intent);
                // Runs after the Setting screen is started, so the ad appears over it. Nothing is
                // shown when ads were inactive and the field is null.
                fbshowInterstitial();
            }
        });



    }

    public void onBackPressed() {
        // The parent handling runs first and finishes this screen. SelectTvBrandActivity is then
        // started and an ad is shown over it.
        super.onBackPressed();
        Intent intent=new Intent(this,SelectTvBrandActivity.class);
        startActivity(intent);
        ShowAdmobInterstitial();

    }

    @Override
    protected void onDestroy() {
        // Only the Facebook ad is released here. It is null when ads were inactive, hence the
        // guard.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }



    public void vibrate()
    {
        Vibrator vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);
        // The argument is in milliseconds, so each press gives a 100 ms pulse.
        vibrator.vibrate(100);
    }

    // Every sixth button press pretends the connection has timed out.
    @Override
    public void onClick(View view) {
        // values.on acts as a vibration switch: 1 vibrates and any other value stays silent. The
        // press is counted either way.
        if(values.on==1)
        {
            vibrate();
        }
        count++;
        // Trace: presses one to five raise count to 5. The sixth sets it to 6, shows the dialog
        // and resets it to 0, so the seventh press starts a new cycle at 1.
        if(count==6)
        {
            showDialogue();
           count=0;
        }
    }

    public void showDialogue()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Connection Time Out..!!");
        // Cancelable, so Back closes the dialog without navigating. Only Retry opens
        // SelectTvBrandActivity, and this screen is not finished by it.
        builder.setCancelable(true);
        builder.setPositiveButton("Retry",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(TvremoteActivity.this, SelectTvBrandActivity.class);
                startActivity(intent);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * Creates and starts loading a new Facebook interstitial. Each dismissal destroys the old one
     * and calls this again, so a fresh ad is loading for the next settings tap.
     */
    private void fbinterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, appPackage.FacebookFirstActivityInterstitial);
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Runs on the dismissed ad before the recursive call replaces the field with a
                // newly loading ad.
                interstitialAd.destroy();
                fbinterstitialAd();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }
    /**
     * Checks only for null, with no loaded check and no fallback to personal ads, unlike
     * ShowAdmobInterstitial.
     */
    private void fbshowInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    /**
     * The AdMob ad serves the back-press path, while the Facebook ad serves the settings tap.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(appPackage.AdmobInterstitial);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });
        return interstitialAd;
    }

    /**
     * Shows AdMob if loaded. Otherwise it opens the app's own ad screen when that has data.
     */
    private void ShowAdmobInterstitial() {
        if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
        } else {
            Log.e("vvvv","--------------showing personal ads-------------");
            ShowPersonalAds();
        }
    }

    private void LoadAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        admobInterstitialAd.loadAd(adRequest);
    }


    /**
     * Does nothing when FirstActivity.AdsDataArrayList is empty.
     */
    private void ShowPersonalAds() {

        if(FirstActivity.AdsDataArrayList.size()>0)
        {
            Intent i=new Intent(getApplicationContext(), PersonalAdsActivity.class);
            startActivity(i);
        }
    }
}
