// Stand-in for Firebase's R8-merged event handler (eventhandlers.SwitchHandler): kind picks the event
// it answers; kind 29 is messaging's data-collection default change.
package eventhandlers;

public class SwitchHandler {
    public final int kind;

    public SwitchHandler(int kind) {
        this.kind = kind;
    }
}
