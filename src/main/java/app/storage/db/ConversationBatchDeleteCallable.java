package app.storage.db;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 在事务中批量删除实体记录，并返回受影响的行数
 */
public final class ConversationBatchDeleteCallable implements Callable {
    public final MusicInfoDaoImpl owner;
    public final List entities;

    public ConversationBatchDeleteCallable(MusicInfoDaoImpl owner, List entities) {
        this.owner = owner;
        this.entities = entities;
    }

    /**
     * All entities are deleted in one transaction. count is the value returned by
     * deletionAdapter.handleMultiple. If it throws, the transaction ends unmarked and no row is
     * deleted.
     */
    @Override
    public Object call() throws Exception {
        owner.database.beginTransaction();

        Integer count;
        try {
            count = Integer.valueOf(owner.deletionAdapter.handleMultiple(entities));
            owner.database.setTransactionSuccessful();
        } finally {
            owner.database.endTransaction();
        }

        return count;
    }
}
