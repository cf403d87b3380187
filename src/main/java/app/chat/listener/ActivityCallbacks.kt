package app.chat.listener

import com.norrira.lite.users.view.act.StickyCardActivity

/**
 * Written from its caller (StickyCardActivity.initAdapter): the screen a TopCardAdapter reports
 * back to. It only holds the activity; nothing else of it is known from the code.
 */
class ActivityCallbacks(val activity: StickyCardActivity)
