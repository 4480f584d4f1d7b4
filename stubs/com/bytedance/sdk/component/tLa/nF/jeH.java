// Stand-in for Pangle's HTTP callback (obfuscated jeH): failure or response.
package com.bytedance.sdk.component.tLa.nF;

import java.io.IOException;

public interface jeH {
    void nF(tLa_2 call, IOException e);

    void nF(tLa_2 call, sZS response);
}
