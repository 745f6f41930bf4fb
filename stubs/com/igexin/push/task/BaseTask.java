// Stand-in for the push SDK's task base class, package com.igexin.push.task (not served): a runnable task carrying a payload.
package com.igexin.push.task;

/**
 * A unit of work for the push SDK's task queue. Subclasses do their work in execute(), reading
 * the payload handed to the task; run() is what the queue calls.
 */
public abstract class BaseTask implements Runnable {

    /**
     * Data the task works on, set before the task runs.
     */
    protected Object payload;

    public abstract void execute() throws Exception;

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            // One failing task must not stop the thread that runs the queue.
            e.printStackTrace();
        }
    }
}
