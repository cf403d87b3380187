/*
 * Gives the user screens' view ids names in this package. Each field copies the R.id value when
 * the class loads, so it equals the id inflated views carry and works with findViewById and view
 * binding lookups. Renaming an id in layout XML means renaming its field here too, or the R
 * reference stops compiling. Ids need only be unique within the view tree searched, and
 * findViewById returns the first match.
 */
package userres;

import com.norrira.lite.R;

/**
 * View ids; each field reads the R.id field of the same name.
 */
public final class ViewIds {
    /**
     * Only ids declared with @+id in some layout exist in R.id, so each name below has at least
     * one view somewhere carrying it.
     */
    public static final int appBar = R.id.appBar;
    public static final int coordinator = R.id.coordinator;
    public static final int ctbUserInfo = R.id.ctbUserInfo;
    public static final int ctvAdd = R.id.ctvAdd;
    public static final int ctvFollow = R.id.ctvFollow;
    public static final int ctvInRoom = R.id.ctvInRoom;
    public static final int ctvMessage = R.id.ctvMessage;
    public static final int deleteAccount = R.id.deleteAccount;
    public static final int ivAristocracy = R.id.ivAristocracy;
    public static final int ivAvatar = R.id.ivAvatar;
    public static final int ivIconPrettyId = R.id.ivIconPrettyId;
    public static final int ivItemIcon = R.id.ivItemIcon;
    public static final int ivOfficial = R.id.ivOfficial;
    public static final int ivRight = R.id.ivRight;
    public static final int ivRight2 = R.id.ivRight2;
    public static final int ivUserConstellation = R.id.ivUserConstellation;
    public static final int ivUserInfoBg = R.id.ivUserInfoBg;
    public static final int layoutFans = R.id.layoutFans;
    public static final int layoutFollowing = R.id.layoutFollowing;
    public static final int layoutVisitor = R.id.layoutVisitor;
    /**
     * Numbered names such as line1 and line2 or tvRight1 and tvRight2 are separate ids; a lookup
     * with one never finds the view carrying the other.
     */
    public static final int line1 = R.id.line1;
    public static final int line2 = R.id.line2;
    public static final int llBottom = R.id.llBottom;
    public static final int pagerIndicator = R.id.pagerIndicator;
    public static final int rvSettings = R.id.rvSettings;
    public static final int toolbarUserInfo = R.id.toolbarUserInfo;
    public static final int tvEdit = R.id.tvEdit;
    public static final int tvItemTitle = R.id.tvItemTitle;
    public static final int tvRight1 = R.id.tvRight1;
    public static final int tvRight2 = R.id.tvRight2;
    public static final int tvUserAge = R.id.tvUserAge;
    public static final int tvUserConstellation = R.id.tvUserConstellation;
    public static final int tvUserId = R.id.tvUserId;
    public static final int tvUserInfoTagHint = R.id.tvUserInfoTagHint;
    public static final int tvUserJoinedTime = R.id.tvUserJoinedTime;
    public static final int tvUserLanguage = R.id.tvUserLanguage;
    public static final int tvUserLocation = R.id.tvUserLocation;
    public static final int tvUserLv = R.id.tvUserLv;
    public static final int tvUserName = R.id.tvUserName;
    public static final int tvUserNickname = R.id.tvUserNickname;
    public static final int userInfoTag = R.id.userInfoTag;
    /**
     * An id despite sharing its name with a layout in LayoutIds. The two values come from
     * different R classes and cannot be swapped, so passing the layout value to findViewById finds
     * nothing.
     */
    public static final int users_layout_user_info_header = R.id.users_layout_user_info_header;
    public static final int vRedPoint = R.id.vRedPoint;
    public static final int vSpace = R.id.vSpace;
    public static final int v_line = R.id.v_line;
    public static final int vpUserProfile = R.id.vpUserProfile;
}
