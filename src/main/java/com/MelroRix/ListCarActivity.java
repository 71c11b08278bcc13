/*
 * Shows a fixed list of names in a ListView through caradapter and opens a private
 * SharedPreferences file named by MY_PREFERENCE. On back, CarActivity is started only when
 * values.Flag is 0; otherwise the default back handling alone applies.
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

public class ListCarActivity extends AppCompatActivity {

    ArrayList<String> list = new ArrayList<String>(Arrays.asList("Honda", "Toyota", "Land Rover", "Nissan", "Range Rover", "Ferrari", "Lamborghini", "Mercedes",
                                                                    "BMW", "Audi", "Bugatti", "Ford", "Porsche", "Rolls-Royce", "Volkswagen", "Chevrolet", "Jaguar", "Sansui", "Pioneer",
                                                                    "JVC", "Recco", "Sanyo", "Scott", "Insignia", "AVEL", "Telefunken", "Polaroid", "Proscan", "Fiat", "Volvo", "Skoda",
                                                                    "Tesla", "TaTa", "GMC"));
    ListView carlist;





    LinearLayout ly_star;
    /**
     * Stays null until onCreate fills it; ListTvActivity uses the same MY_PREFERENCE file name.
     */
    SharedPreferences sharedpref = null;
    String MY_PREFERENCE = "MY_SHARED_PREFERCENE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_list_car);


        sharedpref = getSharedPreferences(MY_PREFERENCE, Context.MODE_PRIVATE);

        ly_star=findViewById(R.id.ly_star);
        // This layout's ListView also has the id tvlist.
        carlist = findViewById(R.id.tvlist);
        caradapter caradapter = new caradapter(this,list);
        carlist.setAdapter(caradapter);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With Flag 1, set when a favourite is picked in SelectTvBrandActivity, no screen is
        // started, and super's finish reveals whatever lies below.
        if(values.Flag==0) {
            Intent intent = new Intent(ListCarActivity.this, CarActivity.class);
            startActivity(intent);
        }
    }
}
