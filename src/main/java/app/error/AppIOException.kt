/*
 * IOException subtype carrying only a message, with no cause.
 */
package app.error

import java.io.IOException

class AppIOException(msg: String) : IOException(msg)
