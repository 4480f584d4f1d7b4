/*
 * An empty final type with no fields, methods or declared constructors.
 */
package fxc.dev.app.domain.model.vizio.vizioresponse;

public final class PairingCancelItem {
}
