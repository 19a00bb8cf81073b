package com.ellenia.post.map.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 注释：实验业务类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BusinessTypes {

}
