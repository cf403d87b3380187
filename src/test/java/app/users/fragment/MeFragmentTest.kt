package app.users.fragment

import stubserver.AppRun

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.account.AppServices
import app.users.UsersTestSupport
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test
    fun theMeTabShowsTheLoggedInUsersProfileFromUserInformation() {
        val user = AppRun.logIn(server, "201001234567")
        user.nickname = "Mona"
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val me = ARouter.getInstance().build("/users/me_frag").navigation(host) as MeFragment
        // As MainActivity.showTab(2) adds the Me tab: added, then told it is not hidden.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, me as Fragment, "me").commitNow()
        me.onHiddenChanged(false)
        // As MainActivity does once it starts: the profile is fetched again (UserInformation).
        AppServices.accountService.getProfileLiveData()

        AppRun.idleUntil { me.mBinding.tvName.text.toString() == "Mona" }
        assertEquals("Mona", me.mBinding.tvName.text.toString())
        assertEquals("ID:${user.id}", me.mBinding.tvId.text.toString())
        // The level UserInformation computes: a user who sent no gifts is at level 1.
        assertEquals("LV.1", me.mBinding.tvLv.text.toString())
    }
}
