/*
 * Launches the app as the host would and checks both parts of FirstActivity: the feed read from
 * assets into the static list (two entries, and the second one's banner and link), and each
 * button's label and the screen it starts.
 */
package com.MelroRix;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void startOffersTheThreeRemotesAndReadsTheAdsFeed() throws Exception {
        Activity first = StartApp.launch();
        assertTrue(first instanceof FirstActivity);
        assertEquals(2, FirstActivity.AdsDataArrayList.size());
        assertEquals("file:///android_asset/ad_banner2.png", FirstActivity.AdsDataArrayList.get(1).Banner);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", FirstActivity.AdsDataArrayList.get(1).Link);

        int[] choices = {R.id.btn_tv, R.id.btn_ac, R.id.btn_car};
        String[] words = {"TV Remote", "AC Remote", "Car Remote"};
        Class<?>[] screens = {SelectTvBrandActivity.class, AcActivity.class, CarActivity.class};
        for (int i = 0; i < choices.length; i++) {
            Button choice = first.findViewById(choices[i]);
            assertEquals(words[i], choice.getText().toString());
            choice.performClick();
            // next() takes the intent from each click, so the loop can keep reusing the same first
            // screen.
            assertEquals(screens[i], StartApp.next(first).getClass());
        }
    }
}
