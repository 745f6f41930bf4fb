/*
 * Runs as a BaseTask whose execute initializes PushTaskRunner and then hands it the payload
 * inherited from BaseTask.
 */
package com.igexin.push.core.task;

import com.igexin.push.task.BaseTask;

public final class PushTaskRunnerTask extends BaseTask {
    final PushTaskRunner runner;

    public PushTaskRunnerTask(PushTaskRunner runner) {
        super();
        this.runner = runner;
    }

    @Override
    public final void execute() throws Exception {
        // Called on every execution, always before handleTask.
        PushTaskRunner.init();
        PushTaskRunner.handleTask(this.payload);
    }
}
