package app.chat.conversation

import androidx.viewpager.widget.ViewPager
import app.ui3.PageSelectedListener

/**
 * Page listener of the message tabs: a selected page goes to KeyboardHideListener, as the pager's
 * own listener in MessageFragment.setupClicks does (page 1 hides the keyboard).
 */
class MessageTabListener(fragment: MessageFragment) :
    ViewPager.OnPageChangeListener by PageSelectedListener(KeyboardHideListener(fragment))
