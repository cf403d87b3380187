/*
 * Supplies a RecyclerView with one item per month of the given CalendarConstraints, each item
 * holding a title and a MaterialCalendarGridView of days. Positions become months through
 * constraints.OooO0o0.OooO0o0(i), and that single lookup drives item ids, binding and getMonth, so
 * a position names the same month everywhere. Each bound grid gets a MonthGridAdapter for its
 * month and a fresh MonthItemClickListener tied to this adapter. The adapter also keeps the
 * selector and the day click listener.
 */
package calendar.month;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.text.Strings;
import com.norrira.lite.R;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.Month;

public class MonthAdapter extends RecyclerView.Adapter {
    @NonNull public final com.google.android.material.datepicker.CalendarConstraints constraints;
    public final DateSelector<?> selector;
    public final CalendarPanel.DayClickListener listener;
    public final int dayHeight;

    public MonthAdapter(@NonNull Context context, DateSelector<?> dateSelector, @NonNull CalendarConstraints calendarConstraints, CalendarPanel.DayClickListener dayClickListener) {
        Month month = calendarConstraints.OooO0o0;
        Month month2 = calendarConstraints.OooO0o_3;
        Month month3 = calendarConstraints.OooO0oO;
        // Requires OooO0o0 <= OooO0oO <= OooO0o_3 by Month.compareTo. For example, an OooO0oO
        // earlier than OooO0o0 fails the first check, and one later than OooO0o_3 fails the
        // second.
        if (month.compareTo(month3) > 0) {
            throw new IllegalArgumentException(Strings.decode(""));
        } else if (month3.compareTo(month2) > 0) {
            throw new IllegalArgumentException(Strings.decode(""));
        } else {
            int i = MonthGridAdapter.ROW_COUNT;
            // Height of one month item: for example, a day height of 40 px over 6 rows gives 240
            // px, plus one more mtrl_calendar_day_height when MaterialDatePicker.OooO00o(context)
            // is true.
            this.dayHeight = CalendarPanel.getDayHeight(context) * i + (MaterialDatePicker.OooO00o(context) ? context.getResources().getDimensionPixelSize(R.dimen.mtrl_calendar_day_height) : 0);
            this.constraints = calendarConstraints;
            this.selector = dateSelector;
            this.listener = dayClickListener;
            // Stable ids rely on getItemId giving every position a fixed id, which here is the
            // millisecond time of that position's month.
            setHasStableIds(true);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count is read directly from constraints.OooOO0, so positions 0 to OooOO0 - 1 are the
        // only ones passed to getMonth and getItemId.
        return this.constraints.OooOO0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        return this.constraints.OooO0o0.OooO0o0(i).OooO0o0.getTimeInMillis();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
        Month month = this.constraints.OooO0o0.OooO0o0(i);
        monthViewHolder.title.setText(month.OooO0o_3);
        MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView) monthViewHolder.grid.findViewById(R.id.month_grid);
        // A grid that already shows this month keeps its adapter and is only refreshed. Otherwise
        // a new MonthGridAdapter is built and the column count is set from month.OooO first.
        if (materialCalendarGridView.getAdapter() == null || !month.equals(materialCalendarGridView.getAdapter().month)) {
            MonthGridAdapter gridAdapter = new MonthGridAdapter(month, this.selector, this.constraints);
            materialCalendarGridView.setNumColumns(month.OooO);
            materialCalendarGridView.setAdapter(gridAdapter);
        } else {
            materialCalendarGridView.getAdapter().notifyDataSetChanged();
        }
        // Set on every bind because recycled holders can come back for a different month.
        materialCalendarGridView.setOnItemClickListener(new MonthItemClickListener(this, materialCalendarGridView));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_month_labeled, viewGroup, false);
        if (MaterialDatePicker.OooO00o(viewGroup.getContext())) {
            // Width -1 is MATCH_PARENT. The height is fixed to dayHeight, and the title is shown
            // only in this case.
            linearLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, this.dayHeight));
            return new MonthViewHolder(linearLayout, true);
        }
        return new MonthViewHolder(linearLayout, false);
    }

    public int getPosition(@NonNull Month month) {
        return this.constraints.OooO0o0.OooO0oo(month);
    }

    @NonNull
    public Month getMonth(int i) {
        return this.constraints.OooO0o0.OooO0o0(i);
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCalendarGridView grid;
        public final TextView title;

        public MonthViewHolder(@NonNull LinearLayout linearLayout, boolean showTitle) {
            super(linearLayout);
            this.title = (TextView) linearLayout.findViewById(R.id.month_title);
            ViewCompat.OoooOOo(this.title, true);
            this.grid = (MaterialCalendarGridView) linearLayout.findViewById(R.id.month_grid);
            // Visibility 8 is View.GONE, so the hidden title takes no space in the layout.
            if (!showTitle) {
                this.title.setVisibility(8);
            }
        }
    }
}
