// Stand-in for Firebase components' event Subscriber (R8 copy named subscription.Subscriber).
package subscription;

public interface Subscriber {
}
