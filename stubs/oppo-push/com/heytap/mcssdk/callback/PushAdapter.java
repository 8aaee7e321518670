// Stand-in for OPPO/HeyTap push (vendor aar), which no registry here serves: the callback with empty
// bodies that the app subclasses.
package com.heytap.mcssdk.callback;

public class PushAdapter implements ICallBackResultService {
    @Override
    public void onRegister(int responseCode, String registerID) {
    }

    @Override
    public void onUnRegister(int responseCode) {
    }
}
