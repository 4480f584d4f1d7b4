// Stand-in for the Amazon WhisperLink SDK's service base (R8-renamed services.a_2, not on Maven
// Central); its callers only pass it along.
package com.amazon.whisperlink.services;

public abstract class a_2 {
}
