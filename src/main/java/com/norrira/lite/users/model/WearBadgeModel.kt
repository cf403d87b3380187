package com.norrira.lite.users.model

/** The worn-badge list's item under the name the wear-badge screen's observer gives it. */
typealias WearBadgeModel = WornBadgeModel
