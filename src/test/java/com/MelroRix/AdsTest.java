/*
 * Checks the in-house ad path under Robolectric. Each test starts from a reset process through
 * StartApp, then drives the launcher, the TV brand screen and PersonalAdsActivity with clicks and
 * touches. The network ad stubs always report no fill, so touching the brand field opens the
 * in-house ad when the static feed has entries, and nothing extra when it is empty. The tests
 * change FirstActivity.AdsDataArrayList only after launch, because launch reloads it.
 */
package com.MelroRix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.MelroRix.OurMoreAppView.GsonRespone;
import com.MelroRix.OurMoreAppView.PersonalAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    Activity first;

    @Before
    public void start() throws Exception {
        StartApp.newProcess();
        first = StartApp.launch();
    }

    @Test
    public void inHouseAdInstallOpensItsLinkAndCancelCloses() throws Exception {
        // One entry, so that the ad screen's random pick is known.
        GsonRespone.AdsClass entry = FirstActivity.AdsDataArrayList.get(1);
        // retainAll with a singleton keeps only entries equal to this one; the feed holds two, so
        // index 1 is the second.
        FirstActivity.AdsDataArrayList.retainAll(Collections.singleton(entry));
        first.findViewById(R.id.btn_tv).performClick();
        Activity brandScreen = StartApp.next(first);
        StartApp.touch(brandScreen.findViewById(R.id.tvbrand));
        // No network ad loads, so the in-house ad opens over the brand list.
        Activity ad = StartApp.next(brandScreen);
        assertTrue(ad instanceof PersonalAdsActivity);
        // The ad was the last screen started and next() took it, so started() now gives the one
        // started before it, the TV list.
        assertEquals(ListTvActivity.class, StartApp.started(brandScreen));
        // Picasso loads the banner on its own threads, whose delays run on the host's clock.
        ImageView banner = ad.findViewById(R.id.iv_adimage);
        // At most 50 rounds: each sleeps 100 ms of real time for Picasso's threads, then moves the
        // looper on 300 ms, so the wait gives up after about 5 s.
        for (int wait = 0; wait < 50 && banner.getDrawable() == null; wait++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertNotNull(banner.getDrawable());

        ad.findViewById(R.id.btn_adinstall).performClick();
        Intent store = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(entry.Link), store.getData());
        assertTrue(ad.isFinishing());

        // A fresh ad screen is opened, since the first one is already finishing.
        ad = StartApp.open(new Intent(first, PersonalAdsActivity.class));
        ad.findViewById(R.id.iv_adcancel).performClick();
        assertTrue(ad.isFinishing());
        assertNull(StartApp.started(ad));
    }

    @Test
    public void noInHouseAdOpensWithAnEmptyFeed() throws Exception {
        FirstActivity.AdsDataArrayList.clear();
        first.findViewById(R.id.btn_tv).performClick();
        Activity brandScreen = StartApp.next(first);
        StartApp.touch(brandScreen.findViewById(R.id.tvbrand));
        assertEquals(ListTvActivity.class, StartApp.started(brandScreen));
        // A second started() that finds nothing shows that the list was the only screen started.
        assertNull(StartApp.started(brandScreen));
    }

    @Test
    public void networkAdsLoadNothingSoTheAdRowIsHidden() throws Exception {
        int[] choices = {R.id.btn_tv, R.id.btn_ac, R.id.btn_car};
        for (int choice : choices) {
            // Every click comes from the same first screen, and next() takes the intent that click
            // started, so the three brand screens are checked in turn.
            first.findViewById(choice).performClick();
            Activity brandScreen = StartApp.next(first);
            assertEquals(View.GONE, brandScreen.findViewById(R.id.ly_nativeaddview).getVisibility());
        }
    }
}
