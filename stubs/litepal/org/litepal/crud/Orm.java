// Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves: the ORM behind the
// stand-in API. Reads assets/litepal.xml (dbname, version, mapping classes); one table per model named
// after its simple class name, an "id" key, one column per simple field (same name as the field), and
// for each List<Model> field a "<parentclass>_id" column on the child table. Not part of LitePal's API.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Orm {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    private Orm() {
    }

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    private static synchronized SQLiteDatabase db() {
        if (db != null) return db;
        if (context == null) throw new IllegalStateException("Call LitePal.initialize(Context) first.");
        String dbName = "litepal";
        int version = 1;
        List<String> mappings = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                // Only dbname, version and mapping are read from litepal.xml here; LitePal's other
                // settings there, such as cases and storage, have no effect in this stub.
                if ("dbname".equals(p.getName())) dbName = p.getAttributeValue(null, "value");
                else if ("version".equals(p.getName())) version = Integer.parseInt(p.getAttributeValue(null, "value").trim());
                else if ("mapping".equals(p.getName())) mappings.add(p.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read assets/litepal.xml", e);
        }
        if (!dbName.endsWith(".db")) dbName += ".db";
        db = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override public void onCreate(SQLiteDatabase d) { }
            // Both callbacks are empty: a higher version in litepal.xml changes nothing by itself,
            // and table() only adds columns, so columns of removed fields stay, where LitePal
            // drops them on upgrade.
            @Override public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) { }
        }.getWritableDatabase();
        for (String name : mappings) {
            try {
                table(Class.forName(name));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class: " + name, e);
            }
        }
        return db;
    }

    /** Table of a model class, created or widened (new columns) on first use. */
    private static synchronized Table table(Class<?> cls) {
        Table t = tables.get(cls);
        if (t != null) return t;
        SQLiteDatabase d = db();
        t = new Table(cls);
        tables.put(cls, t);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(t.name)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : t.columns) sql.append(", ").append(q(f.getName())).append(' ').append(sqlType(f.getType()));
        d.execSQL(sql.append(')').toString());
        t.existing.addAll(existingColumns(d, t.name));
        for (Field f : t.columns) t.ensureColumn(d, f.getName(), sqlType(f.getType()));
        for (Map.Entry<Field, Class<?>> e : t.lists.entrySet()) table(e.getValue()).ensureColumn(d, fkName(cls), "INTEGER");
        return t;
    }

    static void save(LitePalSupport model) {
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            save(model, null, 0);
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
    }

    public static void saveAll(Collection<? extends LitePalSupport> models) {
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            for (LitePalSupport m : models) if (m != null) save(m, null, 0);
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
    }

    private static void save(LitePalSupport model, String fkColumn, long fkValue) {
        Table t = table(model.getClass());
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Field f : t.columns) {
            names.add(f.getName());
            values.add(get(f, model));
        }
        if (fkColumn != null) {
            names.add(fkColumn);
            values.add(fkValue);
        }
        long id = model.baseObjId;
        boolean updated = false;
        if (id > 0 && !names.isEmpty()) {
            StringBuilder sql = new StringBuilder("UPDATE ").append(q(t.name)).append(" SET ");
            for (int i = 0; i < names.size(); i++) sql.append(i == 0 ? "" : ", ").append(q(names.get(i))).append(" = ?");
            SQLiteStatement st = db().compileStatement(sql.append(" WHERE id = ").append(id).toString());
            bind(st, values);
            updated = st.executeUpdateDelete() > 0;
            st.close();
        } else if (id > 0) {
            updated = count(t, "id = " + id) > 0;
        }
        if (!updated) {
            if (id > 0) {
                names.add("id");
                values.add(id);
            }
            StringBuilder sql = new StringBuilder("INSERT INTO ").append(q(t.name));
            if (names.isEmpty()) {
                sql.append(" DEFAULT VALUES");
            } else {
                StringBuilder marks = new StringBuilder();
                sql.append(" (");
                for (int i = 0; i < names.size(); i++) {
                    sql.append(i == 0 ? "" : ", ").append(q(names.get(i)));
                    marks.append(i == 0 ? "?" : ", ?");
                }
                sql.append(") VALUES (").append(marks).append(')');
            }
            SQLiteStatement st = db().compileStatement(sql.toString());
            bind(st, values);
            id = st.executeInsert();
            st.close();
            if (id < 0) throw new IllegalStateException("insert into " + t.name + " failed");
            model.baseObjId = id;
        }
        t.setIdField(model, id);
        // Model children in list fields are saved here too, each keyed to this row's id; LitePal
        // does not cascade save(), it only links children that were saved before.
        for (Map.Entry<Field, Class<?>> e : t.lists.entrySet()) {
            Object list = get(e.getKey(), model);
            if (!(list instanceof Collection)) continue;
            for (Object child : (Collection<?>) list) {
                if (child instanceof LitePalSupport) save((LitePalSupport) child, fkName(model.getClass()), id);
            }
        }
    }

    public static <T> List<T> find(Class<T> cls, String where, String[] args, boolean eager, String limit) {
        return find(cls, where, args, eager, limit, 0);
    }

    private static <T> List<T> find(Class<T> cls, String where, String[] args, boolean eager, String limit, int depth) {
        Table t = table(cls);
        List<T> result = new ArrayList<>();
        // Rows always come back in id order, which LitePal gives only when order() asks for it.
        Cursor c = db().query(q(t.name), null, where, args, null, null, "id", limit);
        try {
            while (c.moveToNext()) {
                T model = newInstance(cls);
                long id = c.getLong(c.getColumnIndexOrThrow("id"));
                if (model instanceof LitePalSupport) ((LitePalSupport) model).baseObjId = id;
                t.setIdField(model, id);
                for (Field f : t.columns) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) set(f, model, read(c, i, f.getType()));
                }
                result.add(model);
            }
        } finally {
            c.close();
        }
        if (eager && depth < 5) {
            for (T model : result) {
                long id = ((LitePalSupport) model).baseObjId;
                for (Map.Entry<Field, Class<?>> e : t.lists.entrySet()) {
                    List<?> children = find(e.getValue(), q(fkName(cls)) + " = ?", new String[]{String.valueOf(id)}, true, null, depth + 1);
                    set(e.getKey(), model, children);
                }
            }
        }
        return result;
    }

    public static int delete(Class<?> cls, String[] conditions) {
        Table t = table(cls);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = new String[conditions == null || conditions.length < 2 ? 0 : conditions.length - 1];
        for (int i = 0; i < args.length; i++) args[i] = conditions[i + 1];
        return db().delete(q(t.name), where, args);
    }

    private static long count(Table t, String where) {
        Cursor c = db().rawQuery("SELECT COUNT(*) FROM " + q(t.name) + " WHERE " + where, null);
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    private static String fkName(Class<?> parent) {
        return parent.getSimpleName().toLowerCase(Locale.ROOT) + "_id";
    }

    private static String q(String identifier) {
        return '"' + identifier + '"';
    }

    private static Set<String> existingColumns(SQLiteDatabase d, String table) {
        Set<String> names = new HashSet<>();
        Cursor c = d.rawQuery("PRAGMA table_info(" + q(table) + ")", null);
        try {
            int i = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) names.add(c.getString(i).toLowerCase(Locale.ROOT));
        } finally {
            c.close();
        }
        return names;
    }

    /**
     * Only strings, primitives and their wrappers become columns; Date and byte[] fields, which
     * LitePal stores, are skipped here, as are fields of a model type that LitePal maps as
     * many-to-one links.
     */
    private static boolean isSimple(Class<?> type) {
        return type == String.class || type.isPrimitive() && type != void.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class
                || type == Double.class || type == Float.class || type == Boolean.class || type == Character.class;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        return "INTEGER";
    }

    private static void bind(SQLiteStatement st, List<Object> values) {
        for (int i = 0; i < values.size(); i++) {
            Object v = values.get(i);
            int at = i + 1;
            if (v == null) st.bindNull(at);
            else if (v instanceof Boolean) st.bindLong(at, (Boolean) v ? 1 : 0);
            else if (v instanceof Double || v instanceof Float) st.bindDouble(at, ((Number) v).doubleValue());
            else if (v instanceof Number) st.bindLong(at, ((Number) v).longValue());
            else st.bindString(at, v.toString());
        }
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (c.isNull(i)) return null;
        if (type == String.class) return c.getString(i);
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == short.class || type == Short.class) return c.getShort(i);
        if (type == byte.class || type == Byte.class) return (byte) c.getInt(i);
        if (type == double.class || type == Double.class) return c.getDouble(i);
        if (type == float.class || type == Float.class) return c.getFloat(i);
        if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
        String s = c.getString(i);
        return s.isEmpty() ? null : s.charAt(0);
    }

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object target, Object value) {
        if (value == null && f.getType().isPrimitive()) return;
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> cls) {
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            // Models without a no-argument constructor (e.g. Kotlin classes with constructor fields).
            try {
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
                return (T) allocate.invoke(theUnsafe.get(null), cls);
            } catch (Exception e2) {
                throw new IllegalStateException("Cannot instantiate " + cls.getName(), e2);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot instantiate " + cls.getName(), e);
        }
    }

    private static final class Table {
        final String name;
        final List<Field> columns = new ArrayList<>();
        final Map<Field, Class<?>> lists = new HashMap<>();
        final Set<String> existing = new HashSet<>();
        Field idField;

        Table(Class<?> cls) {
            name = cls.getSimpleName();
            Set<String> seen = new HashSet<>();
            for (Class<?> k = cls; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    String key = f.getName().toLowerCase(Locale.ROOT);
                    if (!seen.add(key)) continue;
                    f.setAccessible(true);
                    Class<?> type = f.getType();
                    if (key.equals("id") || key.equals("_id")) {
                        if (type == int.class || type == long.class || type == Integer.class || type == Long.class) idField = f;
                    } else if (isSimple(type)) {
                        columns.add(f);
                    } else if (Collection.class.isAssignableFrom(type)) {
                        Class<?> element = elementType(f.getGenericType());
                        // Only collections of model classes are kept, as one-to-many links;
                        // LitePal also stores collections of simple types such as List<String> in
                        // a table of their own, which this stub ignores.
                        if (element != null && LitePalSupport.class.isAssignableFrom(element)) lists.put(f, element);
                    }
                }
            }
        }

        void ensureColumn(SQLiteDatabase d, String column, String type) {
            if (existing.add(column.toLowerCase(Locale.ROOT))) {
                d.execSQL("ALTER TABLE " + q(name) + " ADD COLUMN " + q(column) + " " + type);
            }
        }

        void setIdField(Object model, long id) {
            if (idField == null) return;
            Class<?> type = idField.getType();
            set(idField, model, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
        }

        private static Class<?> elementType(Type generic) {
            if (!(generic instanceof ParameterizedType)) return null;
            Type[] args = ((ParameterizedType) generic).getActualTypeArguments();
            if (args.length != 1) return null;
            Type a = args[0];
            if (a instanceof java.lang.reflect.WildcardType) {
                Type[] upper = ((java.lang.reflect.WildcardType) a).getUpperBounds();
                a = upper.length == 1 ? upper[0] : null;
            }
            return a instanceof Class ? (Class<?>) a : null;
        }
    }
}
