/*
 * Handles the cancel button for MessageDialog. It calls the listener's onCancel if one is set and
 * does not dismiss the dialog itself.
 */
package c.g.a.dialog;

import android.view.View;

public class LeftClickListener implements View.OnClickListener {
     public final MessageDialog dialog;

     public LeftClickListener(MessageDialog dialog) {
          this.dialog = dialog;
     }

     @Override
     public void onClick(View view) {
          MessageDialog.ButtonListener listener = this.dialog.listener;
          if (listener != null) {
               listener.onCancel();
          }

     }
}
