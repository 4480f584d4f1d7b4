package app.connect.state

/**
 * State of a list being loaded or watched; DataSuccess (a DataResult) carries the items.
 */
sealed class ListState {
    data object Empty : ListState()
    data object Updated : ListState()
    data object Loading : ListState()
    data object Error : ListState()
}
