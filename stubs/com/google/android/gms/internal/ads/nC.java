package com.google.android.gms.internal.ads;

/**
 * Stand-in for a helper inside the Google Mobile Ads SDK (not served here) that the search
 * screen's click handlers reach for joining a key prefix and an id: z(a, b) is a + b, as
 * Kotlin's string concatenation gives it.
 */
public final class nC {
    private nC() {}

    public static String z(String a, Object b) {
        return a + b;
    }
}
