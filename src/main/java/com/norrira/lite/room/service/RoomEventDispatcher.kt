/*
 * Logs each room error it receives and turns its numeric type into at most one follow-up action,
 * mostly a post on an event bus. dispatchEvent tests type against fixed values in sequence: the
 * first group posts to LiveEventBusHelper channels in the "room" group and returns at once, a
 * second group posts to LiveEventBus keys spelled "room" plus a number, and types 1025 and 1024
 * instead update RoomStateService or launch a coroutine. logTag is read only to pick the logger.
 */
package com.norrira.lite.room.service

import com.jeremyliao.liveeventbus.LiveEventBus
import app.rank.ui.LiveEventBusHelper
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.log.Logger
import app.room.link.LuckyNumberFailContinuation

/** Logs a room error and forwards it to the matching event-bus channel. */
class RoomEventDispatcher(@JvmField val logTag: String) {
    /**
     * The order of the checks matters because the first group returns as soon as it matches, so a
     * type handled there never reaches the later checks. A type that matches nothing is only
     * logged.
     */
    fun dispatchEvent(str: Serializable?, code: Int, type: Int) {
        // The first placeholder receives code and the second receives str, so str is logged even
        // when it is null.
        Logger.forTag(logTag).error("error type = %s + msg = %s", Integer.valueOf(code), str)
        // Posts 1 to stepCount on the shared RoomStateService singleton and skips every event-bus
        // post.
        if (type == 1025) {
            RoomStateService.getInstance().stepCount.postValue(1)
            return
        }
        if (type == 1011) {
            LiveEventBusHelper.getEvent("room", "20", "get(\"room\$key\")").post(false)
            return
        }
        if (type == 1051) {
            LiveEventBusHelper.getEvent("room", "20", "get(\"room\$key\")").post(true)
            return
        }
        if (type == 1016) {
            LiveEventBusHelper.getEvent("room", "6", "get(\"room\$key\")").post(Unit)
            return
        }
        // Type 1008 is the one case that also looks at code. With code 10018 the value 10018 goes
        // to channel "30". With any other code, such as 500, that code goes to channel "23".
        if (type == 1008) {
            if (code == 10018) {
                LiveEventBusHelper.getEvent("room", "30", "get(\"room\$key\")").post(Integer.valueOf(code))
                return
            } else {
                LiveEventBusHelper.getEvent("room", "23", "get(\"room\$key\")").post(Integer.valueOf(code))
                return
            }
        }
        if (type == 1046) {
            LiveEventBusHelper.getEvent("room", "5", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1009) {
            LiveEventBusHelper.getEvent("room", "22", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1032) {
            LiveEventBusHelper.getEvent("room", "48", "get(\"room\$key\")").post(Unit)
            return
        }
        // Types 1033 and 1012 share channel "49".
        if (type == 1033 || type == 1012) {
            LiveEventBusHelper.getEvent("room", "49", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1044) {
            LiveEventBusHelper.getEvent("room", "50", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1006) {
            LiveEventBusHelper.getEvent("room", "51", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1040) {
            LiveEventBusHelper.getEvent("room", "52", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1022) {
            LiveEventBusHelper.getEvent("room", "53", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1003) {
            LiveEventBusHelper.getEvent("room", "55", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1018) {
            LiveEventBusHelper.getEvent("room", "56", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1029) {
            LiveEventBusHelper.getEvent("room", "57", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1020) {
            LiveEventBusHelper.getEvent("room", "61", "get(\"room\$key\")").post(Unit)
            return
        }
        if (type == 1021) {
            LiveEventBusHelper.getEvent("room", "62", "get(\"room\$key\")").post(Unit)
            return
        }
        // From here on, the branches do not return. A matching type falls through to the 1024 and
        // 1055 checks below, but none of the values in this chain equals either of those, so only
        // one post happens.
        if (type == 1005 || type == 1046 || type == 10041) {
            LiveEventBus.get<Any>("room10041").post(Unit);
        } else if (type == 1035) {
            // Type 1035 is the only branch in this chain that forwards the message itself, which
            // may be null, instead of Unit.
            LiveEventBus.get<Any>("room1035").post(str);
        } else if (type == 1001) {
            LiveEventBus.get<Any>("room1001").post(Unit);
        } else if (type == 1004) {
            LiveEventBus.get<Any>("room1004").post(Unit);
        } else if (type == 1007) {
            LiveEventBus.get<Any>("room1007").post(Unit);
        } else if (type == 1010) {
            LiveEventBus.get<Any>("room1010").post(Unit);
        } else if (type == 1013) {
            LiveEventBus.get<Any>("room1013").post(Unit);
        } else if (type == 1014) {
            LiveEventBus.get<Any>("room1014").post(Unit);
        } else if (type == 1015) {
            LiveEventBus.get<Any>("room1015").post(Unit);
        } else if (type == 1016) {
            LiveEventBus.get<Any>("room1016").post(Unit);
        } else if (type == 1017) {
            LiveEventBus.get<Any>("room1017").post(Unit);
        } else if (type == 1019) {
            LiveEventBus.get<Any>("room1019").post(Unit);
        } else if (type == 1026) {
            LiveEventBus.get<Any>("room1026").post(Unit);
        } else if (type == 1030) {
            LiveEventBus.get<Any>("room1030").post(Unit);
        } else if (type == 1031) {
            LiveEventBus.get<Any>("room1031").post(Unit);
        } else if (type == 1037) {
            LiveEventBus.get<Any>("room1037").post(Unit);
        } else if (type == 1038) {
            LiveEventBus.get<Any>("room1038").post(Unit);
        } else if (type == 1042) {
            LiveEventBus.get<Any>("room1042").post(Unit);
        } else if (type == 1051) {
            LiveEventBus.get<Any>("room1051").post(Unit);
        }
        if (type == 1024) {
            // Each call creates a new MainScope and launches LuckyNumberFailContinuation on the
            // main dispatcher, so the call returns before that block runs.
            MainScope().launch(Dispatchers.Main, block = LuckyNumberFailContinuation(null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit);
            return;
        }
        // Type 1055 is checked last and posts Unit to channel "67".
        if (type == 1055) {
            LiveEventBusHelper.getEvent("room", "67", "get(\"room\$key\")").post(Unit);
        }
    }
}
