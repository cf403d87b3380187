/*
 * Profile editing screen for the logged-in user: it fills the name, gender, avatar, birthday,
 * country and tag fields from the account's current data, then records each pending edit in the
 * changes map under a field key. The save button's enabled state follows canSave, which
 * updateSaveState recomputes from whether that map holds any key. Tag and country edits come back
 * from child screens through onActivityResult, matched by request code. Saving uploads a pending
 * avatar first, then sends every recorded field through the view model's update job. finish is
 * intercepted to ask about unsaved edits while the save button is enabled and skipSaveConfirm is
 * false.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import com.norrira.lite.app_base.api.EmptyBean
import app.account.AppServices
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.util.LazyBinding as ActivityBindingLazy
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.TagListModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import com.norrira.lite.R
import com.norrira.support.keyboardpanel.KeyBoardStateHelper
import app.users.binding.UserInfoEditBinding
import app.base.util.FormatUtils
import datepick.BirthdaySetListener
import app.common.dialog.CustomContentView
import app.common.dialog.TextDialog
import app.holder2.ImageLoader
import app.remote.ImageUrlBuilder
import app.keyboard2.KeyboardUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import app.permission.PermissionRequester
import app.room.photo.RoomPhotoPathHelper
import app.user.viewmodel.EmptyStateEmitter
import app.user.viewmodel.FailureStatePoster
import app.user.viewmodel.loadCountryInfoJob as LoadCountryInfoJob
import app.user.viewmodel.updateProfileJob as UpdateProfileJob
import app.user.viewmodel.UserInfoViewModel
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.common.toast.ToastUtils
import app.ui3.EditableTextWatcher
import app.ui3.ResourceUtils
import app.chat.viewmodel.ChatDataViewModel
import app.users.ui.GenderClickListener
import app.users.ui.NameFocusChangeHandler
import app.users.ui.NicknameTextChangedHandler
import app.users.ui.StoragePermissionDeniedHandler
import app.users.ui.StoragePermissionGrantedHandler
import app.users.ui.AvatarClickAction as UserAvatarClickAction
import app.users.ui.UserInfoEditCloseAction as UserInfoCloseAction
import app.users.ui.UserInfoLengthFilter
import app.users.ui.UserInfoSaveObserver
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

/**
 * 个人资料修改页
 */
class UserInfoEditActivity : YLBaseActivity() {

    companion object {
        /**
         * Request code for the tag screen; the country screen uses the literal 1, so the two codes
         * must stay different for onActivityResult to route results.
         */
        const val REQUEST_TAGS = 0
    }

    val mBinding by ActivityBindingLazy(UserInfoEditBinding::class, this)
    /**
     * Starts false, so the save button starts disabled once the observer in onCreate delivers;
     * only updateSaveState writes it.
     */
    val canSave = MutableLiveData(false)
    val maxNameLength = 24
    /**
     * A key counts as a change as soon as it is present, even with a null or empty value, because
     * updateSaveState only checks isNotEmpty. "AVATAR" holds a local media path until uploadAvatar
     * replaces it with the uploaded URL.
     */
    val changes = LinkedHashMap<String, Any?>() //  key  [Name,Gender,Birthday,Country,Tag,AVATAR]
    /**
     * Built on the first gender tap and reused on later taps.
     */
    var genderDialog: CustomContentView? = null
    lateinit var vm: UserInfoViewModel
    lateinit var userInfo: UserInfoModel
    /**
     * The date the birthday picker opens on; falls back to the current time when the stored
     * birthday does not parse.
     */
    lateinit var birthdayDate: Date
    /**
     * Captured once at creation; it is the picker's maximum date and the template cloned for each
     * picker.
     */
    val calendar = Calendar.getInstance()
    var skipSaveConfirm: Boolean = false
    var selectedCountry: CountryInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        // Without a logged-in user the screen closes before vm and userInfo are set, so none of
        // the later setup runs.
        val userInfo = AppServices.accountService.getLoginLiveData().value
        if (userInfo == null) {
            finish()
            return
        }
        this.userInfo = userInfo
        vm = ViewModelProvider(this)[UserInfoViewModel::class.java]
        pageHeader?.run {
            setTitleText(getString(R.string.room_Profile_Photo))
            applyDefaultStyle()
        }

        mBinding.editNameLayout.setOnClickListener(this)
        mBinding.llEditGender.setOnClickListener(this)
        mBinding.llEditBirthday.setOnClickListener(this)
        mBinding.llEditCountry.setOnClickListener(this)
        mBinding.llEditTags.setOnClickListener(this)
        mBinding.tvEditSave.setOnClickListener(this)
        mBinding.avatarImage.setOnClickListener(this)

        // Null values are skipped.
        canSave.observe(this, Observer<Boolean> { canSave ->
            val bool = canSave ?: return@Observer
            mBinding.tvEditSave.isEnabled = bool
        })

        mBinding.editName.apply {
            // Assigning filters replaces any filters declared on the view in the layout.
            filters = arrayOf<InputFilter>(UserInfoLengthFilter(this@UserInfoEditActivity))
            addTextChangedListener(EditableTextWatcher(NicknameTextChangedHandler(this@UserInfoEditActivity)))
            KeyBoardStateHelper(this@UserInfoEditActivity).keyboardListener = NameFocusChangeHandler(this@UserInfoEditActivity)
        }

        // The text watcher is attached above, so this initial setText also passes through
        // NicknameTextChangedHandler; setSelection puts the cursor after the last character.
        val nickname = userInfo.nickname
        mBinding.editName.run {
            setText(nickname)
            setSelection(length())
            clearFocus()
        }

        mBinding.tvEditGender.text = UserInfoModel.genderText(userInfo.sex)

        ImageLoader.load(ImageUrlBuilder.build(0, 0, userInfo.headUrl), mBinding.avatarImage)

        // The text view shows the raw stored string, while birthdayDate uses the parsed value or
        // now if parsing gives null.
        val birthDate = FormatUtils.parseDate(userInfo.birthday) ?: Calendar.getInstance().time
        birthdayDate = birthDate
        mBinding.tvEditBirthday.text = userInfo.birthday

        val countryId = userInfo.countryId

        // The country lookup runs on GlobalScope and posts into this LiveData; observing it with
        // this activity means the UI is only touched while the activity is active.
        val outCountryLiveData = MutableLiveData<CountryInfo?>()
        val job: suspend CoroutineScope.() -> Unit = { LoadCountryInfoJob(outCountryLiveData, countryId) }
        GlobalScope.launch(block = job)
        outCountryLiveData.observe(this, Observer { countryInfo ->
            countryInfo.let {
                selectedCountry = it
                // selectedCountry is updated even with null, but the label and save state change
                // only when a country was found.
                if (it != null) {
                    mBinding.tvEditCountry.text = it.language
                    mBinding.tvEditCountry.visibility = View.VISIBLE
                    mBinding.tvHintSelectCountry.visibility = View.GONE
                    updateSaveState()
                }
            }
        })

        showTags(userInfo.tags)
    }


    override fun onNoDoubleClick(view: View) {
        // Branches are chosen by view identity.
        when (view) {
            mBinding.ivEditNameClear -> {
                mBinding.editName.editableText.clear()
            }

            mBinding.llEditBirthday -> {
                // Cloned so that setting the birthday does not move the shared calendar, which
                // must stay at the creation time to serve as the maximum date.
                val calendar = this@UserInfoEditActivity.calendar.clone() as Calendar
                calendar.setTime(birthdayDate)
                DatePickerDialog.newInstance(
                    BirthdaySetListener(this@UserInfoEditActivity),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    setCancelText(this@UserInfoEditActivity.getString(R.string.Cancel))
                    setOkText(this@UserInfoEditActivity.getString(R.string.Ok))
                    setMaxDate(this@UserInfoEditActivity.calendar)
                    setVersion(DatePickerDialog.Version.VERSION_2)
                }.also { dialog ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        dialog.show(supportFragmentManager, "UserInfoEditActivity")
                    }
                }
            }

            mBinding.llEditGender -> {
                // When no dialog exists yet, one is built, cached in genderDialog and shown; the
                // same listener serves all four options, including cancel.
                genderDialog?.show()
                    ?: let {
                        CustomContentView(this@UserInfoEditActivity).apply {
                            genderDialog = this
                            setTitle(ResourceUtils.getString(R.string.Gender))

                            // genderDialog was assigned just above inside this apply, so the
                            // non-null assertion holds.
                            val listener = GenderClickListener(this@UserInfoEditActivity, genderDialog!!)
                            LayoutInflater.from(this@UserInfoEditActivity).inflate(R.layout.users_dialog_select_gender, null).apply {
                                findViewById<View>(R.id.tvGenderMale).setOnClickListener(listener)
                                findViewById<View>(R.id.tvGenderFemale).setOnClickListener(listener)
                                findViewById<View>(R.id.tvGenderNull).setOnClickListener(listener)
                                findViewById<View>(R.id.tvGenderCancel).setOnClickListener(listener)
                                addContent(this)
                            }
                            contentLayout.setBackgroundResource(R.drawable.shape_round_white_r16)

                        }.show()
                    }
            }

            mBinding.llEditCountry -> {
                // Navigation uses request code 1, which onActivityResult handles as the country
                // result.
                RouteNavigator.getInstance().build("/account/select_country_act")
                        .withBoolean("ShowAreaCode", false)
                        .navigation(this@UserInfoEditActivity, 1)
            }

            mBinding.llEditTags -> {
                // Pending tags win whenever the "Tag" key exists, even as an empty list; otherwise
                // the account's tags are used. Both are copied into an ArrayList because
                // putParcelableArrayListExtra needs one; with no tags no extra is sent.
                var tags = if (changes.containsKey("Tag")) (changes["Tag"] as List<TagListModel.TagInfo>?)?.let { ArrayList(it) } else {
                    userInfo.tags?.let {
                        ArrayList(it)
                    }
                }

                startActivityForResult(Intent(this@UserInfoEditActivity, UserTagsActivity::class.java).apply {
                    tags?.let { putParcelableArrayListExtra("tags", it) }
                }, REQUEST_TAGS)
            }

            mBinding.tvEditSave -> {
                // The avatar must be uploaded first so that saveProfile receives the uploaded URL
                // instead of the local path.
                if (changes["AVATAR"] != null) {
                    uploadAvatar()
                } else {
                    saveProfile()
                }
            }
            mBinding.avatarImage -> {
                PermissionRequester(this).apply {
                    // From API 33 the storage read permissions are replaced by the per-media
                    // READ_MEDIA permissions, so each branch asks for the set its platform level
                    // uses.
                    val permission = if (Build.VERSION.SDK_INT < 33) {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    }
                    setPermissions(permission)
                    legacyCallback = StoragePermissionGrantedHandler(this@UserInfoEditActivity)
                    rationaleCallback = StoragePermissionDeniedHandler(this@UserInfoEditActivity)
                }.requestPermissions()
            }
        }

    }

    /**
     * A missing key reads as null, meaning the field is unchanged; only an explicitly emptied name
     * is rejected. Each call creates a fresh LiveData and observer, so repeated saves each get
     * their own result.
     */
    fun saveProfile() {
        val name = changes["Name"] as String?
        if (name != null && name.isEmpty()) {
            ToastUtils.show(R.string.Userinfo_edit_username_empty)
            return
        }

        val gender = changes["Gender"] as String?
        val birthday = changes["Birthday"] as String?
        val countryStr = changes["Country"] as String?
        val tag = changes["Tag"] as List<TagListModel.TagInfo>?
        val outLiveData = MutableLiveData<ApiResult<EmptyBean>>()
        val job = suspend { UpdateProfileJob(name, gender, birthday, countryStr, tag) }
        // The emitter and poster write success or failure into outLiveData, which
        // UserInfoSaveObserver then reads with the same field values.
        vm.launchAsync(EmptyStateEmitter(outLiveData, null), FailureStatePoster(outLiveData, null), job)
        outLiveData.observe(this, UserInfoSaveObserver(name, gender, birthday, countryStr, tag, this))
    }

    fun uploadAvatar() {
        // A non-null cast that relies on the caller having checked that "AVATAR" is set.
        val mediaPath = changes["AVATAR"] as String
        ViewModelProvider(this@UserInfoEditActivity).get(ChatDataViewModel::class.java).upload(
            1,
            RoomPhotoPathHelper.getPhotoPath(path = mediaPath),
            AppServices.accountService.getUserId()
        ).observe(this@UserInfoEditActivity, Observer { avatar ->
            changes.put("AVATAR", avatar.url)
            saveProfile()
        })
    }

    override fun finish() {
        // An enabled save button stands for pending edits, so this shows a save-or-discard dialog
        // instead of closing.
        if (mBinding.tvEditSave.isEnabled && !skipSaveConfirm) {
            TextDialog(this).apply {
                setContentRes(R.string.Save_all_edits)
                setConfirmButton(ResourceUtils.getString(R.string.Save), callback = UserAvatarClickAction(
                    this@UserInfoEditActivity
                ))
                setRefuseButton(ResourceUtils.getString(R.string.Discard), callback = UserInfoCloseAction(
                    this@UserInfoEditActivity
                ))

                show()
            }
        } else {
            super.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled child screens leave the pending changes untouched.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_TAGS) {
            val tags = data?.getParcelableArrayListExtra<TagListModel.TagInfo>("tags")

            var save = true
            // Example: old [A,B], returned [B,A] has equal sizes and every old tag is found, so
            // save is false and "Tag" is removed. Old [A] with returned [A,B] differs in size and
            // is saved. Old [A] with null returned falls to the last branch and stores an empty
            // list. Both null or empty means no change. Matching relies on TagInfo equality.
            if (tags.isNullOrEmpty() && userInfo.tags.isNullOrEmpty()) {
                save = false
            } else if (!tags.isNullOrEmpty() && !userInfo.tags.isNullOrEmpty()) {
                if (tags.size != userInfo.tags!!.size) {
                    save = true
                } else {
                    save = false
                    for (oldTag in userInfo.tags!!) {
                        if (false == tags.contains(oldTag)) {
                            save = true
                            break
                        }
                    }

                }
            } else {
                save = true
            }

            if (save) {
                changes["Tag"] = tags ?: emptyList<TagListModel.TagInfo>()
            } else {
                changes.remove("Tag")
            }
            updateSaveState()
            // The returned tags are displayed even when they count as unchanged.
            showTags(tags)
        } else if (requestCode == 1) {
            val countryInfo = data?.getParcelableExtra<CountryInfo>("CountryInfo")
            countryInfo?.let {
                var save = true
                val current = selectedCountry
                // The pick is compared with selectedCountry, the country currently shown, not
                // necessarily the account's stored one.
                if (current != null && current.id == countryInfo.id) {
                    save = false
                }

                if (save) {
                    // Storing the id lets saveProfile read it back under the "Country" key.
                    changes["Country"] = countryInfo.id
                    selectedCountry = countryInfo
                    mBinding.tvEditCountry.text = countryInfo.language
                    mBinding.tvEditCountry.visibility = View.VISIBLE
                    mBinding.tvHintSelectCountry.visibility = View.GONE
                } else {
                    changes.remove("Country")
                }

                updateSaveState()
            }
        }
    }


    fun updateSaveState() {
        // Writes only when the value differs, so observers are not notified for an unchanged
        // state.
        val shouldEnable = changes.isNotEmpty()
        if (canSave.value == null || canSave.value != shouldEnable) {
            canSave.value = shouldEnable
        }
    }

    fun showTags(tags: List<TagListModel.TagInfo>?) {
        // Null or empty shows the hint; otherwise every chip is removed and rebuilt, so repeated
        // calls never stack duplicates.
        if (tags.isNullOrEmpty()) {
            mBinding.tvEditTagsHint.visibility = View.VISIBLE
            mBinding.tagsBox.visibility = View.GONE
        } else {
            mBinding.tvEditTagsHint.visibility = View.GONE
            mBinding.tagsBox.visibility = View.VISIBLE
            mBinding.tagsBox.removeAllViews()
            for (tagInfo in tags) {
                mBinding.tagsBox.addView(View.inflate(this@UserInfoEditActivity, R.layout.users_item_flow_tag_userinfo, null).apply {
                    findViewById<TextView>(R.id.tv_tag_flow_user_info).text = tagInfo.tagName
                })
            }
        }

    }
    override fun onStop() {
        super.onStop()
        // The soft keyboard is hidden whenever the screen stops being visible.
        KeyboardUtil.hideKeyboard(this@UserInfoEditActivity)
    }



}
