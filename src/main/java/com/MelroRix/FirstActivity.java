/*
 * Sets up the launcher screen. onCreate starts the Facebook SDK, fills the static AdsDataArrayList
 * from the bundled feed, and then wires the three buttons to one click handler that starts the
 * screen for the pressed remote. The list is static, so it outlives this activity and starts empty
 * in a fresh process. OpenPlayStore is static so that any screen can call it with its own context.
 */
package com.MelroRix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.MelroRix.OurMoreAppView.GsonRespone;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Launcher screen. It offers the TV, AC and Car remotes and reads the in-house ads feed, which
 * the other screens show when no network ad is loaded.
 */
public class FirstActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The feed's entries. Empty until the feed is read, and then no in-house ad opens.
     */
    public static ArrayList<GsonRespone.AdsClass> AdsDataArrayList = new ArrayList<>();

    Button tv, ac, car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_first);

        // The adapters read the application context back from the SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        LoadAds();

        tv = findViewById(R.id.btn_tv);
        ac = findViewById(R.id.btn_ac);
        car = findViewById(R.id.btn_car);

        tv.setOnClickListener(this);
        ac.setOnClickListener(this);
        car.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view other than tv or ac falls to the else branch and opens CarActivity, so only
        // these three buttons should use this listener.
        if (view == tv) {
            startActivity(new Intent(this, SelectTvBrandActivity.class));
        } else if (view == ac) {
            startActivity(new Intent(this, AcActivity.class));
        } else {
            startActivity(new Intent(this, CarActivity.class));
        }
    }

    /**
     * Reads the feed shipped in the assets: a JSON object whose key "AdActivity" holds the ads.
     */
    private void LoadAds() {
        // Try-with-resources closes the reader even when parsing throws, and the asset is decoded
        // as UTF-8 whatever the platform default is.
        try (Reader reader = new InputStreamReader(getAssets().open("ads.json"), "UTF-8")) {
            // The whole list is replaced, not added to, so each onCreate reloads the feed and
            // undoes any change made to the list since the last load.
            AdsDataArrayList = new Gson().fromJson(reader, GsonRespone.class).AdsArrayList;
        } catch (IOException e) {
            // A read failure is only logged, so the screen still opens and the list keeps its
            // previous contents, which are empty on a fresh start.
            Log.e("vvvv", "--------------ads feed not read-------------", e);
        }
    }

    /**
     * Opens an ad's store link in whatever app views it.
     */
    public static void OpenPlayStore(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
