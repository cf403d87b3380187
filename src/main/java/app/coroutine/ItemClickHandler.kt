/*
 * Casts its owner to a different type in each callback, so an instance works only through the
 * callback that matches its owner. The kind value picks the click behaviour: 1 re-tags the current
 * room through a coroutine request whose outcome lands in a StateLiveData, and any other value
 * handles store products. The refresh callback sends a room-service packet, and apply closes a
 * Room database and returns null.
 */
package app.coroutine

import android.view.View
import androidx.arch.core.util.Function
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AppServices
import app.base.util.FormatUtils
import app.base2.StateLiveData
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.protocol.YlPacketCodec as PacketCodec
import app.res4.StringResources
import app.room.dialog.OnlineListDialog
import app.room.request.RoomIntCoroutine
import app.room.request.StringErrorLambda
import app.room.request.StringResultLambda
import app.room.setting.RetagResultHandler
import app.users.ui.StoreCrystalExchangeAction as ExchangeConfirmAction
import app.common.livedata.launchRequest
import app.ui3.ResourceUtils
import androidx.room.RoomDatabase as DatabaseHandle
import com.norrira.lite.room.model.RoomTag
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomReTagActivity
import com.norrira.lite.users.model.StoreCrystalProductModel
import com.norrira.lite.users.view.act.StoreActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class ItemClickHandler constructor(val owner:Any, val kind:Int) : Function<Any?,Any?>,ItemClickListener,SwipeRefreshLayout.OnRefreshListener{

    override fun apply(t: Any?): Any?{
       (owner as DatabaseHandle).close()
        return null
    }

    override fun onItemClick(itemAdapter: ItemAdapter<*, *>, view: View, position: Int) {
        when(kind){
            1-> {
                owner as RoomReTagActivity
                // Nothing happens while no room id is set.
                RoomStateService.getInstance().roomIdLiveData().value?.let{ roomId ->
                    val tag = owner.baseAdapter.data[position] as RoomTag
                    val viewModel = owner.viewModel
                    // Throws NullPointerException when the tag has no id.
                    val tagId: Int = tag.tagId!!
                    val result = StateLiveData<String>()
                    // The success lambda and the error lambda both write into the same result, so
                    // one observer sees either outcome.
                    viewModel.launchRequest(StringResultLambda(result, null), StringErrorLambda(result, null),
                        { RoomIntCoroutine(viewModel, roomId, tagId)() })
                    // Each click adds a new forever observer to its own result, independent of any
                    // lifecycle.
                    result.observeForever(RetagResultHandler(tag, owner)::invoke)
                }
            }
            else->{
                owner as StoreActivity
                val product = itemAdapter.getItem(position)
                // Only crystal products with waresId 3 are handled; other items are ignored.
                if(product is StoreCrystalProductModel){
                    if(product.waresId == 3){
                        AppServices.accountService.getLoginLiveData().value?.let{
                            // The confirm dialog appears when vip is 0 or below or vipLevel is 1
                            // or below. For example, vip 1 with vipLevel 1 gets the dialog, and
                            // vip 1 with vipLevel 3 gets the toast.
                            if(it.vip<=0||it.vipLevel<=1){
                                TextDialog(owner)
                                    .apply{
                                    setContentText(FormatUtils.replaceMask(ResourceUtils.getString2(StringResources.store_exchange_aristocracy), product.price.toString()))
                                    applyLayoutStyle()
                                    setConfirmButton(callback = ExchangeConfirmAction(owner, product))
                                    setRefuseButton()
                                }
                                    .show()
                            }else{
                                ToastUtils.show(StringResources.crystal_exchange_aristocracy_higher)
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onRefresh() {
        owner as OnlineListDialog
        val service = RoomServiceHolder.service
        if(service != null){
            service.send(PacketCodec.packMessage(10054,""))
        }
        // This is set even when no service exists and nothing was sent.
        owner.canRefresh = true
    }
}
