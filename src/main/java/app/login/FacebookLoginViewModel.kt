/*
 * Runs a Facebook login and reports its outcome through one LiveData. init binds the shared
 * LoginManager to this instance's callbackManager, login starts the flow and returns the LiveData,
 * and the host Activity forwards its results to onActivityResult so the callback can fire;
 * onCleared logs out and detaches the callback.
 */
package app.login

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.base.error.ApiError
import app.base2.ApiResult
import account.viewmodel.CoroutineViewModel as ViewModel2
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginViewModel : ViewModel2() {
	val callbackManager: CallbackManager = CallbackManager.Factory.create()
	/**
	 * Created on first use through getLoginLiveData, so every caller and callback shares one
	 * instance.
	 */
	val liveData = lazy {
		MutableLiveData<ApiResult<AccessToken?>>()
	}
	
	
	init {
		LoginManager.getInstance().loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK
		// Writes use setValue, which LiveData allows only on the main thread; success carries the
		// token with code 0, while cancel and error carry code 1 and an ApiError of -1.
		LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
			override fun onCancel() {
				getLoginLiveData().value = ApiResult(1,ApiError(-1,"cancel"))
			}
			
			override fun onError(error: FacebookException) {
				getLoginLiveData().value = ApiResult(1,ApiError(-1,error.message?:""))
			}
			
			override fun onSuccess(result: LoginResult) {
				getLoginLiveData().value = ApiResult(0, null, result.accessToken)
			}
		})
	}
	
	fun login(act: Activity): MutableLiveData<ApiResult<AccessToken?>> {
		LoginManager.getInstance().logInWithReadPermissions(act, listOf("public_profile"))
		return getLoginLiveData()
	}
	
	
	public override fun onCleared() {
		val callbackManager = this.callbackManager
		try {
			LoginManager.getInstance().logOut()
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			// Sits in finally so the callback is removed even when logOut throws.
			LoginManager.getInstance().unregisterCallback(callbackManager)
		}
	}
	
	fun getLoginLiveData(): MutableLiveData<ApiResult<AccessToken?>> = liveData.value!!
	
	
	fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
		callbackManager.onActivityResult(requestCode, resultCode, data)
	}
}
