// Stand-in for an SDK marker interface of the merged TypedDelegate (R8-renamed app.collect2.C_2).
package app.collect2;

public interface C_2 {
}
