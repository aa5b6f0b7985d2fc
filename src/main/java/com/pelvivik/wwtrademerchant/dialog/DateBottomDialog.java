/*
 * Shows a bottom sheet with two date pickers for a start and an end date and reports the chosen
 * pair as yyyy-MM-dd strings. setContent builds everything and must run before the sheet is shown,
 * and setClick must supply the listener before confirm is pressed. Each picker's change listener
 * writes both a Calendar and a text field. The confirm handler reads both: the strings go to the
 * listener, and the Calendars decide the order check.
 */
package com.pelvivik.wwtrademerchant.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import app.util.CommonUtils;
import app.util.ToastUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvivik.wwtrademerchant.R;

import io.reactivex.rxjava3.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateBottomDialog extends BottomSheetDialog {

    private Context context;
    private DateClickListener mOnClick;
    private DatePicker startDate,endDate;
    private Button btnConfirm;
    /**
     * Each starts as the moment setContent ran, and set(year, month, day) keeps that time of day,
     * so the order check compares the days plus those two creation times.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private String start = "";
    private String end = "";

    public DateBottomDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setClick(DateClickListener onClick) {
        mOnClick = onClick;
    }

    public void setContent() {
        // Throws ClassCastException unless the dialog was built with an Activity context.
        Activity activity = (Activity) context;
        int h = activity.getWindowManager().getDefaultDisplay().getHeight();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_date,null,false);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        String s = CommonUtils.getToday();
        // Expects three dash-separated numeric parts, year first, with a 1-based month.
        String[] split = s.split("-");
        start = s;
        end = s;
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startDate = view.findViewById(R.id.start_date);
        // DatePicker months are 0-based, so a month part of 3 becomes 2.
        startDate.init(Integer.parseInt(split[0]), Integer.parseInt(split[1])-1, Integer.parseInt(split[2]), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                startCalendar.set(year,monthOfYear,dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                start = sdf.format(startCalendar.getTime());
            }
        });
        endDate = view.findViewById(R.id.end_date);
        endDate.init(Integer.parseInt(split[0]), Integer.parseInt(split[1])-1, Integer.parseInt(split[2]), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                endCalendar.set(year,monthOfYear,dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                end = sdf.format(endCalendar.getTime());

            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start and end begin as today's string and are only replaced by formatted dates,
                // so this branch depends on what CommonUtils.getToday returned.
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                    ToastUtils.show("请选择时间");
                } else if (startCalendar.after(endCalendar)) {
                    ToastUtils.show("起始时间不能晚于截止时间");
                } else {
                    mOnClick.clickList(start,end);
                    dismiss();
                }
            }
        });

    }

    public interface DateClickListener {
        void clickList(String startDate,String endDate);
    }
}
