/*
 * Stand-in for the Facebook core SDK (not served here): it keeps the application context that
 * sdkInitialize receives and hands it out again.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
