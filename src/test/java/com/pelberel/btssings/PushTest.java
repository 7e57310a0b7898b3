/*
 * Feeds push messages to MyFirebaseMessagingService and checks the Analytics event, the posted
 * notifications and the intents their taps carry. It also checks how DataPush reads its string
 * map, and where PushNotifier.handlePushClick sends each click_type and contents_type. Messages go
 * straight into onMessageReceived on a Robolectric-built service. Notifications are read back from
 * the shadow NotificationManager, and tap intents from the shadow of each content PendingIntent.
 * One test launches the app with a push extra and follows it past the start screens to the song
 * list.
 */
package com.pelberel.btssings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.data.data.DataPush;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.data.DataSongList;
import com.pelberel.btssings.service.firebase.MyFirebaseMessagingService;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.song_list.ACSongList;
import com.pelberel.btssings.ui.page.splash.ACSplash;
import com.pelberel.btssings.ui.page.webview.ACWeb;
import com.pelberel.btssings.util.PushNotifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push messages — received, shown as notifications, and a tapped push routed from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StartupChainTest.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a map from alternating keys and values. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its last value.
     */
    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** Hands the message to the service as Firebase would; waits (up to 5 s) for image load and task to post {@code total} notifications. */
    List<Notification> receive(RemoteMessage message, int total) throws Exception {
        // Calls onMessageReceived directly on a created service instance, bypassing Firebase
        // delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 100 times, sleeping 50 ms of real time and idling the main looper each time
        // so work posted after background loading runs. The count covers every notification posted
        // so far, so total is cumulative within a test.
        for (int i = 0; i < 100 && shadowOf(nm).getAllNotifications().size() < total; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(nm).getAllNotifications();
    }

    static Intent tap(Notification n) {
        // The intent saved in the notification's content PendingIntent, which is what a tap would
        // start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void notificationPayloadIsLoggedAndPostedAndItsTapOpensSplash() throws Exception {
        // The event count is taken first, so only this message's event, at index logged, is
        // checked.
        int logged = FirebaseAnalytics.getInstance(app).getLoggedEvents().size();
        // A message with only a notification title and body and no data keys.
        List<Notification> shown = receive(new RemoteMessage(map(), "Hello", "New song"), 1);

        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        assertEquals(logged + 1, events.size());
        assertEquals("push_event", events.get(logged).name);
        assertEquals("receive", events.get(logged).params.getString("push_type"));
        assertEquals(1, shown.size());
        assertEquals("Hello", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New song", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = tap(shown.get(0));
        assertEquals(ACSplash.class.getName(), tap.getComponent().getClassName());
        assertEquals("New song", ((DataPush) tap.getSerializableExtra("push_data")).getMessage());
    }

    @Test
    public void dataPayloadShowsCustomLayoutEvenWhenItsImageFails() throws Exception {
        // The image URL points at port 1 on loopback, where the load fails, yet the notification
        // is still posted with its custom layout, text and colours.
        List<Notification> shown = receive(new RemoteMessage(map("message", "Hi there", "click_type", "2",
                "text_color", "#ff0000", "bg_color", "#00ff00", "img_url", "http://127.0.0.1:1/none.png")), 1);
        assertEquals(1, shown.size());
        View view = shown.get(0).contentView.apply(app, null);
        TextView msg = view.findViewById(R.id.tv_msg);
        assertEquals("Hi there", msg.getText().toString());
        // "#ff0000" reads as opaque 0xffff0000, and the green background likewise as 0xff00ff00.
        assertEquals(0xffff0000, msg.getCurrentTextColor());
        assertEquals(0xff00ff00, ((ColorDrawable) view.findViewById(R.id.layer_main).getBackground()).getColor());
        Intent tap = tap(shown.get(0));
        assertEquals(ACSplash.class.getName(), tap.getComponent().getClassName());
        assertEquals(2, ((DataPush) tap.getSerializableExtra("push_data")).getClick_type());

        // After the click_type 5 message the count is still one, and the link message brings it to
        // two. The list order isn't fixed, so the link intent is looked for at either position.
        assertEquals(1, receive(new RemoteMessage(map("message", "quiet", "click_type", "5")), 1).size());
        List<Notification> link = receive(new RemoteMessage(map("message", "go", "click_type", "4", "link_url", "https://link.example/x")), 2);
        assertEquals(2, link.size());
        assertTrue("https://link.example/x".equals(tap(link.get(0)).getDataString())
                || "https://link.example/x".equals(tap(link.get(1)).getDataString()));
    }

    @Test
    public void tappedPushLaunchOpensItsContentInsteadOfTheStartChain() throws Exception {
        // Only this test needs the server, so it starts it here and stops it in finally even when
        // an assertion fails.
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/");
        try {
            DataPush push = new DataPush(map("click_type", "3", "contents_type", "101", "contents_idx", "4", "contents_title", "Ballads"));
            AppHost host = new AppHost();
            // The push rides in the launch intent as push_data; contents_type 101 is expected to
            // open the song list instead of the usual start screens.
            host.launch(new Intent().putExtra("push_data", push));
            // Up to 100 rounds of 100 ms for ACSongList to reach the top, then 500 ms more in
            // which a dialog could appear; a null latest dialog means none opened.
            for (int i = 0; i < 100 && !(host.top() instanceof ACSongList); i++) host.run(100);
            host.run(500);
            assertTrue(host.top() instanceof ACSongList);
            DataSongList list = (DataSongList) host.top().getIntent().getSerializableExtra("PARAM_DATA_SONG_LIST");
            assertEquals(5, list.getListType());
            assertEquals(4, list.getCategoryIdx());
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            ApiServer.stop();
        }
    }

    @Test
    public void dataPushReadsEveryKeyAndMissingOrMalformedNumbersAreZero() {
        // custom_type " 3 " reads as 3, so numbers are trimmed; is_custom "TRUE" reads as true;
        // schedule_alarm_millis holds a value beyond int range.
        DataPush p = new DataPush(map("title", "T", "message", "M", "text_color", "#111111", "bg_color", "#222222",
                "img_url", "I", "is_custom", "TRUE", "custom_type", " 3 ", "click_type", "2", "contents_type", "101",
                "contents_title", "CT", "contents_idx", "77", "page_title", "PT", "page_url", "PU", "link_url", "LU",
                "schedule_alarm_type", "1", "schedule_alarm_millis", "99999999999"));
        assertEquals("T|M|#111111|#222222|I|CT|PT|PU|LU", String.join("|", p.getTitle(), p.getMessage(), p.getText_color(),
                p.getBg_color(), p.getImg_url(), p.getContents_title(), p.getPage_title(), p.getPage_url(), p.getLink_url()));
        assertTrue(p.isIs_custom());
        assertEquals(3, p.getCustom_type());
        assertEquals(2, p.getClick_type());
        assertEquals(101, p.getContents_type());
        assertEquals(77, p.getContents_idx());
        assertEquals(1, p.schedule_alarm_type);
        assertEquals(99999999999L, p.schedule_alarm_millis);

        // Malformed or empty numbers ("x2", "", "1.5") and a missing contents_type all read as 0.
        // "yes" is not true, and a missing string field reads as "".
        DataPush bad = new DataPush(map("click_type", "x2", "contents_idx", "", "schedule_alarm_millis", "1.5", "is_custom", "yes"));
        assertEquals(0, bad.getClick_type());
        assertEquals(0, bad.getContents_idx());
        assertEquals(0, bad.getContents_type());
        assertEquals(0L, bad.schedule_alarm_millis);
        assertFalse(bad.isIs_custom());
        assertEquals("", bad.getTitle());
    }

    /** The activity the push's tap routing starts (after the interstitial fails), or null; and whether it claimed the push. */
    static Intent route(ACBase activity, boolean handled, String... kv) {
        // Clears earlier starts so that getNextStartedActivity returns only what this push starts,
        // or null.
        shadowOf(activity).clearNextStartedActivities();
        assertEquals(handled, PushNotifier.handlePushClick(activity, new DataPush(map(kv))));
        // The start happens in posted work, so the looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static DataSongList list(Intent i) {
        assertEquals(ACSongList.class.getName(), i.getComponent().getClassName());
        return (DataSongList) i.getSerializableExtra("PARAM_DATA_SONG_LIST");
    }

    @Test
    public void routingTable() {
        // One launched activity serves every route call below.
        ACBase a = (ACBase) new AppHost().launch();
        Intent web = route(a, true, "click_type", "2", "page_title", "News", "page_url", "https://page.example/");
        assertEquals(ACWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("News", web.getStringExtra("PARAM_WEBVIEW_TITLE"));
        assertEquals("https://page.example/", web.getStringExtra("PARAM_WEBVIEW_URL"));

        // contents_type 101 and 102 both give list type 5 with contents_idx as the category; 104
        // and 106 give list type 0, and 105 and 107 give list type 1.
        for (String type : new String[] {"101", "102"}) {
            DataSongList l = list(route(a, true, "click_type", "3", "contents_type", type, "contents_idx", "9"));
            assertEquals(5, l.getListType());
            assertEquals(9, l.getCategoryIdx());
        }
        for (String type : new String[] {"104", "106", "105", "107"}) {
            int expected = type.equals("104") || type.equals("106") ? 0 : 1;
            assertEquals(expected, list(route(a, true, "click_type", "3", "contents_type", type)).getListType());
        }
        // A song is queued first to show that contents_type 100 empties the queue before starting
        // ACPlay with the song idx as PARAM_PLAY_UNKOWN_SONG_IDX.
        AppState.getInstance().addSong(new DataSong(1, "", "old", "v", 0, "01:00"));
        Intent play = route(a, true, "click_type", "3", "contents_type", "100", "contents_idx", "42");
        assertEquals(ACPlay.class.getName(), play.getComponent().getClassName());
        assertEquals(42, play.getIntExtra(ACPlay.PARAM_PLAY_UNKOWN_SONG_IDX, -1));
        assertTrue(AppState.getInstance().getSongs().isEmpty());
        // An unknown contents_type is still claimed but starts nothing.
        assertNull(route(a, true, "click_type", "3", "contents_type", "999"));

        Intent link = route(a, true, "click_type", "4", "link_url", "https://link.example/");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://link.example/", link.getDataString());
        // click_type 5 is claimed without any start; click_type 1 and a push with no keys are not
        // claimed.
        assertNull(route(a, true, "click_type", "5"));
        assertNull(route(a, false, "click_type", "1"));
        assertNull(route(a, false));
    }
}
