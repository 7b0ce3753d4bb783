package im.yixin.util.reflect;

/**
 * Stand-in for the messenger SDK's reflection helper: a thin wrapper over jOOR.
 */
public class Reflect {

    private final org.joor.Reflect reflect;

    private Reflect(org.joor.Reflect reflect) {
        this.reflect = reflect;
    }

    public static Reflect on(Object object) {
        return new Reflect(org.joor.Reflect.on(object));
    }

    public Reflect field(String name) {
        return new Reflect(reflect.field(name));
    }

    public <T> T get() {
        return reflect.get();
    }

    public Reflect set(String name, Object value) {
        reflect.set(name, value);
        return this;
    }
}
