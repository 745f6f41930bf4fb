// Stand-in for the push SDK's task runner, package com.igexin.push.core.task (not served): a plain runner that must be initialised before it handles payloads.
package com.igexin.push.core.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives the payloads of push tasks. init() must run before handleTask; every payload handled
 * is kept in arrival order so it can be checked.
 */
public class PushTaskRunner {

    private static volatile boolean sInitialized;

    private static final List<Object> HANDLED = Collections.synchronizedList(new ArrayList<Object>());

    /**
     * Marks the runner ready. Calling it again changes nothing.
     */
    public static void init() {
        sInitialized = true;
    }

    /**
     * @throws IllegalStateException when init() has not run yet
     */
    public static void handleTask(Object payload) {
        if (!sInitialized) {
            throw new IllegalStateException("PushTaskRunner.init() must run before handleTask");
        }
        HANDLED.add(payload);
    }

    /**
     * Payloads handled so far, oldest first.
     */
    public static List<Object> getHandledPayloads() {
        synchronized (HANDLED) {
            return new ArrayList<>(HANDLED);
        }
    }

    /**
     * Back to the state before init(), with nothing handled (for tests).
     */
    static void reset() {
        sInitialized = false;
        HANDLED.clear();
    }
}
