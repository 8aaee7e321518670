// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat), whose native libraries cannot load
// under Robolectric: only the members this app calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
