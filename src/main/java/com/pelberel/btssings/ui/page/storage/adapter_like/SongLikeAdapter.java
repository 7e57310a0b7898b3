/*
 * Backs the favorites list. It keeps an ordered list of songs for the rows and a separate
 * selection map keyed by video id, and it rebuilds every row after either one changes. The
 * selection survives setSongs, because that method replaces only the list.
 */
package com.pelberel.btssings.ui.page.storage.adapter_like;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongLikeAdapter extends BaseListAdapter {

    private LikeListener listener;

    /**
     * Keyed by video id, so two song objects with the same id count as a single selection.
     */
    private Map<String, DataSong> selectedSongs = new HashMap<>();
    private List<DataSong> songs = new ArrayList<>();

    public SongLikeAdapter(Context context, LikeListener listener) {
        super(context, listener);

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AD_Like_Holder(this.context,
                LayoutInflater.from(this.context).inflate(R.layout.item_column_search_song, parent, false),
                this.listener);
    }

    public List<DataSong> getSongs(){
        // Returns the live backing list rather than a copy; a caller that changes it bypasses
        // notifyDataSetChanged.
        return songs;
    }

    public List<DataSong> getSelectedSongs(){
        return new ArrayList<>(selectedSongs.values());
    }

    public void setSongs(List<DataSong> songs){
        // Copying into the existing list keeps the same list object, so a reference obtained
        // earlier from getSongs sees the new contents.
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder == null){
            return;
        }

        DataSong song = this.songs.get(position);
        boolean is_selected = this.selectedSongs.containsKey(song.getVideoid());

        ((AD_Like_Holder)viewHolder).bind(position, is_selected, song);

    }

    public void toggleSelection(DataSong dataSong){

        Logger.debug("DEVLOG", "1");
        // Example: tapping a song with id A once stores it in the map, and tapping it again
        // removes it, so the next play-selected leaves it out.
        if(selectedSongs.containsKey(dataSong.getVideoid())){
            Logger.debug("DEVLOG", "2");
            selectedSongs.remove(dataSong.getVideoid());
        }else{
            Logger.debug("DEVLOG", "3");
            selectedSongs.put(dataSong.getVideoid(), dataSong);
        }
        notifyDataSetChanged();

    }
}
