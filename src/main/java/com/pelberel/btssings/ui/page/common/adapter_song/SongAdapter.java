/*
 * Supplies song rows to a RecyclerView, optionally with an empty header row at position 0 that
 * shifts every song down by one. It keeps the song list, selection and favourite flags keyed by
 * video id, and the current song. setSongs, addSongs and mergeSongs fill the list and seed the
 * flags, and refreshFavorites copies flags from FavoriteManager. playAt and selectByVideoId move
 * the current song and pass its id to AppState.
 */
package com.pelberel.btssings.ui.page.common.adapter_song;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.base.favorite.FavoriteManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongAdapter extends BaseListAdapter {
    private int layoutMode = 0; // either with check button or play

    /**
     * Keyed by video id, and a missing key reads as not selected.
     */
    private Map<String, Boolean> selectedSongs = new HashMap<>();
    /**
     * A snapshot of FavoriteManager's flags for the listed songs, rebuilt by refreshFavorites; a
     * missing key reads as not favourite.
     */
    private Map<String, Boolean> favoriteStates = new HashMap<>();

    private List<DataSong> songs = new ArrayList<>();
    private DataSong currentSong = null;
    private boolean hasPlayHeader = false;

    private SongActionListener listener;

    public SongAdapter(Context context, SongActionListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    public SongAdapter(Context context, int layoutMode, SongActionListener listener) {
        super(context, listener);
        this.layoutMode = layoutMode;
        this.listener = listener;
    }

    /**
     * Resets each given id to unselected, even one that was selected before; ids not in the list
     * keep their flags. It then rebuilds every favourite flag.
     */
    private void initSelection(List<DataSong> songs) {
        for (DataSong s : songs) {
            selectedSongs.put(s.getVideoid(), false);
        }
        refreshFavorites();
    }

    @Override
    public int getItemCount() {
        // Example: 5 songs with the header shown give 6 rows.
        return songs.size() + (hasPlayHeader ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a song row whose layout layoutMode picks; the play header is an empty row.
        if (viewType == 0) {
            if (layoutMode == 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.ad_song, parent, false);
                return new ADSongHolder(context, view, listener);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.ad_play, parent, false);
            return new ADPlayHolder(context, view, listener);
        }
        // This plain holder matches neither instanceof check in onBindViewHolder, so binding
        // leaves it untouched.
        return new RecyclerView.ViewHolder(new View(context)) {};
    }

    public void playAt(int position) {
        // An empty list leaves the current song unchanged and skips saving it to AppState.
        if (songs == null || songs.size() == 0) {
            return;
        }
        // position indexes songs without the header; an out-of-range value falls back to the first
        // song, so playAt(9) on 3 songs makes song 0 current.
        try {
            currentSong = songs.get(position);
        } catch (Exception e) {
            currentSong = songs.get(0);
        }
        AppState.getInstance().saveRemainingSongIdx(currentSong.getVideoid());
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; a caller that changes it bypasses the selection
     * and favourite maps.
     */
    public List<DataSong> getSongs() {
        return songs;
    }

    public ArrayList<DataSong> getSelectedSongs() {
        ArrayList<DataSong> selected = new ArrayList<>();
        for (DataSong s : songs) {
            if (selectedSongs.containsKey(s.getVideoid())) {
                if (selectedSongs.get(s.getVideoid())) {
                    selected.add(s);
                }
            }
        }
        return selected;
    }

    /**
     * Joins ids with commas, adding the separator only once the builder is non-empty. Ids a, b, c
     * give "a,b,c", and an empty list gives an empty string.
     */
    public String getVideoIds() {
        StringBuilder videoIds = new StringBuilder();
        for (DataSong s : songs) {
            if (!TextUtils.isEmpty(videoIds)) {
                videoIds.append(",");
            }
            videoIds.append(s.getVideoid());
        }
        return videoIds.toString();
    }

    public String getSongIdxs() {
        StringBuilder songIdxs = new StringBuilder();
        for (DataSong s : songs) {
            if (!TextUtils.isEmpty(songIdxs)) {
                songIdxs.append(",");
            }
            songIdxs.append(s.getSong_idx());
        }
        return songIdxs.toString();
    }

    /**
     * Falls back to the first song when none is current and keeps that choice, so the list must be
     * non-empty in that case.
     */
    public DataSong getCurrentSong() {
        if (currentSong == null) {
            currentSong = songs.get(0);
        }
        return currentSong;
    }

    /**
     * Only turns the header on; after that, every song position shifts down by one.
     */
    public void showPlayHeader() {
        hasPlayHeader = true;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds from scratch, so songs that are no longer favourite or no longer listed lose their
     * entry.
     */
    public void refreshFavorites() {
        favoriteStates.clear();
        HashMap<String, Boolean> favorites = FavoriteManager.getInstance().getFavorites();
        for (DataSong s : songs) {
            boolean isFavorite = false;
            if (favorites.containsKey(s.getVideoid())) {
                isFavorite = favorites.get(s.getVideoid());
            }
            favoriteStates.put(s.getVideoid(), isFavorite);
        }
        notifyDataSetChanged();
    }

    /**
     * The result is songArr first, then the newSongs whose video id was not already in songArr.
     * Both argument lists change: matching songs are removed from newSongs and the rest are
     * appended to songArr. Example: songArr [a, b] and newSongs [b, c] give [a, b, c] and leave
     * newSongs as [c].
     */
    public void mergeSongs(List<DataSong> newSongs, List<DataSong> songArr) {
        songs.clear();
        selectedSongs.clear();
        favoriteStates.clear();
        for (DataSong s : songArr) {
            // The break right after remove ends this loop before its iterator is used again, and
            // only the first match for each id is dropped.
            for (DataSong newSong : newSongs) {
                if (newSong.getVideoid().equals(s.getVideoid())) {
                    newSongs.remove(newSong);
                    break;
                }
            }
        }
        songArr.addAll(newSongs);

        songs.addAll(songArr);
        initSelection(songs);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates; each added id is reset to unselected and the favourite
     * flags are rebuilt for the whole list.
     */
    public void addSongs(List<DataSong> newSongs) {
        songs.addAll(newSongs);
        initSelection(newSongs);
        notifyDataSetChanged();
    }

    public boolean isFavorite(DataSong dataSong) {
        if (favoriteStates.containsKey(dataSong.getVideoid())) {
            return favoriteStates.get(dataSong.getVideoid());
        }
        return false;
    }

    /**
     * Returns -1 when videoId is already current, otherwise the index in songs without the header
     * offset; with no match the index ends at songs.size() and the current song, if any, stays.
     */
    public int selectByVideoId(String videoId) {
        int idx = 0;
        if (currentSong != null && currentSong.getVideoid().equals(videoId)) {
            return -1;
        }
        for (DataSong s : songs) {
            if (s.getVideoid().equals(videoId)) {
                currentSong = s;
                break;
            }
            idx++;
        }
        // Saves even when no id matched, which re-saves the previous current song if there is one.
        if (currentSong != null) AppState.getInstance().saveRemainingSongIdx(currentSong.getVideoid());
        notifyDataSetChanged();

        return idx;
    }

    public void setSongs(List<DataSong> songs) {
        this.songs.clear();
        selectedSongs.clear();
        favoriteStates.clear();

        this.songs.addAll(songs);
        initSelection(this.songs);
        notifyDataSetChanged();
    }

    /**
     * Returns the new state; an unknown id counts as unselected, so its first toggle returns true.
     */
    public boolean toggleSelected(DataSong dataSong) {
        boolean isSelected = false;
        if (selectedSongs.containsKey(dataSong.getVideoid())) {
            isSelected = selectedSongs.get(dataSong.getVideoid());
        }
        selectedSongs.put(dataSong.getVideoid(), !isSelected);
        notifyDataSetChanged();
        return !isSelected;
    }

    // type 1 is the header row, type 0 a song row
    @Override
    public int getItemViewType(int position) {
        if (hasPlayHeader && position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (holder instanceof ADSongHolder) {
            // Removes the header offset, so adapter position 1 becomes song 0; with the header on,
            // position 0 has type 1 and never reaches this branch.
            if (hasPlayHeader && position > 0) {
                position--;
            }
            DataSong data = songs.get(position);
            boolean isSelected = false;
            boolean isFavorite = false;
            if (selectedSongs.containsKey(data.getVideoid())) {
                isSelected = selectedSongs.get(data.getVideoid());
            }
            if (favoriteStates.containsKey(data.getVideoid())) {
                isFavorite = favoriteStates.get(data.getVideoid());
            }
            ((ADSongHolder) holder).bind(position, data, isSelected, isFavorite);

        } else if (holder instanceof ADPlayHolder) {
            // Same offset as above; the play row also receives the current song, which
            // getCurrentSong sets to the first song if none is set yet.
            if (hasPlayHeader && position > 0) {
                position--;
            }
            DataSong data = songs.get(position);
            boolean isSelected = false;
            boolean isFavorite = false;
            if (selectedSongs.containsKey(data.getVideoid())) {
                isSelected = selectedSongs.get(data.getVideoid());
            }
            if (favoriteStates.containsKey(data.getVideoid())) {
                isFavorite = favoriteStates.get(data.getVideoid());
            }
            ((ADPlayHolder) holder).bind(position, data, getCurrentSong(), isSelected, isFavorite);
        }
    }
}
