// Stand-in for Baidu Map SDK's SearchResult (BaiduMapSDK search, not served): whether a search found something.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
