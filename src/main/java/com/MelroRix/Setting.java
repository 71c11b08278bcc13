/*
 * Builds the settings screen. onCreate titles it from values.Choice_tvac, which the remote sets
 * before starting it, and shows values.on in the switch. The listener writes each change straight
 * back to values.on and saves nothing else.
 */
package com.MelroRix;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Settings of the remote that opened it, named by values.Choice_tvac (0 AC, 1 TV, 2 Car). The
 * switch sets values.on, which the remotes check before they vibrate. Back returns to the remote,
 * which stays under this screen.
 */
public class Setting extends AppCompatActivity {

    TextView title;
    Switch vibration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_setting);

        title = findViewById(R.id.setting_title);
        vibration = findViewById(R.id.sw_vibration);

        String[] remotes = {"AC", "TV", "Car"};
        // Choice_tvac indexes this array, so only 0, 1 and 2 are valid; 1, for example, gives "TV
        // Remote Settings".
        title.setText(remotes[values.Choice_tvac] + " Remote Settings");

        vibration.setChecked(values.on == 1);
        vibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                values.on = isChecked ? 1 : 0;
            }
        });
    }
}
