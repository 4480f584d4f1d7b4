/*
 * Lists launchable apps, each with a message payload, a namespace number, an app id and a display
 * name, and maps a display name back to its constant. Several constants share an appId, such as
 * NETFLIX, HOME and YOUTUBE with "1", so appId alone does not single out a constant, while every
 * appName is distinct.
 */
package fxc.dev.app.domain.model.vizio

enum class VizioAppCode(val message: String, val nameSpace: Int, val appId: String, val appName: String) {
  VUDU("https://my.vudu.com/castReceiver/index.html?launch-source=app-icon", 4, "31", "Vudu"),
  NETFLIX("", 3, "1", "Netflix"),
  PRIME_VIDEO("", 2, "4", "Prime Video"),
  /**
   * Only XUMO, HAYSTACK_TV and PLUTO_TV carry a JSON message, and these same three use namespace 0
   * and an eight-character hex-style app id.
   */
  XUMO("{\"CAST_NAMESPACE\":\"urn:x-cast:com.google.cast.media\",\"CAST_MESSAGE\":{\"type\":\"LOAD\",\"media\":{},\"autoplay\":true,\"currentTime\":0,\"customData\":{}}}", 0, "36E1EA1F", "XUMO"),
  HOME("http://127.0.0.1:12345/scfs/sctv/main.html", 4, "1", "Home"),
  HULU("", 2, "3", "Hulu"),
  REDBOX("", 2, "41", "RedBox"),
  YOUTUBE("", 5, "1", "YouTube"),
  WATCH_FREE("", 2, "22", "WatchFree"),
  CBS_ALL_ACCESS("", 2, "37", "CBS All Access"),
  CBS_NEWS("", 2, "42", "CBS News"),
  CRACKLE("", 2, "5", "Crackle"),
  CURIOSITY_STREAM("", 2, "12", "Curiosity Stream"),
  FANDANGO_NOW("", 2, "7", "Fandango Now"),
  FILM_RISE("", 2, "24", "FilmRise"),
  FLIXFLING("", 2, "36", "Flixfling"),
  HAYSTACK_TV("{\"CAST_NAMESPACE\":\"urn:x-cast:com.google.cast.media\",\"CAST_MESSAGE\":{\"type\":\"LOAD\",\"media\":{},\"autoplay\":true,\"currentTime\":0,\"customData\":{\"platform\":\"sctv\"}}}", 0, "898AF734", "Haystack TV"),
  I_HEART_RADIO("", 2, "6", "iHeartRadio"),
  NBC("", 2, "10", "NBC"),
  PLEX("", 2, "9", "Plex"),
  PLUTO_TV("{\"CAST_NAMESPACE\":\"urn:x-cast:tv.pluto\",\"CAST_MESSAGE\":{\"command\":\"initializePlayback\",\"channel\":\"\",\"episode\":\"\",\"time\":0}}", 0, "E6F74C01", "Pluto TV"),
  TASTE_IT("", 2, "26", "TasteIt"),
  TOON_GOGLLES("", 2, "21", "Toon Goggles"),
  YOUTUBE_TV("", 5, "3", "YouTubeTV"),
  BAEBLE("", 2, "11", "Baeble"),
  DAZN("", 2, "34", "DAZN"),
  FIT_FUSION("", 2, "39", "FitFusion by Jillian Michaels"),
  NEWSY("", 2, "15", "Newsy"),
  COROCO_TV("", 2, "55", "Cocoro TV"),
  CON_TV("", 2, "18", "ConTV"),
  DOVE_CHANEL("", 2, "16", "Dove Channel"),
  LOVE_DESTINATION("", 2, "57", "Love Destination"),
  ASEAN_CRUSH("https://html5.asiancrush.com/?ua=viziosmartcast", 2, "27", "AsianCrush");


  companion object {
    /**
     * Scans values() in declaration order with an exact, case-sensitive match, so "YouTube"
     * returns YOUTUBE but "youtube" returns null.
     */
    fun findByName(name: String): VizioAppCode? {
      values().forEach {
        if (it.appName == name) {
          // Because forEach is inline, this return leaves findByName itself rather than just the
          // lambda.
          return it
        }
      }
      return null
    }
  }
}
