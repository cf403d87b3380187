/*
 * Each execute calls sendReset(2, 0, false) on the owner's connection, hands any IOException to
 * the owner's onIoError instead of throwing, and returns -1L.
 */
package app.tls;

import java.io.IOException;

import app.tasks.BaseTask;

/**
 * Reset task.
 */
public final class ResetTask extends BaseTask {
    public final RankPagerAdapter owner;


    public ResetTask(String name, RankPagerAdapter owner) {
        super(name,true);
        this.owner = owner;
    }

    @Override
    public final long execute() {
        RankPagerAdapter owner = this.owner;
        try {
            owner.connection.sendReset(2,0,false);
        } catch (IOException e) {
            owner.onIoError(e);
        }

        return -1L;
    }
}
