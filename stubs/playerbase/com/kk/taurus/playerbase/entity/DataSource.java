// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

/** What to play: a URL, a file path or a content Uri string. */
public class DataSource implements Serializable {
    private String mData;

    public DataSource() {
    }

    public DataSource(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }
}
