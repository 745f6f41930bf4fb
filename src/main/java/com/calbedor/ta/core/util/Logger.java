package com.calbedor.ta.core.util;

import java.util.logging.Level;

/**
 * 纯 Java 日志工具，基于 java.util.logging（不依赖 Android）。
 */
public class Logger {

    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.calbedor.ta");

    private Logger() {
    }

    /** 以 SEVERE 级别记录错误及其异常。 */
    public static void error(String msg, Throwable t) {
        LOG.log(Level.SEVERE, msg, t);
    }
}
