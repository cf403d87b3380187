/*
 * A compile-time constant, so Java callers see it as a static final String. Bus observers can
 * compare against it or just check that it is non-empty.
 */
package signal

/**
 * Missing from the first commit; written from its callers. SwitchObserver5 posts VALUE on bus "1"
 * once a new password is saved, and AccountManagementActivity, observing that bus as a String,
 * closes on any non-empty value: VALUE is a non-empty marker string that carries nothing else.
 */
object EmptyEvent {
    const val VALUE = "EmptyEvent"
}
