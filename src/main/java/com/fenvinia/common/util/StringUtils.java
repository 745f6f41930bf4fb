package com.fenvinia.common.util;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * 是否为空
     *
     * @return true when text is null or has no characters; blank text such as " " is not empty
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
