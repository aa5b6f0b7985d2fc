/*
 * Privacy consent dialog that shows a policy string with two character ranges coloured and
 * clickable, plus OK and cancel text views. Each click path (OK, cancel and both link spans) acts
 * only when callback is set. It then dismisses the dialog before calling the matching
 * OnPrivacyListener method. setupPolicyText runs in onCreate and again after every show(),
 * rebuilding the spans on a fresh builder each time.
 */
package c.g.a.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.pelvivik.wwtrademerchant.R;

public class PrivacyDialog extends Dialog {

     public Context context;
     public TextView cancelView;
     public PrivacyDialog.OnPrivacyListener callback;
     public TextView okView;
     public TextView policyText;
     /**
      * This link span covers the first range and calls clickService. updateDrawState is overridden
      * without calling super, which drops the default link colour and underline, so the colour
      * comes from the ForegroundColorSpan.
      */
     public ClickableSpan serviceSpan = new ClickableSpan() {
          @Override
          public void onClick(View view) {
               if (PrivacyDialog.this.callback != null) {
                    PrivacyDialog.this.dismiss();
                    PrivacyDialog.this.callback.clickService();
               }

          }

          @Override
          public void updateDrawState(@NonNull TextPaint paint) {
               paint.setUnderlineText(false);
          }
     };

     /**
      * This link span covers the second range and calls clickPrivate, styled the same way as
      * serviceSpan.
      */
     public ClickableSpan privateSpan = new ClickableSpan() {
          @Override
          public void onClick(View view) {
               if (PrivacyDialog.this.callback != null) {
                    PrivacyDialog.this.dismiss();
                    PrivacyDialog.this.callback.clickPrivate();
               }

          }

          @Override
          public void updateDrawState(@NonNull TextPaint paint) {
               paint.setUnderlineText(false);
          }
     };

     public PrivacyDialog(Context context) {
          super(context, R.style.DialogStyle);
          this.context = context;
     }

     public final void setupPolicyText() {
          String text = this.context.getResources().getString(R.string.privacy_text);
          // The ranges are fixed character offsets into the string resource: 16 to 24 and 25 to
          // 33, end exclusive, eight characters each. If the text changes, the wrong characters
          // become links. If the string is shorter than 33, setSpan throws.
          int[] starts = new int[]{16, 25};
          int[] ends = new int[]{24, 33};
          // These are colour resource ids, resolved to colour values for each range through
          // ContextCompat.
          int[] colors = new int[]{R.color.c_link, R.color.c_link};
          SpannableStringBuilder builder = new SpannableStringBuilder();
          builder.append(text);
          for (int index = 0; index < starts.length; ++index) {
               builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, colors[index])), starts[index], ends[index], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
          }

          // These clickable ranges use the same offsets as the coloured ranges, so each link's tap
          // area matches its colour.
          builder.setSpan(this.serviceSpan, 16, 24, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          builder.setSpan(this.privateSpan, 25, 33, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          this.policyText.setText(builder);
          // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans.
          this.policyText.setMovementMethod(LinkMovementMethod.getInstance());
     }

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          this.setContentView(R.layout.dialog_privacy);
          this.setCanceledOnTouchOutside(false);
          this.cancelView = this.findViewById(R.id.tv_privacy_cancel);
          this.okView = this.findViewById(R.id.tv_privacy_ok);
          this.policyText = this.findViewById(R.id.tv_privacy_text);
          this.setupPolicyText();
          this.okView.setOnClickListener(new OkClickListener(this));
          // The OK and cancel views are set up only after setupPolicyText has run, and both report
          // through callback.
          this.cancelView.setOnClickListener(new CancelClickListener(this));
     }

     @Override
     public void show() {
          // As in MessageDialog, super.show() must run first, so that on the first show onCreate
          // has already found policyText.
          super.show();
          this.setupPolicyText();
     }

     public interface OnPrivacyListener {

          void clickCancel();

          void clickOk();

          void clickPrivate();

          void clickService();
     }
}
