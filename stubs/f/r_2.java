// Stand-in for appcompat's R8-renamed PanelFeatureState (f.r_2): a = feature id, h = its menu.
package f;

public class r_2 {
    public int a;
    public k.j_2 h;
}
