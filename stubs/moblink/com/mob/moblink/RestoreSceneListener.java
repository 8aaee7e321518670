// Stand-in for MobLink (Mob's own repository), which no registry here serves: the scene-restore listener.
package com.mob.moblink;

import android.app.Activity;

public interface RestoreSceneListener {
    Class<? extends Activity> willRestoreScene(Scene scene);

    void completeRestore(Scene scene);

    void notFoundScene(Scene scene);
}
