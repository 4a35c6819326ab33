// Stand-in for a piece of Firebase Analytics' measurement service: a part of the service that checks its state.
// There is no analytics here: nothing is measured, kept or sent.
package app.tasks2;

public interface ServiceComponent {
    void verifyState();
}
