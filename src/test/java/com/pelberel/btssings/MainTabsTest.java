/*
 * End-to-end Robolectric tests that start the whole app and drive the main pager's four pages and
 * the event page as a user would. Before each test the app state is reset, the local ApiServer is
 * started, its URL is put in the system property the app reads, and the app is launched and run
 * until ACMain is on top. Tests then click views, advance the app clock through AppHost, and check
 * the views, the intents the clicks send, the toasts, and what ends up in AppState,
 * FavoriteManager or the server's recorded entries. The helpers walk the view tree, find a pager
 * page by its fragment tag, and turn a click into the intent it sent.
 */
package com.pelberel.btssings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.data.base.favorite.FavoriteManager;
import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.data.data.DataNews;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.data.DataSongList;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.common.adapter_song.SongAdapter;
import com.pelberel.btssings.ui.page.event_app.ACEvent;
import com.pelberel.btssings.ui.page.main.ACMain;
import com.pelberel.btssings.ui.page.news.adapter_news.NewsAdapter;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.song_list.ACSongList;
import com.pelberel.btssings.ui.view.ViewTabItem;
import com.pelberel.btssings.ui.view.event_banner.ViewEventBanner;
import com.pelberel.btssings.ui.view.event_banner.ViewEventBannerItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main tabs (Recommend with the event banner, Popular, Singer, News) and the event page, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * One AppHost per test instance; top() gives the activity in front, and the tests read run's
     * argument as milliseconds of app time.
     */
    private final AppHost host = new AppHost();
    private Activity main;
    private ViewPager vp;

    @Before
    public void start() throws Exception {
        // The order is needed: reset, then the server and the URL property, then launch, so that
        // the launched app already reads this test's server address.
        AppHost.reset();
        // start(0) returns the port the server listens on, and that port is put into the base URL.
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/");
        host.launch();
        until(() -> host.top() instanceof ACMain);
        // After ACMain appears, one more second of app time passes before the views are read.
        host.run(1000);
        main = host.top();
        // vp's page indices are the tabs in order: 0 Recommend, 1 Popular, 2 Singer, 3 News.
        vp = main.findViewById(R.id.vp);
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    /** Runs the app until ready holds (the API stand-in answers in real time). */
    private void until(BooleanSupplier ready) {
        // At most 600 steps of 100 ms, or 60 s of app time; the final assert fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 600 && !ready.getAsBoolean(); i++) host.run(100);
        assertTrue(ready.getAsBoolean());
    }

    /**
     * Depth-first and pre-order, so a parent comes before its children and sibling order is kept;
     * get(0) on the result therefore gives the outermost match.
     */
    private static <T extends View> List<T> find(View v, Class<T> c) {
        List<T> out = new ArrayList<>();
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), c));
        return out;
    }

    /** The (outer) list of main page i. */
    private RecyclerView list(int page) {
        return find(page(page), RecyclerView.class).get(0);
    }

    private View page(int page) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // fragments; a page whose fragment was let go has no fragment or view, so the page must be
        // live.
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + page).getView();
    }

    private View row(RecyclerView rv, int pos, int id) {
        // findViewHolderForAdapterPosition gives null for positions not laid out, so pos must be
        // on screen or this throws.
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** Clicks v and returns the activity intent it sent (not started), or null. */
    private Intent tap(View v) {
        // performClick returns true only when a click listener ran, so tapping a view without a
        // handler fails here.
        assertTrue(v.performClick());
        // The started intent is taken from Robolectric's queue before the app runs on, so the
        // intent belongs to this click; the activity itself is not started, and null means the
        // click started none.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.run(300);
        return sent;
    }

    private static int background(View v) {
        // Works only for views whose background is a ColorDrawable, as the selectable song rows
        // have.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        assertEquals(4, vp.getAdapter().getCount());
        List<ViewTabItem> tabs = find(main.findViewById(R.id.view_tab), ViewTabItem.class);
        tap(tabs.get(2).findViewById(R.id.layer_main));
        assertEquals(2, vp.getCurrentItem());

        RecyclerView popular = list(1);
        until(() -> popular.getAdapter().getItemCount() > 0);
        DataSong first = ((SongAdapter) popular.getAdapter()).getSongs().get(0);
        // The song becomes a favourite while page 2 is shown, so only re-entering page 1 can bring
        // it into the Popular rows.
        FavoriteManager.getInstance().addSong(first);
        vp.setCurrentItem(1);
        host.run(300);
        // Only the selected tab's underline is visible, so the tab row follows a page change made
        // on the pager.
        assertEquals(View.VISIBLE, tabs.get(1).findViewById(R.id.tab_line).getVisibility());
        assertEquals(View.GONE, tabs.get(2).findViewById(R.id.tab_line).getVisibility());
        // entering page 1 re-reads the favourites
        assertEquals(View.VISIBLE, row(popular, 0, R.id.tv_favorite).getVisibility());
    }

    @Test
    public void recommendListsBannerAndCategories() {
        RecyclerView rv = list(0);
        // Position 0 is the banner, of view type 0, and every category gets one row after it, so
        // the count is 1 plus the category list size.
        assertEquals(0, rv.getAdapter().getItemViewType(0));
        assertEquals(1 + AppState.getInstance().getCategoryList().size(), rv.getAdapter().getItemCount());
        View category = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Music Videos", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());

        Intent moreIntent = tap(category.findViewById(R.id.btn_more));
        assertEquals(ACSongList.class.getName(), moreIntent.getComponent().getClassName());
        DataSongList more = (DataSongList) moreIntent.getSerializableExtra("PARAM_DATA_SONG_LIST");
        // The "more" button sends a DataSongList with list type 5 and the category's index, 11 for
        // the category at row 1.
        assertEquals(5, more.getListType());
        assertEquals(11, more.getCategoryIdx());

        RecyclerView songs = category.findViewById(R.id.list);
        String title = ((TextView) row(songs, 0, R.id.tv_title)).getText().toString();
        Intent play = tap(row(songs, 0, R.id.layer_main));
        assertEquals(ACPlay.class.getName(), play.getComponent().getClassName());
        // Tapping one song row puts just that song into AppState's play list before ACPlay is
        // asked for.
        assertEquals(1, AppState.getInstance().getSongs().size());
        assertEquals(title, AppState.getInstance().getSongs().get(0).getTitle());
    }

    @Test
    public void eventBannerLoopsAndOpensTheEvent() throws Exception {
        ViewEventBanner banner = find(list(0), ViewEventBanner.class).get(0);
        TextView indicator = banner.findViewById(R.id.tv_indicator);
        // With two events the indicator starts at 1/2, moves on every 5000 ms and wraps from 2/2
        // back to 1/2.
        assertEquals("1/2", indicator.getText().toString());
        host.run(5000);
        assertEquals("2/2", indicator.getText().toString());
        host.run(5000);
        assertEquals("1/2", indicator.getText().toString());
        RecyclerView rv = list(0); // scrolled away, the banner stands still until it is back
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        host.run(300);
        // Scrolling to the last row takes the banner off the window, and while it is away 5000 ms
        // pass with no change.
        assertFalse(banner.isAttachedToWindow());
        host.run(5000);
        assertEquals("1/2", indicator.getText().toString());
        rv.scrollToPosition(0);
        host.run(5300);
        // The banner is looked up again in the list, since the row at position 0 may be bound to a
        // new view after scrolling back; 5300 ms after its return it has moved on.
        assertEquals("2/2", ((TextView) find(rv, ViewEventBanner.class).get(0).findViewById(R.id.tv_indicator)).getText().toString());

        // Index 1 is the second event, the one whose banner page is not shown first.
        DataEvent event = AppState.getInstance().getEvents().get(1);
        openEvent(event);
        assertEquals(event.getTitle(), ((TextView) host.top().findViewById(R.id.tv_title)).getText().toString());
    }

    /** Taps the banner page of event and runs until the event page shows. */
    private Activity openEvent(DataEvent event) throws Exception {
        // The private field event tells which event a banner item shows; items are matched by
        // identity with the object from AppState, and the loop's copies of pages mean several may
        // match, so only the first found is clicked.
        Field shown = ViewEventBannerItem.class.getDeclaredField("event");
        shown.setAccessible(true);
        for (ViewEventBannerItem item : find(list(0), ViewEventBannerItem.class)) {
            if (shown.get(item) == event) {
                item.findViewById(R.id.iv_radius).performClick();
                break;
            }
        }
        host.run(500);
        // If no item showed the event, nothing was clicked and this check fails.
        assertTrue(host.top() instanceof ACEvent);
        return host.top();
    }

    @Test
    public void eventPageSendsTheEntryAndShares() throws Exception {
        DataEvent event = AppState.getInstance().getEvents().get(0);
        Activity page = openEvent(event);
        // The event page loads the event's link in its WebView.
        assertEquals(event.getLink_url(), shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        tap(page.findViewById(R.id.btn_enter_event));
        // The entry button opens a form dialog, and the form's own button of the same id sends it.
        Dialog form = ShadowDialog.getLatestDialog();
        // Sending with every field empty gives the name message first.
        tap(form.findViewById(R.id.btn_enter_event));
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("Kim");
        ((EditText) form.findViewById(R.id.et_phone_1)).setText("010");
        ((EditText) form.findViewById(R.id.et_phone_2)).setText("1234");
        tap(form.findViewById(R.id.btn_enter_event));
        assertEquals("Please enter your phone number.", ShadowToast.getTextOfLatestToast());
        // With the third phone part still empty, the form gives the phone message and nothing
        // reaches the server.
        assertTrue(ApiServer.getEventEntries().isEmpty());
        ((EditText) form.findViewById(R.id.et_phone_3)).setText("5678");
        tap(form.findViewById(R.id.btn_enter_event));
        // The entry is sent to the server in real time, so the app runs until the success toast
        // shows.
        until(() -> "Your entry has been sent.".equals(ShadowToast.getTextOfLatestToast()));
        ApiServer.EventEntry entry = ApiServer.getEventEntries().get(0);
        assertEquals(event.getEvent_idx(), entry.eventIdx);
        assertEquals("Kim", entry.userName);
        // The three phone fields are joined with hyphens: 010, 1234 and 5678 give 010-1234-5678.
        assertEquals("010-1234-5678", entry.userPhone);

        Intent chooser = tap(page.findViewById(R.id.tv_share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing sends a chooser whose wrapped intent's text holds the event link.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(event.getLink_url()));
        tap(page.findViewById(R.id.btn_close));
        assertTrue(page.isFinishing());
    }

    @Test
    public void popularSelectsPlaysSavesAndPages() {
        vp.setCurrentItem(1);
        host.run(300);
        RecyclerView rv = list(1);
        SongAdapter adapter = (SongAdapter) rv.getAdapter();
        until(() -> adapter.getItemCount() > 0);
        List<DataSong> songs = adapter.getSongs();
        // The first page of Popular has 20 songs.
        assertEquals(20, songs.size());

        // With no song selected, "play selected" sends no intent and shows the select-a-song
        // toast.
        assertNull(tap(main.findViewById(R.id.btn_play_select)));
        assertEquals(main.getString(R.string.toast_select_song), ShadowToast.getTextOfLatestToast());
        tap(row(rv, 0, R.id.layer_main));
        tap(row(rv, 1, R.id.layer_main));
        // Tapping row 1 a second time unselects it, so only row 0 stays selected and its
        // background differs from row 1's.
        tap(row(rv, 1, R.id.layer_main));
        assertNotEquals(background(row(rv, 0, R.id.layer_main)), background(row(rv, 1, R.id.layer_main)));
        assertEquals(ACPlay.class.getName(), tap(main.findViewById(R.id.btn_play_select)).getComponent().getClassName());
        // Only the one selected song, song 0, goes into the play list.
        assertEquals(songs.subList(0, 1), AppState.getInstance().getSongs());

        tap(main.findViewById(R.id.btn_save_song));
        assertEquals(main.getString(R.string.toast_save_select_song), ShadowToast.getTextOfLatestToast());
        assertEquals(songs.get(0).getVideoid(), FavoriteManager.getInstance().getAll().get(0).getVideoid());
        // The row's save button toggles: the first tap adds song 2 beside song 0, the second
        // removes it again.
        tap(row(rv, 2, R.id.btn_save));
        assertEquals(2, FavoriteManager.getInstance().getAll().size());
        tap(row(rv, 2, R.id.btn_save));
        assertEquals(1, FavoriteManager.getInstance().getAll().size());

        tap(main.findViewById(R.id.btn_play_all));
        // "Play all" puts all 20 songs of the page into the play list.
        assertEquals(20, AppState.getInstance().getSongs().size());
        assertEquals(ACPlay.class.getName(), tap(row(rv, 3, R.id.btn_check)).getComponent().getClassName());
        // A row's check button plays just that song, here song 3.
        assertEquals(songs.subList(3, 4), AppState.getInstance().getSongs());

        // scrolling to the end asks for the page after page 1
        rv.scrollToPosition(19);
        host.run(1000);
        assertEquals(1, adapter.getSelectedIndex());
    }

    @Test
    public void pagesThePagerLetGoComeBackWithTheirRows() {
        // a jump without smooth scrolling lets the pages two away go; the next jump restores them
        for (int page : new int[]{3, 0, 3, 1}) {
            vp.setCurrentItem(page, false);
            host.run(300);
        }
        // list(1) is looked up anew on every check, because the restored page has a new view and a
        // new list.
        until(() -> list(1).getAdapter().getItemCount() > 0);
        assertNotNull(list(1).findViewHolderForAdapterPosition(0));
    }

    @Test
    public void singerTabsListEntriesAndOpenSongLists() {
        vp.setCurrentItem(2);
        host.run(300);
        RecyclerView rv = list(2);
        View page = page(2);
        // The genre tab is the one selected when the page opens.
        assertEquals(View.VISIBLE, page.findViewById(R.id.line_genre).getVisibility());
        tap(page.findViewById(R.id.tab_singer));
        assertEquals(View.VISIBLE, page.findViewById(R.id.line_singer).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.line_genre).getVisibility());
        // The selected tab's label takes color_1c1812.
        assertEquals(main.getColor(R.color.color_1c1812), ((TextView) page.findViewById(R.id.tv_singer)).getCurrentTextColor());
        tap(page.findViewById(R.id.tab_genre));
        assertEquals(View.VISIBLE, page.findViewById(R.id.line_genre).getVisibility());

        // One row per entry of AppState's tab bar list.
        assertEquals(AppState.getInstance().getTabbarList().size(), rv.getAdapter().getItemCount());
        String name = ((TextView) row(rv, 0, R.id.tv_title)).getText().toString();
        Intent open = tap(row(rv, 0, R.id.layer_main));
        assertEquals(ACSongList.class.getName(), open.getComponent().getClassName());
        DataSongList songList = (DataSongList) open.getSerializableExtra("PARAM_DATA_SONG_LIST");
        assertEquals(5, songList.getListType());
        assertEquals(AppState.getInstance().getTabbarList().get(0).getCate_idx(), songList.getCategoryIdx());
        // The opened song list carries list type 5, the entry's category index, and the entry's
        // shown name as keyword.
        assertEquals(name, songList.getKeyword());
    }

    @Test
    public void newsPagesOpensLinksAndShares() {
        vp.setCurrentItem(3);
        host.run(300);
        RecyclerView rv = list(3);
        NewsAdapter adapter = (NewsAdapter) rv.getAdapter();
        // The test reads the adapter's items directly and waits for the 5 news of the first page.
        until(() -> adapter.items.size() == 5);
        assertEquals(adapter.items.get(0).getTitle(), ((TextView) row(rv, 0, R.id.tv_title)).getText().toString());

        Intent view = tap(row(rv, 0, R.id.layer_news));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Tapping a news row sends ACTION_VIEW with the news link as data.
        assertEquals(adapter.items.get(0).getLink(), view.getDataString());
        Intent chooser = tap(row(rv, 0, R.id.btn_share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(adapter.items.get(0).getLink()));

        rv.scrollToPosition(adapter.getItemCount() - 1);
        host.run(1000);
        assertEquals(1, adapter.getSelectedIndex()); // the list's end asks for page 2

        // each news shows once, in order, around the empty extra slot, for 5 news and for 3
        for (int size : new int[] {5, 3}) {
            // A new ArrayList copy is passed instead of the subList view over items itself, so the
            // list handed over does not depend on items.
            adapter.setNews(new ArrayList<>(adapter.items.subList(0, size)));
            List<String> shown = new ArrayList<>();
            for (int p = 0; p < adapter.getItemCount(); p++) {
                // Holders are created and bound directly for every position instead of through
                // layout, so positions off screen are checked too.
                RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(p));
                adapter.bindViewHolder(h, p);
                TextView title = h.itemView.findViewById(R.id.tv_title);
                // Positions with no title view, the extra slot, are left out; 5 news give 6
                // positions and 3 give 4.
                if (title != null) shown.add(title.getText().toString());
            }
            assertEquals(adapter.items.stream().map(DataNews::getTitle).collect(Collectors.toList()), shown);
        }
    }
}
