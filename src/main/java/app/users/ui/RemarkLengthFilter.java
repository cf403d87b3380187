/*
 * Caps the remark at the activity's maximum length by trimming each insert to the room left.
 */
package app.users.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.norrira.lite.users.view.act.EditRemarkActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemarkLengthFilter implements InputFilter {
    public final EditRemarkActivity activity;

    public RemarkLengthFilter(EditRemarkActivity editRemarkActivity) {
        this.activity = editRemarkActivity;
    }

    @Override
    @NotNull
    public CharSequence filter(@Nullable CharSequence charSequence, int start, int end, @Nullable Spanned spanned, int dstart, int dend) {
        int remaining;
        // A null destination counts as empty.
        int length = spanned == null ? 0 : spanned.length();
        int insertLength = end - start;
        int replacedLength = dend - dstart;
        // characters still allowed once the replaced range is freed
        remaining = activity.getMaxLength() - length + replacedLength;
        // Example: max 10, text 8 long, with a 3-character selection replaced by a 5-character
        // paste, gives remaining 10-8+3=5, so the whole paste is kept.
        if (remaining >= insertLength) {
            if (charSequence == null) {
                return "";
            }
            charSequence = charSequence.subSequence(start, end);
            if (charSequence == null) {
                return "";
            }
        } else if (remaining <= 0 || charSequence == null) {
            // No room is left, or there is no source, so the empty result rejects the insert.
            charSequence = "";
            return charSequence;
        } else {
            // Only part fits. Example: with remaining 2 and a 5-character insert, only source
            // characters start to start+2 are kept.
            charSequence = charSequence.subSequence(start, remaining + start);
            if (charSequence == null) {
                return "";
            }
            return charSequence;
        }
        return charSequence;
    }
}
