/*
 * Resolves service implementations by route path through RouteNavigator and keeps them as shared
 * singletons. The account, user, main and room services are looked up when the object is first
 * initialized. The chat service is looked up on the first read of chatService, and that same
 * instance is returned afterwards.
 */
package app.account

import com.norrira.lite.app_base.arouter.ChatService
import com.norrira.lite.app_base.arouter.IAccountService
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.arouter.RoomService
import com.norrira.lite.app_base.arouter.UserService

object AppServices {

    val accountService: IAccountService =
        RouteNavigator.openRoute(null, "/account/account_service") as IAccountService

    private val chatServiceLazy : Lazy<ChatService> = lazy {
        RouteNavigator.openRoute(null, "/chat/chat_service") as ChatService
    }

    val userService : UserService =
        RouteNavigator.openRoute(null, "/users/user_service") as UserService

    val mainService : MainService =
        RouteNavigator.openRoute(null, "/main/main_service") as MainService

    val roomService : RoomService =
        RouteNavigator.openRoute(null, "/room/room_service") as RoomService

    val chatService : ChatService
        get() = chatServiceLazy.value
}
