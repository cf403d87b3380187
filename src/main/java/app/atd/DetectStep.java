/*
 * Base for one detection step, which receives the log model and the shared result.
 */
package app.atd;

import com.common.support.atd.DetectResult;
import com.common.support.sailfish_commons.logmodels.SecModel;

import org.jetbrains.annotations.NotNull;

public abstract class DetectStep
{
    public abstract void onDetect(@NotNull SecModel p0,  @NotNull DetectResult p1);
}
