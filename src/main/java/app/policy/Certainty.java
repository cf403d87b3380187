/*
 * Four certainty values whose ordinals follow declaration order, which puts UNKNOWN second.
 */
package app.policy;

public enum Certainty {
    ALWAYS,

    UNKNOWN,

    MAYBE,

    NEVER

}
