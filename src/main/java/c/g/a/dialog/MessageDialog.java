/*
 * Prompt dialog with an optional icon, a message, confirm and cancel buttons, and a close image.
 * Callers set the public text, icon and flag fields, and updateViews copies them onto the views.
 * updateViews runs in onCreate and again after every show(), so changes made between shows take
 * effect on the next show. Button clicks go to ButtonListener, which handles dismissal; the close
 * image dismisses directly.
 */
package c.g.a.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivik.wwtrademerchant.R;

public class MessageDialog extends Dialog {
     public String cancelText;
     public Button cancelButton;
     public Button confirmButton;
     public ImageView closeView;
     public ImageView imageView;
     public TextView titleView;
     /**
      * Set this to -1 to hide the icon; any other value is loaded as a drawable resource.
      */
     public int iconRes = R.drawable.icon_dialog_tip;
     public String message;
     public TextView messageView;
     public MessageDialog.ButtonListener listener;
     public String confirmText;
     public boolean hideCancel = false;

     public MessageDialog(Context context) {
          super(context, R.style.DialogStyle);
     }

     /**
      * An empty or null message leaves the message view's current text unchanged. Empty button
      * texts fall back to fixed defaults instead.
      */
     public final void updateViews() {
          if (!TextUtils.isEmpty(this.message)) {
               this.messageView.setText(this.message);
          }

          if (!TextUtils.isEmpty(this.confirmText)) {
               this.confirmButton.setText(this.confirmText);
          } else {
               this.confirmButton.setText("确定");
          }

          if (!TextUtils.isEmpty(this.cancelText)) {
               this.cancelButton.setText(this.cancelText);
          } else {
               this.cancelButton.setText("取消");
          }

          if (this.iconRes != -1) {
               this.imageView.setImageResource(this.iconRes);
               this.imageView.setVisibility(View.VISIBLE);
          } else {
               this.imageView.setVisibility(View.GONE);
          }

          if (this.hideCancel) {
               this.cancelButton.setVisibility(View.GONE);
          } else {
               this.cancelButton.setVisibility(View.VISIBLE);
          }

          // A new close listener is set on every call, replacing the previous one.
          this.closeView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    MessageDialog.this.dismiss();
               }
          });
     }

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          this.setContentView(R.layout.dialog_message);
          this.setCanceledOnTouchOutside(false);
          // The views must be found before updateViews runs below, because it writes to them.
          this.cancelButton = this.findViewById(R.id.btn_dialog_cancel);
          this.confirmButton = this.findViewById(R.id.btn_dialog_confirm);
          this.titleView = this.findViewById(R.id.title);
          this.messageView = this.findViewById(R.id.message);
          this.imageView = this.findViewById(R.id.image);
          this.closeView = this.findViewById(R.id.image_close);
          this.updateViews();
          this.confirmButton.setOnClickListener(new RightClickListener(this));
          this.cancelButton.setOnClickListener(new LeftClickListener(this));
     }

     @Override
     public void show() {
          // super.show() comes first because on the first show it triggers onCreate, which finds
          // the views that updateViews needs.
          super.show();
          this.updateViews();
     }

     /**
      * Callbacks for the two buttons. Neither one dismisses the dialog on its own.
      */
     public interface ButtonListener {
          void onCancel();

          void onConfirm();
     }
}
