// Stand-in for GMS's R8-merged Api.AbstractClientBuilder (apiclient.ClientBuilder; kind 2 builds the App
// Set client).
package apiclient;

public class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
