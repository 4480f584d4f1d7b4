// Stand-in for appcompat's MenuPresenter.Callback (R8-renamed k.v_2).
package k;

public interface v_2 {
    void b(j_2 menu, boolean allMenusAreClosing);

    boolean p(j_2 subMenu);
}
