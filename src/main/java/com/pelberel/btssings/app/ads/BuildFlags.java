/*
 * Mutable debug switch, false until set; must be set before dependent constants load.
 */
package com.pelberel.btssings.app.ads;

public class BuildFlags {
    public static boolean isDebug;
}
