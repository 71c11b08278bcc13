/*
 * Drives the three connection screens and the brand lists. One test steps the main looper up to
 * the edge of the four-second delay that reveals the phone, then taps it. The other sets
 * values.Flag before each screen opens and presses back. StartApp.started() gives the class of the
 * last started intent or null, so a null in the table means back only finishes the screen.
 */
package com.MelroRix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.MelroRix.View.AcConnectionActivity;
import com.skyfishjy.library.RippleBackground;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    Activity first;

    @Before
    public void start() throws Exception {
        // With an empty feed, no in-house ad starts over these screens and takes the place of the
        // intent that started() reports.
        first = StartApp.launchWithNoAds();
        // Else each of the ripple's endless frames moves the clock on by a frame.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void phoneShowsAfterFourSecondsAndOpensTheRemote() throws Exception {
        Class<?>[] connections = {TvconnectionActivity.class, AcConnectionActivity.class, CarconnectionActivity.class};
        Class<?>[] remotes = {TvremoteActivity.class, AcremoteActivity.class, CarRemoteActivity.class};
        for (int i = 0; i < connections.length; i++) {
            Activity connecting = StartApp.open(new Intent(first, connections[i]));
            assertTrue(((RippleBackground) connecting.findViewById(R.id.ripple)).isRippleAnimationRunning());
            View phone = connecting.findViewById(R.id.phone);
            assertEquals(View.INVISIBLE, phone.getVisibility());
            // 3999 ms leaves the phone hidden and one more millisecond shows it, which pins the
            // delay at exactly 4000 ms.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3999));
            assertEquals(View.INVISIBLE, phone.getVisibility());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(View.VISIBLE, phone.getVisibility());
            phone.performClick();
            // remotes[i] pairs with connections[i], so the tap must start the matching remote.
            assertEquals(remotes[i], StartApp.started(connecting));
            assertTrue(connecting.isFinishing());
        }
    }

    @Test
    public void backGoesWhereFlagSays() throws Exception {
        Object[][] cases = {
                {TvconnectionActivity.class, 0, ListTvActivity.class},
                {TvconnectionActivity.class, 1, SelectTvBrandActivity.class},
                {AcConnectionActivity.class, 0, ListAcActivity.class},
                {AcConnectionActivity.class, 1, null},
                {CarconnectionActivity.class, 0, ListCarActivity.class},
                {CarconnectionActivity.class, 1, CarActivity.class},
                {ListTvActivity.class, 0, SelectTvBrandActivity.class},
                {ListTvActivity.class, 1, null},
                {ListAcActivity.class, 1, AcActivity.class},
                {ListCarActivity.class, 0, CarActivity.class},
                {ListCarActivity.class, 1, null},
        };
        for (Object[] each : cases) {
            // Flag is static and outlives each case, so it is set before the screen is created.
            values.Flag = (Integer) each[1];
            Activity screen = StartApp.open(new Intent(first, (Class<?>) each[0]));
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            // The message names the failing row, since all eleven cases share this one assertion.
            assertEquals(each[0] + " with Flag " + each[1], each[2], StartApp.started(screen));
        }
    }
}
