// Stand-in for RxErrorHandler 2.x (me.jessyan:rxerrorhandler), which no registry here serves:
// only the members this app calls.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** Hands errors to the listener it was built with, together with its context. */
public final class RxErrorHandler {
    private final Context context;
    private final ResponseErrorListener listener;

    private RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        Log.w("RxErrorHandler", "request failed", t);
        listener.handleResponseError(context, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener = ResponseErrorListener.EMPTY;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener == null ? ResponseErrorListener.EMPTY : listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null) throw new IllegalStateException("RxErrorHandler needs a context: call with(context)");
            return new RxErrorHandler(context, listener);
        }
    }
}
