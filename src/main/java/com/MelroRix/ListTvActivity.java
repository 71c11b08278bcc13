/*
 * Shows a fixed list of names in a ListView through tvadapter and opens the same private
 * preferences file as ListCarActivity. On back with values.Flag at 0, it starts
 * SelectTvBrandActivity again; that screen sets Flag to 0 just before opening this list.
 */
package com.MelroRix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class ListTvActivity extends AppCompatActivity {

    ArrayList<String> list= new ArrayList<String>(Arrays.asList("Samsung","Videocon","Sony","LG","Panasonic","Philips","Hitachi","Vision","Toshiba","Onida","Micromax","TCL",
            "Sharp","Vizio","Skyworth","Acer","Mitsubishi","Sansui","Pioneer","JVC","Recco","Sanyo","Scott","Insignia","AVEL","Telefunken","Polaroid","Proscan","RCA","Seiki","Logik","Venturer",
            "Vestel","Viore","Westinghouse","Zenith"));
    ListView tvlist;
    LinearLayout ly_star;

    SharedPreferences sharedpref = null;
    String MY_PREFERENCE = "MY_SHARED_PREFERCENE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.list_tv);


        sharedpref = getSharedPreferences(MY_PREFERENCE, Context.MODE_PRIVATE);

        ly_star=findViewById(R.id.ly_star);
        tvlist = findViewById(R.id.tvlist);
        // tvadapter receives this activity as its context together with the list.
        tvadapter tvadapter = new tvadapter(this,list);
        tvlist.setAdapter(tvadapter);


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // SelectTvBrandActivity finished itself when it opened this list, so it has to be started
        // again here; with any other Flag value no screen is started.
        if(values.Flag==0) {
            Intent intent = new Intent(ListTvActivity.this, SelectTvBrandActivity.class);
            startActivity(intent);
        }
    }
}
