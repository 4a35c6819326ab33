// Stand-in for Firebase's named component factory: a component's factory kept together with the
// component's name. kind is the case of the library's merged class.
package components;

public final class NamedFactory implements FirebaseComponent.Factory<Object> {
    public final int kind;
    public final String name;
    public final FirebaseComponent<?> component;

    public NamedFactory(int kind, String name, FirebaseComponent<?> component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }
}
