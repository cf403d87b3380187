// Stand-in for AutoSize (me.jessyan:autosize, not served by Maven Central): only the members the
// app calls. It adapts nothing; setLog only records the flag.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean log = true;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }
}
