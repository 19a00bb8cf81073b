// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve: the kinds of place that suggestions may be limited to. It lists what the project's
// com.ellenia.post.search.enums.TypeFilter lists, in the same order (the callers convert by ordinal);
// no caller names a kind yet.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
}
