/*
 * Static gateway to the backend. getService builds one Retrofit RequestService, or reuses it while
 * the base URL is unchanged. Each public method fills in the common parameters (application key,
 * app id, locale language, user token, device uid) and passes the resulting Observable to
 * subscribe. subscribe runs the call on the io scheduler, switches to the main thread and maps the
 * outcome onto the DRequest's ApiCallback. All calls share the cached service. The device uid is
 * created once and then read back from PreferenceStore.
 */
package com.pelberel.btssings.utils.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.ads.ApiConfig;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.util.Logger;
import com.pelberel.btssings.util.PreferenceStore;
import com.pelberel.btssings.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.UUID;

import okhttp3.OkHttpClient;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's calls to the backend. Each method sends one RequestService request for the given
 * DRequest and reports the result to its ApiCallback on the main thread: onSuccess for a success
 * result code, onFail(code) for any other code or an HTTP error status, onError(throwable) when no
 * usable response arrives, and onComplete() after each of these. The subscription is added to the
 * DRequest's CompositeDisposable, so disposing it cancels the call and nothing is delivered.
 */
public final class ApiManager {
    /**
     * Tag for the log lines written when a callback leaves a failure unhandled.
     */
    private static final String TAG = ApiManager.class.getSimpleName();

    /**
     * JVM system property that points the app at another server (e.g. a local test server);
     * ApiConfig.apiBaseUrl is used when it is unset.
     */
    public static final String PROPERTY_API_URL = "btssings.api.url";

    /**
     * Sent as the applicationkey header on every call.
     */
    public static final String APPLICATION_KEY = "btssings-android-key";

    /**
     * The app's id, sent as app_id or appid as each endpoint spells it.
     */
    public static final int APP_ID = 1;

    /**
     * The client platform (1 = Android), sent as app_type to /push/token2 and as type to
     * /yt/buddhist/home.
     */
    public static final int APP_TYPE = 1;

    /**
     * Page size sent as max by the paged calls.
     */
    public static final int MAX = 20;

    /**
     * Preference key under which getUid keeps the generated device id.
     */
    private static final String PREFS_UID = "PRF_UID";

    /**
     * The cached client and the normalized base URL it was built for; getService compares the two
     * to decide whether to rebuild.
     */
    private static RequestService service;
    private static String serviceBaseUrl;

    private ApiManager() {
    }

    /**
     * Built again whenever the base URL setting changes, so a run can switch servers.
     */
    private static synchronized RequestService getService() {
        // Read on every call, so setting the property takes effect on the next request.
        String baseUrl = System.getProperty(PROPERTY_API_URL);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ApiConfig.apiBaseUrl;
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended; for
        // example, ".../api" becomes ".../api/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }

        // The method is synchronized on the class, so two threads never build the service at once,
        // and the check and rebuild happen together.
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            // The call adapter subscribes every call on the io scheduler, so subscribe only needs
            // observeOn for the main thread; Gson parses the bodies into DAPIBase types.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(RequestService.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }

    private static String getLang() {
        // ISO language code of the default locale, such as en; sent as the language parameter of
        // every call.
        return Locale.getDefault().getLanguage();
    }

    private static String getCountry() {
        // Region code of the default locale; it can be empty when the locale names no region.
        return Locale.getDefault().getCountry();
    }

    private static String getToken() {
        // AppState must already hold user info before requestCommon or requestEventRegister runs,
        // since both send this token.
        return AppState.getInstance().getUserInfo().getToken();
    }

    // versionName from the manifest; "" when the manifest sets none
    private static String getAppVersion(Context context) {
        try {
            // Gives the version name only; asking for the app's own package should always succeed,
            // and "" is returned if it does not.
            return StringUtils.nullToEmpty(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A random id made once on this device and kept in the preferences.
     */
    private static String getUid() {
        String uid = PreferenceStore.getInstance().getString(PREFS_UID, "");
        // An empty stored value counts as missing; a new random UUID is then stored, so the same
        // id is sent on later runs.
        if (TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString();
            PreferenceStore.getInstance().setString(PREFS_UID, uid);
        }
        return uid;
    }

    private static <T extends DAPIBase> void subscribe(DRequest dr, Observable<T> observable) {
        final ApiCallback callback = dr.getCallback();

        // Adding the observer, which is itself the Disposable, to the DRequest's disposables ties
        // the call to its owner.
        dr.getDisposables().add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T result) {
                        // A parsed body can still carry a failing result code, which goes to
                        // onFail; onComplete then follows from the stream's own completion.
                        if (result.isSuccess()) {
                            callback.onSuccess(result);
                        } else if (!callback.onFail(result.getCode())) {
                            // Logged only when the callback returns false.
                            Logger.error(TAG, "result code " + result.getCode() + " " + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP error statuses arrive as HttpException, and the status goes to
                        // onFail like a result code: a 404 reaches onFail(404).
                        if (e instanceof HttpException) {
                            if (!callback.onFail(((HttpException) e).code())) {
                                Logger.error(TAG, "http status " + ((HttpException) e).code());
                            }
                        } else {
                            callback.onError(e);
                        }
                        // onError ends the stream without onComplete, so onComplete is called here
                        // to keep it always last.
                        callback.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                }));
    }

    // /push/token2: registers this device's push token
    public static void request(DRequest dr, String token) {
        // Sends the push token together with the device uid, country, language and app version.
        subscribe(dr, getService().req_token(APPLICATION_KEY, APP_TYPE, getCountry(), getLang(),
                getAppVersion(dr.getContext()), getUid(), token));
    }

    // /yt/v6/song/list by type only
    public static void request(DRequest dr, int type, int page) {
        // Zero category and search indexes ask for the list by type alone.
        requestSongList(dr, type, 0, 0, page);
    }

    public static void requestSongList(DRequest dr, int type, int categoryIdx, int searchIdx, int page) {
        subscribe(dr, getService().request_song_list(APPLICATION_KEY, APP_ID, getLang(), type,
                categoryIdx, searchIdx, MAX, page));
    }

    public static void requestFindSong(DRequest dr, int searchIdx, int page, String keyword, String nextToken) {
        // keyword and nextToken go to the server as given, with page and a page size of MAX.
        subscribe(dr, getService().request_search(APPLICATION_KEY, APP_ID, getLang(), keyword,
                nextToken, searchIdx, MAX, page));
    }

    public static void requestKeywords(DRequest dr) {
        subscribe(dr, getService().request_search_keyword(APPLICATION_KEY, APP_ID, getLang()));
    }

    public static void requestOtherApps(DRequest dr) {
        subscribe(dr, getService().request_recommand_app(APPLICATION_KEY, APP_ID, getLang()));
    }

    // /yt/news with no keyword filter
    public static void getNews(DRequest dr, int page) {
        subscribe(dr, getService().request_news(APPLICATION_KEY, APP_ID, getLang(), "", MAX, page));
    }

    public static void requestEventList(DRequest dr) {
        subscribe(dr, getService().request_event(APPLICATION_KEY, APP_ID, getLang()));
    }

    public static void requestCommon(DRequest dr) {
        // Sends APP_TYPE and the user's token along with the app id.
        subscribe(dr, getService().request_home(APPLICATION_KEY, APP_ID, getLang(), APP_TYPE, getToken()));
    }

    // /app/event/register: the entry form's name and phone for one event
    public static void requestEventRegister(DRequest dr, int eventIdx, String userName, String userPhone, int layout) {
        // The name and phone are sent as given; the token identifies the user entering the event.
        subscribe(dr, getService().req_event_register(APPLICATION_KEY, APP_ID, getLang(), 0,
                getToken(), eventIdx, userName, userPhone, layout));
    }

    // /yt/song/info: one song by song_idx (DAPISongs)
    public static void requestSong(DRequest dr, int songIdx) {
        // This endpoint takes the language before the app id, unlike the other calls.
        subscribe(dr, getService().request_song(APPLICATION_KEY, getLang(), APP_ID, songIdx));
    }
}
