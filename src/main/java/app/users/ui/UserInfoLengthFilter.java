/*
 * Keeps typed or pasted name text within the activity's maximum name length. Inserts that fit are
 * accepted whole, inserts that partly fit are cut, and the rest are dropped.
 */
package app.users.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.norrira.lite.users.view.act.UserInfoEditActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserInfoLengthFilter implements InputFilter {
    public final UserInfoEditActivity activity;

    public UserInfoLengthFilter(UserInfoEditActivity userInfoEditActivity) {
        this.activity = userInfoEditActivity;
    }

    @Override
    @NotNull
    public CharSequence filter(@Nullable CharSequence charSequence, int start, int end, @Nullable Spanned spanned, int dstart, int dend) {
        CharSequence subSequence;
        int remaining;
        int length;
        // A null destination counts as empty.
        if (spanned != null) {
            length = spanned.length();
        } else {
            length = 0;
        }
        // characters still allowed once the replaced range is freed
        remaining = (activity.getMaxNameLength() - length) + (dend - dstart);
        // Example: max 12, text 10 long, nothing selected, typing one character gives remaining 2,
        // which is at least 1, so the character is kept.
        if (remaining >= end - start) {
            if (charSequence != null) {
                subSequence = charSequence.subSequence(start, end);
                if (subSequence == null) {
                    return "";
                }
                return subSequence;
            }
            return "";

        } else if (remaining <= 0 || charSequence == null || (subSequence = charSequence.subSequence(start, remaining + start)) == null) {
           // Reached when no room is left or the source is null, and the empty result rejects the
           // insert. Otherwise the source is cut to its first remaining characters, so remaining 2
           // of a 5-character paste keeps 2.
           subSequence = "";
            return subSequence;
        } else {
            // subSequence was assigned inside the condition above and holds the trimmed insert.
            return subSequence;
        }
    }
}
