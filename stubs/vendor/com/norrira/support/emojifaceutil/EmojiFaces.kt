// Stand-in for the vendor emoji UI library com.norrira.support (no registry serves it): the emoji
// panel's faces, the raw images face1, face2, ... the app ships (app.resource2.FaceResources), in
// their number order, each as the EmojiFace of its file name, e.g. "face1.png".
package com.norrira.support.emojifaceutil

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object EmojiFaces {
    @JvmStatic
    fun load(context: Context): LiveData<MutableList<Any>> = MutableLiveData(
        Class.forName(context.packageName + ".R\$raw").fields.map { it.name }
            .filter { it.matches(Regex("face\\d+")) }
            .sortedBy { it.removePrefix("face").toInt() }
            .mapTo(ArrayList<Any>()) { EmojiFace("$it.png") }
    )
}
