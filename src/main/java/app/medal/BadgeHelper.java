/*
 * Turns compact badge descriptor strings into badge images, colors and URIs. A descriptor is split
 * on a regex separator into fields, with trailing empty fields dropped the way Java's String.split
 * does. showBadge needs exactly three numeric fields (type, id, level): it builds an image path
 * from pathPrefix, the id and the level, loads that into one view over a placeholder, and for type
 * 1 shows a level medal in a second view. containsType reads only the second field of each
 * descriptor, and getColorForType and buildUri work from plain numeric codes.
 */
package app.medal;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.main.core.Strings;
import app.main.core.ui.ColorIds;
import res.DrawableIds;
import app.main.core.image.loader.ImageLoader;
import app.main.core.image.loader.ImageLoaderHolder;
import app.main.core.image.loader.ImageRequest;
import app.shared.text.util.StringConcat;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;

public final class BadgeHelper {

    /**
     * Start of every Uri that buildUri returns.
     */
    public static final String urlPrefix = Strings.StringResolver("");

    /**
     * Start of the image path that showBadge builds, before the id and level are appended.
     */
    public static final String pathPrefix = Strings.StringResolver("");

    public static final BadgeHelper INSTANCE = new BadgeHelper();

    /**
     * Indexed by level minus one, so levels 1 through 10 map to the ten medal drawables in order.
     */
    public static final int[] medalIcons = {
            DrawableIds.icon_medal_level1,
            DrawableIds.icon_medal_level2,
            DrawableIds.icon_medal_level3,
            DrawableIds.icon_medal_level4,
            DrawableIds.icon_medal_level5,
            DrawableIds.icon_medal_level6,
            DrawableIds.icon_medal_level7,
            DrawableIds.icon_medal_level8,
            DrawableIds.icon_medal_level9,
            DrawableIds.icon_medal_level10
    };

    @NotNull
    public final Uri buildUri(int type, int item) {
        // Joins the prefix, the type, a separator, the item and a suffix; type 3 with item 7 gives
        // urlPrefix + "3" + separator + "7" + suffix.
        Uri uri = Uri.parse(urlPrefix + type + Strings.StringResolver("") + item + Strings.StringResolver(""));
        return uri;
    }

    public final int getColorForType(int type) {
        int color;
        // Codes 1002, 1004 and 1005 return the same color as any unknown code, while 1000, 1001
        // and 1003 each get their own color.
        switch (type) {
            case 1001:
                color = ColorIds.color_purple_74f;
                break;
            case 1000:
                color = ColorIds.color_red_f59;
                break;
            case 1002:
            case 1004:
            case 1005:
                return ColorIds.color_red_f70;
            case 1003:
                color = ColorIds.color_green_1b7;
                break;
            default:
                color = ColorIds.color_red_f70;
                break;
        }
        return (color);
    }

    public final boolean containsType(int type, @NotNull String[] badgeList) {
        // An empty array returns false; an entry with fewer than two fields throws
        // ArrayIndexOutOfBoundsException, and a non-numeric second field throws
        // NumberFormatException.
        for (String bl : badgeList) {
            if (type == Integer.parseInt(splitFields(bl)[1])) {
                return (true);
            }
        }
        return (false);
    }

    public final void showBadge(@NotNull ImageView targetImg, @NotNull ImageView levelImg, @NotNull String badge) {
        String str = Strings.StringResolver("");
        // Kotlin's Regex.split with limit 0 keeps trailing empty strings, so the block below
        // removes them.
        List<String> array = new Regex(str).split(badge, 0);
        // drop trailing empty fields
        trim: {
            if (!array.isEmpty()) {
                // Walks backward to the last non-empty field; for ["1","5","",""], previous()
                // stops on "5", nextIndex() is 1, and take(2) keeps ["1","5"]. If every field is
                // empty, the loop ends and the block falls through to an empty list.
                ListIterator<String> arrayList = array.listIterator(array.size());
                for (; arrayList.hasPrevious(); ) {
                    if ((arrayList.previous().length() == 0 ? 1 : 0) == 0) {
                        array = CollectionsKt.take(array, arrayList.nextIndex() + 1);
                        break trim;
                    }
                }
            }
            array = EmptyList.INSTANCE;
        }
        Object fields = array.toArray(new String[0]);
        String[] badgeArray = (String[]) fields;
        // Any field count other than three sends the raw badge text to a reporting call and
        // returns, leaving both views unchanged.
        if (badgeArray.length != 3) {
            String message;
            message = StringConcat.join("", new StringBuilder(), badge);
            Object[] args = new Object[0];
            o00O0O0o.OooO00o.OooO00o.OooO0OO.OooO0O0(message, args);
            return;
        }
        // Each field is parsed as an int, so a non-numeric field throws NumberFormatException.
        int type = Integer.parseInt(badgeArray[0]);
        int resId = Integer.parseInt(badgeArray[1]);
        int level = Integer.parseInt(badgeArray[2]);
        StringBuilder sb = new StringBuilder(pathPrefix);
        sb.append(resId);
        sb.append(Strings.StringResolver(""));
        // Only type 0 puts the real level into the path; every other type always uses 1.
        if (type == 0) {
            sb.append(level);
        } else {
            sb.append(1);
        }
        // Type 1 with id 1005 gets a different ending from all other badges.
        if (type == 1 && resId == 1005) {
            sb.append(Strings.StringResolver(""));
        } else {
            sb.append(Strings.StringResolver(""));
        }
        String url = sb.toString();
        Context context = targetImg.getContext();
        ImageRequest load = ((ImageLoader) ImageLoaderHolder.instance).load(context);
        // The placeholder shows until the image at url has loaded.
        load.placeholder = DrawableIds.icon_badge_no_pic;
        load.url = url;
        load.mode = 1;
        if (o00O00o.o0ooOoO.Oooo0.OooO0Oo(url, Strings.StringResolver(""), false, 2)) {
            load.flag = 1;
        }
        load.into(targetImg);
        // For type 1 with level 3, medalIcons[2] is shown and the view becomes VISIBLE; a level
        // above 10 leaves levelImg as it was. Other types set INVISIBLE, which keeps the view's
        // layout space.
        if (type == 1) {
            if (level <= medalIcons.length) {
                levelImg.setVisibility(0);
                levelImg.setImageResource(medalIcons[level - 1]);
            }
        } else {
            levelImg.setVisibility(4);
        }
    }

    @NotNull
    public final String[] splitFields(@NotNull String badge) {
        // Splits and trims the same way as showBadge, but returns however many fields remain
        // without checking the count.
        String str = Strings.StringResolver("");
        List<String> array = new Regex(str).split(badge, 0);
        // drop trailing empty fields
        trim: {
            if (!array.isEmpty()) {
                ListIterator<String> arrayList = array.listIterator(array.size());
                for (; arrayList.hasPrevious(); ) {
                    if ((arrayList.previous().length() == 0 ? 1 : 0) == 0) {
                        array = CollectionsKt.take(array, arrayList.nextIndex() + 1);
                        break trim;
                    }
                }
            }
            array = EmptyList.INSTANCE;
        }
        Object fields = array.toArray(new String[0]);
        return ((String[]) fields);
    }

    @NotNull
    public final String[] splitFieldsOrEmpty(@Nullable String badge) {
        // A null badge yields an empty array rather than an exception.
        return (badge != null ? BadgeHelper.INSTANCE.splitFields(badge) : new String[0]);
    }
}
