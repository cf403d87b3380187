/*
 * Two view ids, each declared by some layout or id resource, or compilation fails.
 */
package resource;

import com.norrira.lite.R;

/**
 * View ids; each field reads the R.id field of the same name.
 */
public final class Ids {
    public static final int image_send = R.id.image_send;
    public static final int msg_edit = R.id.msg_edit;
}
