/*
 * Dialog with one text field and a confirm button, which touches outside it do not close. Its
 * views are looked up in onCreate, so inputField and confirmButton are null until the first
 * show(). InputConfirmListener reads the field and reports its text through listener.
 */
package c.g.a.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelvivik.wwtrademerchant.R;

public class InputDialog extends Dialog {
    public InputDialog.OnInputListener listener;
    public Button confirmButton;
    public EditText inputField;

    public InputDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_input);
        this.setCanceledOnTouchOutside(false);
        this.confirmButton = this.findViewById(R.id.btn_dialog_confirm);
        this.inputField = this.findViewById(R.id.message);
        this.confirmButton.setOnClickListener(new InputConfirmListener(this));
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Receives the trimmed, non-empty text when confirm is pressed.
     */
    public interface OnInputListener {
         void onInput(String text);
    }
}
