/*
 * Shows the user's saved favourite names, read from the preferences file ABC under the key
 * tv_list, together with a native ad, and tries to show an interstitial on each navigation.
 * Touching the brand field sets values.Flag to 0 and opens ListTvActivity; picking a favourite
 * sets it to 1 and opens TvconnectionActivity. Both paths then finish this screen. setdata reloads
 * the favourites on create, on every resume and when a started activity returns RESULT_OK, and
 * copies them into values.mylisttv. The native ad hides its container on error and fills an
 * inflated view when loaded.
 */
package com.MelroRix;

import android.app.Activity;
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

public class SelectTvBrandActivity extends AppCompatActivity {
    TextView tvbrand;
    ListView favlist;
    SharedPreferences settings;
    /**
     * setdata replaces this with whatever getStringSet returns, which is null when nothing has
     * been saved.
     */
    Set<String> set = new HashSet<>();
    boolean IsFirsttime=true;

    /**
     * Created and loaded in onCreate and destroyed in onDestroy; the listener reads this field
     * when the ad arrives.
     */
    private NativeAd nativeAd;


    LinearLayout nativeaddview;
    LinearLayout nativeAdContainer,adView;







    private InterstitialAd mInterstitialAd;
    private InterstitialAd admobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.tv);



        // Looked up before the ad listener is set, since both the error and the loaded callbacks
        // change its visibility.
        nativeaddview = findViewById(R.id.ly_nativeaddview);

        admobInterstitialAd = newInterstitialAd();


        if (appPackage.adsactive)
        {
            MobileAds.initialize(getApplicationContext(), appPackage.AdmobAd);
            LoadAdmobInterstitial();
        }


        nativeAd = new NativeAd(SelectTvBrandActivity.this, appPackage.FacebookNative);
        nativeAd.setAdListener(new AdListener(){
            @Override
            public void onError(Ad ad, AdError adError) {

                nativeaddview.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("vdvd","---------------onAddLoad-------------------");
                nativeaddview.setVisibility(View.VISIBLE);
                // Clears any earlier view registration before the newly inflated view is
                // registered at the end of this callback.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }

                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(SelectTvBrandActivity.this);
                // Inflated with attachToRoot false and then added by hand; each loaded callback
                // adds one more child to the container.
                adView = (LinearLayout) inflater.inflate(R.layout.nativeaddview, nativeAdContainer, false);
                nativeAdContainer.addView(adView);


                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());


                // The library fetches the icon image and sets it; the media view is given the ad
                // itself.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

                nativeAdMedia.setNativeAd(nativeAd);

                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The AdChoices view goes into its own container, which is found in the activity
                // layout rather than in adView.
                AdChoicesView adChoicesView = new AdChoicesView(SelectTvBrandActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Only the title and the call-to-action button are passed as clickable views.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous; results arrive through the listener above, which may run after
        // the rest of onCreate.
        nativeAd.loadAd();




        tvbrand = findViewById(R.id.tvbrand);
        favlist = findViewById(R.id.favlist);


        // Fills the favourites list once here; onResume, which follows onCreate, calls it again.
        setdata();

        tvbrand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Flag 0 tells ListTvActivity's back handler to restart this screen, which
                // finishes itself below.
                values.Flag=0;
                Intent intent = new Intent(SelectTvBrandActivity.this,ListTvActivity.class);
                startActivityForResult(intent, 1);
                ShowAdmobInterstitial();
                finish();
                // Returning false leaves the touch event unconsumed.
                return false;
            }





        });


        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View vi, int position, long l)
            {
                // Flag 1 makes back from the connection screen return to this screen instead of the
                // brand list.
                values.Flag=1;
                Intent intent = new Intent(SelectTvBrandActivity.this,TvconnectionActivity.class);
                startActivity(intent);
                ShowAdmobInterstitial();
                finish();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the favourites each time the screen returns to the front, so changes saved while
        // it was covered appear.
        setdata();
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad before the activity is torn down.
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // requestCode is not checked, so any RESULT_OK result triggers a reload.
            if (resultCode == Activity.RESULT_OK)
            {
                setdata();
            }

    }


    public void setdata(){

        // Opens the private preferences file on every call, so each read sees the currently stored
        // set.
        settings = getSharedPreferences("ABC", MODE_PRIVATE);
        set = settings.getStringSet("tv_list", null);
        // When nothing is stored, the existing adapter, if any, is left in place and mylisttv is
        // not changed.
        if ( set!= null) {
            // Copies the set in its iteration order, which a Set does not fix, so the shown order
            // may differ from the order in which names were saved.
            ArrayList<String> list = new ArrayList<String>(set);
            // Puts the saved names into values.mylisttv on every call, each name once.
            values.mylisttv.removeAll(set);
            values.mylisttv.addAll(set);

            // Each call builds a fresh adapter over the new list, with R.layout.layout as the row
            // view.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.layout, list);
            favlist.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
    }


    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(appPackage.AdmobInterstitial);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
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
        // No new ad is requested after one is shown, so later calls take the personal-ads branch.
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
        // Starts the in-house ad screen only if FirstActivity's list has at least one entry.
        if(FirstActivity.AdsDataArrayList.size()>0)
        {
            Intent i = new Intent(getApplicationContext(), PersonalAdsActivity.class);
            startActivity(i);
        }
    }

}
