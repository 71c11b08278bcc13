/*
 * Shows a mock air-conditioner remote with a circular dial, four control buttons and a settings
 * button. Dragging the dial maps its progress onto a temperature label from 16° to 30°. The
 * control buttons only vibrate, when values.on is 1, and count presses; every seventh press pops a
 * "Connection Time Out" dialog whose Retry opens AcActivity. Settings and Back navigate away and
 * then show the interstitial or the personal ads fallback, in the same way as the other screens.
 */
package com.MelroRix;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MelroRix.OurMoreAppView.PersonalAdsActivity;
import com.MelroRix.config.appPackage;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class AcremoteActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The dial's maximum is set to 105, which gives 15 steps of 7 units, one for each whole degree
     * from 16 to 30.
     */
    CircularSeekBar circle;

    TextView val;
    LinearLayout onoff;
    LinearLayout acfan;
    LinearLayout acAir;
    LinearLayout acswing;
    LinearLayout acSetting;

    /**
     * Only loaded when appPackage.adsactive is true. Otherwise ShowAdmobInterstitial always takes
     * the personal ads branch.
     */
    private InterstitialAd admobInterstitialAd;

    boolean IsFirsttime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_ac_remote);

        admobInterstitialAd= newInterstitialAd();
        if (appPackage.adsactive){
            MobileAds.initialize(getApplicationContext(),appPackage.AdmobAd);
            LoadAdmobInterstitial();
        }

         val = findViewById(R.id.val);
        onoff = findViewById(R.id.acoff);
        acfan = findViewById(R.id.acfan);
        acAir = findViewById(R.id.acair);
        acswing = findViewById(R.id.acswing);
        acSetting = findViewById(R.id.setting);
        circle = findViewById(R.id.seek);

        circle.setMax(105);
        // Matches the label to the dial's starting value before any progress callback fires.
        val.setText("16\u00B0");//Degree Sign;

        /******** OnClick Listener ***************/
        acAir.setOnClickListener(this);
        acfan.setOnClickListener(this);
        acswing.setOnClickListener(this);
        onoff.setOnClickListener(this);

        acSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // values.Choice_tvac is set to 0 before Setting starts, so Setting can read it.
                // Unlike the Back path, this screen stays open underneath.
                values.Choice_tvac = 0;
                Intent intent = new Intent(AcremoteActivity.this, Setting.class);
                startActivity(intent);
                ShowAdmobInterstitial();


            }
        });

        circle.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(CircularSeekBar seekBar,
                                          float progress, boolean fromUser) {
                // The float progress is truncated, so 50.7 becomes 50.
                int seek = (int) progress;

                // Each band covers 7 units with the upper bound included. For example, 50 falls in
                // 49 < 50 <= 56 and shows 23°, and 105 shows 30°. Any value outside 0 to 105
                // leaves the label unchanged.
                if (seek >= 0 && seek <= 7) {
                    val.setText("16\u00B0");//Degree Sign
                } else if (7 < seek && seek <= 14) {
                    val.setText("17\u00B0");
                } else if (14 < seek && seek <= 21) {
                    val.setText("18\u00B0");
                } else if (21 < seek && seek <= 28) {
                    val.setText("19\u00B0");
                } else if (28 < seek && seek <= 35) {
                    val.setText("20\u00B0");
                } else if (35 < seek && seek <= 42) {
                    val.setText("21\u00B0");
                } else if (42 < seek && seek <= 49) {
                    val.setText("22\u00B0");
                } else if (49 < seek && seek <= 56) {
                    val.setText("23\u00B0");
                } else if (56 < seek && seek <= 63) {
                    val.setText("24\u00B0");
                } else if (63 < seek && seek <= 70) {
                    val.setText("25\u00B0");
                } else if (70 < seek && seek <= 77) {
                    val.setText("26\u00B0");
                } else if (77 < seek && seek <= 84) {
                    val.setText("27\u00B0");
                } else if (84 < seek && seek <= 91) {
                    val.setText("28\u00B0");
                } else if (91 < seek && seek <= 98) {
                    val.setText("29\u00B0");
                } else if (98 < seek && seek <= 105) {
                    val.setText("30\u00B0");
                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("vvv","--------24---------onPause-----------------");
        IsFirsttime = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * super.onBackPressed finishes this screen first, then a fresh AcActivity is started and the
     * interstitial or fallback is shown over it.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(AcremoteActivity.this, AcActivity.class);
        startActivity(intent);
        ShowAdmobInterstitial();

    }

    /* OnClick Function*/

    public void vibrate(){
        // Each call vibrates for 100 ms through the system vibrator service.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }
    /**
     * count tracks presses on the four controls since the last dialog.
     */
    int ac=0;
    int count=0;
    public void onClick(View v) {
        // Vibration depends on the shared values.on flag being exactly 1. Counting happens either
        // way.
        if (values.on== 1) {
            vibrate();
        }
        count=count+1;
        // The seventh press shows the dialog and resets the counter, so presses 7, 14, 21 and so
        // on each trigger it.
        if(count==7 ){
            showDialogue();
            count=0;
        }
    }
    public void showDialogue(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Connection Time Out..!!");
        // Because the dialog is cancelable, Back or an outside tap dismisses it without navigating
        // anywhere.
        builder.setCancelable(true);

        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

            // Retry closes the dialog and starts AcActivity, but does not finish this screen.
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                Intent i = new Intent(AcremoteActivity.this,AcActivity.class);
                startActivity(i);
            }
        });
        builder.create().show();
    }

    /**
     * The listener methods are empty, so after a failed load or a close no new request is made for
     * this instance.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd admobInterstitialAd = new InterstitialAd(this);

        admobInterstitialAd.setAdUnitId(appPackage.AdmobInterstitial);
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {}

            @Override
            public void onAdClosed(){}

        });
        return admobInterstitialAd;
    }

    /**
     * Shows the loaded interstitial. Otherwise it falls back to ShowPersonalAds, which does
     * nothing when there are no personal ads.
     */
    private void ShowAdmobInterstitial() {
        if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
        }
        else {
            Log.e("vvvv","--------------showing personal ads-------------");

            ShowPersonalAds();
        }
        
    }

    private void LoadAdmobInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(adRequest);

    }
    /**
     * Launches PersonalAdsActivity only when FirstActivity.AdsDataArrayList is non-empty.
     */
    private void ShowPersonalAds(){

                if (FirstActivity.AdsDataArrayList.size()>0){

                    Intent intent=new Intent(getApplicationContext(), PersonalAdsActivity.class);
                    startActivity(intent);

                }
    }
}
