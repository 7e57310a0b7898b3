/*
 * Hooks that ApiManager's subscribe calls on the main thread. The no-op defaults let an anonymous
 * subclass override only the outcomes it needs.
 */
package com.pelberel.btssings.utils.api;

import com.pelberel.btssings.data.data.api.DAPIBase;

/**
 * Result of one ApiManager call, delivered on the main thread. Exactly one of onSuccess, onFail
 * and onError runs, then onComplete. Override only what is needed; the rest do nothing.
 */
public abstract class ApiCallback {

    /**
     * The response arrived with a success result code.
     */
    public void onSuccess(DAPIBase data) {
    }

    /**
     * The request did not get a usable response: no connection, a timeout or an unreadable body.
     */
    public void onError(Throwable throwable) {
    }

    /**
     * The server answered with a failing result code (or an HTTP error status). Returns true when
     * the callback handled it; an unhandled code is logged.
     */
    public boolean onFail(int code) {
        // The default false makes ApiManager log the unhandled code as an error.
        return false;
    }

    /**
     * Runs last, after any of the three results.
     */
    public void onComplete() {
    }
}
