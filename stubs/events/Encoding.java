// Stand-in for Firebase datatransport's Encoding (renamed events.Encoding).
package events;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
