/*
 * Holds a user id with friend, verify and block flags, all false by default.
 */
package app.friends

data class FriendCheckModel(
    val isFriend: Boolean = false,
    val isVerify: Boolean = false,
    val userId: String? = null,
    val isBlock: Boolean = false,
    val isHeBlock: Boolean = false
)
