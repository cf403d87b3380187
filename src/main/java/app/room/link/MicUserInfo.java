package app.room.link;

import com.norrira.lite.room.model.data_model.RoomUserModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MicUserInfo {
    @Nullable
    public final RoomUserModel user;
    public final int micState;
    public boolean micMuted;

    /**
     * Mask 7 sets every default bit: user null, micState 3, not muted.
     */
    public MicUserInfo() {
        this(null, 0, 7);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserInfo:");
        RoomUserModel roomUserModel = this.user;
        // A null user is appended as "null".
        sb.append(roomUserModel != null ? roomUserModel.toString() : null);
        sb.append(",MicState:");
        sb.append(this.micState);
        sb.append(",MicMuteSound");
        sb.append(this.micMuted);
        return sb.toString();
    }

    public MicUserInfo(@Nullable RoomUserModel roomUserModel, int i, boolean z) {
        this.user = roomUserModel;
        this.micState = i;
        this.micMuted = z;
    }

    // The Kotlin default of the muted flag (false) for callers that pass user and state only
    public MicUserInfo(@Nullable RoomUserModel roomUserModel, int i) {
        this(roomUserModel, i, false);
    }

    // Bits of i2 mark which arguments fall back to their defaults
    public MicUserInfo(RoomUserModel roomUserModel, int i, int i2) {
        this((i2 & 1) != 0 ? null : roomUserModel, (i2 & 2) != 0 ? 3 : i, false);
    }
}
