/*
 * An Application class that adds nothing to BaseApp's behaviour.
 */
package com.norrira.lite.room.app

import com.norrira.lite.android_lib.base.BaseApp

class RoomApp : BaseApp()
