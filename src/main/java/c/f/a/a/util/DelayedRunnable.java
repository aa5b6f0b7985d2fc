/*
 * Runs a wrapped task at most once and then drops it. Any throwable is caught, and all except
 * NoClassDefFoundError are printed. If the task throws, the reference is not cleared, so a later
 * run() tries it again.
 */
package c.f.a.a.util;

public class DelayedRunnable implements Runnable {
    public long delay;
    public Runnable runnable = null;

    public DelayedRunnable(Runnable runnable, long delay) {
        this.runnable = runnable;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            if (this.runnable != null) {
                this.runnable.run();
                this.runnable = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }

    }
}
