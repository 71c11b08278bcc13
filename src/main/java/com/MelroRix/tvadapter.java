/*
 * Shows the supplied strings as rows. A tap adds the chosen string to the shared values.mylisttv,
 * persists that list and opens TvconnectionActivity. Re-tapping a string already in the list skips
 * saving, opens TvconnectionActivity and shows an interstitial. Only that repeat path shows an ad
 * here, because next() starts the screen without one. Every tap finishes the host, so the Context
 * must be an Activity. The AdMob ad is loaded only when ads are active.
 */
package com.MelroRix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MelroRix.OurMoreAppView.PersonalAdsActivity;
import com.MelroRix.config.appPackage;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class tvadapter extends BaseAdapter {
    Context context;
    private InterstitialAd admobInterstitialAd;


    private ArrayList<String> listItem;

    public tvadapter(Context c, ArrayList<String> listItem) {
        this.context = c;
        this.listItem = listItem;
        // Created even when ads are off, so an unloaded ad routes ShowAdmobInterstitial to the
        // personal-ad fallback.
        admobInterstitialAd = newInterstitialAd();
        if(appPackage.adsactive==true)
        {
            // Uses the Facebook SDK's application context, not the Activity passed in.
            MobileAds.initialize(FacebookSdk.getApplicationContext(), appPackage.AdmobAd);

            LoadAdmobInterstitial();

        }

    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public Object getItem(int i) {
        // Fixed placeholder values; rows are read directly from listItem by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Ignores the recycled view and inflates a new row each time. The filled star from a tap
        // is not carried over when the row is redrawn.
        view = layoutInflater.inflate(R.layout.tv_row, viewGroup, false);
        TextView textView = view.findViewById(R.id.brandtv);
        LinearLayout lytv = view.findViewById(R.id.ly_tv);
        textView.setText(listItem.get(position));
        final ImageView star = view.findViewById(R.id.star);
        lytv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {


                star.setImageResource(R.mipmap.starfill);
                // Trace: with mylisttv ["A"], tapping "B" appends it and saves ["A","B"]. Tapping
                // "A" only logs, opens TvconnectionActivity and shows an ad, leaving the list
                // unchanged.
                if (values.mylisttv.size() == 0) {
                    values.mylisttv.add(listItem.get(position));

                    next();


                } else {
                    if (values.mylisttv.contains(listItem.get(position))) {
                        Log.e("vvv", "same entyry found......");

                        Intent intent = new Intent(context, TvconnectionActivity.class);
                        context.startActivity(intent);
                        // The ad is shown after TvconnectionActivity starts, so it lies over that
                        // screen.
                        ShowAdmobInterstitial();

                    } else {


                        values.mylisttv.add(listItem.get(position));
                        next();


                    }
                }
                ((Activity) context).finish();
            }
        });




        return view;
    }


    /**
     * Persists the whole list as an unordered set under "tv_list" in the "ABC" preferences file,
     * with a synchronous commit. It then opens TvconnectionActivity without requesting an
     * interstitial.
     */
    public void next() {

        SharedPreferences sp = context.getSharedPreferences("ABC", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        Set<String> set = new HashSet<String>();
        set.addAll(values.mylisttv);
        e.putStringSet("tv_list", set);
        e.commit();

        Intent intent = new Intent(context, TvconnectionActivity.class);
        context.startActivity(intent);

        ((Activity) context).finish();

    }


    /**
     * The listener has only empty callbacks, so no reload happens after a show or a failed load.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(context);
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
     * Shows the AdMob ad when ready; otherwise it defers to ShowPersonalAds.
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

        // Does nothing when the shared ad list is empty.
        if(FirstActivity.AdsDataArrayList.size()>0)
        {
            Intent i=new Intent(FacebookSdk.getApplicationContext(), PersonalAdsActivity.class);
            context.startActivity(i);
        }

    }



}
