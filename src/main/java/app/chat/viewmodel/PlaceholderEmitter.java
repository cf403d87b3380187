/*
 * Declares an empty final subclass of ViewModel2 that adds no members.
 */
package app.chat.viewmodel;

import app.common.livedata.ViewModel2;

public final class PlaceholderEmitter extends ViewModel2 {
}
