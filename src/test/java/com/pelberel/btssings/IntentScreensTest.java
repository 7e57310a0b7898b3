/*
 * Starts single screens straight from an Intent with Robolectric, outside the launcher flow, and
 * checks their titles, web view, recommended-apps list, empty state, news fragment and banner; it
 * also checks what Glide hands out and how Firebase's user-agent publisher joins library versions.
 * Activities are built with Robolectric.buildActivity, while host serves only to advance app time
 * while background calls answer. ApiServer runs for every test, and one test points the app at its
 * own small HTTP server instead.
 */
package com.pelberel.btssings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.friend_apps.ACOtherApps;
import com.pelberel.btssings.ui.page.news.ACNews;
import com.pelberel.btssings.ui.page.news.FGNews;
import com.pelberel.btssings.ui.page.webview.ACWeb;
import com.pelberel.btssings.ui.view.glide.GlideRequestManager;
import com.pelberel.btssings.ui.view.list.ViewBaseList;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens started by an Intent, and the Glide and user-agent registrations. */
@RunWith(RobolectricTestRunner.class)
public class IntentScreensTest {
    /**
     * Used only to advance time; no activity here is started through it.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * setup() takes the activity through create, start and resume until it is visible, so its
     * layout and first requests are in place on return.
     */
    private <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the app until done holds (background calls take real time), for at most 30 s of app time. */
    private void runUntil(BooleanSupplier done) {
        // 300 steps of 100 ms cap the wait at 30 s; the caller's assertions report a timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) host.run(100);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_tool_title)).getText().toString();
    }

    private static void assertBanner(Activity a) {
        ViewGroup layer = a.findViewById(R.id.layer_banner_ad);
        assertTrue(layer.getChildAt(0) instanceof AdView);
        // Besides being an AdView, the banner must be visible.
        assertEquals(View.VISIBLE, layer.getChildAt(0).getVisibility());
    }

    @Test
    public void webPageShowsTitleAndUrlAndKeepsLinksInside() {
        // The WebView shadow only records this URL; nothing is fetched.
        String url = "http://127.0.0.1:9/notice";
        ACWeb web = start(ACWeb.class, new Intent().putExtra("PARAM_WEBVIEW_TITLE", "Notice").putExtra("PARAM_WEBVIEW_URL", url));
        assertEquals("Notice", title(web));
        WebView view = web.findViewById(R.id.wb_guide);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The client returns true and loads the link in the same view, so following a link keeps
        // it inside the screen.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url + "/next"));
        assertEquals(url + "/next", shadowOf(view).getLastLoadedUrl());
        assertBanner(web);

        // Without a title extra, the toolbar falls back to the app name.
        assertEquals(web.getString(R.string.app_name), title(start(ACWeb.class, new Intent().putExtra("PARAM_WEBVIEW_URL", url))));
    }

    @Test
    public void otherAppsListsRecommendedAppsAndARowOpensItsStorePage() {
        ACOtherApps apps = start(ACOtherApps.class, null);
        RecyclerView list = ((ViewBaseList) apps.findViewById(R.id.list)).getList();
        runUntil(() -> list.getChildCount() > 0);
        // ApiServer's list gives three rows, and tapping the first opens that app's market page.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals("market://details?id=com.pelberel.balladsings",
                shadowOf(apps.getApplication()).getNextStartedActivity().getDataString());
        host.run(100); // lets ButterKnife's debounce take clicks again
        // With rows present, the empty layer stays hidden.
        assertEquals(View.GONE, apps.findViewById(R.id.layer_empty).getVisibility());
        assertBanner(apps);
    }

    @Test
    public void otherAppsWithNoAppsShowsTheEmptyTextAndTheMarketButton() throws Exception {
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            // Answers every path with result code 200 and an empty data array, so the screen gets
            // a successful but empty list.
            byte[] body = "{\"code\":200,\"msg\":\"\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // Overrides the property set in setUp, so this screen talks only to the empty server.
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            ACOtherApps apps = start(ACOtherApps.class, null);
            runUntil(() -> apps.findViewById(R.id.layer_empty).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, apps.findViewById(R.id.layer_empty).getVisibility());
            assertEquals(apps.getString(R.string.hint_list_empty_others),
                    ((TextView) apps.findViewById(R.id.tv_empty_message)).getText().toString());
            View market = apps.findViewById(R.id.btn_market);
            assertEquals(View.VISIBLE, market.getVisibility());
            market.performClick();
            // With no apps listed, the market button opens this app's own market page.
            assertEquals("market://details?id=com.pelberel.btssings",
                    shadowOf(apps.getApplication()).getNextStartedActivity().getDataString());
            host.run(100);
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            empty.stop(0);
        }
    }

    @Test
    public void newsHostShowsFGNewsInItsContainerWithTheBanner() {
        ACNews news = start(ACNews.class, null);
        Fragment fg = ((FragmentActivity) news).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fg instanceof FGNews);
        // The fragment's view sits directly inside the container, not nested deeper.
        assertSame(news.findViewById(R.id.fragment_container), fg.getView().getParent());
        assertBanner(news);
    }

    @Test
    public void glideHandsOutTheAppRequestManagerWithTheModuleOptions() {
        assertTrue(Glide.with(RuntimeEnvironment.getApplication()) instanceof GlideRequestManager);
        RequestOptions module = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).disallowHardwareConfig();
        // Options are compared rather than whole objects: a load must carry ARGB_8888 decoding
        // with hardware bitmaps disallowed, the same as the module's options.
        assertEquals(module.getOptions(), Glide.with(RuntimeEnvironment.getApplication()).load("x").getOptions());
    }

    @Test
    public void userAgentJoinsPairsWithSingleSpacesAndAppendsTheRegistrarOnlyWhenItHasAny() {
        UserAgentPublisher two = publisher(LibraryVersionComponent.create("x", "1"), LibraryVersionComponent.create("y", "2"));
        assertTrue(two instanceof DefaultUserAgentPublisher);
        String agent = two.getUserAgent();
        // Pairs are joined as name/version with single spaces, and either order is accepted.
        assertTrue(agent, agent.equals("x/1 y/2") || agent.equals("y/2 x/1"));
        // A single pair has no leading or trailing space.
        assertEquals("x/1", publisher(LibraryVersionComponent.create("x", "1")).getUserAgent());

        // The registrar is a process-wide instance, so this registration comes after the checks
        // that expect it to add nothing.
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("r", "3");
        // Registrar versions are appended after the container's versions, again with one space.
        assertEquals("x/1 r/3", publisher(LibraryVersionComponent.create("x", "1")).getUserAgent());
    }

    /** The publisher that DefaultUserAgentPublisher.component()'s factory builds in a container holding these versions. */
    private static UserAgentPublisher publisher(Component<?>... versions) {
        Component<?>[] all = new Component<?>[versions.length + 1];
        all[0] = DefaultUserAgentPublisher.component();
        System.arraycopy(versions, 0, all, 1, versions.length);
        // The publisher component comes first, followed by the given versions; Runnable::run runs
        // container work on the calling thread, and with no registrars only these components
        // exist.
        return new ComponentRuntime(Runnable::run, Collections.emptyList(), all).get(UserAgentPublisher.class);
    }
}
