/*
 * Declares an empty final subclass of ViewModel2 that adds no members.
 */
package app.room.request;

import app.common.livedata.ViewModel2;

public final class RedPacketBaseTask extends ViewModel2 {
}
