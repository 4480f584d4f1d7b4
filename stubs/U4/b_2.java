// Stand-in for Play Core's R8-renamed DoubleCheck (U4.b_2): a() wraps a provider so it is asked once.
package U4;

public final class b_2 implements c_2 {
    private final Object provider;
    private Object instance;
    private boolean done;

    private b_2(Object provider) {
        this.provider = provider;
    }

    public static c_2 a(Object provider) {
        return provider instanceof b_2 ? (c_2) provider : new b_2(provider);
    }

    @Override
    public synchronized Object zza_3() {
        if (!done) {
            instance = provider instanceof c_2 ? ((c_2) provider).zza_3() : provider;
            done = true;
        }
        return instance;
    }
}
