/*
 * Tests the favourites store (FavoriteManager) and the screens that read it: ACStorage's list with
 * its empty state, selection, play and remove-with-confirm, and the star on the song rows of
 * ACSongList. The static helpers start the app to ACMain, click and then let time pass, and force
 * a layout of a RecyclerView so its rows can be fetched by position; the other test classes reuse
 * them. Each test empties the store first, because its contents outlast a single test, and starts
 * ApiServer so the screens can load their lists.
 */
package com.pelberel.btssings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.data.base.favorite.FavoriteManager;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.main.ACMain;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.song_list.ACSongList;
import com.pelberel.btssings.ui.page.storage.ACStorage;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The favourites store, the favourites screen, removing a favourite and the stars of the song rows. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * One host per test instance; JUnit makes a new instance for every test.
     */
    final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // Emptying through removeSong is needed because a new FavoriteManager reads back what was
        // stored, as the reopen check below shows.
        for (DataSong s : FavoriteManager.getInstance().getAll()) FavoriteManager.getInstance().removeSong(s); // kept by earlier tests
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    static DataSong song(String id) {
        // The first argument is the key's hashCode and the video id is the key itself, so equal
        // keys give equal songs; the fixed 03:00 duration lets the reopen check see that fields
        // survive storage.
        return new DataSong(id.hashCode(), "", "Song " + id, id, 1, "03:00");
    }

    static List<String> ids(List<DataSong> songs) {
        List<String> out = new ArrayList<>();
        // Maps songs to video ids in list order, so assertions check both contents and order.
        for (DataSong s : songs) out.add(s.getVideoid());
        return out;
    }

    /** Starts the app from its launcher and runs it until ACMain is on top. */
    static Activity startMain(AppHost host) {
        host.launch();
        // Steps at most 100 times by 100 ms (10 s) and then asserts, so a slow start fails here
        // with a clear message.
        for (int i = 0; i < 100 && !(host.top() instanceof ACMain); i++) host.run(100);
        assertTrue(host.top() instanceof ACMain);
        return host.top();
    }

    /** Clicks the view, then lets the app run (the click debouncer re-arms on the main looper). */
    static void click(AppHost host, View v) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // view is wired.
        assertTrue(v.performClick());
        host.run(300);
    }

    static RecyclerView rows(Activity a) {
        RecyclerView rv = ((ViewBaseList) a.findViewById(R.id.list)).getList();
        // Nothing lays the list out in these tests, so it is measured and laid out by hand at 480
        // by 4000 px; only laid-out rows have view holders to look up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    static View row(Activity a, int position, int id) {
        // Throws NullPointerException if the position has no laid-out holder, for example past the
        // end of the list.
        return rows(a).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static boolean emptyShown(Activity a) {
        return a.findViewById(R.id.layer_empty).getVisibility() == View.VISIBLE;
    }

    @Test
    public void storeSkipsDuplicatesKeepsOrderAndSurvivesANewInstance() {
        FavoriteManager store = FavoriteManager.getInstance();
        store.addSong(song("a"));
        store.addSongs(Arrays.asList(song("b"), song("a"), song("c"), song("b")));
        store.addSong(song("b"));
        // Adds keep the first occurrence and skip later duplicates: a, then b, a, c, b, then b
        // again gives a, b, c.
        assertEquals(Arrays.asList("a", "b", "c"), ids(store.getAll()));

        store.removeSong(song("b"));
        // A new instance must read the stored songs back, in order and with their duration.
        FavoriteManager reopened = new FavoriteManager();
        assertEquals(Arrays.asList("a", "c"), ids(reopened.getAll()));
        assertEquals("03:00", reopened.getAll().get(0).getDurationTime());
        assertEquals(2, reopened.getFavorites().size());
        // getFavorites maps each remaining video id to true; after removing b it holds two keys, a
        // and c.
        assertTrue(reopened.getFavorites().get("c"));
    }

    @Test
    public void favouritesScreenListsSelectsAndPlays() {
        Activity main = startMain(host);
        click(host, main.findViewById(R.id.btn_menu_1)); // the toolbar's favourites slot
        Activity storage = host.top();
        assertTrue(storage instanceof ACStorage);
        // With the store empty, ACStorage shows the empty layer and the empty-favourites text.
        assertTrue(emptyShown(storage));
        assertTrue(AppHost.texts(storage.getWindow().getDecorView()).contains(storage.getString(R.string.str_empty_favorite_song)));

        FavoriteManager.getInstance().addSongs(Arrays.asList(song("a"), song("b"), song("c")));
        // The header link is clicked directly, without opening the drawer, to start ACStorage
        // again now that the store holds three songs.
        click(host, ((android.view.ViewGroup) ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view))
                .getHeaderView(0)).findViewById(R.id.view_download_library)); // the drawer's "download library"
        storage = host.top();
        assertTrue(storage instanceof ACStorage);
        assertEquals(3, rows(storage).getAdapter().getItemCount());
        assertTrue(!emptyShown(storage));

        // Clicks toggle selection: c on, a on, c off, which leaves only a selected.
        click(host, row(storage, 2, R.id.layer_main)); // select c
        click(host, row(storage, 0, R.id.layer_main)); // select a
        click(host, row(storage, 2, R.id.layer_main)); // unselect c
        click(host, storage.findViewById(R.id.btn_play_select));
        assertTrue(host.top() instanceof ACPlay);
        // Play-selected hands only the selected songs to AppState and opens ACPlay.
        assertEquals(Arrays.asList("a"), ids(AppState.getInstance().getSongs()));

        // The storage screen is still reachable after ACPlay opens; play-all replaces AppState's
        // songs with all three in store order.
        click(host, storage.findViewById(R.id.btn_play_all));
        assertEquals(Arrays.asList("a", "b", "c"), ids(AppState.getInstance().getSongs()));
    }

    @Test
    public void removeAsksFirstAndConfirmRemoves() {
        FavoriteManager.getInstance().addSongs(Arrays.asList(song("a"), song("b")));
        click(host, startMain(host).findViewById(R.id.btn_menu_1));
        Activity storage = host.top();

        click(host, row(storage, 1, R.id.btn_remove));
        Dialog dlg = ShadowDialog.getLatestDialog();
        // The confirm dialog names the song from its title, so row 1 gives Song b.
        assertEquals(storage.getString(R.string.str_dlg_message_sub, "Song b"), ((TextView) dlg.findViewById(R.id.message)).getText().toString());
        assertEquals(storage.getString(R.string.remove), ((TextView) dlg.findViewById(R.id.tv_positive)).getText().toString());
        assertEquals(storage.getString(R.string.cancel), ((TextView) dlg.findViewById(R.id.tv_negative)).getText().toString());
        click(host, dlg.findViewById(R.id.dlg_btn_negative));
        // Cancel leaves the store unchanged.
        assertEquals(Arrays.asList("a", "b"), ids(FavoriteManager.getInstance().getAll()));

        click(host, row(storage, 1, R.id.btn_remove));
        click(host, ShadowDialog.getLatestDialog().findViewById(R.id.dlg_btn_positive));
        assertEquals(Arrays.asList("a"), ids(FavoriteManager.getInstance().getAll()));
        // Confirm removes b from the store and from the list, which shrinks to one row.
        assertEquals(1, rows(storage).getAdapter().getItemCount());

        click(host, row(storage, 0, R.id.btn_remove));
        click(host, ShadowDialog.getLatestDialog().findViewById(R.id.dlg_btn_positive));
        assertEquals(0, rows(storage).getAdapter().getItemCount());
        // Removing the last song empties the list and brings the empty layer back.
        assertTrue(emptyShown(storage));
    }

    @Test
    public void starShowsAndTogglesTheFavourite() {
        // Slot 2 opens the search screen; its first row, loaded from ApiServer, opens that
        // keyword's ACSongList.
        click(host, startMain(host).findViewById(R.id.btn_menu_2)); // search screen
        click(host, row(host.top(), 0, R.id.layer_main));          // first keyword's song list
        Activity list = host.top();
        assertTrue(list instanceof ACSongList);
        String title = ((TextView) row(list, 0, R.id.tv_title)).getText().toString();
        // A song that is not stored shows the not-favourite star.
        assertEquals(View.VISIBLE, row(list, 0, R.id.tv_not_favorite).getVisibility());

        click(host, row(list, 0, R.id.btn_save));
        assertEquals(list.getString(R.string.added_favorite, title), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(title), titles(FavoriteManager.getInstance().getAll()));
        // The first tap stores the song, shows the added toast with its title and switches the row
        // to the favourite star.
        assertEquals(View.VISIBLE, row(list, 0, R.id.tv_favorite).getVisibility());

        click(host, row(list, 0, R.id.btn_save));
        assertEquals(list.getString(R.string.removed_favorite, title), ShadowToast.getTextOfLatestToast());
        assertTrue(FavoriteManager.getInstance().getAll().isEmpty());
        // A second tap removes the song again, so the same button toggles both ways.
        assertEquals(View.VISIBLE, row(list, 0, R.id.tv_not_favorite).getVisibility());
    }

    static List<String> titles(List<DataSong> songs) {
        List<String> out = new ArrayList<>();
        for (DataSong s : songs) out.add(s.getTitle());
        return out;
    }
}
