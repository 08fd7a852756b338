/* Stand-in for the Google AdMob SDK's InterstitialAd: there is no ad network here, so nothing shows. */
package com.google.ads;

public class InterstitialAd implements Ad {
    public void show() {
    }
}
