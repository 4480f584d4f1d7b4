// Stand-in for Glide's Options as the merged encoder names them (renamed app.encode.EncodeOptions).
package app.encode;

public class EncodeOptions {
}
