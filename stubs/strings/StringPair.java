// Stand-in for an SDK pair holder (renamed strings.StringPair).
package strings;

public class StringPair {
    public Object first;
    public Object second;
}
