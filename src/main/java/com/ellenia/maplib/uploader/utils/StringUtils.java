package com.ellenia.maplib.uploader.utils;

import java.util.Locale;

/**
 * 一些字符串处理工具
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * 用于根据class的类名转换字符串
     *
     * @param tClass 待处理的类
     * @param <T>    指定处理的类
     * @return 类名
     */
    public static <T> String getNameByClazz(Class<T> tClass) {
        // For example com.a.Foo becomes com_a_foo, a name usable as a table identifier.
        return tClass.getName().replaceAll("\\.", "_").toLowerCase(Locale.ROOT);
    }
}
