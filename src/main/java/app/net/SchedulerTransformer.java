package app.net;

import g.a.a.c.f_2;
import g.a.a.c.j_2;
import g.a.a.c.k_2;
import g.a.a.c.m;

public final class SchedulerTransformer implements k_2 {

    @Override
    public j_2 a(f_2 upstream) {
        // Every upstream gets both schedulers; bufferSize is validated, then passed through with
        // delayError false.
        f_2 subscribed = upstream.h(g.a.a.i.a.a_4);
        m observeScheduler = g.a.a.a.a.b.a();
        int bufferSize = g.a.a.c.d_2.a;
        g.a.a.g.b.b.a(bufferSize, "bufferSize");
        return new g.a.a.g.e.c.e_2<>(subscribed, observeScheduler, false, bufferSize);
    }
}
