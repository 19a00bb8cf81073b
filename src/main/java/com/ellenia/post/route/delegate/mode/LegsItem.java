package com.ellenia.post.route.delegate.mode;

import java.util.List;

/**
 * The part of a Directions route between two of its stops, as a list of steps.
 */
public class LegsItem {

    private List<StepsItem> steps;

    public List<StepsItem> getSteps() {
        return steps;
    }
}
