package app.connect.state

/**
 * A ListState that carries data.
 */
sealed class DataResult : ListState()
