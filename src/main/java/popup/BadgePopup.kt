package popup

/**
 * The badge popup BadgeActivity keeps a reference to (badgePopup); nothing in the tree shows or
 * builds it yet, so it has no members.
 */
class BadgePopup
