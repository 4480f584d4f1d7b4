package fxc.dev.app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps only the fact that a value came, for observers that need no payload.
 */
fun <T> Flow<T>.mapToUnit(): Flow<Unit> = map { }
