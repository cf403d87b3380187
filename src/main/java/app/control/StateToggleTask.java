/*
 * Runnable that logs a captured flag and hands its inverse to the repository's controller.
 */
package app.control;

import app.logging.AppLog;

public final class StateToggleTask implements Runnable {
    public final MagicCardRepository manager;
    public final boolean enabled;

    public StateToggleTask(MagicCardRepository magicCardRepository, boolean enabled) {
        this.manager = magicCardRepository;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean state = enabled;
        AppLog.log(3, "====== 耳机状态 耳机状态" + state);
        // Inverted: a captured true becomes setEnabled(false), and false becomes setEnabled(true).
        manager.controller.setEnabled(!state);
    }
}
