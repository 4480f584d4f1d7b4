// Stand-in for the R8-renamed result a callback completes its waiting value with (results.CallbackResult).
package results;

public class CallbackResult {
}
