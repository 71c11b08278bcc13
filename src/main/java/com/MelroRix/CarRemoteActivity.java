/*
 * Shows a car remote screen whose lock, unlock, horn, trunk and wifi buttons share one click
 * handler. That handler vibrates when enabled and, on every sixth press, shows a timeout dialog
 * whose Retry button leads to CarActivity. The settings button has its own listener, which sets
 * values.Choice_tvac, opens Setting and then tries to show an interstitial. An AdMob interstitial
 * is created on each start but loaded only when appPackage.adsactive is set. When no ad is loaded,
 * PersonalAdsActivity is opened instead, but only if FirstActivity has ad data.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class CarRemoteActivity extends AppCompatActivity implements View.OnClickListener{
    LinearLayout Lock,UnLock,Horn,Wifi,Setting;
    ImageView Trunk;
    /**
     * Counts presses on the shared handler since the last dialog; it holds 0 to 5 between presses
     * and is reset as soon as it reaches 6.
     */
    int count =0;


    /**
     * Created in every onCreate but loaded only when ads are active, so with ads off isLoaded
     * stays false and the personal-ads path is taken.
     */
    private InterstitialAd admobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_car_remote);


        // Built before the adsactive check, so ShowAdmobInterstitial finds a non-null field
        // whether or not ads are active.
        admobInterstitialAd = newInterstitialAd();
        if (appPackage.adsactive)
        {
            MobileAds.initialize(getApplicationContext(), appPackage.AdmobAd);
            LoadAdmobInterstitial();
        }

        Lock=findViewById(R.id.ly_lock);
        UnLock=findViewById(R.id.ly_unlock);
        Horn=findViewById(R.id.ly_horn);

        Trunk=findViewById(R.id.iv_trunk);
        Wifi=findViewById(R.id.ly_wifi);
        Setting=findViewById(R.id.ly_setting);

        // These five views route to onClick below, so their presses feed both the vibration and
        // the six-press counter.
        Lock.setOnClickListener(this);
        UnLock.setOnClickListener(this);
        Horn.setOnClickListener(this);
        Trunk.setOnClickListener(this);
        Wifi.setOnClickListener(this);
        Setting.setOnClickListener(this);

        // Replaces the listener set just above, so settings presses neither vibrate nor advance
        // count.
        Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                values.Choice_tvac=2;
                Intent intent = new Intent(CarRemoteActivity.this,Setting.class);
                startActivity(intent);
                // Called after startActivity, so the interstitial or the personal-ads screen is
                // started after Setting.
                ShowAdmobInterstitial();
            }
        });




    }


    @Override
    public void onBackPressed() {
        // The default handling finishes this screen; CarActivity is then started explicitly, so
        // back always leads there whatever opened this screen.
        super.onBackPressed();
        Intent intent = new Intent(CarRemoteActivity.this,CarActivity.class);
        startActivity(intent);
    }

    public void vibrate()
    {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        long milliseconds = 100;
        // Vibrates once for 100 ms.
        vibrator.vibrate(milliseconds);
    }

    @Override
    public void onClick(View v) {
        // Vibration happens only when values.on is exactly 1; any other value skips it, but the
        // press is still counted.
        if(values.on==1)
        {
            vibrate();
        }
        count++;
        // Example: presses one to five raise count to 5 with no dialog; the sixth makes it 6,
        // shows the dialog and resets it to 0, so the seventh press starts a new cycle.
        if (count==6)
        {
            showDialogue();
            count=0;
        }
    }

    public void showDialogue()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Connection Time Out..!!");
        // Cancelable, so the back key just dismisses the dialog and the user stays on the remote.
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Retry",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog before leaving; this activity is not finished, so it
                        // stays beneath the new CarActivity.
                        dialog.cancel();
                        Intent intent = new Intent(CarRemoteActivity.this,CarActivity.class);
                        startActivity(intent);

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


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

    private void ShowAdmobInterstitial()
    {
        // Nothing here requests a new ad after one is shown, so once the loaded ad has been used,
        // later calls take the personal-ads branch.
        if ((admobInterstitialAd != null) && admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
        }
        else
        {
            Log.e("vvvv","--------------showing personal ads-------------");
            ShowPersonalAds();
        }
    }

    private void LoadAdmobInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Called only from onCreate when ads are active; the request carries no extra options.
        admobInterstitialAd.loadAd(adRequest);
    }


    private void ShowPersonalAds()
    {
        // Opens the in-house ad screen only when FirstActivity's shared list holds at least one
        // entry; with an empty list nothing is shown.
        if(FirstActivity.AdsDataArrayList.size()>0)
        {
            Intent i = new Intent(getApplicationContext(), PersonalAdsActivity.class);
            startActivity(i);
        }
    }
}
