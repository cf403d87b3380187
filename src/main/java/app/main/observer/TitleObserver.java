/*
 * Observer that forwards every title change, null included, to MainActivity.onTitleChanged for the
 * activity given at construction.
 */
package app.main.observer;

import androidx.lifecycle.Observer;

import com.norrira.lite.main.view.act.MainActivity;

public final class TitleObserver<T> implements Observer<String> {
  public final MainActivity activity;

  public TitleObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(String title) {
    MainActivity.onTitleChanged(activity, title);
  }
}
