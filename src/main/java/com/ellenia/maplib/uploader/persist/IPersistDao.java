package com.ellenia.maplib.uploader.persist;

import java.util.List;

/**
 * 数据持久化的数据库基本操作定义
 */
public interface IPersistDao {
    /**
     * 保存内容到数据库中
     *
     * @param content 待保存的内容
     */
    void save(String content);

    /**
     * 根据id数组删除
     *
     * @param ids 删除的id集合
     */
    void deleteByIds(String[] ids);

    /**
     * 删除为此条件之前的数据
     *
     * @param time 要删除的条件time之前时间
     */
    void deleteTimeoutRecode(long time);

    /**
     * 根据需求的条件返回最新数据
     *
     * @param count 条件数
     * @return PersistInfo 返回持久化数据集
     */
    List<PersistInfo> queryRecent(int count);

    /**
     * 查询所有数据返回
     *
     * @return PersistInfo 返回持久化数据集
     */
    List<PersistInfo> queryAll();

    /**
     * 查询总条数
     *
     * @return int 返回总长度
     */
    int queryCount();

    /**
     * 删除所有数据
     */
    void deleteAll();
}
