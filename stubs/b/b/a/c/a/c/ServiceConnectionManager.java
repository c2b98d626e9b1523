// Stand-in for Play Core's service connection manager: there is no remote service, so each task
// runs at once on the calling thread.
package b.b.a.c.a.c;

import b.b.a.c.a.g.n;

public class ServiceConnectionManager {
    public void b(Runnable task, n<?> completionSource) {
        task.run();
    }
}
