/*
 * Runs a network diagnostic screen that moves through three lazily inflated ViewStub sections:
 * checking, finished and result. A start tap first requests the two location permissions. Either
 * permission callback reveals the checking section and calls observeViewModel. That runs
 * NetworkDiagnostics on the IO dispatcher and observes its progress and result LiveData on this
 * activity. The result text is kept in resultMessage, shown on request and copyable to the
 * clipboard. A re-check reruns the diagnostics without asking for permissions again.
 */
package com.norrira.lite.users.view.act

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.util.LazyBinding
import app.users.ui.LocationResolveAction
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.R
import app.users.binding.NetworkCheckBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.base.util.LocationService
import app.permission.PermissionRequester
import app.common.toast.ToastUtils
import app.ui3.ViewUtils
import app.user.viewmodel.LocationViewModel
import viewmodel.NetworkDiagnostics

class NetworkCheckActivity : YLBaseActivity() {

    private val binding: NetworkCheckBinding by LazyBinding(NetworkCheckBinding::class, this)

    private lateinit var startCheckView: View
    private lateinit var checkingStub: ViewStub
    lateinit var checkingLayout: View
    lateinit var finishedStub: ViewStub
    lateinit var finishedLayout: View
    private lateinit var progressText: TextView
    private lateinit var checkingProgressBar: ProgressBar

    private lateinit var resultStub: ViewStub
    private lateinit var resultLayout: View
    private lateinit var resultTextView: TextView

    lateinit var showDetailsView: View
    lateinit var reCheckView: View
    private lateinit var copyResultView: View

    /**
     * Set while a permission request is pending so repeated start taps are ignored; both
     * permission callbacks clear it.
     */
    private var checking: Boolean = false
    /**
     * Latest diagnostic text, empty until the first result arrives; the details view and the copy
     * action both read it.
     */
    var resultMessage = ""

    lateinit var locationService: LocationService
    lateinit var viewModel: LocationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        viewModel = ViewModelProvider(this).get(LocationViewModel::class.java)

        pageHeader?.run {
            setTitle(R.string.Network_test)
            applyDefaultStyle()
        }

        checkingStub = findViewById(R.id.vsChecking)
        finishedStub = findViewById(R.id.vsCheckFinished)
        resultStub = findViewById(R.id.vsCheckResult)

        startCheckView = findViewById(R.id.tvCheckStart)
        startCheckView.setOnClickListener {
            startCheck()
        }
    }

    private fun startCheck() {
        if (checking) return
        checking = true
        val request: PermissionRequester = PermissionRequester(this)
        request.permissions = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
        // Only this callback builds a LocationService and resolves the location before showing
        // progress; grantedCallback goes straight to the checking section.
        request.legacyCallback = {
            locationService = LocationService(this@NetworkCheckActivity)
            locationService.resolve(LocationResolveAction(this@NetworkCheckActivity))

            showCheckingLayout()
            observeViewModel()
            checking = false
        }
        request.grantedCallback = {
            showCheckingLayout()
            observeViewModel()
            checking = false
        }
        request.requestPermissions()
    }

    private fun showCheckingLayout() {
        ViewUtils.setGone(binding.clStartCheck)
        // A ViewStub can be inflated only once because it removes itself from its parent, so later
        // calls only hide the start panel.
        if (::checkingLayout.isInitialized) return
        checkingLayout = checkingStub.inflate()
        checkingProgressBar = checkingLayout.findViewById(R.id.pBarCheckingProgress)
        progressText = checkingLayout.findViewById(R.id.tvCheckingProgress)
    }

    fun updateProgress(value: Float) {
        // Input is expected on a 0 to 10 scale and is truncated, e.g. 4.56 becomes 45 and shows
        // "45%". The progress views are lateinit, so showCheckingLayout must have run first.
        val percent = (value * 10).toInt()
        checkingProgressBar.progress = percent
        progressText.text = "$percent%"
    }

    private fun observeViewModel() {
        val vm = viewModel
        // Each call makes new LiveData objects and a new diagnostics run, so a re-check reports
        // through fresh observers on this activity.
        val resultData = MutableLiveData<String>()
        val progressData = MutableLiveData<Float>()
        val diagnostics = NetworkDiagnostics()

        // The check runs in the background and reports through the two LiveData objects.
        MainScope().launch(Dispatchers.IO) {
            diagnostics.run(vm, progressData, resultData)
        }
        resultData.observe(this, Observer { message ->
            resultMessage = message
            ViewUtils.setGone(checkingLayout)
            // The finished section is inflated on the first result only. It registers the activity
            // as click listener for both buttons, which onNoDoubleClick matches by identity.
            if (!::finishedLayout.isInitialized) {
                finishedLayout = finishedStub.inflate()
                showDetailsView = finishedLayout.findViewById(R.id.tvShowDetails)
                showDetailsView.setOnClickListener(this)

                reCheckView = finishedLayout.findViewById(R.id.tvReCheck)
                reCheckView.setOnClickListener(this)
            }
            ViewUtils.setVisible(finishedLayout)
            ViewUtils.setVisible(binding.tvCheckTips)
        })
        progressData.observe(this, Observer { progress ->
            updateProgress(progress)
        })
    }

    /**
     * Branches compare by reference in an order that is safe for lateinit fields: the
     * finished-section views always exist before the result section can be inflated.
     */
    override fun onNoDoubleClick(view: View) {
        if (view == startCheckView) {
            startCheck()
        } else if (view == showDetailsView) {
            ViewUtils.setGone(finishedLayout)
            // The result section is inflated once; later detail taps only refresh its text from
            // resultMessage.
            if (!::resultLayout.isInitialized) {
                resultLayout = resultStub.inflate()
                resultTextView = resultLayout.findViewById(R.id.tvCheckResult)
                copyResultView = resultLayout.findViewById(R.id.tvCopyResult)
                copyResultView.setOnClickListener(this)
            }
            resultTextView.text = resultMessage
            ViewUtils.setGone(binding.tvCheckTips)
        } else if (view == reCheckView) {
            // The checking section already exists here because a result was shown, so it is reset
            // to 0% and made visible again.
            updateProgress(0f)
            ViewUtils.setGone(finishedLayout)
            ViewUtils.setVisible(checkingLayout)
            observeViewModel()
        } else if (view == copyResultView) {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the stored result as plain text under the label "ChatApp".
            cmb.setPrimaryClip(ClipData.newPlainText("ChatApp", resultMessage))
            ToastUtils.show(R.string.Copied)
        }
    }

}
