/*
 * Process-wide singleton that holds in-memory app data (common config, events and the full song
 * list) plus UI flags that screens read and set directly. It also wraps PreferenceStore for values
 * that must survive restarts: player random and repeat modes, the time an event was hidden for
 * today, the YouTube dialog flag, and the stored login token and nickname. The in-memory lists are
 * handed out live, so callers share later changes. Lookups by video id scan the songs in list
 * order.
 */
package com.pelberel.btssings.app;

import com.pelberel.btssings.data.data.DataCategoryList;
import com.pelberel.btssings.data.data.DataCommonApp;
import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.data.DataTabbarList;
import com.pelberel.btssings.data.data.DataUserInfo;
import com.pelberel.btssings.ui.view.notification.SongNotification;
import com.pelberel.btssings.ui.view.player.VideoPlaylist;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    private static AppState instance = null;

    // 공통 정보
    private DataCommonApp commonApp = null;

    // 로그인 정보
    private DataUserInfo userInfo = null;

    // 이벤트 리스트
    private ArrayList<DataEvent> events = new ArrayList<>();

    // 전체 음악 리스트
    private ArrayList<DataSong> songs = new ArrayList<>();

    // 현재 선택된 메뉴
    public int menuIndex;

    // 이벤트창 노출 여부
    public boolean isEventPopupShown = false;

    // 재생목록창 노출 여부
    public boolean isPlaylistOpen = false;

    // 플레이 화면(ACPlay) 열림 여부, ActivityStack이 설정한다
    public boolean playActivityOpen = false;

    // 재생목록창 로딩 여부
    public boolean isLoadingSongs = false;

    // 광고 창
    public boolean isAdShowing = false;

    public boolean isNativeAdLoaded = false;

    public boolean isBannerHidden = false;

    public SongNotification playerView;

    /**
     * Created lazily on the first call and kept for the life of the process.
     */
    public static AppState getInstance() {
        if (instance==null) instance = new AppState();

        return instance;
    }

    // get
    public void setCommonApp(DataCommonApp commonApp) {
        // commonApp must be non-null because sortTabbarList runs on it at once, and the stored
        // token and nickname are wiped each time new common data arrives.
        this.commonApp = commonApp;
        commonApp.sortTabbarList();
        clearUserInfo();
    }

    public ArrayList<DataCategoryList> getCategoryList() {
        return (commonApp==null?null:commonApp.getCategory_list());
    }

    public DataUserInfo getUserInfo() {
        // While userInfo is null, each call builds a new DataUserInfo from the stored token and
        // nickname, both defaulting to empty strings.
        return (userInfo==null?new DataUserInfo(PreferenceStore.getInstance().getString("PRF_DU_TOKEN", ""), PreferenceStore.getInstance().getString("PRF_DU_NICKNAME", "")):userInfo);
    }

    public boolean shouldShowEvent() {
        long lastTime = PreferenceStore.getInstance().getLong("PREFS_PARAM_EVENT_DONOT_SEE_TODAY_TIME", -1L);
        // Compares calendar days as yyyy.MM.dd strings, so a mark made earlier today hides the
        // event until the local day changes. A stored -1 (never marked) always shows it.
        return (lastTime <= -1 || !AppUtils.formatDate(lastTime, "yyyy.MM.dd").equals(AppUtils.formatDate(System.currentTimeMillis(), "yyyy.MM.dd")));
    }

    public ArrayList<DataEvent> getEvents() {
        return events;
    }

    public int getPlayRandomType() {
        return PreferenceStore.getInstance().getInt("PREFERS_PLAY_RANDOM_TYPE", 0);
    }

    public void onMenuIndexChanged(int index) {
    }

    public String getRemainingSongIdx() {
        return PreferenceStore.getInstance().getString("PREFERS_REMAINING_SONG_IDX", "");
    }

    public int getPlayRepeatType() {
        return PreferenceStore.getInstance().getInt("PREFERS_PLAY_REPEAT_TYPE", 1);
    }

    public ArrayList<DataSong> getSongs() {
        return songs;
    }

    public ArrayList<DataTabbarList> getTabbarList() {
        return (commonApp==null?null:commonApp.getTabbar_list());
    }

    public boolean hasEvents() { return (getEvents().size() > 0); }

    public boolean isBusy() {
        return (isNativeAdLoaded || isBannerHidden || isAdShowing);
    }

    public boolean isNativeBannerShown() {
        // With no common data loaded yet, the native banner is treated as shown.
        return (commonApp==null?true:commonApp.getAd_config().isAd_is_show_native_banner());
    }

    public boolean isYoutubeDlgShown() {
        return PreferenceStore.getInstance().getBoolean("PREFERS_IS_SHOW_YOUTUBBE_DLG", true);
    }

    // save
    public void markEventSeenToday() {
        PreferenceStore.getInstance().setLong("PREFS_PARAM_EVENT_DONOT_SEE_TODAY_TIME", System.currentTimeMillis());
    }

    public void savePlayingListIdx() {

        // 현재의 index값을 가져와 저장한다
        String index = VideoPlaylist.currentVideoId();
        PreferenceStore.getInstance().setString("PREFERS_PLAYING_LIST_IDX", index);
    }

    public void toggleRandomType() {
        int rType = getPlayRandomType();
        // Any stored value other than 0 flips to 0, so the mode stays within 0 and 1.
        PreferenceStore.getInstance().setInt("PREFERS_PLAY_RANDOM_TYPE", (rType==0?1:0));
    }

    public void cycleRepeatType() {
        int type = getPlayRepeatType();
        type++;
        // Example: 0 becomes 1, 1 becomes 2, and 2 wraps to 0; any stored value of 2 or more also
        // wraps to 0.
        if (type > 2) type = 0;
        PreferenceStore.getInstance().setInt("PREFERS_PLAY_REPEAT_TYPE", type);
    }

    public void hideYoutubeDlg() {
        PreferenceStore.getInstance().setBoolean("PREFERS_IS_SHOW_YOUTUBBE_DLG", false);
    }

    public void clearUserInfo() {
        PreferenceStore.getInstance().setString("PRF_DU_NICKNAME", "");
        PreferenceStore.getInstance().setString("PRF_DU_TOKEN", "");
    }

    // find
    public int getSongDurationSec(String id) {
        try {
            // Returns the duration of the first song whose video id matches. No match, or any
            // exception during the scan such as a null video id, yields 0.
            for (DataSong song : songs) {
                if (song.getVideoid().equals(id)) {
                    return song.getDurationSec();
                }
            }
        } catch (Exception e) {
        }

        return 0;
    }

    // modify
    public void addEvents(List<DataEvent> addList) {
        // Appends without checking for duplicates.
        events.addAll(addList);
    }

    public void setSongs(ArrayList<DataSong> _songs) {
        // Copies into the existing list, so references obtained from getSongs stay valid. Passing
        // that same list empties it, because it is cleared before the copy.
        songs.clear();
        songs.addAll(_songs);
    }

    public void saveRemainingSongIdx(String data) {
        PreferenceStore.getInstance().setString("PREFERS_REMAINING_SONG_IDX", data);
    }

    public void addSong(DataSong data) {
        songs.add(data);
    }

    // find
    public DataSong findSongByVideoId(String videoId) {
        // The first match wins when ids repeat, and null is returned when none match. A song with
        // a null video id throws here, unlike in getSongDurationSec.
        for (DataSong song : songs) {
            if (song.getVideoid().equals(videoId)) {
                return song;
            }
        }

        return null;
    }

    // reset
    public void clearSongs() {
        songs.clear();
    }
}
