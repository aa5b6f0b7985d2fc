/*
 * Declares the two outcomes a dialog reports back, cancel or confirm.
 */
package app.ui;

public interface DialogCallback {

    void cancel();

    void onConfirm();
}
