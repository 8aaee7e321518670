// Stand-in for the Hyphenate conference API, which no served SDK has.
package com.hyphenate.chat;

public class EMStreamStatistics {
    @Override
    public String toString() {
        return "EMStreamStatistics{}";
    }
}
