/*
 * Supplies a new VoiceRecordTimer for the bound VoiceRecordView on each call, reading the view's
 * maxRecordDuration at that moment.
 */
package app.chat.listeners

import com.norrira.lite.chat.ui.view.VoiceRecordTimer
import com.norrira.lite.chat.ui.view.VoiceRecordView

class VoiceRecordFactory(
    private val view: VoiceRecordView
) : () -> VoiceRecordTimer {

    override fun invoke(): VoiceRecordTimer {
        return VoiceRecordTimer(view, view.maxRecordDuration)
    }
}
