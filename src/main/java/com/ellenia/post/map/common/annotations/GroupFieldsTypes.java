package com.ellenia.post.map.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 注释：地图mls包返回配置类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GroupFieldsTypes {

}
