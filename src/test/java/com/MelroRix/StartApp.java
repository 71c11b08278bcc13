/*
 * Gives the tests and the start command one way into the app. launch() prepares the providers and
 * opens the launcher activity, and open() builds any activity from its intent. next() and
 * started() read, from a screen's shadow, the intents that screen started. newProcess resets the
 * static values a real new process would reset, and launchWithNoAds empties the ads feed after
 * launch, since onCreate reloads it.
 */
package com.MelroRix;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app as the host would, under Robolectric, and prints
 * what its first screen shows. The tests start the app through launch() too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * The host's part: creates the manifest's content providers, which Robolectric does not do by
     * itself, then resolves the launcher activity from the MAIN/LAUNCHER intent and starts it.
     */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // Class.forName needs each provider class on the test classpath; asSubclass throws
        // ClassCastException if one is not a ContentProvider.
        for (ProviderInfo provider : packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // getLaunchIntentForPackage finds the manifest's MAIN and LAUNCHER activity, and returns
        // null when there is none.
        Intent launcher = packageManager.getLaunchIntentForPackage(context.getPackageName());
        return open(launcher);
    }

    /**
     * Starts the activity that an intent names, as the host does for startActivity.
     */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the screen comes back
        // with its views laid out and its listeners attached.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Starts the screen that the given one started last.
     */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // only once.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Static state lives as long as the process: a test begins as a new process would.
     */
    public static void newProcess() {
        // Vibration starts enabled, and the brand lists are cleared in place because tests hold
        // references to them.
        values.on = 1;
        values.Flag = 0;
        values.Choice_tvac = 0;
        values.mylisttv.clear();
        values.mylistac.clear();
        values.mylistcar.clear();
    }

    /**
     * Starts the app in a new process whose ads feed is then emptied, so that no in-house ad
     * opens over the screens that a test follows.
     */
    public static Activity launchWithNoAds() throws Exception {
        newProcess();
        Activity first = launch();
        FirstActivity.AdsDataArrayList.clear();
        return first;
    }

    /**
     * The screen class of the intent started last, or null when none was started.
     */
    public static Class<?> started(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Like next(), this consumes the intent, so a second call gives the one started before it,
        // or null.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    public static void touch(View view) {
        // Sends only ACTION_DOWN at the view's corner, with no UP, so it reaches touch listeners
        // but never a click listener.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getName() + "; its screen shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
