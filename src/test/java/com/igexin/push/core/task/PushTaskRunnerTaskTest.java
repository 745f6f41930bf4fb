package com.igexin.push.core.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.igexin.push.task.BaseTask;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Job L2: executing a PushTaskRunnerTask hands its payload to PushTaskRunner.handleTask, after
 * PushTaskRunner.init (handleTask refuses payloads before init).
 */
public class PushTaskRunnerTaskTest {

    @Before
    public void setUp() {
        PushTaskRunner.reset();
    }

    @Test
    public void executeHandsPayloadToRunnerAfterInit() throws Exception {
        PushTaskRunnerTask task = new PushTaskRunnerTask(new PushTaskRunner());
        Object payload = new Object();
        setPayload(task, payload);

        task.execute();

        List<Object> handled = PushTaskRunner.getHandledPayloads();
        assertEquals(1, handled.size());
        assertSame(payload, handled.get(0));
    }

    /**
     * The payload field is protected in BaseTask and has no setter; the SDK fills it.
     */
    private static void setPayload(BaseTask task, Object payload) throws Exception {
        Field field = BaseTask.class.getDeclaredField("payload");
        field.setAccessible(true);
        field.set(task, payload);
    }
}
