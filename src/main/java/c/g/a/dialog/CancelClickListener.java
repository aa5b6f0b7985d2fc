/*
 * Handles cancel clicks for PrivacyDialog. When a callback is set, it dismisses the dialog and
 * then calls clickCancel; with no callback, the click does nothing.
 */
package c.g.a.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    @Override
    public void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.dismiss();
            this.dialog.callback.clickCancel();
        }

    }

    public CancelClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }
}
