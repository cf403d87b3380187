/*
 * Runs the recharge screen end to end against a local StubServer and the test's BillingClient,
 * whose static PURCHASES and BUYABLE maps hold what Play reports. Before each test the server
 * starts on a free port and its base URL goes into a system property before any request is built.
 * Both billing maps are emptied before and after each test so purchases cannot carry over between
 * tests. The helpers are used in order: openRecharge builds the screen and waits for products, buy
 * clicks one product's row, and until keeps the main looper moving while background replies
 * arrive.
 */
package com.norrira.lite.users.view.act

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.account.AppServices
import app.base2.ServerHosts
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.users.fragment.RechargeFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.norrira.lite.app_base.base.BaseApiBean
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.view.web_page.YLWebPage
import com.norrira.lite.account.view.act.StartActivity
import com.norrira.lite.users.model.RechargeCoinItemModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.ShopCalls
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own server.
     */
    private val server = StubServer()

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, so baseUrl() is only known after start and
        // the property is set right after.
        server.start(0)
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        BillingClient.PURCHASES.clear()
        BillingClient.BUYABLE.clear()
    }

    @After
    fun stop() {
        BillingClient.PURCHASES.clear()
        BillingClient.BUYABLE.clear()
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    /**
     * Checks done first, so a condition already true returns at once. Otherwise each round idles
     * the main looper so posted callbacks run, then sleeps 20 ms for network threads. It fails
     * with the given label once 15 seconds have passed.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Builds RechargeActivity through its whole lifecycle and idles once so the fragment is
     * attached; first() throws if no RechargeFragment is present. It returns only after the
     * adapter holds at least one product.
     */
    private fun openRecharge(): RechargeFragment {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RechargeFragment>().first()
        until("the product list") { fragment.adapter.data.isNotEmpty() }
        return fragment
    }

    /**
     * Fires the adapter's child-click listener at the row whose model has this sku, the path a tap
     * on the row's button takes. The sku must already be listed, since indexOfFirst gives -1
     * otherwise.
     */
    private fun buy(fragment: RechargeFragment, sku: String) {
        val position = fragment.adapter.data.indexOfFirst { (it as RechargeCoinItemModel).sku == sku }
        fragment.adapter.getOnItemChildClickListener()!!
            .onItemChildClick(fragment.adapter, fragment.mBinding.root, position)
    }

    @Test
    fun aCoinPurchaseEndsUnpaidUntilPlayHoldsItThenCreditsTheBalance() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // Stores the current version and the route class names of the five modules in the router's
        // cache preferences, so at start-up the router finds a map already saved for this version.
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .putStringSet("ROUTER_MAP", listOf("account", "chat", "main", "rooms", "users")
                .flatMap { listOf("ARouter\$\$Root\$\$$it", "ARouter\$\$Providers\$\$$it") }
                .map { "com.alibaba.android.arouter.routes.$it" }.toSet())
            .commit()
        // Gives the active network the internet capability so the app's connectivity checks see
        // the device as online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // The Play Store app is on the device.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })

        // The program starts (start-up tasks, then the log-in screen for a new user).
        Robolectric.buildActivity(StartActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // A registered user logs in; the app keeps the log-in reply.
        val user = server.registerUser("201005550123", "secret1")
        // Crystals are credited before the login so the Crystals page later reads 40, apart from
        // the 60 coins.
        ShopCalls.of(server).addCrystals(user.id, 40)
        // Logs in with a direct HTTP post to the login endpoint, sending the password as its MD5.
        // The parsed LoginModel goes to the account service, so the app holds a session without
        // using the log-in screen.
        val reply = OkHttpClient().newCall(Request.Builder()
            .url(ServerHosts.liteApiHosts.getUrl() + "/WebServers/User/UserLogin")
            .post(FormBody.Builder().add("account", "201005550123").add("password", StubServer.md5("secret1"))
                .add("deviceid", "d1").build()).build()).execute().use { it.body!!.string() }
        AppServices.accountService.saveLogin(BaseApiBean.moshi.adapter(LoginModel::class.java).fromJson(reply)!!)

        // Play answers unpaid: the order is made, but Play knows no product, so the purchase ends.
        val unpaid = openRecharge()
        buy(unpaid, "coins_60")
        // The toast text that marks the unpaid ending; the wait compares the latest toast against
        // it.
        val failed = ResourceUtils.getString2(StringResources.server_require_failed)
        until("the unpaid ending") { ShadowToast.getTextOfLatestToast() == failed }
        // Play never charged, so the server credited nothing.
        assertEquals(0L, ShopCalls.of(server).coins(user.id))

        // The test's own call: Play holds a purchase of the product for this user.
        BillingClient.BUYABLE["coins_60"] = Purchase("""{"orderId":"GPA.3301-0001","productId":"coins_60",
            "purchaseToken":"token-0001","purchaseState":1}""", "")
        // A new fragment runs the product query again, which now finds coins_60 in BUYABLE.
        val paid = openRecharge()
        // The first row must carry Play's product details before the buy goes through the paid
        // path.
        until("Play's product") { (paid.adapter.data[0] as RechargeCoinItemModel).googlePayGoods != null }
        buy(paid, "coins_60")
        // Success is checked in three places: the app's balance, the server's ledger, and Play's
        // held purchases, which are all empty only once the purchase is consumed.
        until("the new balance") { AppServices.accountService.getCoin().value == 60L }
        assertEquals(60L, ShopCalls.of(server).coins(user.id))
        until("the consumed purchase") { BillingClient.PURCHASES.values.all { it.isEmpty() } }
        // The header shows the coins on the Golds page and the crystals on the Crystals page.
        val recharge = paid.requireActivity() as RechargeActivity
        until("the coins in the header") { recharge.binding.balanceText.text.toString() == "60" }
        // Page 1 is the Crystals page; the header is read right after switching, with no wait.
        recharge.binding.viewPager.currentItem = 1
        assertEquals("40", recharge.binding.balanceText.text.toString())

        // Contact us opens the feedback page the server names (FeedbackUrl).
        paid.mBinding.tvContactUs.performClick()
        // nextStartedActivity removes each intent it returns, so page keeps the last one seen
        // between polls. The wait ends when a WebActivity starts, and its WebPage extra must build
        // a URL under the server's /web/feedback.
        var page: Intent? = null
        until("the feedback page") {
            page = shadowOf(app).nextStartedActivity ?: page
            page?.component?.className?.endsWith("WebActivity") == true
        }
        assertTrue(page!!.getParcelableExtra<YLWebPage>("WebPage")!!.buildUrl()
            .startsWith(server.baseUrl() + "/web/feedback"))
    }
}
