// Stand-in for a piece of Firebase Analytics' measurement service: a job of the service that runs
// its work (execute) for the part it was made with.
// There is no analytics here: nothing is measured, kept or sent.
package app.tasks2;

public abstract class DelayedRunnable {
    public final ContextProvider provider;

    public DelayedRunnable(ContextProvider provider) {
        this.provider = provider;
    }

    public abstract void execute();
}
