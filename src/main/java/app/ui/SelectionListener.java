/*
 * Callbacks for a selected position and for confirming a pick or send.
 */
package app.ui;

public interface SelectionListener {
    void onSelect(int position);
    void confirmPick(String userKey, String tag);
    void confirmSend(String userKey, String tag);
}
