package app.gallery.zoom;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Обработчик жестов для BindingLazy.
 * Отвечает за:
 * 1. Распознавание перетаскивания (Drag) и разделение его с родительским View.
 * 2. Передачу скорости жеста в BindingLazy.FlingRunnable для плавного продолжения.
 * Масштабирование распознаётся через ScaleGestureDetector.
 */
public final class TouchGestureHandler {

    // Конфигурация
    public final float minFlingVelocity;
    public final float touchSlop;

    // Компоненты
    public final ScaleGestureDetector scaleDetector;
    public final ZoomGestureCallback zoomActions;

    // Состояние
    public float lastTouchX;
    public float lastTouchY;
    /**
     * -1 means no pointer is down.
     */
    public int activePointerId = -1;
    /**
     * This is set at the end of every event, so getSafeX/getSafeY use the index from the previous
     * event.
     */
    public int activePointerIndex = 0;
    public boolean isDragging;

    public VelocityTracker velocityTracker; // Отслеживание скорости

    /**
     * The casts to BindingLazy.ZoomActions here and in ScaleGestureListener hold because of this
     * parameter type.
     */
    public TouchGestureHandler(Context context, BindingLazy.ZoomActions zoomActions) {
        // Получаем пороговые значения из конфигурации View
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds are already scaled to screen density. The fling threshold is in pixels
        // per second.
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.zoomActions = zoomActions;

        // Инициализация детектора масштабирования
        final ScaleGestureListener scaleGestureListener = new ScaleGestureListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    /**
     * Основной метод обработки MotionEvent.
     * Обрабатывает перетаскивание самостоятельно и запрашивает у родителя
     * блокировку перехвата (requestDisallowInterceptTouchEvent) только когда это необходимо.
     */
    public final void onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case android.view.MotionEvent.ACTION_DOWN: {
                // Начало касания: запоминаем ID указателя и координаты
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                lastTouchX = getSafeX(ev);
                lastTouchY = getSafeY(ev);
                isDragging = false; // Сброс флага перетаскивания
                break;
            }

            case android.view.MotionEvent.ACTION_MOVE: {
                // Движение пальца: выполняем перетаскивание
                final float valX = getSafeX(ev);
                final float valY = getSafeY(ev);

                // lastTouchX/Y move only while dragging, so until then dx and dy measure the
                // distance from the down point. With a slop of 8, dx=6 and dy=6 give about 8.49,
                // which starts the drag.
                final float dx = valX - lastTouchX;
                final float dy = valY - lastTouchY;

                // Логика распознавания "сдвига достаточно большой, чтобы начать перетаскивание"
                if (!isDragging) {
                    // Если сдвиг не меньше touchSlop, начинаем перетаскивание
                    isDragging = Math.sqrt((dy * dy) + (dx * dx)) >= touchSlop;
                }

                if (isDragging) {
                    BindingLazy binding = ((BindingLazy.ZoomActions) zoomActions).getBinding();
                    // Если идёт масштабирование, сдвиг не применяется
                    if (!binding.gestureHandler.scaleDetector.isInProgress()) {
                        // Обновляем матрицу сдвига
                        binding.suppMatrix.postTranslate(dx, dy);
                        binding.applyMatrix();

                        // Управление перехватом жестов родительским View
                        final ViewParent parent = binding.view.getParent();
                        if (binding.zoomEnabled && !binding.gestureHandler.scaleDetector.isInProgress() && !binding.zoomLocked) {
                            // Разрешаем перехват, если изображение упирается в обе границы
                            // или в край, к которому направлено движение
                            if (binding.edge == 2
                                    || (binding.edge == 0 && dx >= 1.0F)
                                    || (binding.edge == 1 && dx <= -1.0F)) {
                                if (parent != null) {
                                    // Passing false lets a scrolling parent take the gesture once
                                    // the image cannot move further that way.
                                    parent.requestDisallowInterceptTouchEvent(false); // Разрешаем родителю перехватить
                                }
                            }
                        } else {
                            // Зум выключен, идёт масштабирование или зум заблокирован: запрещаем родителю перехватить жест
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }

                    // These update even while scaling, so movement during a pinch is dropped
                    // rather than applied afterwards.
                    lastTouchX = valX;
                    lastTouchY = valY;

                    // Only moves past the slop feed the tracker.
                    if (velocityTracker != null)
                        velocityTracker.addMovement(ev);
                }
                break;
            }
            case android.view.MotionEvent.ACTION_CANCEL: {
                // Отмена жеста
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Конец касания
                activePointerId = -1;

                // Жест "бросания" (Fling)
                if (isDragging && velocityTracker != null) {
                    lastTouchX = getSafeX(ev);
                    lastTouchY = getSafeY(ev);

                    // Расчет скорости и запуск FlingRunnable
                    velocityTracker.addMovement(ev);
                    // Проверяем, достаточно ли быстро было "бросание", чтобы запустить инерцию
                    velocityTracker.computeCurrentVelocity(1000);
                    final float vX = velocityTracker.getXVelocity();
                    final float vY = velocityTracker.getYVelocity();

                    final float velocity = Math.max(Math.abs(vX), Math.abs(vY));
                    if (velocity >= minFlingVelocity) {
                        // Запускаем FlingRunnable (инерцию)
                        BindingLazy binding = ((BindingLazy.ZoomActions) zoomActions).getBinding();
                        binding.flingRunnable = binding.new FlingRunnable(binding.view.getContext());

                        final int viewWidth = binding
                                .view.getWidth() - binding.view.getPaddingLeft() - binding.view.getPaddingRight();
                        final int viewHeight = binding
                                .view.getHeight() - binding.view.getPaddingTop() - binding.view.getPaddingBottom();

                        // Scroller positions are offsets equal to -rect.left and -rect.top, so the
                        // velocity is negated to match.
                        final int velX = (int) -vX;
                        final int velY = (int) -vY;
                        final RectF rect = binding.getDisplayRect();
                        if (rect != null) {
                            // Example: a view 1000 wide and an image 1500 wide at left -200 give
                            // startX 200 and a range of 0..500. Content that fits pins that axis
                            // at its start.
                            int startX = Math.round(-rect.left);
                            int minX, maxX, minY, maxY;

                            if (viewWidth < rect.width()) {
                                minX = 0;
                                maxX = Math.round(rect.width() - viewWidth);
                            } else {
                                minX = maxX = startX;
                            }

                            int startY = Math.round(-rect.top);
                            if (viewHeight < rect.height()) {
                                minY = 0;
                                maxY = Math.round(rect.height() - viewHeight);
                            } else {
                                minY = maxY = startY;
                            }
                            binding.flingRunnable.lastX = startX;
                            binding.flingRunnable.lastY = startY;

                            // The fling is skipped only when both axes already sit at their
                            // maximum.
                            if (startX != maxX || startY != maxY) {
                                // Запускаем Scroller для инерции.
                                binding.flingRunnable.scroller.fling(startX, startY, velX, velY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }

                        // Запускаем Runnable
                        binding.view.post(binding.flingRunnable);
                    }
                }
                // Сброс и очистка VelocityTracker
                if (velocityTracker != null) {
                    // A recycled tracker must not be used again, hence the null.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Поднят один из нескольких пальцев
                final int index = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(index);
                if (pointerId == activePointerId) {
                    // Если поднят активный палец, переключаемся на оставшийся.
                    final int newPointerIndex = index == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    // Resetting to the remaining pointer's position avoids a jump on the next
                    // move.
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // With no active pointer, pointer id 0 is looked up. An id absent from the event gives
        // index -1, leaving the getters to their catch fallback.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0); // Обновляем активный индекс
    }

    /**
     * Координата X для активного индекса указателя; при ошибке — координата X события.
     */
    private float getSafeX(MotionEvent ev) {
        // Any exception for the stored index falls back to the event's first-pointer X.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    /**
     * Координата Y для активного индекса указателя; при ошибке — координата Y события.
     */
    private float getSafeY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

}
