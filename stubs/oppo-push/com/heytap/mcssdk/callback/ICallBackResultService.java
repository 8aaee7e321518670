// Stand-in for OPPO/HeyTap push (vendor aar), which no registry here serves: the result callback.
package com.heytap.mcssdk.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);
}
