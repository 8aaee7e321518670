// Stand-in for JsBridge 1.0.x (com.github.lzyzsd:jsbridge), which no registry here serves: only the members this app calls.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
