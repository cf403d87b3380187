/*
 * Runs one sendReset call on the owner's connection per execute, with start and end indices fixed
 * at construction. An IOException is not thrown on but passed to the owner's onIoError, and
 * execute returns -1L either way; other exceptions propagate.
 */
package app.tls;

import java.io.IOException;

import app.tasks.BaseTask;

/**
 * Task that sends a reset through the owner's connection with the given indices.
 */
public final class ConnectTask extends BaseTask {
    public final RankPagerAdapter owner;
    public final int startIndex;
    public final int endIndex;


    public ConnectTask(String name, RankPagerAdapter owner, int startIndex, int endIndex) {
        super(name,true);
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final long execute() {
        RankPagerAdapter owner = this.owner;
        int startIndex = this.startIndex;
        int endIndex = this.endIndex;

        try {
            owner.connection.sendReset(startIndex,endIndex,true);
        } catch (IOException e) {
            owner.onIoError(e);
        }
        return -1L;
    }
}
