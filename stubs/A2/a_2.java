// Stand-in for Glide's R8-renamed model loader over the merged callback (A2.a_2).
package A2;

public class a_2 implements z2.r_2 {
    public final app.collect2.CallbackAdapter factory;

    public a_2(app.collect2.CallbackAdapter factory) {
        this.factory = factory;
    }
}
