/*
 * Observer that asks MainActivity to reload only when the status is 2.
 */
package app.main.observer;

import androidx.lifecycle.Observer;

import com.norrira.lite.main.view.act.MainActivity;

public final class ReloadObserver<T> implements Observer<Integer> {
  public final MainActivity activity;

  public ReloadObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Integer status) {
    // Null is checked first because comparing an Integer with 2 unboxes it.
    if (status != null && status == 2) {
      MainActivity.onReloadRequested(activity);
    }
  }
}
