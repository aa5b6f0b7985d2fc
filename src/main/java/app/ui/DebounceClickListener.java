/*
 * Forwards a click to onDebouncedClick only when more than 3000 ms have passed since the last
 * forwarded one.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

public abstract class DebounceClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater: after a forwarded click at 1000 ms, a click at 4000 ms is
        // dropped and one at 4001 ms passes.
        if (currentTime - lastClickTime > 3000) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        } else {
            Log.w("NoDoubleListener", "点击过快");
        }
    }

    public abstract void onDebouncedClick(View v);
}
