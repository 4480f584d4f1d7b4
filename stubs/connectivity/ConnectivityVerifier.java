// Stand-in for WhisperLink's ConnectivityVerifier (renamed connectivity.ConnectivityVerifier): the local and
// device checkers the discovery manager starts.
package connectivity;

public class ConnectivityVerifier {
    public Object localChecker;
    public Object deviceChecker;
    public boolean started;
}
