package com.ellenia.post.map.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 注释：APP来源
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AppSources {

}
