/*
 * Calls ApiManager directly against ApiServer and records which ApiCallback methods run, and in
 * what order, for a full start, a failing result code, an unreachable server and a disposed
 * request. Every request goes through request(), whose callback appends a tag to calls, and
 * await() advances app time until the complete tag arrives. Each test points ApiManager at a
 * freshly started server through the system property and stops the server afterwards.
 */
package com.pelberel.btssings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.main.ACMain;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's calls to the backend (ApiManager) against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {
    /**
     * Holds one tag per callback in call order; JUnit makes a new instance per test, so it starts
     * empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        AppHost.reset();
        System.setProperty(ApiManager.PROPERTY_API_URL, "http://127.0.0.1:" + ApiServer.start(0) + "/");
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void splashLoadsEventsAndCommonDataThenOpensMain() {
        AppHost host = new AppHost();
        host.launch();
        AppStartJobsTest.runUntil(host, () -> host.top() instanceof ACMain);

        assertFalse(AppState.getInstance().getEvents().isEmpty());
        assertFalse(AppState.getInstance().getCategoryList().isEmpty());
        assertTrue(host.top() instanceof ACMain);
    }

    @Test
    public void failingResultCodeReachesOnFailThenOnComplete() {
        // The server does not know this song id and answers with CODE_NOT_FOUND, so onFail
        // receives that code and onComplete follows; onSuccess never runs.
        ApiManager.requestSong(request(new CompositeDisposable()), 999999);
        await();
        assertEquals(Arrays.asList("fail " + ApiServer.CODE_NOT_FOUND, "complete"), calls);
    }

    @Test
    public void unreachableServerReachesOnErrorThenOnComplete() {
        // The URL is read before stopping, because afterwards it points ApiManager at a port where
        // nothing listens.
        String url = ApiServer.getBaseUrl();
        ApiServer.stop();
        System.setProperty(ApiManager.PROPERTY_API_URL, url);
        ApiManager.requestEventList(request(new CompositeDisposable()));
        await();
        // A connection failure goes to onError rather than onFail, and onComplete still follows.
        assertEquals(Arrays.asList("error", "complete"), calls);
    }

    @Test
    public void disposedRequestDeliversNothing() throws Exception {
        CompositeDisposable disposables = new CompositeDisposable();
        ApiManager.requestEventList(request(disposables));
        // Disposes right after the request is made, before any answer can arrive.
        disposables.dispose();
        Thread.sleep(1000);
        // The real-time sleep leaves room for an answer, and idling the main looper runs anything
        // posted meanwhile, so an empty list shows that disposal dropped every callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
    }

    private DRequest request(CompositeDisposable disposables) {
        return new DRequest(RuntimeEnvironment.getApplication(), disposables, new ApiCallback() {
            @Override
            public void onSuccess(DAPIBase data) {
                calls.add("success");
            }

            @Override
            public boolean onFail(int code) {
                calls.add("fail " + code);
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                calls.add("error");
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        });
    }

    private void await() {
        // A new AppHost is made only to advance time; the wait ends after 10 s even if complete
        // never arrives, so the caller's assertion reports it.
        AppStartJobsTest.runUntil(new AppHost(), () -> calls.contains("complete"));
    }
}
