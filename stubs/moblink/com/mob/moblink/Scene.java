// Stand-in for MobLink (Mob's own repository), which no registry here serves: a deep-link scene.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public String path;
    public HashMap<String, Object> params;

    @Override
    public String toString() {
        return "Scene{path=" + path + ", params=" + params + "}";
    }
}
