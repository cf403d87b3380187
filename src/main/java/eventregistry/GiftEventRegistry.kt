/*
 * One eager instance, reached through getInstance; listeners starts null, and HashMap does no
 * locking of its own, hence the class-level lock that callers take.
 */
package eventregistry

import giftevent.GiftEventListener

/**
 * Written from its caller (Cocos2dxBaseActivity): the one process-wide map of gift event
 * listeners, keyed by name; callers lock on the class while they change it.
 */
class GiftEventRegistry {
    @JvmField
    var listeners: HashMap<String, GiftEventListener>? = null

    companion object {
        private val instance = GiftEventRegistry()

        @JvmStatic
        fun getInstance(): GiftEventRegistry = instance
    }
}
