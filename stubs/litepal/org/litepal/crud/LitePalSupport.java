// Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves: the base class of
// the app's LitePal models. save() inserts or updates the row and its one-to-many lists.
package org.litepal.crud;

public class LitePalSupport {
    transient long baseObjId;

    public boolean save() {
        try {
            Orm.save(this);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.e("LitePal", "save failed", e);
            return false;
        }
    }
}
