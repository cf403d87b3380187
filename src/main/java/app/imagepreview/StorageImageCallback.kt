/*
 * Shows the given message string as a short toast.
 */
package app.imagepreview

import app.common.toast.ToastUtils

val StorageImageCallback: Function1<String, Unit> = { storageImageAboveQ: String ->
    ToastUtils.showShort(storageImageAboveQ)
}
