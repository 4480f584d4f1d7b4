// Part of the measurement SDK stand-ins (r4): the SDK's stored values, kept in memory.
package r4;

public final class Prefs {
    public static final class Bool {
        private boolean value;
        public void a(boolean value) { this.value = value; }
        public boolean b() { return value; }
    }

    public static final class Long {
        private long value;
        public void b(long value) { this.value = value; }
        public long a() { return value; }
    }

    public static final class Text {
        private String value;
        public void n(String value) { this.value = value; }
        public String m() { return value; }
    }
}
