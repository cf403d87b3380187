/*
 * Two layout ids; each must exist among the app's layouts for this class to compile.
 */
package resource;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class Layouts {
    public static final int chat_feed_back_item = R.layout.chat_feed_back_item;
    public static final int chat_norrira_team_item = R.layout.chat_norrira_team_item;
}
