/*
 * Stand-in for xUtils 2.x DbUtils (com.lidroid.xutils.DbUtils), which no registry serves: a small ORM
 * that really stores and queries beans in SQLite through android.database.sqlite. A table is named after
 * the bean's class (dots as underscores); its columns are the bean's plain fields (String, numbers,
 * boolean, Date, byte[]), its key the field "id" or "_id" (auto-increment when numeric).
 * Names follow the callers in com.lanviza.lib.tools.CommonDbUtils; afinal's FinalDb stand-in uses it too.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.IOUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    private static final Map<String, DbUtils> DAOS = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** create(context): one handle per database file "xUtils.db". */
    public static DbUtils create(Context context) {
        return open(context, "xUtils.db");
    }

    /** One handle per database file of the app; the afinal FinalDb stand-in shares this ORM. */
    public static synchronized DbUtils open(Context context, String name) {
        String path = context.getDatabasePath(name).getPath();
        DbUtils dao = DAOS.get(path);
        if (dao == null || !dao.database.isOpen()) {
            context.getDatabasePath(name).getParentFile().mkdirs();
            dao = new DbUtils(SQLiteDatabase.openOrCreateDatabase(path, null));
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

    private static Object idValue(Object bean, Field id) throws DbException {
        try {
            Object value = id.get(bean);
            if (value == null || (autoId(id) && ((Number) value).longValue() == 0)) return null;
            return value;
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Binds a Java value as SQLite stores it. */
    public static Object toColumn(Object value) {
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Character) return value.toString();
        return value;
    }

    private void createTable(Class<?> type) throws DbException {
        if (tableIsExist(type)) return;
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

    private ContentValues values(Object bean, Field id, String[] only) throws DbException {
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
            throw new DbException(e);
        }
        return values;
    }

    private static boolean contains(String[] names, String name) {
        for (String n : names) {
            if (name.equalsIgnoreCase(n)) return true;
        }
        return false;
    }

    private void insert(Object bean, boolean replace) throws DbException {
        createTable(bean.getClass());
        Field id = idField(bean.getClass());
        ContentValues values = values(bean, id, null);
        long row = replace
                ? database.replace(tableName(bean.getClass()), null, values)
                : database.insert(tableName(bean.getClass()), null, values);
        if (row == -1) throw new DbException("could not store " + bean.getClass().getName());
        try {
            if (id != null && autoId(id) && idValue(bean, id) == null) {
                if (id.getType() == int.class || id.getType() == Integer.class) id.set(bean, (int) row);
                else id.set(bean, row);
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** save(bean). */
    public void save(Object bean) throws DbException {
        insert(bean, false);
    }

    /** saveAll(list), in one transaction. */
    public void saveAll(List<?> list) throws DbException {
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
    public void saveOrUpdate(Object bean) throws DbException {
        insert(bean, true);
    }

    /** update(bean, columns...): writes the given columns (all when none) of the row with the bean's key. */
    public void update(Object bean, String... names) throws DbException {
        Field id = idField(bean.getClass());
        if (id == null || !tableIsExist(bean.getClass())) return;
        Object key = idValue(bean, id);
        if (key == null) throw new DbException("update needs the key of " + bean.getClass().getName());
        ContentValues values = values(bean, id, names);
        values.remove(id.getName());
        if (values.size() > 0) {
            database.update(tableName(bean.getClass()), values, "\"" + id.getName() + "\" = ?",
                    new String[] { String.valueOf(toColumn(key)) });
        }
    }

    /** afinal's update(bean, where): writes the bean's columns, its key aside, to the rows the where clause (SQL as the caller gives it) picks. */
    public void updateByWhere(Object bean, String where) throws DbException {
        if (!tableIsExist(bean.getClass())) return;
        Field id = idField(bean.getClass());
        ContentValues values = values(bean, null, null);
        values.remove(id == null ? "id" : id.getName());
        database.update(tableName(bean.getClass()), values, where, null);
    }

    /** delete(bean): removes the row with the bean's key. */
    public void delete(Object bean) throws DbException {
        Field id = idField(bean.getClass());
        if (id == null || !tableIsExist(bean.getClass())) return;
        Object key = idValue(bean, id);
        if (key == null) throw new DbException("delete needs the key of " + bean.getClass().getName());
        database.delete(tableName(bean.getClass()), "\"" + id.getName() + "\" = ?",
                new String[] { String.valueOf(toColumn(key)) });
    }

    /** deleteAll(list). */
    public void deleteAll(List<?> list) throws DbException {
        for (Object bean : list) {
            delete(bean);
        }
    }

    /** delete(type, where). */
    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        if (!tableIsExist(type)) return;
        StringBuilder sql = new StringBuilder("DELETE FROM \"").append(tableName(type)).append('"');
        List<Object> args = new ArrayList<Object>();
        if (where != null && where.getWhereItemSize() > 0) sql.append(" WHERE ").append(where.toSql(args));
        exec(sql.toString(), args.toArray());
    }

    /** deleteAll(type). */
    public void deleteAll(Class<?> type) throws DbException {
        delete(type, null);
    }

    /** findAll(type). */
    public <T> List<T> findAll(Class<T> type) throws DbException {
        return findAll(Selector.from(type));
    }

    /** findAll(selector): null when the table does not exist yet. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<T> type = (Class<T>) selector.getEntityType();
        if (!tableIsExist(type)) return null;
        List<Object> args = new ArrayList<Object>();
        String sql = selector.toSql(args);
        return query(type, sql, strings(args));
    }

    /** afinal's findAllByWhere(type, where): the where clause is SQL as the caller gives it. */
    public <T> List<T> findAllByWhere(Class<T> type, String where) throws DbException {
        createTable(type);
        return query(type, "SELECT * FROM \"" + tableName(type) + "\" WHERE " + where, null);
    }

    private <T> List<T> query(Class<T> type, String sql, String[] args) throws DbException {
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
            throw new DbException(e);
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            IOUtils.closeQuietly(cursor);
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
    public long count(Class<?> type) throws DbException {
        if (!tableIsExist(type)) return 0;
        Cursor cursor = execQuery("SELECT COUNT(*) FROM \"" + tableName(type) + "\"");
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        } finally {
            IOUtils.closeQuietly(cursor);
        }
    }

    /** tableIsExist(type). */
    public boolean tableIsExist(Class<?> type) throws DbException {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[] { tableName(type) });
            return cursor.moveToNext() && cursor.getInt(0) > 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            IOUtils.closeQuietly(cursor);
        }
    }

    /** dropDb: drops every table of the database. */
    public void dropDb() throws DbException {
        Cursor cursor = execQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name <> 'sqlite_sequence'");
        List<String> tables = new ArrayList<String>();
        try {
            while (cursor != null && cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            IOUtils.closeQuietly(cursor);
        }
        for (String table : tables) {
            exec("DROP TABLE IF EXISTS \"" + table + "\"", new Object[0]);
        }
    }

    /** execQuery(sql): the cursor of the query, or null when it fails. */
    public Cursor execQuery(String sql) {
        try {
            return database.rawQuery(sql, null);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void exec(String sql, Object[] args) throws DbException {
        try {
            Object[] bound = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                bound[i] = toColumn(args[i]);
            }
            database.execSQL(sql, bound);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }
}
