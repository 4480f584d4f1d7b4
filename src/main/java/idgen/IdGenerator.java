package idgen;

import java.util.Random;

/**
 * The shared random source for mDNS registration ids; callers lock the class while they draw.
 */
public final class IdGenerator {
    public static final Random random = new Random();

    private IdGenerator() {
    }
}
