package app.util2

/** A lazily computed value: Kotlin's Lazy. */
typealias LazyValue<T> = Lazy<T>
