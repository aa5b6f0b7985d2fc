/*
 * Listens for cancel of the loading dialog. When cancel fires, it casts the handler's listener to
 * ApiObserver, requires it non-null and does nothing more.
 */
package app.net;

import android.content.DialogInterface;

import java.util.Objects;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final LoadingHandler handler;

    public DialogCancelListener(LoadingHandler loadingHandler) {
        this.handler = loadingHandler;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Objects.requireNonNull((ApiObserver) this.handler.listener);
    }
}
