/*
 * Full-screen ad that picks one random entry from the shared FirstActivity.AdsDataArrayList and
 * shows its Banner image through Picasso. The install button passes that entry's Link to
 * FirstActivity.OpenPlayStore and closes the screen, and cancel just closes it. randomGenerate
 * must run before the image load and the click handler read position.
 */
package com.MelroRix.OurMoreAppView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.MelroRix.FirstActivity;
import com.MelroRix.R;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class PersonalAdsActivity extends AppCompatActivity
{
    ImageView adimage,cancel;
    LinearLayout Install;
    int position = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_personal_ads);
        // Runs first so position is set before anything indexes the list; nextInt throws
        // IllegalArgumentException on an empty list, so at least one ad must be loaded before this
        // screen starts.
        randomGenerate();
        adimage=findViewById(R.id.iv_adimage);
        cancel=findViewById(R.id.iv_adcancel);
        Install=findViewById(R.id.btn_adinstall);
        Picasso.get().load(FirstActivity.AdsDataArrayList.get(position).Banner).into(adimage);
        Install.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                FirstActivity.OpenPlayStore(PersonalAdsActivity.this,FirstActivity.AdsDataArrayList.get(position).Link);
                // Closes after handing off the link, so returning from the store does not land
                // back on the ad.
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    public void randomGenerate()
    {
        Random random = new Random();
        // nextInt(n) returns 0 to n-1, so with 3 ads position is 0, 1 or 2.
        position = random.nextInt(FirstActivity.AdsDataArrayList.size());
    }
}
