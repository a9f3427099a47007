// Stand-in for Baidu Map SDK's SuggestionSearchOption (BaiduMapSDK search, not served): what is searched, where.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String city, keyword;

    public SuggestionSearchOption city(String city) { this.city = city; return this; }

    public SuggestionSearchOption keyword(String keyword) { this.keyword = keyword; return this; }
}
