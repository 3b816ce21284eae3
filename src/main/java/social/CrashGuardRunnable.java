package social;

import app.fensatix.FensaTix;

public final /* synthetic */ class CrashGuardRunnable implements Runnable {

    public final /* synthetic */ CrashRunnableTarget target;

    public /* synthetic */ CrashGuardRunnable(CrashRunnableTarget crashRunnableTarget) {
        this.target = crashRunnableTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Once this runnable is shielded it does nothing. Otherwise any Throwable from the target
        // goes to FensaTix instead of the caller.
        if (FensaTix.isShielded(this)) {
            return;
        }
        try {
            this.target.execute();
        } catch (Throwable th) {
            FensaTix.shield(th, this);
        }
    }
}
