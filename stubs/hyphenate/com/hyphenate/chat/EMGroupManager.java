// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric).
package com.hyphenate.chat;

public class EMGroupManager {
    /** Groups live on ImServer, so there is nothing to load. */
    public void loadAllGroups() {
    }

    /** The group if the current user is one of its members, else null. */
    public EMGroup getGroup(String groupId) {
        EMGroup g = ImServer.group(groupId);
        String me = EMClient.getInstance().getCurrentUser();
        return g != null && me != null && g.getMembers().contains(me) ? g : null;
    }
}
