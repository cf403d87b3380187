package chatres;

/**
 * Resource ids grouped by kind as their callers read them; each field reads the R field of the same
 * name (an image that stands only as a mipmap reads R.mipmap).
 */
public final class R {

    public static final class string {
        public static final int chat_no_in_room = com.norrira.lite.R.string.chat_no_in_room;
    }
}
