/*
 * Maps each ErrorModel to one ErrorCode entity, keeping the input order; an empty list yields an
 * empty list.
 */
package converter

import com.norrira.lite.app_base.model.ErrorModel
import com.norrira.lite.app_base.storage.db.entities.ErrorCode
import com.norrira.lite.app_base.storage.db.entities.Translation

object ErrorCodeConverter {

    /**
     * ErrorModel 记录转 ErrorCode 记录
     */
    fun toErrorCodes(list: MutableList<ErrorModel>): ArrayList<ErrorCode> {
        //错误类型
        val errorCodes = ArrayList<ErrorCode>(list.size)
        for (item in list) {
            // Messages reach Translation by position, so the order En, Ar, Tr, In, Pt, Es, Hi, Ur
            // must match its constructor's parameter order.
            val code = item.code
            //错误类型翻译
            val translation = Translation(

                item.msgEn,
                item.msgAr,
                item.msgTr,
                item.msgIn,
                item.msgPt,
                item.msgEs,
                item.msgHi,
                item.msgUr
            )

            val scope = item.scope
            val errorCode = ErrorCode(code, translation, scope)
            errorCodes.add(errorCode)
        }

        return errorCodes
    }
}
