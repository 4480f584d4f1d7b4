/*
 * Saves string tokens under string keys and reads them back by key.
 */
package fxc.dev.app.domain.model.sony.tokeninterface;

public interface TokenStore {
    String loadToken(String key);
    void storeToken(String key, String token);
}
