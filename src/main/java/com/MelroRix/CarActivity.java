/*
 * Shows the car home screen: a list of saved car favourites, a native ad banner and one preloaded
 * interstitial. Favourites come from the "Car" preferences file and are merged into the shared
 * values.mylistcar list. They are re-read on creation, on every resume and on any RESULT_OK
 * result. Tapping the brand label sets values.Flag to 0 and opens ListCarActivity. Tapping a
 * favourite sets it to 1 and opens CarconnectionActivity. Both paths show the interstitial or the
 * personal ads fallback and then finish this screen.
 */
package com.MelroRix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.MelroRix.OurMoreAppView.PersonalAdsActivity;
import com.MelroRix.config.appPackage;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarActivity extends AppCompatActivity {


    /**
     * The container that is hidden on a native ad error and shown on a successful load.
     */
    LinearLayout nativeaddview;
   private NativeAd nativeAd;

    LinearLayout nativeAdContainer;
    LinearLayout adView;

    private InterstitialAd mInterstitialAd;

    TextView tvbrand;
    ListView favlist;
    SharedPreferences settings;
    /**
     * Replaced in setdata by the stored set, which is null when "car_list" has never been saved.
     */
    Set<String> set = new HashSet<String>();

    /**
     * The interstitial used by ShowAdmobInterstitial. It is requested only when
     * appPackage.adsactive is true.
     */
    private InterstitialAd admobInterstitialAd;

    boolean IsFirsttime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_car);
        /********************************** Admob Ad ********************************************/
        nativeaddview = findViewById(R.id.ly_nativeaddview);
        // Created every time but loaded only under adsactive, so with ads off isLoaded stays false
        // and ShowAdmobInterstitial goes straight to the personal ads check.
        admobInterstitialAd= newInterstitialAd();
        if (appPackage.adsactive){
            MobileAds.initialize(getApplicationContext(),appPackage.AdmobAd);
            LoadAdmobInterstitial();
        }

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, appPackage.FacebookNative);

        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                Log.e("vdvd","---------------onError-------------------");
                // A load failure removes the ad area from the layout entirely.
                nativeaddview.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("vdvd","---------------onAddLoad-------------------");
                nativeaddview.setVisibility(View.VISIBLE);

                // Any earlier view registration is cleared before the views are bound again below.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }

                // Add the Native Ad View to Your Content View
                nativeAdContainer = findViewById(R.id.native_ad_container);

                // Create native UI using the ad metadata.
                LayoutInflater inflater = LayoutInflater.from(CarActivity.this);
                // Inflated without attaching, then added explicitly. Each load appends one more ad
                // view to native_ad_container.
                adView = (LinearLayout) inflater.inflate(R.layout.nativeaddview, nativeAdContainer, false);
                nativeAdContainer.addView(adView);


                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                // The icon is fetched and set asynchronously into the ImageView, while the
                // MediaView below is handed the whole ad.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The AdChoices view is added to a container found on the activity layout, not
                // inside adView.
                AdChoicesView adChoicesView = new AdChoicesView(CarActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action react to clicks, with native_ad_container
                // as the registered root.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("vdvd","---------------onAdClicked-------------------");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("vdvd","---------------onLoggingImpression-------------------");
            }
        });

        // Request an ad
        nativeAd.loadAd();

        // --------------------FavList--------------------------//
        tvbrand = findViewById(R.id.tvbrand);
        favlist = findViewById(R.id.favlist);

        setdata();

        // Reacts to every MotionEvent without checking its action. It returns false, so the event
        // is not consumed.
        tvbrand.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // values.Flag is set before the next activity starts, so that screen can read 0
                // for the brand list path and 1 for the favourite path.
                values.Flag = 0;
                Intent intent = new Intent(CarActivity.this, ListCarActivity.class);
                // The order is: start the list, show the interstitial or fallback, then finish
                // this screen.
                startActivityForResult(intent, 1);
                ShowAdmobInterstitial();

               finish();
                return false;
            }

        });

        /****** OnItem Listener **********/
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final android.view.View view, int position, long id) {
                // The clicked position is not used, so every favourite opens the same
                // CarconnectionActivity.
                values.Flag = 1;
                Intent intent = new Intent(CarActivity.this, CarconnectionActivity.class);
                startActivity(intent);
                ShowAdmobInterstitial();

                finish();
            }
        });


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on each resume keeps the list in step with favourites saved by another screen
        // while this one was paused.
        setdata();
    }

    @Override
    protected void onDestroy() {
        // The native ad is destroyed before the superclass tears the activity down.
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on RESULT_OK whatever the request code. Other results leave the list as it is.
        if (resultCode == (RESULT_OK)) {
            setdata();
        }
    }

    /**
     * Reads the "car_list" string set from the private "Car" preferences. When the set is null,
     * the adapter is not replaced, so the list shows whatever it had before, or nothing.
     */
    public void setdata() {
        settings = getSharedPreferences("Car", Context.MODE_PRIVATE);
        set = settings.getStringSet("car_list", null);

        if (set != null ) {

            ArrayList<String> listcarfav  = new ArrayList<String>(set);
            // Removing and then re-adding keeps values.mylistcar free of repeats of the saved
            // entries and moves them to the end. For example, [X,Y] with saved {Y,Z} becomes [X]
            // and then [X,Y,Z], with Y and Z in the set's iteration order.
            values.mylistcar.removeAll(listcarfav);
            values.mylistcar.addAll(listcarfav);

            // The rows follow HashSet iteration order, so the display order can differ from the
            // order in which favourites were added.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.layout_car, listcarfav);
            favlist.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }




    /**
     * The callbacks are empty. A failure or a close does not trigger another request, so one
     * instance gets at most one loaded interstitial.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd admobInterstitialAd = new InterstitialAd(this);

        admobInterstitialAd.setAdUnitId(appPackage.AdmobInterstitial);
        admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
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
     * A loaded interstitial is shown. Otherwise ShowPersonalAds decides whether anything appears
     * at all.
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
     * Starts PersonalAdsActivity from the application context only when
     * FirstActivity.AdsDataArrayList has at least one entry.
     */
    private void ShowPersonalAds(){

                if (FirstActivity.AdsDataArrayList.size()>0){

                    Intent intent=new Intent(getApplicationContext(), PersonalAdsActivity.class);
                    startActivity(intent);

                }
    }



}
