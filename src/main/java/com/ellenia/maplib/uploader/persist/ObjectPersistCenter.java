/*
 * Caches one IPersistDao per table name on top of PersistDatabase. registerObjects must run first,
 * because it stores the application context and registers the table names. getPersistDao then
 * refuses any unregistered name, builds a PersistDaoImp the first time a name is requested and
 * returns that same instance afterwards. removePersistDao drops a cached entry, so the next
 * request for that name builds a fresh one.
 */
package com.ellenia.maplib.uploader.persist;

import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;
import java.util.List;

/**
 * 用于管理实体的持久化操作
 */
public class ObjectPersistCenter {
    /**
     * Keyed by table name only, so the scene name is fixed by whichever call creates the entry,
     * and later calls with another sceneName get the first one.
     */
    private static final Hashtable<String, IPersistDao> hashMap =
            new Hashtable<>(8);
    private static Context sContext;

    private ObjectPersistCenter() {
    }

    /**
     * 外部的需要持久化的对象注册在此处
     *
     * @param context   上下文，保存其ApplicationContext
     * @param tableName 对应的持久化对象名
     */
    public static void registerObjects(Context context, List<String> tableName) {
        sContext = context.getApplicationContext();
        PersistDatabase.registerTableName(tableName);
    }

    /**
     * 提供获取外部的持久化类
     * 注意：此处必须保证注册过了
     *
     * @param clazz     需要获取持久化操作的对象
     * @param sceneName 场景名
     * @return 给出待操作的持久化对象
     */
    public static IPersistDao getPersistDao(final String clazz, final String sceneName) {
        if (TextUtils.isEmpty(clazz)) {
            return null;
        }
        if (!PersistDatabase.isRegistered(clazz)) {
            throw new IllegalArgumentException("please call registerObjects before use.");
        }
        if (hashMap.containsKey(clazz)) {
            return hashMap.get(clazz);
        }
        PersistDaoImp persiDaoImp = new PersistDaoImp(sContext, clazz, sceneName);
        hashMap.put(clazz, persiDaoImp);
        return persiDaoImp;
    }

    /**
     * 移除掉根据指定名字的内容
     *
     * @param clazz 待移除的内容键值
     */
    public static void removePersistDao(String clazz) {
        hashMap.remove(clazz);
    }
}
