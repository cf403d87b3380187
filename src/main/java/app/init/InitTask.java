package app.init;

import app.base.ServiceBase;

import kotlin.ResultKt;
import kotlin.Unit;

public final class InitTask extends ServiceBase {
    @Override
    public final void run() {
        try {
            // Reading the field forces the static initializer of InitConstants to run.
            int token = InitConstants.initToken;
            Unit unit = Unit.INSTANCE;
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }
}
