// Stand-in for Firebase's FirebaseApp as R8 renamed it for the Performance wiring (core.CoreApp).
package core;

public class CoreApp {
}
