// Stand-in for Glide's Options as the lanvivo transcoders name them (renamed options.EncodeOptions).
package options;

public class EncodeOptions {
}
