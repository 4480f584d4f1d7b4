package fxc.dev.app.utils.constants

/**
 * Kind of a local media file. The order is stored and switched on by ordinal (MediaInsertAdapter,
 * MediaAdapter), so it must stay VIDEO, IMAGE, AUDIO.
 */
enum class MediaType {
    VIDEO,
    IMAGE,
    AUDIO,
}
