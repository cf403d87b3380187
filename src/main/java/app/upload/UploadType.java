package app.upload;

/**
 * Enum representing the category of file upload.
 */
public enum UploadType {
    USER_AVATAR(1),
    USER_CHAT_VOICE(2),
    ROOM_COVER(3),
    ROOM_CHAT_IMG(4),
    REPORT_USER_ROOM(5),
    /**
     * Codes are explicit and skip 6, so never derive them from ordinal().
     */
    USER_BACKGROUND(7);

    public final int code;

    UploadType(int code) {
        this.code = code;
    }
}
