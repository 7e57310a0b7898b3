/*
 * Maps the numeric qualityLevel to the YouTube playback quality name that is written into the
 * player page when it is built.
 */
package com.pelberel.btssings.ui.view.player;

public class VideoQuality {
    // 0 auto
    // 1 hd1080
    // 2 hd720
    // 3 large
    // 4 medium
    // 5 small
    // any other value tiny
    public static int qualityLevel = 3;

    private static String qualityName = "large";

    /**
     * The name is recomputed and stored on each call, and a level outside 0 to 5, such as -1 or 6,
     * gives tiny.
     */
    public static String qualityForLevel() {
        if (qualityLevel == 0) {
            qualityName = "auto";
        } else if (qualityLevel == 1) {
            qualityName = "hd1080";
        } else if (qualityLevel == 2) {
            qualityName = "hd720";
        } else if (qualityLevel == 3) {
            qualityName = "large";
        } else if (qualityLevel == 4) {
            qualityName = "medium";
        } else if (qualityLevel == 5) {
            qualityName = "small";
        } else {
            qualityName = "tiny";
        }

        return qualityName;
    }
}
