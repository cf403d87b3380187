/*
 * Holds one shared scheduled executor in a mutable static field, null until assigned.
 */
package app.common.util;

import java.util.concurrent.ScheduledExecutorService;

public final class GlobalExecutor {

    public static ScheduledExecutorService executor;
}
