/*
 * Runs one scenario per remote through favourite(). The brand at position 2 of the full list is
 * picked twice, and after each pick the test checks the star, the SharedPreferences set and the
 * static values list. It then relaunches and uses the favourites list. The static lists are passed
 * by reference, so the assertions read the same objects the screens fill.
 */
package com.MelroRix;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.MelroRix.View.AcConnectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A brand picked from the full list is starred, saved once however often it is tapped, and
 * listed again on the next start, where a tap on it opens the connection screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void tvBrandIsSavedOnceAndListedOnTheNextStart() throws Exception {
        favourite(R.id.btn_tv, R.id.tvbrand, R.id.tvlist, 36, TvconnectionActivity.class, "ABC", "tv_list", R.id.favlist, values.mylisttv);
    }

    @Test
    public void acBrandIsSavedOnceAndListedOnTheNextStart() throws Exception {
        favourite(R.id.btn_ac, R.id.acbrand, R.id.aclist, 23, AcConnectionActivity.class, "AC", "ac_list", R.id.favac, values.mylistac);
    }

    @Test
    public void carBrandIsSavedOnceAndListedOnTheNextStart() throws Exception {
        favourite(R.id.btn_car, R.id.tvbrand, R.id.tvlist, 34, CarconnectionActivity.class, "Car", "car_list", R.id.favlist, values.mylistcar);
    }

    /**
     * Arguments in order: launcher button, brand field, full list id, expected brand count,
     * connection screen, preferences file and key, favourites list id and static list; the TV and
     * Car screens share view ids.
     */
    private void favourite(int remote, int field, int brandList, int brands, Class<?> connection,
                           String preferences, String key, int savedList, ArrayList<String> picked) throws Exception {
        Activity brandScreen = brandScreen(remote);
        StartApp.touch(brandScreen.findViewById(field));
        // Touching the brand field finishes the brand screen and starts the full list.
        assertTrue(brandScreen.isFinishing());
        Activity list = StartApp.next(brandScreen);
        String brand = null;
        // The second tap comes from the list that back from the connection screen opens again.
        for (int tap = 0; tap < 2; tap++) {
            ListView brandsView = list.findViewById(brandList);
            assertEquals(brands, brandsView.getAdapter().getCount());
            // getView with a null convertView builds a fresh row, and the test clicks that row
            // directly instead of going through the ListView.
            View row = brandsView.getAdapter().getView(2, null, brandsView);
            brand = ((TextView) row.findViewById(R.id.brandtv)).getText().toString();
            row.performClick();
            ImageView star = row.findViewById(R.id.star);
            assertEquals(R.mipmap.starfill, shadowOf(star.getDrawable()).getCreatedFromResId());
            assertTrue(list.isFinishing());
            SharedPreferences saved = list.getSharedPreferences(preferences, 0);
            // After both the first and the second tap the set and the list hold the brand once, so
            // the repeat pick added nothing.
            assertEquals(Collections.singleton(brand), saved.getStringSet(key, null));
            assertEquals(Collections.singletonList(brand), picked);
            Activity connecting = StartApp.next(list);
            assertEquals(connection, connecting.getClass());
            connecting.onBackPressed();
            list = StartApp.next(connecting);
        }

        // brandScreen() clears the static list through newProcess, so the brand seen below comes
        // back from the saved preferences.
        brandScreen = brandScreen(remote);
        // Opened twice in one process, the screen keeps the saved brand in memory just once.
        brandScreen = StartApp.open(brandScreen.getIntent());
        assertEquals(Collections.singletonList(brand), picked);
        ListView favourites = brandScreen.findViewById(savedList);
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals(brand, favourites.getAdapter().getItem(0));
        // performItemClick runs the list's item click listener with position 0, as a tap on the
        // first row would.
        favourites.performItemClick(favourites.getAdapter().getView(0, null, favourites), 0, 0);
        assertEquals(connection, StartApp.started(brandScreen));
        assertTrue(brandScreen.isFinishing());
    }

    /**
     * Starts the app anew and opens a remote's brand screen.
     */
    private Activity brandScreen(int remote) throws Exception {
        Activity first = StartApp.launchWithNoAds();
        first.findViewById(remote).performClick();
        return StartApp.next(first);
    }
}
