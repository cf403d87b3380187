package app.observer

// Names under which screens observe the shared observers; each names the same kinds and targets
// as the observer it stands for.

/** 0 DeleteAccountSubmitActivity, 1 MessageFragment, 3 RoomUserInfoDialog, 5 RechargeActivity, 6 UserInfoActivity, 7 WalletFragment. */
typealias SwitchObserver6 = CoinObserver

/** 8: the crystal products of StoreActivity. */
typealias StoreDataObserver = ObserverDispatcher2

/** 8: the pin-on-top cards of StickyCardActivity. */
typealias StickyObserver = AnimatorUpdateListener

/** 7: the friend-add reply on UserInfoActivity. */
typealias FriendAddObserver = ChangeHandler
