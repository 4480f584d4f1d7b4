// Stand-in for Glide's GlideUrl (renamed app.loader.RemoteUrl).
package app.loader;

public class RemoteUrl {
}
