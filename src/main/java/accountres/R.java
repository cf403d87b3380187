package accountres;

/**
 * Resource ids grouped by kind as their callers read them; each field reads the R field of the same
 * name (an image that stands only as a mipmap reads R.mipmap).
 */
public final class R {

    public static final class drawable {
        public static final int account_icon_facebook = com.norrira.lite.R.mipmap.account_icon_facebook;
        public static final int account_icon_facebook_active = com.norrira.lite.R.mipmap.account_icon_facebook_active;
        public static final int account_icon_phone = com.norrira.lite.R.mipmap.account_icon_phone;
        public static final int account_icon_phone_active = com.norrira.lite.R.mipmap.account_icon_phone_active;
    }
}
