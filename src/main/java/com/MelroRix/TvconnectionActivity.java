/*
 * Shows a connection screen with a ripple animation, reveals a phone button after four seconds,
 * and on a tap of that button opens TvremoteActivity and shows an interstitial. An AdMob
 * interstitial is built in onCreate but loaded only when appPackage.adsactive is true. When it is
 * not loaded at show time, ShowPersonalAds opens PersonalAdsActivity, but only if
 * FirstActivity.AdsDataArrayList has entries. Back navigation picks its target screen from
 * values.Flag.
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

public class TvconnectionActivity extends AppCompatActivity{
    ImageView mobile,phone;
    RippleBackground ripple;

    private InterstitialAd admobInterstitialAd;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.tvconnection);
        // Built even when ads are inactive, so ShowAdmobInterstitial never sees null; an ad that
        // was never loaded reports isLoaded() false, which sends it down the personal-ad path.
        admobInterstitialAd = newInterstitialAd();

        if(appPackage.adsactive==true)
        {
            MobileAds.initialize(getApplicationContext(), appPackage.AdmobAd);

            LoadAdmobInterstitial();

        }

        ripple=findViewById(R.id.ripple);
        mobile=findViewById(R.id.mobile);
        phone=findViewById(R.id.phone);

        // Starts hidden so it cannot be tapped until the delayed runnable below makes it visible,
        // 4000 ms after onCreate.
        phone.setVisibility(View.INVISIBLE);

        ripple.startRippleAnimation();


        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                phone.setVisibility(View.VISIBLE);
            }
        }, 4000);


        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remote is started before the ad is shown. The button is then hidden, because
                // an invisible view takes no clicks, so a second tap cannot start another remote
                // before finish() takes effect.
                Intent in = new Intent(TvconnectionActivity.this,
                        TvremoteActivity.class);
                startActivity(in);
                ShowAdmobInterstitial();
                phone.setVisibility(View.INVISIBLE);

                finish();
            }
        });



    }


    public void onBackPressed() {
        super.onBackPressed();
        // A Flag of 0 returns to ListTvActivity and any other value returns to
        // SelectTvBrandActivity. super.onBackPressed() runs first, so this activity is already
        // finishing when the new one starts.
        if(values.Flag==0)
        {
            Intent intent = new Intent(TvconnectionActivity.this, ListTvActivity.class);
            startActivity(intent);

        }else {
            Intent intent = new Intent(TvconnectionActivity.this, SelectTvBrandActivity.class);
            startActivity(intent);
        }

    }


    /**
     * Every listener callback is empty, so nothing reloads the ad after it is shown, closed or
     * fails to load.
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
     * Uses AdMob when an ad has finished loading. Otherwise it falls back to the app's own ad
     * screen.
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


    private void ShowPersonalAds() {

        // With an empty list this does nothing, so if no AdMob ad is loaded and there are no
        // personal ads, no ad appears.
        if(FirstActivity.AdsDataArrayList.size()>0)
        {
            Intent i=new Intent(getApplicationContext(), PersonalAdsActivity.class);
            startActivity(i);
        }
    }



}
