package com.ellenia.post.search.model;

/**
 * POI 检索范围. The Google POI search takes no bound (setBound is not supported there), so a bound
 * carries nothing yet.
 */
public class SearchBound {
}
