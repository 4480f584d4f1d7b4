// Stand-in for GMS App Set's R8-renamed remote call (remotecall.AppSetIdCall): the client it asks for.
package remotecall;

public class AppSetIdCall {
    public final Object client;

    public AppSetIdCall(Object client) {
        this.client = client;
    }
}
