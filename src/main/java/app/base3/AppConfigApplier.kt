/*
 * Applies a server config response: it records the keys version, stores an optional URL, refreshes
 * device info and sets a clock offset for span encoding. When `upt` is set, it also decrypts a
 * Base64 AES/CBC payload into a key model and re-encrypts each field into `KeyConfig`. The IV
 * comes from `CipherIvHolder`, and the key comes from `CipherUtil.buildKey` over `config.bf`. The
 * keys version stored here is what `initAppSuspend` sends on the next request.
 */
package app.base3

import android.util.Base64
import app.common.util.encrypt
import app.common.util.CipherUtil
import app.gift.DeviceInfo
import app.keys.AppPrefs
import app.keys.KeyConfig
import app.log.LogConfig
import app.log.Logger
import app.shared.GlobalStore
import com.common.support.apm.xlog.SpanBatchEncoder
import com.common.support.encryption.YlEncryption
import com.norrira.lite.app_base.model.AppConfigModel
import com.norrira.lite.app_base.model.AppKeyModel
import com.norrira.lite.app_base.model.YlApiBean
import crypto.AesCipher
import json.JsonMapper
import kotlin.math.abs

/**
 * app config callback
 *
 */
fun applyAppConfig(apiResult: YlApiBean<*>) {
    // Null data returns before any state is touched.
    val config = apiResult.data as AppConfigModel? ?: return

    val iv = CipherIvHolder.iv

    KeyConfig.keysVersion.value = config.version

    if (config.isOpenShumei) {
        val shuMeiUrl = config.shuMeiUrl
        if (shuMeiUrl.isNotBlank()) {
            AppPrefs.shuMeiUrlPref.value = shuMeiUrl
        }
    }
    DeviceInfo.refresh()

    // cal dt
    val currentTimeSec = System.currentTimeMillis() / 1000
    val dt = config.time - currentTimeSec
    // Both times are in seconds, and a skew of at most 3000 counts as none. For example, server
    // 1000500 against local 1000000 gives dt 500 and offset 0, while a dt of -4000 is kept as
    // -4000.
    SpanBatchEncoder.timeOffset = if (abs(dt) <= 3000L) 0L else dt

    // update
    if (config.upt) {
        val encryptKey = YlEncryption.k2()

        val bf = config.bf
        // The decryption key is derived from `bf` with `k2`'s key, and every payload uses the one
        // shared IV.
        val key = CipherUtil.buildKey(bf, encryptKey)

        // update app keys config
        val keysDataB64 = config.str

        val keysDataEnc: ByteArray = Base64.decode(keysDataB64, Base64.DEFAULT)
        val keysDataDecrypt = AesCipher.decrypt(key, "AES/CBC/PKCS7Padding", keysDataEnc, iv)
        val s = String(keysDataDecrypt, Charsets.UTF_8)

        // A parse failure yields null, so `KeyConfig` keys stay unchanged. The failure is logged
        // with code 101 only when debug logging is on.
        val keysModel: AppKeyModel? = try {
            if (GlobalStore.sharedStore == null) {
                GlobalStore.sharedStore = JsonMapper()
            }
            GlobalStore.sharedStore!!.fromJson(s, AppKeyModel::class.java)
        } catch (e: Exception) {
            val message = e.message
            if (LogConfig.debugEnabled) {
                Logger.log(101, "json convert error", message)
            }
            e.printStackTrace()
            null
        }
        if (keysModel != null) {

            // This separate `k4` key shadows the decryption key, and each plaintext value is
            // encrypted with it before being stored.
            val encryptKey = YlEncryption.k4()

            KeyConfig.key1.value = encrypt(
                keysModel.facebook.keyId,
                encryptKey,
            )
            KeyConfig.key1Alt.value = encrypt(
                keysModel.facebook.secret,
                encryptKey,
            )

            KeyConfig.key3.value = encrypt(
                keysModel.zego.keyId,
                encryptKey,
            )
            KeyConfig.key4.value = encrypt(
                keysModel.agora.keyId,
                encryptKey,
            )
            KeyConfig.key2.value = encrypt(
                keysModel.appsFlyer.keyId,
                encryptKey,
            )
        }
    }
}
