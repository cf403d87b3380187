/*
 * Pairs a product sku with its currency; both default to empty strings.
 */
package com.norrira.lite.users.model

class RechargeCoinWeedOutModel {

    var currency = ""
    var sku = ""

}
