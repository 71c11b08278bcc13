/*
 * Renders the supplied strings as rows. Tapping one stores it in the shared values.mylistcar,
 * persists that list, opens CarconnectionActivity and shows an interstitial. The host Activity is
 * finished on every tap, so the Context given to the constructor must be an Activity. Strings
 * already in the list are not added or saved again and lead straight to CarconnectionActivity. An
 * AdMob interstitial is built up front but loaded only when appPackage.adsactive is true, with
 * PersonalAdsActivity as the fallback when it has not loaded.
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

public class caradapter extends BaseAdapter {

    Context context;
    private InterstitialAd admobInterstitialAd;



    private ArrayList<String> listItem;

    public caradapter(Context c, ArrayList<String> listItem) {
        this.context = c;
        this.listItem = listItem;
        // Always assigned, so ShowAdmobInterstitial's null check never fails. With ads off, the ad
        // never loads and the fallback runs.
        admobInterstitialAd = newInterstitialAd();
        if(appPackage.adsactive==true)
        {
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
        // getItem gives null and getItemId gives 0 for every position. Only getCount and getView
        // read listItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The convertView argument is overwritten, so each call inflates a new row.
        view = layoutInflater.inflate(R.layout.tv_row, viewGroup, false);
        TextView textView = view.findViewById(R.id.brandtv);
        LinearLayout lytv = view.findViewById(R.id.ly_tv);
        textView.setText(listItem.get(position));

        final ImageView star = view.findViewById(R.id.star);

        lytv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The star is filled on this row view only. No state records it, so a rebuilt row
                // shows the layout's default icon.
                star.setImageResource(R.mipmap.starfill);

                // Trace: with mylistcar empty, tapping "X" adds it and calls next(). Tapping "X"
                // again finds it, skips saving and only opens CarconnectionActivity with an ad.
                // Tapping "Y" appends it and saves ["X","Y"].
                if (values.mylistcar.size() == 0) {
                    values.mylistcar.add(listItem.get(position));

                    next();

                } else {
                    if (values.mylistcar.contains(listItem.get(position))) {
                        Log.e("vvv", "same entyry found......");
                        Intent intent = new Intent(context, CarconnectionActivity.class);
                        context.startActivity(intent);
                        ShowAdmobInterstitial();
                    } else {

                        values.mylistcar.add(listItem.get(position));
                        next();
                    }
                }



                ((Activity) context).finish();
            }
        });
        return view;
    }


    /**
     * Writes the full current list, not just the new entry, as a set under "car_list" in the "Car"
     * preferences file. commit() blocks until the write finishes.
     */
    public void next() {
        SharedPreferences sp = context.getSharedPreferences("Car", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        Set<String> set = new HashSet<String>();
        set.addAll(values.mylistcar);
        e.putStringSet("car_list", set);
        e.commit();

        Intent intent = new Intent(context, CarconnectionActivity.class);
        context.startActivity(intent);
        // Shown after startActivity, so the ad covers the newly started connection screen.
        ShowAdmobInterstitial();

        ((Activity) context).finish();

    }




    /**
     * The listener does nothing, so a used or failed ad is not replaced for the life of this
     * adapter.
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
     * If no AdMob ad is ready, control passes to ShowPersonalAds, which may also show nothing.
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

        // Skips the personal-ad screen entirely when the shared list is empty.
        if(FirstActivity.AdsDataArrayList.size()>0)
        {
            Intent i=new Intent(FacebookSdk.getApplicationContext(), PersonalAdsActivity.class);
            context.startActivity(i);
        }

    }




}
