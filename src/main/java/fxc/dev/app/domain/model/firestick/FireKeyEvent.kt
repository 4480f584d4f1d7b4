package fxc.dev.app.domain.model.firestick

/**
 * Remote keys for a Fire TV, sent over adb as a shell "input keyevent" with the Android key code.
 */
enum class FireKeyEvent(val keyCode: Int) {
    UP(19),
    DOWN(20),
    LEFT(21),
    RIGHT(22),
    BACK(4),
    MENU(82),
    HOME(3),
    ENTER(66);

    val keyString: String
        get() = "input keyevent $keyCode"
}
