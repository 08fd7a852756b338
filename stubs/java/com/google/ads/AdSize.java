/* Stand-in for the Google AdMob SDK's AdSize: there is no ad network here. */
package com.google.ads;

public class AdSize {
    /** As wide as the screen, as high as the banner the network sends. */
    public static final AdSize SMART_BANNER = new AdSize();
}
