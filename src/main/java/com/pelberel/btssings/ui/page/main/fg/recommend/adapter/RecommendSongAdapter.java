/*
 * Shows a flat list of songs with a single row type, one AdpaterRecomSongHolder per song. Every
 * holder gets the same listener for tap handling. setSongs copies the given songs into the
 * adapter's own list and redraws all rows.
 */
package com.pelberel.btssings.ui.page.main.fg.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.ui.page.main.fg.recommend.adapter_recommend.holder.AdpaterRecomSongHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendSongAdapter extends BaseListAdapter {

    private RecommendListener listener;

    private List<DataSong> songs = new ArrayList<>();

    public RecommendSongAdapter(Context context, RecommendListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdpaterRecomSongHolder(context, LayoutInflater.from(context).inflate(R.layout.adapter_recommend_song, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder == null)
            return;

        // The cast holds because onCreateViewHolder only ever creates this holder type.
        AdpaterRecomSongHolder viewHolder = (AdpaterRecomSongHolder) holder;

        DataSong data = songs.get(position);
        viewHolder.bind(data);
    }

    public void setSongs(ArrayList<DataSong> songs) {
        // Clears then copies, so later changes to the caller's list do not affect this adapter.
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }
}
