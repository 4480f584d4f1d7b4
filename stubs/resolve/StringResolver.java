// Stand-in for an R8-renamed SDK lookup of one string from two (resolve.StringResolver).
package resolve;

public interface StringResolver {
    String resolve(String first, String second);
}
