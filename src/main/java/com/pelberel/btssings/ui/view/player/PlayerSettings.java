/*
 * Holds the player's quality choice in a static instance returned by current(); a change takes
 * effect only when PlayerViewManager.applySettings is called with it.
 */
package com.pelberel.btssings.ui.view.player;

/**
 * Options of the embedded player. One instance is shared by the process; PlayerViewManager
 * applies it to the player WebView and to the page that VideoPlaylist builds.
 */
public class PlayerSettings {

    private static PlayerSettings current = new PlayerSettings();

    // Quality level as VideoQuality reads it: 0 auto, 1 hd1080, 2 hd720, 3 large, 4 medium, 5 small
    private int qualityLevel = VideoQuality.qualityLevel;

    public static PlayerSettings current() {
        return current;
    }

    public int getQualityLevel() {
        return qualityLevel;
    }

    /**
     * There is no range check: a value outside 0 to 5 is stored and passed on as it is.
     */
    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }
}
