/*
 * Response model for the task-list API: TaskModel extends BaseApiBean and carries an optional list
 * of TaskInfo entries. TaskInfo takes taskId, icon and name in its constructor and holds the
 * remaining task fields as mutable body properties with their own initial values. Equality and
 * hashing depend only on taskId, so entries that differ in other fields still count as equal.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

/**
 * 模块： 任务列表接口
 */
@JsonClass(generateAdapter = true)
class TaskModel : BaseApiBean<TaskModel>() {
    /**
     * Stays null when the response gives no task list.
     */
    var data: List<TaskInfo>? = null

    @JsonClass(generateAdapter = true)
    data class TaskInfo(
        /**
         * 任务Id
         */
        @Json(name = "takeid") var taskId: Int = 0,

        /**
         * 类型小图标
         */
        var icon: Int = 0,

        /**
         * 类型标题
         */
        var name: Int = 0,
    ) {

        /**
         * 获取的钻石
         */
        @Json(name = "getcrystal")
        var crystal: String = ""

        /**
         * 完成任务所需次数
         */
        var num: Int = -1

        /**
         * Only the four-argument constructor sets this; otherwise it stays 0.
         */
        var maxNum: Int = 0

        /**
         * 完成状态
         */
        var state: Int = 0

        var typeName: Int = 0

        @Json(name = "isonetime")
        var isOneTime: Int = 0

        /**
         * Builds an entry from the three primary properties, then assigns maxNum; the other body
         * properties keep their initial values.
         */
        constructor(taskId: Int, icon: Int, name: Int, maxNum: Int) : this(taskId, icon, name) {
            this.maxNum = maxNum
        }

        /**
         * Two TaskInfo entries with the same taskId are equal even if their state or counts
         * differ. Any other kind of object falls back to identity comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (other is TaskInfo) {
                return other.taskId == taskId
            }
            return super.equals(other)
        }

        /**
         * Matches equals: the hash is the taskId itself.
         */
        override fun hashCode(): Int = taskId

        /**
         * Labels are joined to values with no separator, except crystal, and the output ends with
         * a comma; for example taskId 5, icon 2, name 3 gives
         * "taskId5,icon2,name3,crystal:,state0,...".
         */
        override fun toString(): String {
            return StringBuilder().run {
                append("taskId").append(taskId)
                append(",icon").append(icon)
                append(",name").append(name)

                append(",crystal:").append(crystal)
                append(",state").append(state)
                append(",typeName").append(typeName)

                append(",num").append(num)
                append(",maxNum").append(maxNum)
                append(",isOneTime").append(isOneTime).append(',')
                toString()
            }
        }
    }

}
