package com.ellenia.post.search.enums;

/**
 * The kinds of place that suggestions may be limited to. SearchResultConverter converts it to Places'
 * TypeFilter by ordinal, so both list the same constants in the same order; no caller names a kind
 * yet.
 */
public enum TypeFilter {
}
