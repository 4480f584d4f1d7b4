// Stand-in for a GMS API call (BaseImplementation.ApiMethodImpl, R8-renamed T3.j_2).
package T3;

public class j_2 {
}
