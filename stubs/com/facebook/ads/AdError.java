/*
 * Stand-in for Audience Network (not served here): why no ad came.
 */
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the library's AdError.
 */
public class AdError {

    public static final AdError NO_FILL = new AdError();
}
