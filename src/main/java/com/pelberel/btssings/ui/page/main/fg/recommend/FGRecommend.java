/*
 * Shows a recommendation screen built only from data AppState already holds: event banners and
 * category lists, with no network request here. A category tap opens ACSongList with a
 * DataSongList made from that category. A song tap replaces AppState's queue with that one song
 * and opens ACPlay. onSuccess, onError and onCleanup do nothing.
 */
package com.pelberel.btssings.ui.page.main.fg.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataCategoryList;
import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.data.DataSongList;
import com.pelberel.btssings.ui.page.main.fg.recommend.adapter.RecommendAdapter;
import com.pelberel.btssings.ui.page.main.fg.recommend.adapter.RecommendListener;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.song_list.ACSongList;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

import java.util.List;

public class FGRecommend extends BaseFragment {

    /**
     * Static and shared by all instances; onReady overwrites it each time from AppState.
     */
    private static List<DataEvent> events;

    private RecommendAdapter adapter;

    @BindView(R.id.list)
    protected ViewBaseList list;

    public static FGRecommend newInstance() {
        return newInstance(null);
    }

    public static FGRecommend newInstance(Bundle extras) {

        if (extras == null) {
            extras = new Bundle();
        }

        FGRecommend frag = new FGRecommend();
        frag.setArguments(extras);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_recommend, null);
        return rootView;
    }

    @Override
    public void onCleanup() {

    }

    @Override
    public void onReady() {
        adapter = new RecommendAdapter(activity, new RecommendListener() {
            @Override
            public void onSuccess(DataBase data) {

            }

            @Override
            public void onError(int eCode) {

            }

            @Override
            public void onCategoryClick(DataCategoryList data) {
                // Built from the fixed value 5 followed by the category's index and name. It is
                // passed under the key "PARAM_DATA_SONG_LIST", which ACSongList has to read with
                // the same key.
                DataSongList songList = new DataSongList(
                        5,
                        data.getCategory_idx(),
                        data.getCategory_name());
                Intent intent = new Intent(activity, ACSongList.class);
                intent.putExtra("PARAM_DATA_SONG_LIST", songList);
                startActivity(intent);
            }

            @Override
            public void onSongClick(DataSong data) {
                // Clearing first leaves only the tapped song in the queue.
                AppState.getInstance().clearSongs();
                AppState.getInstance().addSong(data);
                Intent intent = new Intent(activity, ACPlay.class);
                startActivity(intent);
            }
        });
        list.loadList(activity, adapter, "");

        // The static events field is reassigned on every onReady. With no events, the adapter
        // keeps its empty list and shows no banner row.
        events = AppState.getInstance().getEvents();
        if(events.size() > 0){
            adapter.setEvents(events);
        }

        // setCategories keeps the list it is given rather than copying it.
        adapter.setCategories(AppState.getInstance().getCategoryList());
    }
}
