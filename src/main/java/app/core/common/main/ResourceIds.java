package app.core.common.main;

import com.norrira.lite.R;

/**
 * View ids; each field reads the R.id field of the same name.
 */
public final class ResourceIds {
    public static final int ivHDPicture = R.id.ivHDPicture;
}
