/*
 * A zero-argument function that builds a new ContributionDataSource on each call. The one shared
 * instance in factory is what ContributionRepository wraps in lazy, so the data source is built on
 * first use.
 */
package app.room.contribution;

import app.room.source.ContributionDataSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContributionSourceFactory extends Lambda implements Function0 {
    public static final ContributionSourceFactory factory = new ContributionSourceFactory();

    public ContributionSourceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ContributionDataSource();
    }
}
