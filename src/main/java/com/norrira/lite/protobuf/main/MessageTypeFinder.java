/*
 * Fetches a MessageIM message type by position. An index out of range throws.
 */
package com.norrira.lite.protobuf.main;

public final class MessageTypeFinder {
    public static Object getMessageType(int index) {
        return MessageIM.getDescriptor().getMessageTypes().get(index);
    }
}
