/*
 * Shows the user's favorite songs in a list. From there the user can play all of them, play only
 * the selected ones, toggle a song's selection by tapping its row, or remove a song after
 * confirming in a dialog. onReady builds the adapter with a listener that calls back into this
 * fragment, then attaches it to the list and loads the favorites. Both play buttons clear the
 * AppState song queue first and start ACPlay only when there is something to play.
 */
package com.pelberel.btssings.ui.page.storage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.data.base.favorite.FavoriteManager;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.storage.adapter_like.LikeListener;
import com.pelberel.btssings.ui.page.storage.adapter_like.SongLikeAdapter;
import com.pelberel.btssings.ui.view.list.ViewBaseList;
import com.pelberel.btssings.ui.view.popup.DlgCommon;
import com.pelberel.btssings.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FGStorage extends BaseFragment {

    public final static String TAG = FGStorage.class.getSimpleName();

    @BindView(R.id.list) protected ViewBaseList list;

    private SongLikeAdapter adapter;

    /**
     * Replaces the adapter's rows with the current favorites and shows the empty message when none
     * remain. It needs onReady to have created the adapter first.
     */
    private void refreshEmptyState(){

        this.adapter.setSongs(FavoriteManager.getInstance().getAll());
        this.list.setEmptyVisible(adapter.getItemCount() == 0);
    }

    /**
     * A null args becomes an empty Bundle, so the fragment always has arguments.
     */
    public static FGStorage newInstance(Bundle args){
        FGStorage fragment = new FGStorage();

        if(args == null){
            args = new Bundle();
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick(R.id.btn_play_all)
    protected void click_btn_play_all(){

        // clearSongs runs before the size check, so it takes effect even when nothing is started
        // afterwards.
        AppState.getInstance().clearSongs();

        List<DataSong> songs = this.adapter.getSongs();
        if(songs.size() > 0) {
            // getSongs returns the adapter's own ArrayList, which is why this cast succeeds.
            AppState.getInstance().setSongs((ArrayList<DataSong>) adapter.getSongs());

            Intent intent_play = new Intent(activity, ACPlay.class);
            startActivity(intent_play);
        }

    }

    @OnClick(R.id.btn_play_select)
    protected void click_btn_play_select(){

        AppState.getInstance().clearSongs();

        // getSelectedSongs builds a new ArrayList from the selection map, so play order follows
        // HashMap iteration rather than the order of the list.
        List<DataSong> songs = this.adapter.getSelectedSongs();
        if(songs.size() > 0) {
            AppState.getInstance().setSongs((ArrayList<DataSong>) songs);

            Intent intent_play = new Intent(activity, ACPlay.class);
            startActivity(intent_play);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ftv_storage, null);
    }

    @Override
    public void onReady() {

        setTitleRes(R.string.my_like);

        this.adapter = new SongLikeAdapter(this.activity, new LikeListener() {

            @Override
            public void onSuccess(DataBase dataBase) {
                // A row tap reports its song through onSuccess; here that only flips the song's
                // selection and starts nothing.
                adapter.toggleSelection((DataSong) dataBase);
            }

            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onRemove(DataSong item) {


                final DlgCommon dialog = new DlgCommon(activity);
                dialog.setMessage(String.format(AppUtils.resToString(R.string.str_dlg_message_sub), item.getTitle()));
                dialog.setConfirmButton(true, R.string.remove);
                dialog.setCancelButton(true, R.string.cancel);
                dialog.setOnButtonListener(new DlgCommon.OnButtonListener() {
                    @Override
                    public void onCancel() {

                    }
                    @Override
                    public void onConfirm() {

                        FavoriteManager.getInstance().removeSong(item);

                        // Rereading all favorites makes the list show the removal without editing
                        // the adapter's rows directly.
                        refreshEmptyState();
                    }
                });
                dialog.show();
            }

        });
        // The empty-state message is supplied here; refreshEmptyState then decides whether it
        // shows.
        this.list.loadList(activity, adapter, AppUtils.resToString(R.string.str_empty_favorite_song));

        refreshEmptyState();
    }

    @Override
    public void onCleanup() {

    }
    
}
