/*
 * Shows a paged list of songs in a SongAdapter, where rows can be selected, played, or saved to
 * favorites through FavoriteManager. Play buttons replace the AppState song queue and start
 * ACPlay. Page 1 from the API replaces the list, and later pages are appended. Songs and selection
 * are copied into static fields on cleanup and restored on the next onReady instead of reloading.
 */
package com.pelberel.btssings.ui.page.main.fg.newest;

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

public class FGNewest extends BaseFragment {

    @BindView(R.id.list)
    protected ViewBaseList list;

    private SongAdapter songAdapter;
    // kept statically so the list survives the fragment being recreated
    private static int savedPosition;
    /**
     * Static fields are shared by every FGNewest instance. A new instance therefore restores
     * whatever list the last cleaned-up one left behind.
     */
    private static List<DataSong> savedSongs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(2131427422, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favorites may change on other screens, so the favorite markers are recomputed every time
        // the fragment resumes.
        refreshList();
    }

    @OnClick(R.id.btn_play_all)
    protected void click_btn_play_all() {
        // The queue is cleared before the size check. An empty list therefore still leaves the
        // queue empty, just without starting the player.
        AppState.getInstance().clearSongs();

        List<DataSong> songs = songAdapter.getSongs();
        if(songs.size() > 0) {
            // The cast requires the adapter to hand back an ArrayList, or a ClassCastException is
            // thrown here.
            AppState.getInstance().setSongs((ArrayList<DataSong>) songs);
            startActivity(new Intent(activity, ACPlay.class));
        }
    }

    @OnClick(R.id.btn_play_select)
    protected void click_btn_play_select() {
        AppState.getInstance().clearSongs();

        ArrayList<DataSong> songs = songAdapter.getSelectedSongs();
        if(songs.size() > 0) {
            AppState.getInstance().setSongs(songs);
            startActivity(new Intent(activity, ACPlay.class));
        } else {
            // With nothing selected, only a toast is shown and the queue stays cleared.
            Toast.makeText(activity, 2131558550, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_save_song)
    protected void click_btn_save_song() {
        ArrayList<DataSong> songs = songAdapter.getSelectedSongs();
        if(songs.size() > 0) {
            FavoriteManager.getInstance().addSongs(songs);
            Toast.makeText(activity, 2131558558, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, 2131558550, Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshList() {
        if(songAdapter != null) songAdapter.refreshFavorites();
    }

    /**
     * page selects the merge rule in onSuccess: 1 replaces the adapter's songs, and any other
     * value appends. The extra 7 is passed through to ApiManager.request unchanged.
     */
    private void loadSongs(int page) {
        ApiManager.request(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public boolean onFail(int code) {
                return false;
            }

            @Override
            public void onSuccess(DAPIBase res) {
                if(res instanceof DAPISongList) {
                    if(page == 1) {
                        songAdapter.setSongs(((DAPISongList) res).get());
                    } else {
                        songAdapter.addSongs(((DAPISongList) res).get());
                    }
                }
            }

            @Override
            public void onComplete() {
                // Runs after a request finishes, so the empty view reflects the list size after
                // any replace or append.
                list.setEmptyVisible(songAdapter.getItemCount() == 0);
            }

            @Override
            public void onError(Throwable t) {

            }
        }), 7, page);
    }

    @Override
    public void onReady() {
        songAdapter = new SongAdapter(activity, new SongActionListener() {
            @Override
            public void onItemClick(DataSong song) {
                // A row tap toggles selection instead of playing, so the play-selected and save
                // buttons act on the toggled set.
                songAdapter.toggleSelected(song);
            }

            @Override
            public void onSaveClick(DataSong song) {
                if(songAdapter.isFavorite(song)) {
                    FavoriteManager.getInstance().removeSong(song);
                    Toast.makeText(context, String.format(AppUtils.resToString(2131558581), song.getTitle()), Toast.LENGTH_SHORT).show();
                } else {
                    FavoriteManager.getInstance().addSong(song);
                    Toast.makeText(context, String.format(AppUtils.resToString(2131558570), song.getTitle()), Toast.LENGTH_SHORT).show();
                }
                // Called after either branch so the row's favorite marker matches FavoriteManager.
                songAdapter.refreshFavorites();
            }

            // The adapter reports a page number here and the following page is requested. For
            // example, page 1 leads to loadSongs(2), whose results are appended.
            @Override
            public void onError(int page) {
                loadSongs(page + 1);
            }

            @Override
            public void onSuccess(DataBase data) {
                // Replaces the queue with this single song before opening the player.
                if(data instanceof DataSong) {
                    AppState.getInstance().clearSongs();
                    AppState.getInstance().addSong((DataSong) data);

                    Intent intent = new Intent(activity, ACPlay.class);

                    FGNewest.this.startActivity(intent);
                }
            }
        });
        songAdapter.attachRecyclerView(list.getList());
        songAdapter.showPlayHeader();
        list.loadList(activity, songAdapter, "");

        // A non-empty saved list is reused with its saved selection and no network call. Otherwise
        // the first page is fetched.
        if(savedSongs != null && savedSongs.size() > 0) {
            songAdapter.setSongs(savedSongs);
            songAdapter.setSelectedIndex(savedPosition);
        } else {
            loadSongs(1);
        }
    }

    @Override
    public void onCleanup() {
        // Keeps the adapter's current list and selected index for the next instance, which onReady
        // restores.
        savedPosition = songAdapter.getSelectedIndex();
        savedSongs = songAdapter.getSongs();
    }
}
