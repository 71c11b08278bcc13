/*
 * Stand-in for Audience Network (not served here): the native ad's media slot, a plain View.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the library's MediaView shows the ad's media.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
