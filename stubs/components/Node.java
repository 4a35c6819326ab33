// Stand-in for Firebase's component graph node: a component, those that depend on it and those it
// still waits on.
package components;

import java.util.HashSet;

public final class Node {
    public final Component component;
    public final HashSet<Node> dependents = new HashSet<>();
    public final HashSet<Node> waitingOn = new HashSet<>();

    public Node(Component component) {
        this.component = component;
    }
}
