package com.norrira.lite.users.model

/**
 * The subscription part of a GooglePayFlowModel: the plan being replaced (old sku and token) and
 * whether the change is an upgrade, a downgrade or a first subscription.
 */
class GooglePaySubscriptionModel {

    var oldSku: String = ""

    var oldPurchaseToken: String = ""

    var action: Action = Action.ForFirst

    val isUpgrade: Boolean
        get() = action == Action.Upgrade

    /**
     * Play's proration mode for the change: an upgrade takes effect at once with the time left
     * credited (1), a downgrade waits for the renewal (4); a first subscription replaces nothing (0).
     */
    val skuReplacementMode: Int
        get() = when (action) {
            Action.Upgrade -> 1
            Action.Downgrade -> 4
            Action.ForFirst -> 0
        }

    enum class Action { ForFirst, Upgrade, Downgrade }

    override fun toString(): String =
        "GooglePaySubscriptionModel(oldSku=$oldSku, oldPurchaseToken=$oldPurchaseToken, action=$action)"
}
