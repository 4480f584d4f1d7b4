package crypto.eddsa;

import net.i2p.crypto.eddsa.spec.EdDSAParameterSpec;

/**
 * Supplies an {@link EdDSAParameterSpec}.
 */
public interface EdDsaParamsProvider {
    /**
     * Implementations decide which EdDSA parameters are returned to callers.
     */
    EdDSAParameterSpec getParameterSpec();
}
