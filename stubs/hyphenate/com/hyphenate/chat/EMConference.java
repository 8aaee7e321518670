// Stand-in for the Hyphenate conference API, which no served SDK has.
package com.hyphenate.chat;

public class EMConference {
    private final String conferenceId;
    private final String password;
    private final EMConferenceManager.EMConferenceType type;

    EMConference(String conferenceId, String password, EMConferenceManager.EMConferenceType type) {
        this.conferenceId = conferenceId;
        this.password = password;
        this.type = type;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getPassword() {
        return password;
    }

    public EMConferenceManager.EMConferenceType getConferenceType() {
        return type;
    }
}
