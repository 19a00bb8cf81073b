/*
 * Source-only marker annotation for string parameters that name a location cache key.
 */
package com.ellenia.post.location.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocateSources {

}
