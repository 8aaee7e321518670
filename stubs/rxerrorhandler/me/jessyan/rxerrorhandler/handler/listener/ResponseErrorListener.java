// Stand-in for RxErrorHandler 2.x (me.jessyan:rxerrorhandler), which no registry here serves:
// only the members this app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Receives every error that an ErrorHandleSubscriber sees. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };
}
