// Stand-in for the Tencent web-service search (com.tencent.lbssearch, inside tencent-map-vector-sdk),
// see TencentSearch. The answer callback.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable throwable);
}
