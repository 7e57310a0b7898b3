/*
 * Drives the search screen and the song list screen, checking both the screens and the exact form
 * fields each request carried. setUp places a JDK HttpServer between the app and ApiServer. It
 * rewrites the page size, forwards the POST, and logs each request's fields, path and answer into
 * sent. Tests clear that log and filter it by path with sentTo. The click, row and rows helpers
 * come from FavoritesTest. The last test builds ACSongList directly for each list type to pair its
 * title with its request.
 */
package com.pelberel.btssings;

import static com.pelberel.btssings.FavoritesTest.click;
import static com.pelberel.btssings.FavoritesTest.emptyShown;
import static com.pelberel.btssings.FavoritesTest.row;
import static com.pelberel.btssings.FavoritesTest.rows;
import static com.pelberel.btssings.FavoritesTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.data.DataSongList;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.find_song.ACFindSong;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.song_list.ACSongList;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The search screen, free-text search, the song list screen and its rows and buttons. */
@RunWith(RobolectricTestRunner.class)
public class SongListTest {
    final AppHost host = new AppHost();
    HttpServer proxy;
    /** Every request the app sent (its path and form fields) and the answer it got, in order. */
    final List<Map<String, String>> sent = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /**
     * The app talks to the stand-in through this recorder, which also asks for pages of 5 (the app asks for 20,
     * more than the stand-in's songs) so that lists have further pages.
     */
    @Before
    public void setUp() throws Exception {
        final int api = ApiServer.start(0);
        // Port 0 on the loopback address lets the system pick a free port, which is read back
        // later with getAddress().getPort().
        proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replace("max=20", "max=5");
            // Forwards the same path and query to ApiServer, always as a POST with the rewritten
            // form body.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + api + ex.getRequestURI()).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The applicationkey header is copied across so ApiServer receives what the app sent.
            c.setRequestProperty("applicationkey", ex.getRequestHeaders().getFirst("applicationkey"));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            // A concurrent map, because the entry is in sent before the handler thread adds its
            // answer, while the test thread may already be reading it.
            Map<String, String> fields = new java.util.concurrent.ConcurrentHashMap<>();
            // Fields split on & and on the first =; a field without = gets "". Values are
            // URL-decoded; keys are not.
            for (String kv : body.split("&")) {
                String[] p = kv.split("=", 2);
                fields.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
            fields.put("path", ex.getRequestURI().getPath());
            sent.add(fields);
            // Statuses of 400 and above are read from the error stream; the status and bytes go
            // back to the app unchanged.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            byte[] answer = in.readAllBytes();
            fields.put("answer", new String(answer, StandardCharsets.UTF_8));
            ex.sendResponseHeaders(c.getResponseCode(), answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        });
        proxy.start();
        // The app's base URL points at the proxy, not at ApiServer.
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        // The proxy stops first, with no delay, then ApiServer.
        proxy.stop(0);
        ApiServer.stop();
    }

    List<Map<String, String>> sentTo(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        // Iterates a copy, since the handler thread may add to sent meanwhile.
        for (Map<String, String> r : new ArrayList<>(sent)) if (r.get("path").equals(path)) out.add(r);
        return out;
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_tool_title)).getText().toString();
    }

    static List<String> ids(List<DataSong> songs) {
        return FavoritesTest.ids(songs);
    }

    Activity searchScreen() {
        click(host, startMain(host).findViewById(R.id.btn_menu_2)); // the toolbar's search slot
        assertTrue(host.top() instanceof ACFindSong);
        return host.top();
    }

    /** Opens the search screen and searches for the text with the search button. */
    Activity search(String text) {
        Activity find = searchScreen();
        ((EditText) find.findViewById(R.id.et_search)).setText(text);
        click(host, find.findViewById(R.id.btn_search));
        assertTrue(host.top() instanceof ACSongList);
        rows(host.top());
        // The extra second gives further pages time to load.
        host.run(1000);
        return host.top();
    }

    @Test
    public void keywordOpensItsSongList() {
        Activity find = searchScreen();
        assertTrue(AppHost.texts(find.getWindow().getDecorView()).containsAll(Arrays.asList("Music video", "Hip hop", "Ballad", "Summer hits")));

        sent.clear();
        click(host, row(find, 1, R.id.layer_main)); // Hip hop: category 0, search index 102
        Activity list = host.top();
        assertTrue(list instanceof ACSongList);
        assertEquals("Hip hop", title(list));
        // The first list request after sent.clear carries type 1, category 0, search index 102 and
        // page 1.
        Map<String, String> r = sentTo("/yt/v6/song/list").get(0);
        assertEquals(Arrays.asList("1", "0", "102", "1"), Arrays.asList(r.get("type"), r.get("category_idx"), r.get("search_idx"), r.get("page")));
        assertTrue(rows(list).getAdapter().getItemCount() > 0);
    }

    @Test
    public void freeTextSearchNeedsTwoCharacters() {
        Activity find = searchScreen();
        EditText et = find.findViewById(R.id.et_search);
        View delete = find.findViewById(R.id.btn_delete);
        assertEquals(View.GONE, delete.getVisibility());

        // One character shows the delete button, but searching only toasts toast_search_too_short
        // and stays on the screen.
        et.setText("B");
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(host, find.findViewById(R.id.btn_search));
        assertEquals(find.getString(R.string.toast_search_too_short), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() == find);

        click(host, delete);
        assertEquals("", et.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());

        et.setText("Butter");
        // The IME search action works like the button; the keyword is sent to /yt/search and
        // becomes the list title.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(1000);
        assertTrue(host.top() instanceof ACSongList);
        assertEquals("Butter", title(host.top()));
        assertEquals("Butter", sentTo("/yt/search").get(0).get("keyword"));
    }

    @Test
    public void searchListLoadsFurtherPagesWithTheNextTokenAndShowsTheEmptyText() {
        Activity list = search("BTS");
        List<Map<String, String>> pages = sentTo("/yt/search");
        assertTrue(pages.size() >= 2);
        // The first page asks with an empty nextToken. The regex lifts the nextToken from the
        // first JSON answer, and the second request must carry it.
        assertEquals("", pages.get(0).get("nextToken"));
        String token = pages.get(0).get("answer").replaceAll("(?s).*\"nextToken\":\"([^\"]*)\".*", "$1");
        assertFalse(token.isEmpty());
        assertEquals(token, pages.get(1).get("nextToken"));
        assertTrue(rows(list).getAdapter().getItemCount() > 5); // more than the first page
        assertFalse(emptyShown(list));

        list.finish();
        // A search with no results shows the empty view with the noSongList text.
        list = search("no such song");
        assertTrue(emptyShown(list));
        assertTrue(AppHost.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.noSongList)));
    }

    @Test
    public void rowsSelectAndPlay() {
        Activity list = search("BTS");
        List<DataSong> shown = ((com.pelberel.btssings.ui.page.common.adapter_song.SongAdapter) rows(list).getAdapter()).getSongs();

        // With nothing selected, play_select only toasts please_select_song.
        click(host, list.findViewById(R.id.btn_play_select));
        assertEquals(list.getString(R.string.please_select_song), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() == list);

        // Row taps toggle selection: 0 on, 2 on, 0 off. That leaves only row 2, so the queue
        // becomes that one song.
        click(host, row(list, 0, R.id.layer_main));
        click(host, row(list, 2, R.id.layer_main));
        click(host, row(list, 0, R.id.layer_main));
        click(host, list.findViewById(R.id.btn_play_select));
        assertTrue(host.top() instanceof ACPlay);
        assertEquals(ids(shown.subList(2, 3)), ids(AppState.getInstance().getSongs()));

        // Play all replaces the queue with every shown song.
        click(host, list.findViewById(R.id.btn_play_all));
        assertEquals(ids(shown), ids(AppState.getInstance().getSongs()));

        // host.shown grows when the row's button starts another ACPlay, and the queue is then just
        // row 1's song.
        int before = host.shown.size();
        click(host, row(list, 1, R.id.btn_check)); // the row's play button
        assertTrue(host.shown.size() > before && host.top() instanceof ACPlay);
        assertEquals(ids(shown.subList(1, 2)), ids(AppState.getInstance().getSongs()));
    }

    @Test
    public void listTypeSetsTitleAndRequest() {
        // Each case holds the list, its expected title (a string resource id or literal text) and
        // the fields its first request must carry, as space-separated key=value; "nextToken="
        // demands an empty token.
        Object[][] cases = {
                {new DataSongList(0), R.string.favorite_list, "type=4"},
                {new DataSongList(1), R.string.for_you_list, "type=2"},
                {new DataSongList(2), R.string.history, "type=5"},
                {new DataSongList(3), R.string.new_songs, "type=3"},
                {new DataSongList(5, 11, 101, "Music video"), "Music video", "type=1 category_idx=11 search_idx=101"},
                {new DataSongList(6, "Dynamite"), "Dynamite", "keyword=Dynamite nextToken="},
        };
        for (Object[] c : cases) {
            sent.clear();
            ActivityController<ACSongList> controller = Robolectric.buildActivity(ACSongList.class,
                    new Intent().putExtra("PARAM_DATA_SONG_LIST", (DataSongList) c[0])).setup();
            Activity list = controller.get();
            host.run(1000);
            assertEquals(c[1] instanceof String ? c[1] : list.getString((Integer) c[1]), title(list));
            // List type 6 searches by keyword at /yt/search; the others use /yt/v6/song/list.
            Map<String, String> r = sentTo(((DataSongList) c[0]).getListType() == 6 ? "/yt/search" : "/yt/v6/song/list").get(0);
            assertEquals("1", r.get("page"));
            for (String kv : ((String) c[2]).split(" ")) {
                // Compared as "key=value" text, so a missing field shows as key=null and fails.
                assertEquals(kv, kv.split("=")[0] + "=" + r.get(kv.split("=")[0]));
            }
            assertTrue(rows(list).getAdapter().getItemCount() > 0);
            // Each activity is paused, stopped and destroyed before the next case clears sent.
            controller.pause().stop().destroy();
        }
    }
}
