/*
 * Connection screen that plays a ripple animation, reveals the phone image after four seconds, and
 * on a tap opens AcremoteActivity, shows a Facebook interstitial and closes itself. The
 * interstitial is created and loaded in onCreate only when appPackage.adsactive is true. Otherwise
 * interstitialAd stays null, and the show and destroy steps skip it. Back press finishes the
 * screen and, when values.Flag is 0, starts ListAcActivity.
 */
package com.MelroRix.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.MelroRix.AcremoteActivity;
import com.MelroRix.ListAcActivity;
import com.MelroRix.R;
import com.MelroRix.config.appPackage;
import com.MelroRix.values;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.skyfishjy.library.RippleBackground;

public class AcConnectionActivity extends AppCompatActivity
{
    RippleBackground ripple;
    ImageView mobile,phone;

    InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_ac_connection);



        if (appPackage.adsactive==true)
        {
            loadfbinterstitial();
        }


        ripple=findViewById(R.id.ripple);
        mobile=findViewById(R.id.mobile);
        phone=findViewById(R.id.phone);
        // Hidden until the delayed runnable shows it, so the phone cannot be tapped while the
        // animation runs.
        phone.setVisibility(View.INVISIBLE);

        ripple.startRippleAnimation();

        // new Handler() binds to the main thread's looper, so the 4000 ms runnable can touch the
        // view directly.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        phone.setVisibility(View.VISIBLE);
                    }
                },
                4000);

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AcConnectionActivity.this, AcremoteActivity.class);
                startActivity(intent);
                // Does nothing when ads are off, because interstitialAd is then null.
                fbshowInterstitial();
                phone.setVisibility(View.INVISIBLE);
                finish();

            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // super.onBackPressed has already finished this screen, so ListAcActivity opens as a new
        // activity.
        if (values.Flag==0)
        {
            startActivity(new Intent(this,ListAcActivity.class));
        }
    }

    @Override
    protected void onDestroy()
    {
        // Releases the ad's resources before the activity is destroyed.
        if (interstitialAd!=null)
        {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    private void loadfbinterstitial()
    {


        interstitialAd = new InterstitialAd(this, appPackage.FacebookTVconnectioninterstitial);








        interstitialAd.setAdListener(new AbstractAdListener() {



            // Reloads after each dismissal, so a later show call has a fresh ad to display.
            @Override

            public void onInterstitialDismissed(Ad ad) {

                // Interstitial dismissed callback

                interstitialAd.loadAd();
            } @Override

            public void onAdLoaded(Ad ad) {

                // Interstitial ad is loaded and ready to be displayed

            } @Override

            public void onAdClicked(Ad ad) {

                // Ad clicked callback

            } @Override

            public void onInterstitialDisplayed(Ad ad) {

                // Interstitial ad displayed callback

            }



            @Override

            public void onError(Ad ad, AdError adError) {

                // Ad error callback

            }

        });







        // Loading is asynchronous, and its outcome arrives through the listener set above.
        interstitialAd.loadAd();



    }

    private void fbshowInterstitial()
    {
        // Show the ad
        if(interstitialAd!=null)
        {
            interstitialAd.show();
        }

    }



}
