/*
 * Stand-in for Audience Network (not served here): it answers "no ad". A load reports onError,
 * and show() with nothing loaded does nothing. destroy() lets go of the listener.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private AbstractAdListener adListener;

    /**
     * The placement id is ignored here; the library requests ads for it.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    public void show() {
    }

    public void destroy() {
        adListener = null;
    }
}
