/*
 * Declares the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package org.quarenia.gw;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "org.quarenia.gw.permission.C2D_MESSAGE";
    }
}
