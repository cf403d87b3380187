/*
 * Shows a room's level details. The constructor inflates the layout, caches the level text views
 * and three progress sections (mic, gold gift, crystal gift), then starts an experience fetch for
 * the given room through the activity-scoped RoomStateHolder. Success and error both go through
 * lambdas that write into one StateLiveData, which is observed with the activity as lifecycle
 * owner and handed to a RoomEventObserver2 bound to this dialog.
 */
package app.room.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base2.StateLiveData
import app.common.dialog.BaseDialog
import app.res4.RoomLayoutRes
import app.res4.ViewIds
import app.room.request.ExperienceErrorLambda
import app.room.request.ExperiencePostLambda
import app.room.request.FetchRoomCoroutine
import app.room.request.RoomStateHolder
import app.room.setting.RoomEventObserver2
import com.facebook.CloseClickListener
import com.norrira.lite.room.model.data_model.RoomExperienceModel
import kotlin.coroutines.Continuation

class LevelDialog(
    context: Context,
    roomId: Long
) : BaseDialog(context) {

    /**
     * All of these are assigned in init before the fetch starts, so code reached from the data
     * observer sees them set.
     */
    lateinit var levelContent: TextView
    lateinit var levelNotes: TextView
    lateinit var takeMicCalculate: TextView
    lateinit var takeMicProgress: TextView
    lateinit var takeMicProgressBar: ProgressBar
    lateinit var goldGiftCalculate: TextView
    lateinit var goldGiftProgress: TextView
    lateinit var goldGiftProgressBar: ProgressBar
    lateinit var crystalGiftCalculate: TextView
    lateinit var crystalGiftProgress: TextView
    lateinit var crystalGiftProgressBar: ProgressBar

    init {
        // The content view must be set first, since every findViewById below reads from it.
        setContentView(RoomLayoutRes.room_dialog_level)
        val closeView = findViewById<ImageView>(ViewIds.levelClose)
        closeView.setOnClickListener(CloseClickListener(this, 3))
        levelContent = findViewById(ViewIds.levelContent)
        levelNotes = findViewById(ViewIds.levelNotes)
        takeMicCalculate = findViewById(ViewIds.takeMicCalculate)
        takeMicProgress = findViewById(ViewIds.takeMicProgress)
        takeMicProgressBar = findViewById(ViewIds.takeMicProgressBar)
        goldGiftCalculate = findViewById(ViewIds.goldGiftCalculate)
        goldGiftProgress = findViewById(ViewIds.goldGiftProgress)
        goldGiftProgressBar = findViewById(ViewIds.goldGiftProgressBar)
        crystalGiftCalculate = findViewById(ViewIds.crystalGiftCalculate)
        crystalGiftProgress = findViewById(ViewIds.crystalGiftProgress)
        crystalGiftProgressBar = findViewById(ViewIds.crystalGiftProgressBar)

        // The cast throws unless the dialog was built from a FragmentActivity; that activity
        // supplies both the ViewModel store and the lifecycle used for observing.
        val activity = context as FragmentActivity
        val viewModel = ViewModelProvider(activity)
            .get(RoomStateHolder::class.java)
        // A new holder for each dialog, so results from an earlier dialog instance are not
        // delivered here.
        val data = StateLiveData<RoomExperienceModel>()
        viewModel.launchAsync(
            ExperiencePostLambda(data, null),
            ExperienceErrorLambda(data, null),
            FetchRoomCoroutine(viewModel, roomId) as Function1<Continuation<Any?>, Any?>
        )
        data.observe(activity, RoomEventObserver2(this, 1))
    }
}
