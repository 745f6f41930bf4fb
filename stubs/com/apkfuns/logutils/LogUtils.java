// Stand-in for the LogUtils library, package com.apkfuns.logutils (not served): static d/e/i logging over android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

/**
 * Static logging. The arguments are joined with spaces into the message; a Throwable given as the
 * last argument is logged with its stack trace. The tag is the simple name of the calling class.
 * Callers pass either a message, (tag-like label, message) or (message, throwable).
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... objects) {
        log(Log.DEBUG, objects);
    }

    public static void e(Object... objects) {
        log(Log.ERROR, objects);
    }

    public static void i(Object... objects) {
        log(Log.INFO, objects);
    }

    private static void log(int priority, Object... objects) {
        Throwable throwable = null;
        int count = objects == null ? 0 : objects.length;
        if (count > 0 && objects[count - 1] instanceof Throwable) {
            throwable = (Throwable) objects[count - 1];
            count--;
        }
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                message.append(' ');
            }
            message.append(String.valueOf(objects[i]));
        }
        if (throwable != null) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, callerTag(), message.toString());
    }

    /**
     * Simple name of the first class on the stack outside this one.
     */
    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            if (!className.equals(LogUtils.class.getName())) {
                int dot = className.lastIndexOf('.');
                String name = dot >= 0 ? className.substring(dot + 1) : className;
                int inner = name.indexOf('$');
                return inner > 0 ? name.substring(0, inner) : name;
            }
        }
        return "LogUtils";
    }
}
