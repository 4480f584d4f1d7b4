// Stand-in for the Google Mobile Ads SDK internal class D3_2 (R8 name): a built message (d() serializes it).
package com.google.android.gms.internal.ads;

public class D3_2 {
    private final byte[] bytes;

    public D3_2(byte[] bytes) {
        this.bytes = bytes;
    }

    // The report fields the builder set (y() starts a report with no bytes of its own).
    private final java.util.Map<String, Object> fields = new java.util.LinkedHashMap<>();

    public byte[] d() {
        return bytes != null ? bytes.clone() : fields.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public static qB y() {
        return new qB(new D3_2(null));
    }

    public static void z(D3_2 message, String packageName) {
        message.fields.put("package", packageName);
    }

    public static void D(D3_2 message, long durationMs) {
        message.fields.put("duration", durationMs);
    }

    public static void F(D3_2 message, int clientVersion) {
        message.fields.put("version", clientVersion);
    }

    public static void E(D3_2 message, String stackTrace) {
        message.fields.put("stack", stackTrace);
    }

    public static void C(D3_2 message, String exceptionClass) {
        message.fields.put("exception", exceptionClass);
    }

    public static void A(D3_2 message, String extra) {
        message.fields.put("extra", extra);
    }

    public static void B(D3_2 message, String detail) {
        message.fields.put("detail", detail);
    }
}
