// Stand-in for Baidu Map SDK's SuggestionSearch (BaiduMapSDK search, not served; no place search here): a request answers,
// on the main thread, with the named places (Places) whose name holds the keyword, in any city.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) { this.listener = listener; }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        OnGetSuggestionResultListener l = listener;
        if (l == null) return false;
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (PoiInfo p : Places.all()) {
            if (option.keyword == null || !p.name.contains(option.keyword)) continue;
            SuggestionResult.SuggestionInfo i = new SuggestionResult.SuggestionInfo();
            i.key = p.name;
            i.address = p.address;
            i.pt = p.location;
            found.add(i);
        }
        new Handler(Looper.getMainLooper()).post(() -> l.onGetSuggestionResult(new SuggestionResult(found)));
        return true;
    }

    public void destroy() { listener = null; }
}
