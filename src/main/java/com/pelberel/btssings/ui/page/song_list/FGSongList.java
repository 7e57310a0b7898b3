/*
 * Shows one kind of song list, picked by the list type in the DataSongList argument, and lets the
 * user play all or selected songs. onReady builds the SongAdapter and its listener, attaches it to
 * the list view, then setTitleByListType sets the title and starts the first page load. loadPage
 * sends each type to one of three request methods; in each, page 1 replaces the adapter's songs
 * and later pages append, and every completion updates the empty view from the item count.
 * Playback goes through AppState's shared song queue, which is cleared and refilled before ACPlay
 * is started.
 */
package com.pelberel.btssings.ui.page.song_list;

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
import com.pelberel.btssings.data.data.DataSongList;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.data.data.api.DAPIFindSong;
import com.pelberel.btssings.data.data.api.DAPISongList;
import com.pelberel.btssings.ui.page.common.adapter_song.SongActionListener;
import com.pelberel.btssings.ui.page.common.adapter_song.SongAdapter;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.view.list.ViewBaseList;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.util.Logger;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

import java.util.ArrayList;
import java.util.List;

public class FGSongList extends BaseFragment {

    public static final String TAG = FGSongList.class.getSimpleName();

    @BindView(R.id.list) protected ViewBaseList list;

    private DataSongList songListData;
    private SongAdapter songAdapter;

    /**
     * Optional extra songs from the arguments; when non-empty they are merged into the first page
     * loaded by loadSongsByType.
     */
    private ArrayList<DataSong> songsForYourList;

    @OnClick(R.id.btn_play_all)
    protected void click_btn_play_all() {
        // The queue is cleared before the size check, so with no songs it stays empty and no
        // player is started.
        AppState.getInstance().clearSongs();
        List<DataSong> songs = songAdapter.getSongs();
        if (songs.size() > 0) {
            AppState.getInstance().setSongs((ArrayList<DataSong>) songs);
            startActivity(new Intent(activity, ACPlay.class));
        }
    }

    @OnClick(R.id.btn_play_select)
    protected void click_btn_play_select() {
        // With nothing selected the shared queue is still left cleared and the user only gets the
        // toast.
        AppState.getInstance().clearSongs();
        ArrayList<DataSong> songs = songAdapter.getSelectedSongs();
        if (songs.size() > 0) {
            AppState.getInstance().setSongs(songs);
            startActivity(new Intent(activity, ACPlay.class));
        } else {
            Toast.makeText(activity, R.string.please_select_song, Toast.LENGTH_SHORT).show();
        }

    }

    public static FGSongList newInstance(Bundle args) {
        // A null bundle becomes an empty one so getArguments is never null; onReady then finds no
        // song list data and finishes the activity.
        if (args == null) args = new Bundle();
        FGSongList songList = new FGSongList();
        songList.setArguments(args);
        return songList;
    }

    private void setTitleByListType() {
        // Types 0 to 3 use fixed string titles and types 5 and 6 show the keyword as the title;
        // any other type leaves the title unset.
        switch (songListData.getListType()) {
            case 0:
                setTitleRes(R.string.favorite_list);
                break;
            case 1:
                setTitleRes(R.string.for_you_list);
                break;
            case 2:
                setTitleRes(R.string.history);
                break;
            case 3:
                setTitleRes(R.string.new_songs);
                break;
            case 5:
            case 6:
                setTitle(songListData.getKeyword());
                break;
        }
        // Setting the title also triggers the first page load, so onReady must build the adapter
        // before calling this method.
        loadPage(1);
    }

    @Override
    public void onReady() {
        if (getArguments() != null) {
            songListData = (DataSongList) getArguments().getSerializable("PARAM_DATA_SONG_LIST");
            songsForYourList = (ArrayList<DataSong>) getArguments().getSerializable("PARAM_DATA_SONG_FOR_YOUR_LIST");

            if (songsForYourList != null) {
                Logger.debug(TAG, "size : " + songsForYourList.size());
            }
        }

        if (songListData == null) {
            // Returning here skips the adapter setup, so loadPage and the click handlers never see
            // a null songListData from this path.
            activity.finish();
            return;
        }
        Logger.info("JDOE", "category_idx : " + songListData.getCategoryIdx());
        songAdapter = new SongAdapter(activity, new SongActionListener() {
            @Override
            public void onItemClick(DataSong song) {
                // toggle select.
                songAdapter.toggleSelected(song);
            }

            @Override
            public void onSaveClick(DataSong song) {
                if (songAdapter.isFavorite(song)) {
                    FavoriteManager.getInstance().removeSong(song);

                    // The removed_favorite string is used as a format pattern with the song title
                    // as its argument.
                    Toast.makeText(context, String.format(AppUtils.resToString(R.string.removed_favorite), song.getTitle()), Toast.LENGTH_SHORT).show();
                } else {
                    FavoriteManager.getInstance().addSong(song);

                    Toast.makeText(context, String.format(AppUtils.resToString(R.string.added_favorite), song.getTitle()), Toast.LENGTH_SHORT).show();
                }
                // The adapter re-reads favorites after the change so the save state of each row
                // matches FavoriteManager.
                songAdapter.refreshFavorites();
            }

            @Override
            public void onError(int page) {
                // The page reported by the adapter is treated as the last one loaded, so a report
                // for page 1 requests page 2, which is appended through addSongs.
                loadPage(page + 1);
            }

            @Override
            public void onSuccess(DataBase data) {
                // Playing a single song replaces the whole shared queue with just that song.
                AppState.getInstance().clearSongs();
                AppState.getInstance().addSong((DataSong) data);
                Intent PlayIntent = new Intent(activity, ACPlay.class);
                startActivity(PlayIntent);
            }
        });
        songAdapter.attachRecyclerView(list.getList());

        // The adapter must be attached to the inner list before loadList, and the noSongList text
        // is what the list shows while empty.
        list.loadList(activity, songAdapter, AppUtils.resToString(R.string.noSongList));

        setTitleByListType();
    }

    // Maps the song list type to the matching API request.
    private void loadPage(final int page) {
        // Type 0 requests type 4, 1 requests 2, 2 requests 5 and 3 requests 3, type 5 goes to the
        // category list and 6 to search; any other type sends no request.
        switch (songListData.getListType()) {
            case 0:
                loadSongsByType(4, page);
                break;
            case 1:
                loadSongsByType(2, page);
                break;
            case 2:
                loadSongsByType(5, page);
                break;
            case 3:
                loadSongsByType(3, page);
                break;
            case 5:
                loadSongList(page);
                break;
            case 6:
                findSongs(page);
                break;
        }
    }

    private void loadSongList(final int page) {
        // The request sends the fixed value 1, then the category index, key index and page number
        // taken from songListData.
        ApiManager.requestSongList(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public boolean onFail(int code) {
                return false;
            }

            @Override
            public void onSuccess(DAPIBase apiBase) {
                if (apiBase instanceof DAPISongList) {
                    if (page == 1) {
                        songAdapter.setSongs(((DAPISongList) apiBase).get());
                    } else {
                        songAdapter.addSongs(((DAPISongList) apiBase).get());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                // Runs after any request outcome handled here, so the empty view reflects whatever
                // the adapter holds at that point, including earlier pages.
                list.setEmptyVisible(songAdapter.getItemCount() == 0);
            }
        }), 1, songListData.getCategoryIdx(), songListData.getKeyIdx(), page);
    }
     
    private void loadSongsByType(final int type, final int page) {
        // The same type value is sent twice, around the key index, followed by the page.
        ApiManager.requestSongList(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public boolean onFail(int code) {
                return false;
            }

            @Override
            public void onSuccess(DAPIBase apiBase) {
                if (apiBase instanceof DAPISongList) {
                    if (page == 1) {
                        // Only the first page takes in songsForYourList; later pages append plain
                        // API results through addSongs.
                        if (songsForYourList != null && songsForYourList.size() > 0) {
                            songAdapter.mergeSongs(((DAPISongList) apiBase).get(), songsForYourList);
                        } else {
                            songAdapter.setSongs(((DAPISongList) apiBase).get());
                        }
                    } else {
                        songAdapter.addSongs(((DAPISongList) apiBase).get());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                list.setEmptyVisible(songAdapter.getItemCount() == 0);
            }
        }), type, songListData.getKeyIdx(), type, page);
    }

    private void findSongs(final int page) {
        // The next token is read when the call is made, so page 1 sends whatever token
        // songListData already carried and later pages send the token stored by the previous
        // success.
        ApiManager.requestFindSong(new DRequest(activity, disposables, new ApiCallback() {

            @Override
            public boolean onFail(int code) {
                return false;
            }

            @Override
            public void onSuccess(DAPIBase apiBase) {
                if (apiBase instanceof DAPIFindSong) {
                    // The next findSongs call sends the token of the page that follows this one.
                    songListData.setNextToken(((DAPIFindSong) apiBase).getNextToken());

                    if (page == 1) {
                        songAdapter.setSongs(((DAPIFindSong) apiBase).get());
                    } else {
                        songAdapter.addSongs(((DAPIFindSong) apiBase).get());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                list.setEmptyVisible(songAdapter.getItemCount() == 0);
            }
        }), songListData.getKeyIdx(), page, songListData.getKeyword(), songListData.getNextToken());
    }

    @Override
    public void onCleanup() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout params from the layout file
        // are not applied against the container.
        return inflater.inflate(R.layout.fg_song_list, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
