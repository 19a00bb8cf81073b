package com.ellenia.post.search.model;

import java.util.List;

/**
 * 输入提示结果. The setter chains.
 */
public class SuggestionResult {

    private List<SuggestionInfo> suggestionInfoList;

    public SuggestionResult suggestionInfoList(List<SuggestionInfo> suggestionInfoList) {
        this.suggestionInfoList = suggestionInfoList;
        return this;
    }
}
