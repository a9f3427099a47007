// Stand-in for Baidu Map SDK's SuggestionResult (BaiduMapSDK search, not served): the places suggested.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) { this.suggestions = suggestions; }

    public List<SuggestionInfo> getAllSuggestions() { return suggestions; }

    public static class SuggestionInfo {
        public String key;
        public String address;
        public LatLng pt;
    }
}
