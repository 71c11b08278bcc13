/*
 * Each remote test goes through remote(). It opens the screen, presses keys in a cycle for twice
 * the time-out count, then uses the last dialog's Retry, the setting key and back, reading each
 * started screen through StartApp.started(). The dial test computes touch points on a ring so that
 * a chosen progress out of 105 lands at its angle, and then checks the degree text.
 */
package com.MelroRix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each key vibrates and counts; every n-th press shows the time-out dialog, whose Retry opens the
 * brand screen. The setting key opens Setting for this remote, and back opens the brand screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RemotesTest {

    Activity first;

    @Before
    public void start() throws Exception {
        first = StartApp.launchWithNoAds();
    }

    @Test
    public void tvRemote() throws Exception {
        remote(TvremoteActivity.class, new int[]{R.id.offbtn, R.id.img_center, R.id.img_volume, R.id.imgchannel, R.id.remote_c1, R.id.remote_c2},
                6, R.id.remote_setting, 1, SelectTvBrandActivity.class);
    }

    @Test
    public void acRemote() throws Exception {
        remote(AcremoteActivity.class, new int[]{R.id.acoff, R.id.acfan, R.id.acair, R.id.acswing},
                7, R.id.setting, 0, AcActivity.class);
    }

    @Test
    public void carRemote() throws Exception {
        remote(CarRemoteActivity.class, new int[]{R.id.ly_lock, R.id.ly_unlock, R.id.ly_horn, R.id.iv_trunk, R.id.ly_wifi},
                6, R.id.ly_setting, 2, CarActivity.class);
    }

    @Test
    public void dialShowsSixteenToThirtyDegreesInBandsOfSeven() throws Exception {
        Activity remote = StartApp.open(new Intent(first, AcremoteActivity.class));
        TextView shown = remote.findViewById(R.id.val);
        assertEquals("16\u00B0", shown.getText().toString());
        View dial = remote.findViewById(R.id.seek);
        // A progress between two whole numbers is truncated: 7.5 is 7, the last of 16°.
        float[] progress = {52f, 8.5f, 7.5f, 104.9f};
        String[] degrees = {"23\u00B0", "17\u00B0", "16\u00B0", "30\u00B0"};
        for (int i = 0; i < progress.length; i++) {
            // Progress p maps to p/105 of a full turn clockwise from the top; for example, 52
            // gives about 178°, near the bottom.
            double angle = Math.toRadians(progress[i] / 105 * 360);
            // The touch lands 16 dp inside the dial's edge, scaled by density into pixels.
            float radius = dial.getWidth() / 2f - 16 * remote.getResources().getDisplayMetrics().density;
            float x = (float) (dial.getWidth() / 2f + radius * Math.sin(angle));
            float y = (float) (dial.getHeight() / 2f - radius * Math.cos(angle));
            // One ACTION_DOWN per value, with no move or up, so each value is read from the down
            // alone.
            dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            assertEquals(degrees[i], shown.getText().toString());
        }
    }

    /**
     * Arguments: screen, keys pressed in turn, presses per time-out dialog, expected
     * values.Choice_tvac, and the brand screen that Retry and back start.
     */
    private void remote(Class<? extends Activity> screen, int[] keys, int timeOut, int setting, int choice,
                        Class<?> brandScreen) throws Exception {
        Activity remote = StartApp.open(new Intent(first, screen));
        ShadowVibrator vibrator = shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE));
        Dialog shown = null;
        // With timeOut 6 the loop makes 12 presses; keys[press % keys.length] starts at keys[1]
        // and wraps around, so every key is pressed.
        for (int press = 1; press <= 2 * timeOut; press++) {
            remote.findViewById(keys[press % keys.length]).performClick();
            assertTrue(vibrator.isVibrating());
            assertEquals(100, vibrator.getMilliseconds());
            // Moving the looper on 100 ms lets each 100 ms vibration run out before the next
            // press.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (press % timeOut != 0) {
                // Between time-outs, the latest dialog must still be the one from the last
                // time-out, or null before the first.
                assertSame("press " + press, shown, ShadowDialog.getLatestDialog());
                continue;
            }
            assertNotSame(shown, ShadowDialog.getLatestDialog());
            shown = ShadowDialog.getLatestDialog();
            assertEquals("Connection Time Out..!!", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
            // A cancelled dialog stays ShadowDialog's latest, so the next presses are compared
            // with it.
            shown.cancel();
        }
        AlertDialog last = (AlertDialog) shown;
        // The cancelled dialog is shown again so that its positive button, Retry, can be clicked.
        last.show();
        last.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted to the main looper, after which the dialog is
        // dismissed.
        shadowOf(getMainLooper()).idle();
        assertFalse(last.isShowing());
        assertEquals(brandScreen, StartApp.started(remote));

        remote.findViewById(setting).performClick();
        assertEquals(choice, values.Choice_tvac);
        assertEquals(Setting.class, StartApp.started(remote));

        remote.onBackPressed();
        assertTrue(remote.isFinishing());
        assertEquals(brandScreen, StartApp.started(remote));
    }
}
