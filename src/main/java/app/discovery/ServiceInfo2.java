/*
 * Plain mutable holder for a service description, an item list, a found flag and a token.
 */
package app.discovery;

import com.amazon.whisperlink.service.Description;

import java.util.List;

public final class ServiceInfo2 {

    public Description description;

    public List items;

    public boolean found;

    public String token;
}
