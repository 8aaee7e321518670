// Stand-in for Meizu Flyme push (push-internal aar), which no registry here serves: an unregister result.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
    private final String code;
    private final boolean unRegisterSuccess;

    public UnRegisterStatus(String code, boolean unRegisterSuccess) {
        this.code = code;
        this.unRegisterSuccess = unRegisterSuccess;
    }

    public String getCode() {
        return code;
    }

    public boolean isUnRegisterSuccess() {
        return unRegisterSuccess;
    }
}
