// Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves: the query that
// LitePal.where(...) returns, with the finders this app calls.
package org.litepal;

import org.litepal.crud.Orm;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String clause;
    private final String[] args;

    FluentQuery(String[] conditions) {
        clause = conditions == null || conditions.length == 0 ? null : conditions[0];
        args = conditions == null || conditions.length < 2 ? new String[0] : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return Orm.find(modelClass, clause, args, isEager, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        // Orm.find orders by id, so this gives the lowest-id match; LitePal without order() takes
        // SQLite's first row.
        List<T> list = Orm.find(modelClass, clause, args, isEager, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
