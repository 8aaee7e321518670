// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.entity;

public class DecoderPlan {
    private final int mIdNumber;
    private final String mClassPath;
    private final String mDesc;

    public DecoderPlan(int idNumber, String classPath, String desc) {
        mIdNumber = idNumber;
        mClassPath = classPath;
        mDesc = desc;
    }

    public int getIdNumber() {
        return mIdNumber;
    }

    public String getClassPath() {
        return mClassPath;
    }

    public String getDesc() {
        return mDesc;
    }
}
