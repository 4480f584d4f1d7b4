// Stand-in for the Google Mobile Ads SDK internal class hs (R8 name): the content hasher's rolling word-window hash (Rabin-Karp over word hashes).
package com.google.android.gms.internal.ads;

import java.util.PriorityQueue;

public class hs {
    // The modulus of the rolling hash.
    static final long MOD = 1073807359L;

    // Hash of the first count words.
    public static long Q(String[] words, int count) {
        long hash = 0;
        for (int i = 0; i < count; i++) {
            hash = (hash * 16785407L + is.c(words[i]) + MOD) % MOD;
        }
        return hash;
    }

    // Adds the window and keeps the limit entries the queue orders last.
    public static void M(int limit, long hash, String window, int wordCount, PriorityQueue queue) {
        queue.add(new x5_2(hash, window, wordCount));
        if (queue.size() > limit) {
            queue.poll();
        }
    }

    // The count words from start, joined by spaces.
    public static String x(String[] words, int start, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < start + count && i < words.length; i++) {
            if (i > start) builder.append(' ');
            builder.append(words[i]);
        }
        return builder.toString();
    }

    // base^exponent modulo MOD.
    public static long f(long exponent, long base) {
        long result = 1;
        for (long i = 0; i < exponent; i++) {
            result = result * base % MOD;
        }
        return result;
    }
}
