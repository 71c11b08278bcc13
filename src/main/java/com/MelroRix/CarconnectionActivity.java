/*
 * Plays a ripple animation, reveals the phone icon four seconds later and, on a tap, opens
 * CarRemoteActivity, tries to show an interstitial and finishes. Back navigation depends on
 * values.Flag: it returns to ListCarActivity when the flag is 0 and to CarActivity otherwise. When
 * an AdMob interstitial is loaded it is shown; otherwise PersonalAdsActivity opens if
 * FirstActivity holds ad data.
 */
package com.MelroRix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.MelroRix.OurMoreAppView.PersonalAdsActivity;
import com.MelroRix.config.appPackage;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.skyfishjy.library.RippleBackground;

public class CarconnectionActivity extends AppCompatActivity {
    RippleBackground ripple;
    ImageView mobile,phone;


    /**
     * Created on every start but loaded only when appPackage.adsactive is true; an unloaded ad
     * sends ShowAdmobInterstitial to the personal-ads branch.
     */
    private InterstitialAd admobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_carconnection);



        admobInterstitialAd = newInterstitialAd();
        if (appPackage.adsactive)
        {
            MobileAds.initialize(getApplicationContext(), appPackage.AdmobAd);
            LoadAdmobInterstitial();
        }




        ripple=findViewById(R.id.ripple);

        mobile=findViewById(R.id.mobile);
        phone=findViewById(R.id.phone);

        // Hidden at start so it cannot be tapped until the delayed reveal.
        phone.setVisibility(View.INVISIBLE);

        ripple.startRippleAnimation();

        // The Handler is bound to the main thread, so the Runnable may touch the view; the post is
        // not cancelled anywhere, so it still runs 4000 ms later even if the screen has already
        // closed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                phone.setVisibility(View.VISIBLE);
            }
        }, 4000);


        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remote screen is started first, then the ad, and finishing removes this
                // screen from the back stack.
                Intent intent = new Intent(CarconnectionActivity.this,CarRemoteActivity.class);
                startActivity(intent);
                ShowAdmobInterstitial();
                phone.setVisibility(View.INVISIBLE);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With Flag 0, back opens ListCarActivity; any other value opens CarActivity. In both
        // cases super has already finished this screen.
        if(values.Flag==0) {
            Intent intent = new Intent(CarconnectionActivity.this, ListCarActivity.class);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(CarconnectionActivity.this, CarActivity.class);
            startActivity(intent);
        }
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
        // No new ad is requested after one is shown, so later calls fall back to personal ads.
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
        admobInterstitialAd.loadAd(adRequest);
    }


    private void ShowPersonalAds()
    {
        // Starts the in-house ad screen only if FirstActivity's list has at least one entry.
        if(FirstActivity.AdsDataArrayList.size()>0)
        {
            Intent i = new Intent(getApplicationContext(), PersonalAdsActivity.class);
            startActivity(i);
        }
    }
}
