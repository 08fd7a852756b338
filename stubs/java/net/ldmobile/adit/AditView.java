/*
 * Stand-in for the Adit ad SDK's AditView: there is no ad network here, so showAd tells its listener
 * that the request started, then that it received no ad; a full banner with no ad is ready to be
 * hidden at once.
 */
package net.ldmobile.adit;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AditView extends View {
    private final AditConstant.BannerType bannerType;
    private final String adId;
    private AditViewListener listener;
    private AditViewFullBannerListener fullBannerListener;
    private boolean showLog;

    public AditView(Context context, AditConstant.BannerType bannerType, String adId) {
        super(context);
        this.bannerType = bannerType;
        this.adId = adId;
    }

    public void setAditViewListener(AditViewListener listener) {
        this.listener = listener;
    }

    public void setAditViewFullBannerListener(AditViewFullBannerListener fullBannerListener) {
        this.fullBannerListener = fullBannerListener;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    public void showAd() {
        if (showLog) {
            Log.d("Adit", "No ad network: no " + bannerType + " for " + adId);
        }
        if (listener != null) {
            listener.requestDidStart(this);
            listener.didFailToReceiveAd(this);
        }
        if (bannerType == AditConstant.BannerType.FULL_BANNER && fullBannerListener != null) {
            fullBannerListener.fullBannerReadyToBeHidden();
        }
    }
}
