/*
 * Shows a paged list of popular songs that the user can select, save to favorites and play.
 * onReady builds a SongAdapter whose listener sends item taps to selection, save taps to
 * FavoriteManager, a single-song result to the player, and onError to loading the following page.
 * onCleanup copies the adapter's songs and selected index into static fields, and the next onReady
 * restores them instead of requesting page 1 again. Each play button rewrites AppState's song
 * queue before starting ACPlay, so the queue is already set when the player opens.
 */
package com.pelberel.btssings.ui.page.main.fg.popular;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.data.base.favorite.FavoriteManager;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.data.data.api.DAPISongList;
import com.pelberel.btssings.ui.page.common.adapter_song.SongActionListener;
import com.pelberel.btssings.ui.page.common.adapter_song.SongAdapter;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.view.list.ViewBaseList;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

import java.util.ArrayList;
import java.util.List;

public class FGPopularSong extends BaseFragment {

    /**
     * Null until onReady runs. refreshAdapter checks for null, but onCleanup and the button
     * handlers use the adapter without checking.
     */
    private SongAdapter adapter;

    // Kept across fragment instances so the loaded list can be restored without a new request
    private static int savedPosition;
    /**
     * Static, so every instance of this fragment shares it. A null or empty list makes onReady
     * fetch page 1 rather than restore.
     */
    private static List<DataSong> savedSongs;

    @BindView(R.id.list) protected ViewBaseList list;

    public static FGPopularSong newInstance() {
        return newInstance(null);
    }
    /**
     * A null bundle is replaced by an empty one, so setArguments always receives a non-null Bundle.
     */
    public static FGPopularSong newInstance(Bundle extras) {

        if(extras == null){
            extras = new Bundle();
        }

        FGPopularSong frag = new FGPopularSong();
        frag.setArguments(extras);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_popular_song, null);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshAdapter does nothing while the adapter is null, so this is harmless if onResume runs
        // before onReady.
        refreshAdapter();
    }

    @Override
    public void onCleanup() {
        // Expects onReady to have created the adapter.
        savedPosition = adapter.getSelectedIndex();
        savedSongs = adapter.getSongs();
    }

    @Override
    public void onReady() {
        adapter = new SongAdapter(activity, new SongActionListener() {
            @Override
            public void onItemClick(DataSong item) {
                // Selection state held by the adapter is what the play-selected and save buttons
                // later read through getSelectedSongs.
                adapter.toggleSelected(item);
            }

            @Override
            public void onSaveClick(DataSong item) {
                // The current favorite state picks the branch. A song already in favorites is
                // removed and the "recovered" toast is shown; any other song is added and the
                // "saved" toast is shown.
                if(adapter.isFavorite(item)){
                    FavoriteManager.getInstance().removeSong(item);
                    Toast.makeText(context, String.format(AppUtils.resToString(R.string.toast_recovered_favoritesong), item.getTitle()), Toast.LENGTH_SHORT).show();
                }else{
                    FavoriteManager.getInstance().addSong(item);
                    Toast.makeText(context, String.format(AppUtils.resToString(R.string.toast_saved_favoritesong), item.getTitle()), Toast.LENGTH_SHORT).show();
                }
                // Redraws favorite markers so the row matches the FavoriteManager change made just
                // above.
                adapter.refreshFavorites();
            }

            @Override
            public void onSuccess(DataBase data) {
                // Only a DataSong result starts playback. The queue is cleared first so it holds
                // just this one song.
                if(data instanceof DataSong) {
                    AppState.getInstance().clearSongs();
                    AppState.getInstance().addSong((DataSong) data);
                    startActivity(new Intent(activity, ACPlay.class));
                }
            }

            @Override
            public void onError(int page) {
                // the value is the last loaded page, so the next one is requested
                loadSongs(page + 1);
            }
        });
        // The adapter is attached to the inner RecyclerView before the list view is loaded with
        // it.
        adapter.attachRecyclerView(list.getList());
        list.loadList(activity, adapter, "");

        // The selected index is set after the songs because it is a position in that restored
        // list.
        if(savedSongs != null && savedSongs.size() > 0){
            adapter.setSongs(savedSongs);
            adapter.setSelectedIndex(savedPosition);
        } else {
            // A fresh start requests page 1, which replaces whatever the adapter holds.
            loadSongs(1);
        }
    }

    @OnClick protected void click_btn_play_all(){
        // The queue is cleared before the size check, so with no songs the queue stays empty and
        // ACPlay is not started.
        AppState.getInstance().clearSongs();
        List<DataSong> songs = adapter.getSongs();
        if(songs.size() > 0){
            // The adapter's current song list becomes the new play queue.
            AppState.getInstance().setSongs((ArrayList) songs);
            startActivity(new Intent(activity, ACPlay.class));
        }
    }
    @OnClick protected void click_btn_play_select(){
        // Even with nothing selected the queue is cleared; in that case only the toast asking for
        // a selection is shown.
        AppState.getInstance().clearSongs();
        ArrayList<DataSong> songs = adapter.getSelectedSongs();
        if(songs.size() > 0){
            AppState.getInstance().setSongs(songs);
            startActivity(new Intent(activity, ACPlay.class));
        } else {
            Toast.makeText(activity, R.string.toast_select_song, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick protected void click_btn_save_song(){
        // Leaves the play queue alone and adds all selected songs to favorites in one call.
        ArrayList<DataSong> songs = adapter.getSelectedSongs();
        if(songs.size() > 0){
            FavoriteManager.getInstance().addSongs(songs);
            Toast.makeText(activity, R.string.toast_save_select_song, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.toast_select_song, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Page 1 replaces the adapter's songs and any later page appends to them. For example,
     * loadSongs(1) then loadSongs(2) leaves page 1's songs followed by page 2's.
     */
    private void loadSongs(final int page) {
        DRequest doRequest = new DRequest(activity, disposables,  new ApiCallback() {
            @Override
            public void onSuccess(DAPIBase base) {
                if(base instanceof DAPISongList){
                    if(page == 1){
                        adapter.setSongs(((DAPISongList) base).get());
                    }else{
                        adapter.addSongs(((DAPISongList) base).get());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
                // Runs after the request finishes, so the empty view reflects the adapter's count
                // whether or not songs arrived.
                list.setEmptyVisible(adapter.getItemCount() == 0);
            }

            @Override
            public boolean onFail(int eCode) {
                // Returns false for every error code.
                return false;
            }
        });

        // The fixed code 7 and the page number go to ApiManager. The request is tied to this
        // fragment's disposables.
        ApiManager.request(doRequest, 7, page);
    }

    public void refreshAdapter(){
        // Lets onResume call this before onReady has built the adapter.
        if(adapter != null){
            adapter.refreshFavorites();
        }
    }
}
