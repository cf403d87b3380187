/*
 * Counts down a voice recording for a VoiceRecordView, ticking every 200 ms to refresh the seconds
 * text and amplitude. On expiry it reports finish or cancel to the view's callback based on the
 * view's state, then resets the view.
 */
package com.norrira.lite.chat.ui.view;

import android.os.CountDownTimer;

public final class VoiceRecordTimer extends CountDownTimer {
    public final VoiceRecordView view;

    public VoiceRecordTimer(VoiceRecordView view, long v) {
        super(v, 200L);
        this.view = view;
    }

    @Override  // android.os.CountDownTimer
    public final void onFinish() {
        VoiceRecordView voiceRecordView = this.view;
        if (voiceRecordView.getCurrentState() == voiceRecordView.getStateRecording()) {
            // The length comes from the view's start time, not the timer length, so a start at
            // 1000 and a finish at 61000 gives 60000.
            long recordTime = System.currentTimeMillis() - this.view.getRecordStartTime();
            VoiceRecordView.RecordCallback recordCallback = this.view.getRecordCallback();
            if (recordCallback != null) {
                recordCallback.onRecordFinish(recordTime);
            }
        } else if (this.view.getCurrentState() == this.view.getStateCancel()) {
            VoiceRecordView.RecordCallback recordCallback2 = this.view.getRecordCallback();
            if (recordCallback2 != null) {
                recordCallback2.onRecordCancel();
            }
        }
        // The reset runs even when the state is neither recording nor cancel.
        this.view.reset();
    }

    @Override  // android.os.CountDownTimer
    public final void onTick(long v) {
        // Integer division drops the partial second, so 5999 ms shows 5.
        long v2 = v / 1000L;
        this.view.setCountDownText(v2);
        VoiceRecordView.RecordCallback recordCallback = this.view.getRecordCallback();
        if (recordCallback != null) {
            this.view.setAmplitude(recordCallback.getAmplitude());
        }
    }
}
