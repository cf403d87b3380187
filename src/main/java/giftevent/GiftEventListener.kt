package giftevent

import com.app.base.base.activity.Cocos2dxBaseActivity

/**
 * Written from its caller (Cocos2dxBaseActivity): the gift animation engine's listener for the
 * activity that shows the gifts, registered in GiftEventRegistry while that activity lives.
 */
class GiftEventListener(val activity: Cocos2dxBaseActivity)
