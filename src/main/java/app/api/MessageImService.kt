/*
 * Declares the chat message endpoints on the chat hosts. Each is a POST whose request body and
 * reply are MessageIM types, so the Retrofit converter in use must handle those messages. They
 * cover sending text, voice and gifts, polling for received messages, ban checks and friend
 * management. Calls that have no useful reply return MessageIM.Empty. The constructor passes 443
 * where the other services here pass -1.
 */
package app.api

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.protobuf.main.MessageIM
import retrofit2.http.Body
import retrofit2.http.POST

class MessageImService : ApiService<MessageImService.MessageImApi>(ServerHosts.chatMsgHosts, 443) {

    override fun getServiceClass(): Class<MessageImApi> = MessageImApi::class.java

    /**
     * Every path starts with a slash, so Retrofit resolves it from the host root and ignores any
     * path segment in the base URL.
     */
    interface MessageImApi {
        @POST("/BanStatus")
        suspend fun checkBanStatus(@Body banStatusIn: MessageIM.BanStatusIn): MessageIM.BanStatusOut

        @POST("/Say")
        suspend fun say(@Body msg: MessageIM.SayRequest): MessageIM.SayReply

        @POST("/Confirm")
        suspend fun confirm(@Body confirmRequest: MessageIM.ConfirmRequest): MessageIM.Empty

        @POST("/FriendUnblock")
        suspend fun unblockFriend(@Body friendUnblockRequest: MessageIM.FriendUnblockRequest): MessageIM.Empty

        @POST("/FriendApply")
        suspend fun applyFriend(@Body friendAddRequest: MessageIM.FriendApplyRequest): MessageIM.Empty

        @POST("/FriendCheck")
        suspend fun checkFriend(@Body friendCheckRequest: MessageIM.FriendCheckRequest): MessageIM.FriendCheckReply

        @POST("/SendGift")
        suspend fun sendGift(@Body sendGiftRequest: MessageIM.SendGiftRequest): MessageIM.SendGiftReply

        @POST("/FriendBlock")
        suspend fun blockFriend(@Body friendBlockRequest: MessageIM.FriendBlockRequest): MessageIM.Empty

        @POST("/FriendAdd")
        suspend fun addFriend(@Body friendAddRequest: MessageIM.FriendAddRequest): MessageIM.FriendAddReply

        @POST("/FriendDelete")
        suspend fun deleteFriend(@Body friendDeleteRequest: MessageIM.FriendDeleteRequest): MessageIM.Empty

        /**
         * The request message is sent as the body, and the reply carries whatever messages the
         * server returns for it.
         */
        @POST("/Receive")
        suspend fun receiveMessages(@Body maxTime: MessageIM.ReceiveRequest): MessageIM.ReceiveReply

        @POST("/SendVoice")
        suspend fun sendVoice(@Body sendVoiceRequest: MessageIM.SendVoiceRequest): MessageIM.SendVoiceReply
    }
}
