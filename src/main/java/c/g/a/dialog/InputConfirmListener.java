/*
 * Handles confirm clicks for InputDialog. Text that is empty after trimming, which includes
 * whitespace-only input, shows a toast asking for input. Otherwise the trimmed text goes to the
 * listener if one is set, and the dialog stays open either way.
 */
package c.g.a.dialog;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtils;

public class InputConfirmListener implements View.OnClickListener {
     public final InputDialog dialog;

     @Override
     public void onClick(View view) {
          if (TextUtils.isEmpty(this.dialog.inputField.getText().toString().trim())) {
               ToastUtils.show("请输入订单编号");
          } else {
               if (this.dialog.listener != null) {
                    this.dialog.listener.onInput(this.dialog.inputField.getText().toString().trim());
               }
          }

     }

     public InputConfirmListener(InputDialog dialog) {
          this.dialog = dialog;
     }
}
