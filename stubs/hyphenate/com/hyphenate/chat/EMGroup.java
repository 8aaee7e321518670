// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric): a group as kept by ImServer.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    final String id;
    String name;
    final Set<String> members = new LinkedHashSet<>();

    EMGroup(String id) {
        this.id = id;
        this.name = id;
    }

    public String getGroupId() {
        return id;
    }

    public String getGroupName() {
        return name;
    }

    public List<String> getMembers() {
        synchronized (ImServer.LOCK) {
            return new ArrayList<>(members);
        }
    }
}
