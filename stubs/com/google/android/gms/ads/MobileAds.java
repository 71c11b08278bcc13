/*
 * Stand-in for Google Mobile Ads (not served here): an ad service with no ads. Only the members
 * this app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty body here, unlike the real SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
