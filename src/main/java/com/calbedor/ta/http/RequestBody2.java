package com.calbedor.ta.http;

/**
 * HttpPoster 的请求体：Content-Type 和文本内容（HttpPoster 总以 UTF-8 写出）。
 */
public class RequestBody2 {

    private final String contentType;
    private final String body;

    /**
     * @param contentType 如 "application/json; charset=utf-8"，不能为 null
     * @param body        请求体文本，不能为 null
     */
    public RequestBody2(String contentType, String body) {
        if (contentType == null || body == null) {
            throw new IllegalArgumentException("contentType and body must not be null");
        }
        this.contentType = contentType;
        this.body = body;
    }

    public String getContentType() {
        return contentType;
    }

    public String getBody() {
        return body;
    }
}
