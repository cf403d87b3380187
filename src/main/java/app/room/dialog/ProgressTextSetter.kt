/*
 * Writes an integer into the gift send dialog's gift count text.
 */
package app.room.dialog

class ProgressTextSetter(val dialog: GiftSendDialog) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        dialog.giftNumView.text = value.toString()
    }
}
