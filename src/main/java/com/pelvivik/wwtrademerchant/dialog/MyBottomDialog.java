/*
 * Shows a list of strings in a bottom sheet and reports which one was tapped. setContent fills the
 * list and must run before the sheet is shown. The tap handler passes the item text and its index
 * to the listener set by setClick, then closes the sheet.
 */
package com.pelvivik.wwtrademerchant.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.adapter.DialogAdapter;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;

public class MyBottomDialog extends BottomSheetDialog {

    private Context context;
    private ListClickListener mOnClick;

    public MyBottomDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setClick(ListClickListener onClick) {
        mOnClick = onClick;
    }

    public void setContent(ArrayList<String> items) {
        Activity activity = (Activity) context;
        int h = activity.getWindowManager().getDefaultDisplay().getHeight();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my,null,false);
        setContentView(view);
        // The content view has a parent only after setContentView, so this lookup has to follow
        // it; the behavior controls how far the sheet opens at first.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        // The peek height is 40% of the display height, truncated: a 1920 px display gives 768 px.
        behavior.setPeekHeight((int) (h * 0.4));
        setCanceledOnTouchOutside(true);
        RecyclerView rv = view.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(context));
        DialogAdapter dialogAdapter = new DialogAdapter();
        rv.setAdapter(dialogAdapter);
        dialogAdapter.setList(items);
        dialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The adapter's index is applied to the same list that was given to setList, so
                // the text and the position refer to the same entry.
                mOnClick.clickList(items.get(i),i);
                dismiss();
            }
        });
    }

    public interface ListClickListener {
        void clickList(String str, int position);
    }

}
