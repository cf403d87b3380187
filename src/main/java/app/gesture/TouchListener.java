/*
 * Receives touch events by phase (down, up, cancel and move), plus a fling with an angle value and
 * a scroll with a direction value.
 */
package app.gesture;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public interface TouchListener
{
    void    onTouchDown(@NotNull MotionEvent ev);
    void    onTouchUp(@NotNull MotionEvent ev);
    void    onTouchCancel(@NotNull MotionEvent ev);
    void    onTouchMove(@NotNull MotionEvent ev);
    void    onTouchFling(@NotNull MotionEvent ev, float angle);
    void    onTouchScroll(@NotNull MotionEvent ev, float direction);
}
