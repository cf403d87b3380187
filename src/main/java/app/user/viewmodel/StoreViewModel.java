package app.user.viewmodel;

import app.common.livedata.ViewModel2;

/**
 * Adds nothing of its own; all behaviour comes from ViewModel2 (written from its callers, which
 * only obtain it through ViewModelProvider and launch requests on it).
 */
public final class StoreViewModel extends ViewModel2 {
}
