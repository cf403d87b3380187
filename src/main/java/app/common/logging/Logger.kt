package app.common.logging

/** The app's logger under the name some callers import. */
typealias Logger = app.log.Logger
