package app.storage.db;

import OooooOO.o0OO0O0;
import OooooOO.o0OO0oO0;

/**
 * Statement for "mark only one type as read".
 * Prepared SQL:
 *   "UPDATE SystemMessage SET is_read = 1
 *    WHERE is_read = 0 AND lid = ? AND type_code = ?"
 *
 * Params: (1) lid  (2) type_code to mark read
 */

public final class MarkTypeReadStatement extends o0OO0oO0 {
    public MarkTypeReadStatement(o0OO0O0 database) {
        super(database);
    }

    @Override
    public final String OooO0O0() {
        // Same as the other-type statement except for "=", so together the two cover every unread
        // row of a lid.
        return "Update SystemMessage Set is_read = 1 Where is_read = 0 and lid = ? and type_code = ?";
    }
}
