/*
 * Runs a list of detection steps against one shared log model and one shared result object,
 * advancing a public index after each step so the steps run in list order.
 */
package app.atd;

import com.common.support.atd.DetectResult;
import com.common.support.sailfish_commons.logmodels.SecModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DetectDispatcher
{
    @NotNull
    public final DetectResult detectResult;
    
    @NotNull
    public final List<DetectStep> items;
    
    public int index;
    
    @NotNull
    public final SecModel secModel;
    
    /**
     * The list is stored as given, and index starts at 0, so the first dispatch begins with the
     * first step.
     */
    public DetectDispatcher(@NotNull final List<DetectStep> list, @NotNull final SecModel secModel, @NotNull final DetectResult detectResult) {
        this.items = list;
        this.index = 0;
        this.secModel = secModel;
        this.detectResult = detectResult;
    }
    
    // Runs the remaining steps in order, one per recursive call
    @NotNull
    public final void dispatchNext() {
        // An empty list, or an index already at the end, returns at once. Index is never reset, so
        // a second call after a full run does nothing.
        if (this.index < this.items.size()) {
            // The index only moves after onDetect returns, so if a step throws, index still points
            // at that step.
            this.items.get(this.index).onDetect(this.secModel, this.detectResult);
            ++this.index;
            this.dispatchNext();
        }
    }
}
