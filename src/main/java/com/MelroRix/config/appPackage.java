/*
 * Global mutable ad settings read by the activities: AdMob app and unit IDs, Facebook interstitial
 * and native placement IDs, and the adsactive switch. AcConnectionActivity reads that switch to
 * decide whether it loads an interstitial at all.
 */
package com.MelroRix.config;

public class appPackage
{

    public static String AdmobAd ="YOUR_ADMOB_APP_ID";
    public static String AdmobBanner="YOUR_ADMOB_BANNER_UNIT_ID";
    public static String AdmobInterstitial="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public static String FacebookTVadapterinterstitial = "YOUR_FACEBOOK_TV_ADAPTER_INTERSTITIAL_ID";
    public static String FacebookTVconnectioninterstitial = "YOUR_FACEBOOK_TV_CONNECTION_INTERSTITIAL_ID";


    public static String FacebookFirstActivityInterstitial ="YOUR_FACEBOOK_FIRST_ACTIVITY_INTERSTITIAL_ID";
    public static String FacebookSelectBrandnterstitial="YOUR_FACEBOOK_SELECT_BRAND_INTERSTITIAL_ID";






    public static String FacebookNative="YOUR_FACEBOOK_NATIVE_ID";
    /**
     * Read once in onCreate, so changing it at runtime affects only screens created afterwards.
     */
    public static boolean adsactive=true;
}
