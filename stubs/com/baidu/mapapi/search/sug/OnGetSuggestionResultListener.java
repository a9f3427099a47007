// Stand-in for Baidu Map SDK's OnGetSuggestionResultListener (BaiduMapSDK search, not served).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
