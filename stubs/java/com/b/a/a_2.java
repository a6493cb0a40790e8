/*
 * Stand-in for the obfuscated xUtils 2.x DbUtils (com.b.a.a_2), which no registry serves: a small ORM
 * that really stores and queries beans in SQLite through android.database.sqlite. A table is named after
 * the bean's class (dots as underscores); its columns are the bean's plain fields (String, numbers,
 * boolean, Date, byte[]), its key the field "id" or "_id" (auto-increment when numeric).
 * Names follow the callers in com.lanviza.lib.tools.CommonDbUtils; afinal's FinalDb stand-in uses it too.
 */
package com.b.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.b.a.a.c.h;
import com.b.a.a.c.l;
import com.b.a.b.b;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {

    private static final Map<String, a_2> DAOS = new HashMap<String, a_2>();

    private final SQLiteDatabase database;

    private a_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** create(context): one handle per database file "xUtils.db". */
    public static a_2 a(Context context) {
        return open(context, "xUtils.db");
    }

    /** One handle per database file of the app; the afinal FinalDb stand-in shares this ORM. */
    public static synchronized a_2 open(Context context, String name) {
        String path = context.getDatabasePath(name).getPath();
        a_2 dao = DAOS.get(path);
        if (dao == null || !dao.database.isOpen()) {
            context.getDatabasePath(name).getParentFile().mkdirs();
            dao = new a_2(SQLiteDatabase.openOrCreateDatabase(path, null));
            DAOS.put(path, dao);
        }
        return dao;
    }

    /** The table name of a bean class. */
    public static String tableName(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    /** The bean's stored fields, superclasses included. */
    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static Field idField(Class<?> type) {
        for (Field f : columns(type)) {
            if (f.getName().equals("id") || f.getName().equals("_id")) return f;
        }
        return null;
    }

    private static boolean autoId(Field id) {
        Class<?> t = id.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    private static Object idValue(Object bean, Field id) throws b {
        try {
            Object value = id.get(bean);
            if (value == null || (autoId(id) && ((Number) value).longValue() == 0)) return null;
            return value;
        } catch (IllegalAccessException e) {
            throw new b(e);
        }
    }

    /** Binds a Java value as SQLite stores it. */
    public static Object toColumn(Object value) {
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Character) return value.toString();
        return value;
    }

    private void createTable(Class<?> type) throws b {
        if (e(type)) return;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(type)).append("\" (");
        Field id = idField(type);
        if (id == null) {
            sql.append("\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        } else {
            sql.append('"').append(id.getName()).append("\" ").append(sqlType(id.getType()))
                    .append(autoId(id) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
        }
        for (Field f : columns(type)) {
            if (!f.equals(id) && !(id == null && f.getName().equals("id"))) {
                sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
        }
        exec(sql.append(")").toString(), new Object[0]);
    }

    private ContentValues values(Object bean, Field id, String[] only) throws b {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(bean.getClass())) {
                if (f.equals(id) && idValue(bean, id) == null) continue;
                if (only != null && only.length > 0 && !contains(only, f.getName())) continue;
                Object v = toColumn(f.get(bean));
                if (v == null) values.putNull(f.getName());
                else if (v instanceof String) values.put(f.getName(), (String) v);
                else if (v instanceof byte[]) values.put(f.getName(), (byte[]) v);
                else if (v instanceof Double || v instanceof Float) values.put(f.getName(), ((Number) v).doubleValue());
                else values.put(f.getName(), ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new b(e);
        }
        return values;
    }

    private static boolean contains(String[] names, String name) {
        for (String n : names) {
            if (name.equalsIgnoreCase(n)) return true;
        }
        return false;
    }

    private void insert(Object bean, boolean replace) throws b {
        createTable(bean.getClass());
        Field id = idField(bean.getClass());
        ContentValues values = values(bean, id, null);
        long row = replace
                ? database.replace(tableName(bean.getClass()), null, values)
                : database.insert(tableName(bean.getClass()), null, values);
        if (row == -1) throw new b("could not store " + bean.getClass().getName());
        try {
            if (id != null && autoId(id) && idValue(bean, id) == null) {
                if (id.getType() == int.class || id.getType() == Integer.class) id.set(bean, (int) row);
                else id.set(bean, row);
            }
        } catch (IllegalAccessException e) {
            throw new b(e);
        }
    }

    /** save(bean). */
    public void b(Object bean) throws b {
        insert(bean, false);
    }

    /** saveAll(list), in one transaction. */
    public void a(List<?> list) throws b {
        database.beginTransaction();
        try {
            for (Object bean : list) {
                insert(bean, false);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** saveOrUpdate(bean): replaces the row with the bean's key, or inserts a new one. */
    public void a(Object bean) throws b {
        insert(bean, true);
    }

    /** update(bean, columns...): writes the given columns (all when none) of the row with the bean's key. */
    public void a(Object bean, String... names) throws b {
        Field id = idField(bean.getClass());
        if (id == null || !e(bean.getClass())) return;
        Object key = idValue(bean, id);
        if (key == null) throw new b("update needs the key of " + bean.getClass().getName());
        ContentValues values = values(bean, id, names);
        values.remove(id.getName());
        if (values.size() > 0) {
            database.update(tableName(bean.getClass()), values, "\"" + id.getName() + "\" = ?",
                    new String[] { String.valueOf(toColumn(key)) });
        }
    }

    /** afinal's update(bean, where): writes the bean's columns, its key aside, to the rows the where clause (SQL as the caller gives it) picks. */
    public void updateByWhere(Object bean, String where) throws b {
        if (!e(bean.getClass())) return;
        Field id = idField(bean.getClass());
        ContentValues values = values(bean, null, null);
        values.remove(id == null ? "id" : id.getName());
        database.update(tableName(bean.getClass()), values, where, null);
    }

    /** delete(bean): removes the row with the bean's key. */
    public void c(Object bean) throws b {
        Field id = idField(bean.getClass());
        if (id == null || !e(bean.getClass())) return;
        Object key = idValue(bean, id);
        if (key == null) throw new b("delete needs the key of " + bean.getClass().getName());
        database.delete(tableName(bean.getClass()), "\"" + id.getName() + "\" = ?",
                new String[] { String.valueOf(toColumn(key)) });
    }

    /** deleteAll(list). */
    public void b(List<?> list) throws b {
        for (Object bean : list) {
            c(bean);
        }
    }

    /** delete(type, where). */
    public void a(Class<?> type, l where) throws b {
        if (!e(type)) return;
        StringBuilder sql = new StringBuilder("DELETE FROM \"").append(tableName(type)).append('"');
        List<Object> args = new ArrayList<Object>();
        if (where != null && where.a() > 0) sql.append(" WHERE ").append(where.a(args));
        exec(sql.toString(), args.toArray());
    }

    /** deleteAll(type). */
    public void a(Class<?> type) throws b {
        a(type, (l) null);
    }

    /** findAll(type). */
    public <T> List<T> b(Class<T> type) throws b {
        return b(h.a(type));
    }

    /** findAll(selector): null when the table does not exist yet. */
    @SuppressWarnings("unchecked")
    public <T> List<T> b(h selector) throws b {
        Class<T> type = (Class<T>) selector.b();
        if (!e(type)) return null;
        List<Object> args = new ArrayList<Object>();
        String sql = selector.a(args);
        return query(type, sql, strings(args));
    }

    /** afinal's findAllByWhere(type, where): the where clause is SQL as the caller gives it. */
    public <T> List<T> findAllByWhere(Class<T> type, String where) throws b {
        createTable(type);
        return query(type, "SELECT * FROM \"" + tableName(type) + "\" WHERE " + where, null);
    }

    private <T> List<T> query(Class<T> type, String sql, String[] args) throws b {
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, args);
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                T bean = type.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0) f.set(bean, read(cursor, i, f.getType()));
                }
                result.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new b(e);
        } catch (RuntimeException e) {
            throw new b(e);
        } finally {
            com.b.a.c.a.a(cursor);
        }
        return result;
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (cursor.isNull(i)) return t.isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(t, 1), 0) : null;
        if (t == String.class) return cursor.getString(i);
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == short.class || t == Short.class) return cursor.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(i);
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        if (t == double.class || t == Double.class) return cursor.getDouble(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == char.class || t == Character.class) return cursor.getString(i).isEmpty() ? '\0' : cursor.getString(i).charAt(0);
        if (t == Date.class) return new Date(cursor.getLong(i));
        return cursor.getBlob(i);
    }

    private static String[] strings(List<Object> args) {
        String[] s = new String[args.size()];
        for (int i = 0; i < s.length; i++) {
            s[i] = String.valueOf(toColumn(args.get(i)));
        }
        return s;
    }

    /** count(type): 0 when the table does not exist yet. */
    public long c(Class<?> type) throws b {
        if (!e(type)) return 0;
        Cursor cursor = b("SELECT COUNT(*) FROM \"" + tableName(type) + "\"");
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        } finally {
            com.b.a.c.a.a(cursor);
        }
    }

    /** tableIsExist(type). */
    public boolean e(Class<?> type) throws b {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[] { tableName(type) });
            return cursor.moveToNext() && cursor.getInt(0) > 0;
        } catch (RuntimeException e) {
            throw new b(e);
        } finally {
            com.b.a.c.a.a(cursor);
        }
    }

    /** dropDb: drops every table of the database. */
    public void b() throws b {
        Cursor cursor = b("SELECT name FROM sqlite_master WHERE type = 'table' AND name <> 'sqlite_sequence'");
        List<String> tables = new ArrayList<String>();
        try {
            while (cursor != null && cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            com.b.a.c.a.a(cursor);
        }
        for (String table : tables) {
            exec("DROP TABLE IF EXISTS \"" + table + "\"", new Object[0]);
        }
    }

    /** execQuery(sql): the cursor of the query, or null when it fails. */
    public Cursor b(String sql) {
        try {
            return database.rawQuery(sql, null);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void exec(String sql, Object[] args) throws b {
        try {
            Object[] bound = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                bound[i] = toColumn(args[i]);
            }
            database.execSQL(sql, bound);
        } catch (RuntimeException e) {
            throw new b(e);
        }
    }
}
