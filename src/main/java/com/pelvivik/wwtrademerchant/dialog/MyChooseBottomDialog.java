/*
 * Offers two labeled choices and a cancel row in a bottom sheet kept as a DialogFragment. The
 * labels come from the constructor and the listener from setClick. onCreate sets the style and
 * closes the fragment when no listener is present. onCreateDialog inflates the layout and wires
 * the three rows through initView, and each row dismisses the sheet before calling its listener
 * method.
 */
package com.pelvivik.wwtrademerchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvivik.wwtrademerchant.R;

public class MyChooseBottomDialog extends BottomSheetDialogFragment {

    private Context context;
    private ChooseClickListener mOnClick;
    private String oneStr;
    private String twoStr;


    private TextView tvOne, tvTwo, tvCancel;

    public MyChooseBottomDialog(Context ctx,String oneStr,String twoStr){
        context = ctx;
        this.oneStr = oneStr;
        this.twoStr = twoStr;
    }

    /**
     * For the system's own re-creation (rotation, a restored process). The labels and the
     * listener went with the screen that set them, so onCreate closes the sheet.
     */
    public MyChooseBottomDialog() {
    }

    /**
     * Runs only from onCreateDialog, after onCreate has found a listener, so the handlers call
     * mOnClick directly.
     */
    private void initView(View v){
        tvOne = v.findViewById(R.id.tv_one);
        tvOne.setText(oneStr);
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mOnClick.oneClick();
            }
        });
        tvTwo = v.findViewById(R.id.tv_two);
        tvTwo.setText(twoStr);
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mOnClick.twoClick();
            }
        });
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mOnClick.cancel();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to come before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.myDialog);
        if (mOnClick == null) {
            // With showsDialog false, onCreateDialog is not called, so inflating with the null
            // stored context is never reached; the state-loss variant lets the fragment close even
            // after state has been saved.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Inflates with the context passed to the constructor, not with the fragment's own.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_choose, null);
        dialog.setContentView(view);
        initView(view);
        return dialog;
    }

    public void setClick(ChooseClickListener onClick) {
        mOnClick = onClick;
    }

    public interface ChooseClickListener {
        void oneClick();
        void twoClick();
        void cancel();
    }
}
