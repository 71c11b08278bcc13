/*
 * Shows a fixed list of brand names in a ListView through acadapter; on back it opens AcActivity
 * and finishes.
 */
package com.MelroRix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class  ListAcActivity extends AppCompatActivity {


    /**
     * Built anew for each instance, so each time the screen opens it gets its own copy of these
     * names.
     */
    ArrayList<String> list= new ArrayList<String>(Arrays.asList("LG","Samsung","Whirlpool","Panasonic","Sony","Daikin","Mitsubishi","Videocon","Blue Star","BPL","Hitachi","Onida","Carrier",
            "Citizen","Sansui","Toshiba","Sharp","Philips","Electrolux","O General","Haier","BenQ","Voltas"));

    ListView aclist;
    LinearLayout ly_star;

    @Override

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.list_ac);

        aclist = findViewById(R.id.aclist);
        ly_star=findViewById(R.id.ly_star);


        // acadapter receives this activity as its context together with the list.
        acadapter acadapter = new acadapter(this,list);
        aclist.setAdapter(acadapter);

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // AcActivity is started explicitly, so back always lands there whatever opened this list.
        Intent intent = new Intent(ListAcActivity.this,AcActivity.class);
        startActivity(intent);

        finish();

    }


}
