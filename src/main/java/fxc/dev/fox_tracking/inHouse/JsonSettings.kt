/*
 * Builder block that makes decoding skip JSON keys the model lacks.
 */
package fxc.dev.fox_tracking.inHouse

import kotlinx.serialization.json.JsonBuilder

internal val JsonSettings = fun JsonBuilder.() {
    ignoreUnknownKeys = true
}
