/*
 * Predicate over log models: accept says whether a given non-null BaseModel log passes.
 */
package app.log.remote;

import com.common.support.sailfish_commons.logmodels.BaseModel;

import org.jetbrains.annotations.NotNull;

public interface LogFilter {
    <T extends BaseModel> boolean accept(@NotNull T log);
}
