/*
 * Immutable pair of an integer event key and an optional payload.
 */
package util.event

data class FriendEventData(
    val key: Int,
    val data: Any?
)
