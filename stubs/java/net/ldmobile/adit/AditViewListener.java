/* Stand-in for the Adit ad SDK's AditViewListener: there is no ad network here. */
package net.ldmobile.adit;

public interface AditViewListener {
    void requestDidStart(AditView aditView);

    void didReceiveAd(AditView aditView);

    void didFailToReceiveAd(AditView aditView);

    void didDisplayAd(AditView aditView);
}
