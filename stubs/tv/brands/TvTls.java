// The self-signed certificate the stand-in TVs serve TLS with, as Vizio (HTTPS :7345) and Samsung
// (wss :8002) TVs do. The JDK's keytool makes it once per run, for the name 127.0.0.1.
package tv.brands;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class TvTls {
    private static SSLContext context;

    private TvTls() {
    }

    static synchronized SSLContext context() throws Exception {
        if (context != null) return context;
        char[] password = "tvstandin".toCharArray();
        File dir = java.nio.file.Files.createTempDirectory("tv-tls").toFile();
        File store = new File(dir, "tv.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "tv", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "365", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(password),
                "-keypass", new String(password)).redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        context = ssl;
        return ssl;
    }
}
