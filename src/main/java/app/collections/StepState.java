/*
 * Four states that a stepwise process can report, with ordinals that follow declaration order.
 */
package app.collections;

public enum  StepState {
    Ready,
    NotReady,
    Done,
    Failed
}
