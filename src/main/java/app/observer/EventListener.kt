package app.observer

/**
 * A click action held as a value: what a dialog button runs with the clicked view.
 */
interface EventListener<T> : (T) -> Unit
