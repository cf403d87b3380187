/*
 * Static holders for task data shared by all callers. Both fields start null, because nothing here
 * assigns them.
 */
package app.base.util;

import android.util.SparseArray;

import com.norrira.lite.app_base.model.TaskModel;

import java.util.ArrayList;

public final class TaskCache {
  public static ArrayList<TaskModel.TaskInfo> taskList;
  public static SparseArray<TaskModel.TaskInfo> tasksById;
}
