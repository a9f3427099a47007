// Stand-in for Baidu's EntityListResponse (BaiduTraceSDK, not served): the answer's message.
package com.baidu.trace.api.entity;

public class EntityListResponse {
    private final String message;

    public EntityListResponse(String message) { this.message = message; }

    public String getMessage() { return message; }
}
