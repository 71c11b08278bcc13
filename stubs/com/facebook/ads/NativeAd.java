/*
 * Stand-in for Audience Network (not served here): it answers "no ad". A load calls the
 * listener's onError, so the screens hide their ad row; with no ad loaded the getters have
 * nothing to give and the view calls change nothing. destroy() lets go of the listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

    /**
     * Empty here; the library's Image carries the picture's URL and size.
     */
    public static class Image {
    }

    private AdListener adListener;

    /**
     * The placement id is ignored here; the library requests ads for it.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        adListener = null;
    }
}
