/*
 * CountDownLatch subclass that only passes its starting count to the parent.
 */
package app.task;

import java.util.concurrent.CountDownLatch;

public final class TaskLatch extends CountDownLatch {
    public TaskLatch(int i) {
        super(i);
    }
}
