// Stand-in for the Hyphenate conference API, which no served SDK has.
package com.hyphenate.chat;

public class EMConferenceAttribute {
    public final String key;
    public final String value;

    public EMConferenceAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
