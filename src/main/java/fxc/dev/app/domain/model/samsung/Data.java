/*
 * Holds a single token string read from the data section of a message nested in WSData.
 */
package fxc.dev.app.domain.model.samsung;

public final class Data {
    private String token;

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String str) {
        this.token = str;
    }
}
