/*
 * Stand-in for the Google AdMob SDK's AdView: there is no ad network here, so loadAd fills nothing
 * and a set AdListener hears the failure.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String adUnitId;
    private AdListener adListener;

    /**
     * The adSize argument is ignored in this stub, while the SDK's AdView sizes itself by it.
     */
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The listener hears NETWORK_ERROR before loadAd returns, whatever the request; the SDK's
     * AdView calls back later.
     */
    public void loadAd(AdRequest request) {
        Log.d("Ads", "No ad network: nothing to fill " + adUnitId);
        if (adListener != null) {
            adListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NETWORK_ERROR);
        }
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
        Log.d("Ads", "AdView destroyed: " + adUnitId);
    }
}
