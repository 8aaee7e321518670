// Stand-in for MobLink (Mob's own repository), which no registry here serves: implemented by activities
// that receive a restored scene.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
