package app.account.request;

import app.common.livedata.ViewModel2;

/**
 * Adds no members; all behaviour comes from ViewModel2.
 */
public final class EmptyApiBaseStub extends ViewModel2 {
}
