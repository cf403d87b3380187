/*
 * Mutable list view that shows its backing list in reverse order: get, set and removeItem pass
 * each index through ReversedViews.reverseElementIndex, while add works out its mirrored position
 * itself.
 */
package app.collections;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MutableIndexedList<T> extends AbstractIndexedList<T> {

    @NotNull
    public final List<T> backingList;


    @Override
    public final int computeSize() {
        return this.backingList.size();
    }

    @Override
    public final T removeItem(int index) {
        return this.backingList.remove(ReversedViews.reverseElementIndex(index, this));
    }

    /**
     * Stores the given list without copying it, so edits made through the view or through the list
     * show up in both.
     */
    public MutableIndexedList(@NotNull ArrayList backingList) {
        this.backingList = backingList;
    }

    @Override
    public final void add(int index, T element) {
        // Insertion accepts positions 0 through size inclusive, so add(size(), x) appends at the
        // end of the view.
        if (!new kotlin.ranges.IntRange(0, this.size()).contains(index)) {
            throw new IndexOutOfBoundsException(new StringBuilder("Position index ").append(index).append(" must be in range [")
                    .append(new kotlin.ranges.IntRange(0, this.size())).append("].").toString());
        }
        // With size 3, add(0, x) inserts at backing index 3, the end of the backing list, which is
        // the first position of the view.
        int reversedIndex = this.size() - index;
        this.backingList.add(reversedIndex, element);
    }

    @Override
    public final void clear() {
        this.backingList.clear();
    }

    @Override
    public final T get(int index) {
        return this.backingList.get(ReversedViews.reverseElementIndex(index, this));
    }

    @Override
    public final T set(int index, T element) {
        return this.backingList.set(ReversedViews.reverseElementIndex(index, this), element);
    }
}
