/*
 * Source-retained IntDef annotation that limits an Int field, parameter or return value to one of
 * eight notification type codes. The codes run consecutively from 2000 to 2007, and lint checks
 * uses of the annotation against exactly this set.
 */
package com.app.base.model

import androidx.annotation.IntDef
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@IntDef(
        NotificationType.PRIVATECHAT,
        NotificationType.SYSTEM_MESSAGE,
        NotificationType.ACTIVITY_MESSAGE,
        NotificationType.FRIEND_REQUEST,
        NotificationType.APPLICATION_NOTICE,
        NotificationType.NORRIRA_TEAM_MESSAGE,
        NotificationType.NORRIRA_SERVICE,
        NotificationType.NORRIRA_UPGRADE)
/**
 * With SOURCE retention nothing of the annotation survives compilation, so the check happens only
 * at build time.
 */
@Retention(RetentionPolicy.SOURCE)
annotation class NotificationType {
    companion object {
        const val  PRIVATECHAT = 2000
        const val  SYSTEM_MESSAGE = 2001
        const val ACTIVITY_MESSAGE = 2002
        const val  FRIEND_REQUEST = 2003
        const val  APPLICATION_NOTICE = 2004
        const val  NORRIRA_TEAM_MESSAGE = 2005
        const val  NORRIRA_SERVICE = 2006
        const val  NORRIRA_UPGRADE = 2007
    }
}
