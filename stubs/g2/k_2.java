// Stand-in for the WhisperLink SDK's R8-renamed service host (g2.k_2).
package g2;

public class k_2 {
}
