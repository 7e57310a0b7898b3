/*
 * Static playlist state for the video player. load fills the ordered video ids, their start times
 * and a watched map from comma-separated strings, and records which id is current. buildPlayerHtml
 * marks the current video as watched and builds a page that embeds it through the YouTube IFrame
 * API. advance and moveBack change currentIndex, with pendingIndex remembering the previous
 * position for one step back. pickNextIndex chooses the next index from the repeat and random
 * settings in AppState, and refills the watched map once everything has been watched.
 */
package com.pelberel.btssings.ui.view.player;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.media.player.PlayerController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class VideoPlaylist {
    public static int pendingIndex = -1;
    public static int currentIndex = 0;
    public static ArrayList<String> videoIds = new ArrayList<>();
    public static ArrayList<Integer> startTimes = new ArrayList<>();
    public static Map<String, Boolean> watchedMap = new HashMap<String, Boolean>();

    public static int pickNextIndex(boolean allowRepeat) {
        int playRepeat = AppState.getInstance().getPlayRepeatType();
        int playRandom = AppState.getInstance().getPlayRandomType();
        int unWatchedCount = 0;

        // A null value throws on unboxing, and the exception is caught, so that entry counts as
        // unwatched.
        Iterator<String> iterator = watchedMap.keySet().iterator();
        while (iterator.hasNext()) {
            String videoId = iterator.next();
            boolean isWatched = false;
            try {
                isWatched = watchedMap.get(videoId);
            } catch (Exception ignore) {
            }

            if (!isWatched) unWatchedCount++;
        }

        switch (playRepeat) {
            // With repeat off and everything watched, -1 is returned unless allowRepeat is set, in
            // which case every id is reset to unwatched. unWatchedCount stays 0 here, so random
            // mode then falls back to nextIndex.
            case 0: // no repeat
                if (unWatchedCount == 0) {
                    if (!allowRepeat) {
                        return -1;
                    } else {
                        watchedMap.clear();
                        for (String videoId : videoIds) {
                            watchedMap.put(videoId, false);
                        }
                    }
                }
                break;

            case 1: // repeat all
                if (unWatchedCount == 0) {
                    watchedMap.clear();
                    for (String videoId : videoIds) {
                        watchedMap.put(videoId, false);
                    }

                    // The count is updated here so that random selection below draws from the
                    // refilled set.
                    unWatchedCount = watchedMap.size();
                }
                break;

            case 2: // repeat one
                // Repeat one returns the current index and ignores random mode.
                return currentIndex;
        }

        // This can equal videoIds.size(); advance wraps that case to 0.
        int nextIndex = currentIndex + 1;

        // Random play: pick one of the unwatched videos
        if (playRandom != 0) {
            Random random = new Random();
            int randomIndex;
            try {
                // nextInt throws when unWatchedCount is 0, and playback then falls back to
                // sequential order.
                randomIndex = random.nextInt(unWatchedCount);
            } catch (Exception ignore) {
                return nextIndex;
            }
            // The loop walks the list in order, counting unwatched videos in j until it reaches
            // the drawn one; with watched flags F, T, F, F and randomIndex 1, it returns index 2.
            int j = 0;
            for (int i = 0; i < videoIds.size(); i++) {
                String videoId = videoIds.get(i);
                boolean isWatched = watchedMap.get(videoId);
                if (!isWatched) {
                    if (randomIndex == j) {
                        return i;
                    } else {
                        j++;
                    }
                }
            }
            return 0;
        }

        return nextIndex;
    }

    public static String currentVideoId() {
        try {
            // This returns null when currentIndex is out of range, including when the list is
            // empty.
            return videoIds.get(currentIndex);
        } catch (Exception ignore) {
            return null;
        }
    }

    public static String buildPlayerHtml() {

        // A video counts as watched once its page is built, and that is the state pickNextIndex
        // counts; an out-of-range currentIndex throws here.
        String videoId = videoIds.get(currentIndex);
        watchedMap.put(videoId, true);

        // The id and the quality name are fixed into the text when it is built, so a later change
        // to VideoQuality.qualityLevel affects only the next page built.
        String html = "<!DOCTYPE HTML>\n" +
                "<html>\n" +
                "  <head>\n" +
                "    <script src=\"https://www.youtube.com/iframe_api\"></script>\n" +
                "    <style type=\"text/css\">\n" +
                "        html, body {\n" +
                "            margin: 0px;\n" +
                "            padding: 0px;\n" +
                "            border: 0px;\n" +
                "            width: 100%;\n" +
                "            height: 100%;\n" +
                "        }\n" +
                "    </style>" +
                "  </head>\n" +
                "\n" +
                "  <body>\n" +
                "    <iframe style=\"display: block;\" id=\"player\" frameborder=\"0\" " +
                " width=\"100%\" height=\"100%\" " +
                "       src=\"https://www.youtube.com/embed/" + videoId + "?enablejsapi=1&autoplay=1&iv_load_policy=3&fs=0&rel=0\">" +
                "    </iframe>\n" +
                "    <script type=\"text/javascript\">\n" +
                "      var tag = document.createElement('script');\n" +
                "      tag.src = \"https://www.youtube.com/iframe_api\";\n" +
                "      var firstScriptTag = document.getElementsByTagName('script')[0];\n" +
                "      firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);\n" +
                "      var player;\n" +
                "      function onYouTubeIframeAPIReady() {\n" +
                "          player = new YT.Player('player', {\n" +
                "              events: {\n" +
                "                  'onReady': onPlayerReady\n" +
                "              }\n" +
                "          });\n" +
                "      }\n" +
                "      function onPlayerReady(event) {\n" +
                "          player.setPlaybackQuality(\"" + VideoQuality.qualityForLevel() + "\");\n" +
                "      }\n" +
                "      function getDuration() {\n" +
                "       player.setPlaybackQuality(\"" + VideoQuality.qualityForLevel() + "\");\n" +
                "      }\n" +
                "    </script>\n" +
                "\n" +
                "</body>\n" +
                "</html>";

        return html;
    }

    public static void moveBack() {
        // The index saved by the last advance is used if one is pending; otherwise the index steps
        // back by one, and a value below 0 wraps to the last video.
        if (pendingIndex == -1) {
            currentIndex--;
        } else {
            currentIndex = pendingIndex;
            pendingIndex = -1;
        }

        if (currentIndex < 0) {
            currentIndex = videoIds.size() - 1;
        }
    }

    public static boolean advance(boolean allowRepeat) {
        // This is saved before any early return, so moveBack after a refused advance comes back to
        // this same index.
        pendingIndex = currentIndex;
        int nextIndex = pickNextIndex(allowRepeat);

        if (nextIndex == -1) {
            return false;
        }

        int playRepeat = AppState.getInstance().getPlayRepeatType();
        // With repeat off, the last video never advances, even after allowRepeat has refilled the
        // watched map.
        if (playRepeat == 0 && currentIndex == videoIds.size() - 1) {
            return false;
        }

        currentIndex = nextIndex;
        // Sequential play past the end wraps to the first video.
        if (videoIds.size() <= currentIndex) {
            currentIndex = 0;
        }

        // The controller is told only after currentIndex has actually changed.
        PlayerController.getInstance().onCurrentVideoChanged();
        return true;
    }

    public static int currentStartTime() {
        try {
            // This returns -1 when there is no start time at the current index.
            return startTimes.get(currentIndex);
        } catch (Exception ignore) {
            return -1;
        }
    }

    /**
     * Ids and start times are matched by position. If videoID is absent, currentIndex keeps its
     * previous value, and if it appears more than once, the last match wins while the duplicates
     * share one watchedMap entry.
     */
    public static void load(String videoID, String listOfIds, String listOfStarts) {
        videoIds.clear();
        watchedMap.clear();
        startTimes.clear();

        int index = 0;

        // split drops trailing empty strings, so "a,b," yields two ids.
        String[] components = listOfIds.split(",");
        Iterator<String> iterator = Arrays.stream(components).iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            if (id.equals(videoID)) currentIndex = index;

            videoIds.add(id);
            watchedMap.put(id, false);

            index++;
        }

        components = listOfStarts.split(",");
        iterator = Arrays.stream(components).iterator();
        while (iterator.hasNext()) {

            try {
                String starTime = iterator.next();
                // An entry that fails to parse keeps its place as -1 (no start time), so later
                // start times still line up with videoIds.
                Integer startTimeInSeconds = Integer.parseInt(starTime);
                startTimes.add(startTimeInSeconds);
            } catch (Exception ignore) {
                startTimes.add(-1);
            }

        }
    }
}
