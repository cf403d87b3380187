/*
 * Publishes one shared list of twenty-five integer codes, written in ascending order, as a static
 * constant.
 */
package app.coroutine2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ResultCodes {
    @NotNull
    public static final List<Integer> VALID_CODES = CollectionsKt.listOf(1, 2, 5, 6, 10, 11, 21, 22, 30, 31, 32, 33, 34, 35, 37, 40, 41, 43, 50, 51, 60, 66, 67, 68, 69);
}
