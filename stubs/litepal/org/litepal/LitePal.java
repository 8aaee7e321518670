// Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves: the static API
// this app calls, backed by a small reflection ORM on android.database.sqlite (see Orm).
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Orm;

import java.util.Collection;
import java.util.List;

public class LitePal {
    public static void initialize(Context context) {
        Orm.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return findAll(modelClass, false, ids);
    }

    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager, long... ids) {
        if (ids == null || ids.length == 0) return Orm.find(modelClass, null, null, isEager, null);
        StringBuilder in = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) in.append(i == 0 ? "" : ",").append(ids[i]);
        return Orm.find(modelClass, in.append(")").toString(), new String[0], isEager, null);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        try {
            Orm.saveAll(collection);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.e("LitePal", "saveAll failed", e);
            return false;
        }
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Orm.delete(modelClass, conditions);
    }
}
