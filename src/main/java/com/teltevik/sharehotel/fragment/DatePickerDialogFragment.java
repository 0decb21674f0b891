/*
 * Shows a calendar dialog for choosing a date range and sends the chosen range, as a DateValue, to
 * an rx Observer when the user commits. getInstance hands out one shared instance and stores the
 * caller's observer on it, and onDestroyView drops that observer again. onViewCreated sets the
 * range to today through tomorrow and registers callbacks that rewrite mDateValue. The callbacks
 * also hide the commit button when a single day is tapped and show it again once a range of more
 * than one day arrives.
 */
package com.teltevik.sharehotel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.library.ui.BaseDialogFragment;
import com.comm.library.util.Logger;
import com.teltevik.sharehotel.R;
import com.henry.calendarview.DayPickerView;
import com.henry.calendarview.CalendarDay;
import com.henry.calendarview.DatePickerController;
import com.henry.calendarview.SelectedDays;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class DatePickerDialogFragment extends BaseDialogFragment {

    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    private Observer mObserver;
    private DateValue mDateValue;

    /**
     * Every caller gets the same fragment, and each call replaces the observer that a previous
     * caller stored.
     */
    public static DatePickerDialogFragment getInstance(Observer observer){
        SingleHolder.instance.mObserver = observer;
        return SingleHolder.instance;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_datapicker;
    }

    @Override
    public void initUIViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system restores (rotation, process restore) has no observer to report to,
        // so it closes instead of offering a commit it cannot deliver.
        if (mObserver == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The shared instance lets go of the caller's observer once it closes.
        mObserver = null;
    }

    @OnClick({R.id.btn_commit, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Sends the DateValue object that the callbacks have been changing, not a copy.
                // onCompleted is never called.
                mObserver.onNext(mDateValue);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        DayPickerView calendarView = (DayPickerView) view.findViewById(R.id.dayPickerView);
        DayPickerView.DataModel params = new DayPickerView.DataModel();
        // The picker starts at today's year, month and day, taken from the device clock.
        params.yearStart = calendar.get(Calendar.YEAR);
        params.monthStart = calendar.get(Calendar.MONTH);
        params.dayStart = calendar.get(Calendar.DAY_OF_MONTH);
        params.defTag = "";
        // Shows twelve months and passes 2 and 30 as the picker's least and most day counts for a
        // range.
        params.monthCount = 12;
        params.leastDaysNum = 2;
        params.mostDaysNum = 30;
        mDateValue = new DateValue();
        SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

        // Default range: start is now. Adding one day moves the same Calendar, so the first
        // CalendarDay is built before the add. For example, 15:00 on day N gives a start of day N
        // 15:00 and an end of day N+1 15:00.
        mDateValue.start = calendar.getTime();
        selectedDays.setFirst(new CalendarDay(calendar));

        calendar.add(Calendar.DAY_OF_YEAR,1);
        mDateValue.end = calendar.getTime();
        btnCommit.setVisibility(View.VISIBLE);
        selectedDays.setLast(new CalendarDay(calendar));

        //添加默认选中的日期
        params.selectedDays = selectedDays;
        calendarView.setParameter(params, new DatePickerController() {
            @Override
            public void alertSelectedFail(FailReason failSelectedType) {

            }

            @Override
            public void onDateRangeSelected(List<CalendarDay> selectedDays) {
                for (CalendarDay day : selectedDays) {
                    Logger.info("selectedDays : "+day.toString());
                }
                // A list of one day leaves the previous range and button state untouched.
                // Otherwise the first and last entries become start and end.
                if(selectedDays.size()>1){
                    mDateValue.start = selectedDays.get(0).getDate();
                    mDateValue.end = selectedDays.get(selectedDays.size() - 1).getDate();
                    btnCommit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDayOfMonthSelected(CalendarDay calendarDay) {
                Logger.info("CalendarDay : "+calendarDay.toString());
                // Tapping a day begins a new selection, so commit is hidden until a full range is
                // reported.
                if(btnCommit.getVisibility()==View.VISIBLE)
                    btnCommit.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The instance is created when SingleHolder is first used, which happens in getInstance, and
     * is then kept for the life of the process.
     */
    private static class SingleHolder {
        private static DatePickerDialogFragment instance = new DatePickerDialogFragment();
    }

    public static class DateValue implements Serializable{
        public Date  start,end;
    }
}
