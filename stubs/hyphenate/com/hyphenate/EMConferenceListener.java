// Stand-in for the Hyphenate audio/video conference API (not in any served SDK): conferences are
// devices here and never start, so no event is ever sent.
package com.hyphenate;

import com.hyphenate.chat.EMConferenceAttribute;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMStreamStatistics;

import java.util.List;

/**
 * No code in this stub ever calls these callbacks, unlike the SDK, which reports conference events
 * through them.
 */
public interface EMConferenceListener {
    enum ConferenceState { STATE_NORMAL, STATE_DISCONNECTION, STATE_RECONNECTION, STATE_POOR_QUALITY, STATE_BAD_QUALITY, STATE_RECEIVE_NO_DATA }

    default void onMemberJoined(EMConferenceMember member) {
    }

    default void onMemberExited(EMConferenceMember member) {
    }

    default void onStreamAdded(EMConferenceStream stream) {
    }

    default void onStreamRemoved(EMConferenceStream stream) {
    }

    default void onStreamUpdate(EMConferenceStream stream) {
    }

    default void onPassiveLeave(int error, String message) {
    }

    default void onConferenceState(ConferenceState state) {
    }

    default void onStreamStatistics(EMStreamStatistics statistics) {
    }

    default void onStreamSetup(String streamId) {
    }

    default void onSpeakers(List<String> speakers) {
    }

    default void onReceiveInvite(String confId, String password, String extension) {
    }

    default void onRoleChanged(EMConferenceManager.EMConferenceRole role) {
    }

    default void onAttributesUpdated(EMConferenceAttribute[] attributes) {
    }
}
