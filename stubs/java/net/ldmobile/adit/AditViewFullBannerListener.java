/* Stand-in for the Adit ad SDK's AditViewFullBannerListener: there is no ad network here. */
package net.ldmobile.adit;

public interface AditViewFullBannerListener {
    void fullBannerReadyToBeHidden();
}
