/* Stand-in for the Adit ad SDK's constants: there is no ad network here. */
package net.ldmobile.adit;

public class AditConstant {
    public enum BannerType {
        TOP_BANNER, FULL_BANNER
    }
}
