package com.ellenia.post.map.common;

/**
 * Stand-in for the map SDK's A/B-test fetcher (the maker's experiment service, which no registry
 * serves and this build does not have). It fetches nothing: no experiment is ever hit, so the
 * SDK runs its default branch.
 */
public final class AbTestFetcher {
    private AbTestFetcher() {
    }

    /** Applies the cached switches of these business types; with no service there are none. */
    public static void cloneSwitch(String[] types) {
    }

    /** Asks the experiment service for fresh switches; without one nothing changes. */
    public static void updateAbTest(String businessTypeRequest) {
    }
}
