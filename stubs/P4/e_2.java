// Stand-in for the UMP SDK's R8-renamed application holder (P4.e_2): b = the application.
package P4;

public class e_2 {
    public Object b;
}
