package com.fenvinia.common.http.interceptor.log;

/**
 * 日志级别。
 */
public enum Level {
    /** 不输出 */
    NONE,
    /** 请求行、响应码和耗时 */
    BASIC,
    /** BASIC + 请求/响应头 */
    HEADERS,
    /** HEADERS + 请求/响应体（仅文本类型，且有大小限制） */
    BODY
}
