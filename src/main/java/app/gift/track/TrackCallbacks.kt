/*
 * Gathers four unrelated callbacks in one class, each of which casts the shared target to the type
 * it expects before acting on it. The value callback trims the picture picker's image list so that
 * it starts at the preselected image. The item click opens a gift dialog for a profile page. The
 * refresh listener loads older system messages. The billing listener turns purchase updates into
 * numbered status events on the repository's live data.
 */
package app.gift.track

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AppServices
import app.base.util.FormatUtils
import app.billing.PurchaseRepository
import app.billing.PurchaseWrapper
import app.callback.ValueCallback2
import app.chat.conversation.SystemMessageFragment
import app.chat.conversation.loadOlderMessages
import app.common.dialog.TextDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.holder2.ImageLoader
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.selectpicture.model.MediaSelection
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.users.fragment.SendGiftClickHandler
import app.users.fragment.UserInfoFragment
import app.friends.EmptyPayload
import kotlin.Pair as StatusEvent
import app.gallery.util.ImageFolderFilter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.app.selectPicture.activity.ShowImagesSelectActivity
import com.app.selectPicture.model.ImageModel
import com.norrira.lite.app_base.model.GiftConfigModel
import com.norrira.lite.users.model.SimpleGift

/**
 * Each instance is useful for only one role: calling a callback whose target is of another type
 * throws ClassCastException at the cast.
 */
class TrackCallbacks(@JvmField val target: Any) :
    ValueCallback2<Any>,
    SwipeRefreshLayout.OnRefreshListener,
    com.android.billingclient.api.PurchasesUpdatedListener,
    ItemClickListener {

    override fun onValue(result: Any) {
        val activity = target as ShowImagesSelectActivity
        val data = result as MediaSelection
        // Reads the image the picker was opened with. The lookups below dereference it with !!, so
        // the intent must carry it.
        val defaultModel = activity.intent.getParcelableExtra<ImageModel>("data")

        val list = activity.images
        list.clear()

        val filtered = ImageFolderFilter.filterByFolder(
            activity.currentImageFile,
            data.images
        )
        list.addAll(filtered as ArrayList<ImageModel>)

        // Stays -1 when no image matches. If several match, the last matching index is kept.
        var defValueIndex = -1
        for (i in list.indices) {
            val item = list[i]
            if (defaultModel!!.id == item.id) {
                defValueIndex = i
            }
        }

        // Drop the images in front of the preselected one
        while (defValueIndex > 0 && list.isNotEmpty()) {
            val last: ImageModel = list[0]
            if (defaultModel!!.id == last.id) {
                break
            }
            list.remove(last)
        }

        if (list.isNotEmpty()) {
            // With the camera entry in use, the current index is shifted back by one before the
            // adapter is refreshed at that position.
            if (activity.takePhoto) {
                activity.fileIndex--
            }
            activity.updateSelectedCount()
            activity.imageAdapter.items = list
            activity.imageAdapter.notifyItemChanged(activity.fileIndex)
            activity.setCurrentPosition(activity.fileIndex)
        }
    }

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val fragment = target as UserInfoFragment
        val `object` = adapter.getItem(position)
        if (`object` is SimpleGift) {
            val gift = `object`
            // The dialog and its header view are built on the first click and cached on the
            // fragment, so later clicks reuse the same views. If the fragment has no context yet,
            // nothing is built and the !! reads below fail.
            var dialog = fragment.dialog
            if (dialog == null) {
                val context = fragment.context
                if (context != null) {
                    dialog = TextDialog(context)
                    dialog.setTitleRes(StringResources.UserInfo_Dialog_title)
                    val view = LayoutInflater.from(context).inflate(
                        LayoutIds.users_dialog_track_send_gift,
                        null,
                        false
                    )
                    dialog.setCustomView(view)
                    dialog.applyLayoutStyle()
                    ViewUtils.setVisible(dialog.closeButton)
                    fragment.dialog = dialog
                    fragment.headerView = view
                }
            }
            val headerView = fragment.headerView!!
            val dialog2 = fragment.dialog!!
            val ivTrackSendGift: ImageView = headerView.findViewById(ResourceIds.ivTrackSendGift)
            ImageLoader.load(gift.imageUrl, ivTrackSendGift, DrawableIds.icon_gift_default)
            val tvTrackGiftPrice: TextView = headerView.findViewById(ResourceIds.tvTrackGiftPrice)
            val tvTrackSold: TextView = headerView.findViewById(ResourceIds.tvTrackSold)
            // A gift is offered only when its state is 1 and its region is 0 or equals the
            // account's region. Otherwise the price is hidden, the sold label is shown and the
            // send button is removed.
            if (gift.state == 1 && (AppServices.accountService.getRegion() == gift.region || gift.region == 0)) {
                // The price is shown with thousands grouping through FormatUtils.formatThousands.
                tvTrackGiftPrice.text = FormatUtils.formatThousands(gift.price)
                ViewUtils.setVisible(tvTrackGiftPrice)
                ViewUtils.setGone(tvTrackSold)
                val propType = gift.propType
                // Coin and crystal prices get their own color and leading icon. Other prop types
                // keep whatever the reused text view last showed.
                if (propType == GiftConfigModel.PROP_TYPE_COIN) {
                    tvTrackGiftPrice.setTextColor(ResourceUtils.getColor2(ColorRes.color_gold_fb2))
                    tvTrackGiftPrice.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtils.getDrawable2(DrawableIds.base_icon_coin_s),
                        null,
                        null,
                        null
                    )
                } else if (gift.propType == GiftConfigModel.PROP_TYPE_CRYSTAL) {
                    tvTrackGiftPrice.setTextColor(ResourceUtils.getColor2(ColorRes.color_blue_0af))
                    tvTrackGiftPrice.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtils.getDrawable2(DrawableIds.base_icon_crystal),
                        null,
                        null,
                        null
                    )
                }
                // The dialog's refuse button serves as the send action and hands the fragment and
                // gift to SendGiftClickHandler.
                dialog2.setRefuseButton(
                    ResourceUtils.getString2(StringResources.UserInfo_Dialog_send),
                    callback = SendGiftClickHandler(fragment, gift)
                )
            } else {
                ViewUtils.setGone(tvTrackGiftPrice)
                ViewUtils.setVisible(tvTrackSold)
                ViewUtils.setGone(dialog2.refuseButton)
            }
            dialog2.show()
        }
    }

    override fun onRefresh() {
        val fragment = target as SystemMessageFragment
        // The value passed on is the current number of loaded messages, or 0 when the list is
        // empty, wrapped in an IntRef for loadOlderMessages.
        var firstMessageId = 0
        if (fragment.messages.size > 0) {
            firstMessageId = fragment.messages.size
        }
        // Runs in GlobalScope, so the load is not tied to the fragment's lifecycle.
        GlobalScope.launch { fragment.loadOlderMessages(kotlin.jvm.internal.Ref.IntRef().apply { element = firstMessageId }) }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val repo = target as PurchaseRepository
        // Debug trace of the billing update
        "GoogleBilling purchasesUpdatedListener \n result =  $billingResult, \npurchases = $list"
        // Status codes posted as the pair's first value are 5 for a purchase result, 2 for a user
        // cancel, and 3 for a failure or an already owned item.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> if (list != null && list.isNotEmpty()) {
                list.forEachIndexed { index, purchase ->
                    val accountAndProfileId = purchase.accountIdentifiers
                    val accountId = accountAndProfileId?.obfuscatedAccountId ?: "unknown"
                    val accountAndProfileId2 = purchase.accountIdentifiers
                    val profileId = accountAndProfileId2?.obfuscatedProfileId ?: "obfuscatedProfileId"
                    // Only the purchase's first sku is looked up, and it maps to the product entry
                    // kept by the repository.
                    val sku = repo.productMap[purchase.skus[0]]
                    // Debug trace of the single purchase
                    "GoogleBilling purchasesUpdatedListener \n index = $index, payType = $sku, accountId = $accountId, obfuscatedProfileId = $profileId\n purchase = $purchase, purchase.purchaseState = ${purchase.purchaseState}"
                    // Purchases that are not in the PURCHASED state, or whose sku has no entry in
                    // the map, post nothing. One event is posted per qualifying purchase.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && sku != null) {
                        repo.resultLiveData.postValue(
                            StatusEvent(
                                5,
                                PurchaseWrapper(purchase, sku, false)
                            )
                        )
                    }
                }
            } else {
                // An OK result with a null or empty list still posts status 5, but with
                // EmptyPayload in place of a purchase.
                repo.resultLiveData.postValue(StatusEvent(5, EmptyPayload))
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> repo.resultLiveData.postValue(
                StatusEvent(
                    2,
                    EmptyPayload
                )
            )

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // The raw BillingResult is posted first, then purchases are queried again on the
                // IO dispatcher using the block that repo.queryPurchasesAgain() returns.
                repo.resultLiveData.postValue(StatusEvent(3, billingResult))
                GlobalScope.launch(Dispatchers.IO, block = repo.queryPurchasesAgain())
            }

            else -> repo.resultLiveData.postValue(StatusEvent(3, billingResult))
        }
    }
}
