/*
 * Shows the air-conditioner home screen. It lists the saved favourite AC entries from shared
 * preferences, loads a native ad into a banner area and prepares one interstitial ad. Tapping the
 * brand label opens ListAcActivity, and tapping any favourite opens AcConnectionActivity. Either
 * way the interstitial is shown, or the in-app personal ads screen when none is loaded, and then
 * this screen closes. setdata also merges the saved favourites into the shared values.mylistac
 * list, so other screens see them.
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
import com.MelroRix.View.AcConnectionActivity;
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

public class AcActivity extends AppCompatActivity {

    /**
     * Wrapper around the native ad area. It is hidden when the ad fails and made visible when it
     * loads, so the layout decides what shows before either callback runs.
     */
    LinearLayout nativeaddview;
   private NativeAd nativeAd;
    LinearLayout nativeAdContainer;
    LinearLayout adView;

    private String tag = "AcActivity";
    TextView brandac;
    ListView favac;
    SharedPreferences settings;
    /**
     * Starts as an empty set, but setdata replaces it with the stored set, or with null when
     * nothing has been saved under "ac_list".
     */
    Set<String> set = new HashSet<String>();

    /**
     * Built in onCreate whether or not ads are active. It is only requested when
     * appPackage.adsactive is true, so otherwise isLoaded stays false and every show call falls
     * back to ShowPersonalAds.
     */
    private InterstitialAd admobInterstitialAd;

    boolean IsFirsttime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        setContentView(R.layout.ac);

        nativeaddview = findViewById(R.id.ly_nativeaddview);

        Log.e(tag, "create");
        favac = findViewById(R.id.favac);

        admobInterstitialAd= newInterstitialAd();
        if (appPackage.adsactive){
            MobileAds.initialize(getApplicationContext(),appPackage.AdmobAd);
            LoadAdmobInterstitial();
        }


        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, appPackage.FacebookNative);

        // The native ad is requested no matter what appPackage.adsactive holds. The outcome
        // arrives only through these callbacks.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // On a failed load the whole ad area is removed from the layout, so it takes up no
                // space.
                nativeaddview.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeaddview.setVisibility(View.VISIBLE);

                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }

                // Add the Native Ad View to Your Content View
                nativeAdContainer = findViewById(R.id.native_ad_container);

                // Create native UI using the ad metadata.
                LayoutInflater inflater = LayoutInflater.from(AcActivity.this);
                // The layout is inflated with attachToRoot false and then added by hand. Each
                // successful load adds one more child to native_ad_container.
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
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The AdChoices icon goes into ad_choices_container, which is looked up on the
                // activity rather than on the inflated adView.
                AdChoicesView adChoicesView = new AdChoicesView(AcActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button react to clicks. The container is
                // passed as the ad's root view.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        nativeAd.loadAd();

        // --------------------FavList--------------------------//
        setdata();

        brandac = findViewById(R.id.acbrand);
        // Runs for each MotionEvent delivered to the label, with no check of the event's action.
        // Returning false leaves the event unconsumed.
        brandac.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intent intent = new Intent(AcActivity.this, ListAcActivity.class);
                // The list is opened first, then the interstitial or personal ads screen is shown
                // over it, and finally this screen is finished.
                startActivityForResult(intent, 1);
                ShowAdmobInterstitial();

                finish();
                return false;
            }

        });

        /******* OnItemClick **********/
        favac.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final android.view.View view, int position, long id) {

                // The tapped position is not read, so every favourite leads to the same
                // AcConnectionActivity.
                Intent intent = new Intent(AcActivity.this,AcConnectionActivity.class);
                startActivity(intent);
                ShowAdmobInterstitial();

                finish();

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the favourites. The request code is not checked.
        if (resultCode == (RESULT_OK)) {
            setdata();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("vvv","--------22----------onPause-----------------");
        IsFirsttime = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
          Log.e("vvv", "--------22--------OnResume Call-----------------");
    }

    @Override
    protected void onDestroy() {
        // The native ad is released before the superclass teardown.
        nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * Reloads favourites from the "AC" preferences file. If "ac_list" has never been written, the
     * set is null and the list view keeps its current adapter, or none at all.
     */
    public void setdata(){
        settings = getSharedPreferences("AC", Context.MODE_PRIVATE);
        set = settings.getStringSet("ac_list", null);

        if (set != null) {
            ArrayList<String> listacfav  = new ArrayList<String>(set);
            // Removing and then re-adding moves each saved entry to the end of values.mylistac
            // without duplicating it. For example, [A,B,C] with saved {B,D} becomes [A,C] and then
            // [A,C,B,D], with B and D in the set's iteration order.
            values.mylistac.removeAll(listacfav);
            values.mylistac.addAll(listacfav);
            // The adapter is built from the copy, so the on-screen order follows the HashSet
            // iteration order, not the order in which entries were saved.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.layout_ac, listacfav);
            favac.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * The listener methods are empty, so no new request is made after a failed load or after the
     * ad is closed. At most one interstitial is loaded per activity instance.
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
     * Uses the interstitial when it has finished loading. Otherwise it defers to ShowPersonalAds,
     * which may show nothing.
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
     * Opens PersonalAdsActivity only when FirstActivity.AdsDataArrayList holds at least one entry.
     * An empty list does nothing.
     */
    private void ShowPersonalAds(){

                if (FirstActivity.AdsDataArrayList.size()>0){

                    Intent intent=new Intent(getApplicationContext(), PersonalAdsActivity.class);
                    startActivity(intent);

                }
    }
}
