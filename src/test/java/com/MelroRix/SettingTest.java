/*
 * For each remote, opens Setting twice from its setting key. The first time, the switch shows on
 * and a click turns vibration off, so the next key press leaves the vibrator still. The second
 * time, it shows off and a click turns vibration back on, so the next press vibrates. values.on
 * starts at 1 through launchWithNoAds, which is why the first round expects a checked switch.
 */
package com.MelroRix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void settingNamesItsRemoteAndItsSwitchTurnsVibrationOffAndOn() throws Exception {
        Activity first = StartApp.launchWithNoAds();
        Class<?>[] remotes = {TvremoteActivity.class, AcremoteActivity.class, CarRemoteActivity.class};
        int[] settings = {R.id.remote_setting, R.id.setting, R.id.ly_setting};
        int[] keys = {R.id.offbtn, R.id.acfan, R.id.ly_horn};
        String[] titles = {"TV Remote Settings", "AC Remote Settings", "Car Remote Settings"};
        for (int i = 0; i < remotes.length; i++) {
            Activity remote = StartApp.open(new Intent(first, remotes[i]));
            ShadowVibrator vibrator = shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE));
            // on is the state after the click: false first, then true.
            for (boolean on : new boolean[]{false, true}) {
                remote.findViewById(settings[i]).performClick();
                Activity setting = StartApp.next(remote);
                assertEquals(titles[i], ((TextView) setting.findViewById(R.id.setting_title)).getText().toString());
                Switch vibration = setting.findViewById(R.id.sw_vibration);
                assertEquals(!on, vibration.isChecked());
                vibration.performClick();
                // The switch writes values.on at once, before back is pressed.
                assertEquals(on ? 1 : 0, values.on);
                setting.onBackPressed();
                assertTrue(setting.isFinishing());

                remote.findViewById(keys[i]).performClick();
                assertEquals(on, vibrator.isVibrating());
                // 100 ms of main-looper time ends a vibration, so each round starts with the
                // vibrator still.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                assertFalse(vibrator.isVibrating());
            }
        }
    }
}
