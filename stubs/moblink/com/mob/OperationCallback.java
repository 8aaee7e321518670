// Stand-in for MobSDK (Mob's own repository), which no registry here serves: the result callback.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
