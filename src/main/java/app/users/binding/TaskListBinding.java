/*
 * Gathers the views of the task list layout, whose root is a FrameLayout. inflate inflates the
 * layout without a parent and looks up four child views by id through ViewFinder in order. It
 * passes them with the root to the constructor. The first view that is absent ends the lookup and
 * raises a NullPointerException naming its resource.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class TaskListBinding implements BoundView {

    @NonNull public final FrameLayout rootLayout;
    @NonNull public final LinearLayout coinAnimLayout;
    @NonNull public final RecyclerView tasksRecycler;
    @NonNull public final SwipeRefreshLayout tasksRefreshLayout;
    @NonNull public final TextView animNumText;

    public TaskListBinding(
            @NonNull FrameLayout rootLayout, @NonNull LinearLayout coinAnimLayout, @NonNull RecyclerView tasksRecycler, @NonNull SwipeRefreshLayout tasksRefreshLayout, @NonNull TextView animNumText) {
        this.rootLayout = rootLayout;
        this.coinAnimLayout = coinAnimLayout;
        this.tasksRecycler = tasksRecycler;
        this.tasksRefreshLayout = tasksRefreshLayout;
        this.animNumText = animNumText;
    }
@NonNull public static TaskListBinding inflate(@NonNull LayoutInflater inflater) {
// The root returned here must be a FrameLayout, since it is cast to one when the binding is built.
View root = inflater.inflate(LayoutIds.users_act_task_list, null, false);
int id;

// Leaves the block at the first missing view, with its id in "id".
do {
id = ResourceIds.llCoinAnim;
LinearLayout llCoinAnim = ViewFinder.findViewRecursive(root, id) ;
if (llCoinAnim == null) break;

id = ResourceIds.rvTasks;
RecyclerView rvTasks = ViewFinder.findViewRecursive(root, id) ;
if (rvTasks == null) break;

id = ResourceIds.swipeRefreshTasks;
SwipeRefreshLayout swipeRefreshTasks = ViewFinder.findViewRecursive(root, id) ;
if (swipeRefreshTasks == null) break;

id = ResourceIds.tvAnimNum;
TextView tvAnimNum = ViewFinder.findViewRecursive(root, id) ;
if (tvAnimNum == null) break;


// Constructor order matters: the coin animation layout, recycler, refresh layout and number text
// each land in the field at the same position.
return new TaskListBinding(
 (FrameLayout) root,
 llCoinAnim,
 rvTasks,
 swipeRefreshTasks,
 tvAnimNum
);
} while (false);
// getResourceName turns the int id into its package:type/entry name for the exception message.
String missingId = root.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
