/*
 * Declares an empty, final AlgorithmParameterSpec type that holds no parameters of its own.
 */
package crypto.eddsa;

import java.security.spec.AlgorithmParameterSpec;

final public class EdDsaParamSpec implements AlgorithmParameterSpec {

}
