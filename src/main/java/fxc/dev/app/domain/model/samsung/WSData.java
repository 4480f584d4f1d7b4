/*
 * Models a socket message as an event name plus a Data payload that carries a token; both fields
 * stay null until they are set.
 */
package fxc.dev.app.domain.model.samsung;

public final class WSData {
    private Data data;
    private String event;


    public final Data getData() {
        return this.data;
    }

    public final String getEvent() {
        return this.event;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final void setEvent(String str) {
        this.event = str;
    }
}
