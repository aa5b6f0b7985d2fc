/*
 * Modal loading indicator. Its image view's drawable must be an AnimationDrawable, and show() and
 * dismiss() start and stop that frame animation alongside the usual dialog calls. Exceptions from
 * either call are printed, not thrown.
 */
package c.g.a.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import com.pelvivik.wwtrademerchant.R;

public class LoadingDialog extends Dialog {
     public AnimationDrawable animation;
     public ImageView loadingImage;

     public LoadingDialog(Context context) {
          super(context, R.style.LoadingDialogStyle);
          // The content view is set in the constructor, so findViewById works at once rather than
          // after onCreate.
          View content = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
          this.setContentView(content);
          this.loadingImage = this.findViewById(R.id.image_loading);
          // A ClassCastException is thrown here if the layout's image drawable is not an
          // AnimationDrawable.
          this.animation = (AnimationDrawable)this.loadingImage.getDrawable();
     }

     @Override
     public void dismiss() {
          try {
               // The stop is posted to the image view's queue, so it runs after this method
               // returns.
               this.loadingImage.post(new Runnable() {
                    @Override
                    public void run() {
                         if (LoadingDialog.this.animation != null && LoadingDialog.this.animation.isRunning()) {
                              LoadingDialog.this.animation.stop();
                         }

                    }
               });
               // super.dismiss() is skipped when the dialog is not showing.
               if (this.isShowing()) {
                    super.dismiss();
               }
          } catch (Exception e) {
               e.printStackTrace();
          }

     }

     @Override
     public void show() {
          try {
               // The start is posted, so it runs after super.show() below has returned.
               this.loadingImage.post(new Runnable() {
                    @Override
                    public void run() {
                         LoadingDialog.this.animation.start();
                    }
               });
               super.show();
          } catch (Exception e) {
               e.printStackTrace();
          }

     }
}
