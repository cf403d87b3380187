/*
 * Shares one static, possibly null RoomSocketManager across the whole process.
 */
package com.norrira.lite.room.service;

import app.room.link.RoomSocketManager;

import org.jetbrains.annotations.Nullable;

public final class RoomServiceHolder {
    @Nullable
    public static RoomSocketManager service;
}
