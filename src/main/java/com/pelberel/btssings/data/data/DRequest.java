/*
 * Carries the three things an API call needs as one argument. The fields are set once in the
 * constructor, and the class never changes them afterwards.
 */
package com.pelberel.btssings.data.data;

import android.content.Context;

import com.pelberel.btssings.utils.api.ApiCallback;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One API call's context: ApiManager adds the call's subscription to disposables, so disposing them
 * cancels it, and delivers the result to callback on the main thread.
 */
public class DRequest {
    /**
     * Kept as given, so the request holds a reference to this Context for as long as the request
     * object lives.
     */
    private Context context;
    private CompositeDisposable disposables;
    private ApiCallback callback;

    public DRequest(Context context, CompositeDisposable disposables, ApiCallback callback) {
        this.context = context;
        this.disposables = disposables;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public ApiCallback getCallback() {
        return callback;
    }
}
