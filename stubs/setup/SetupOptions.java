// Stand-in for an R8-renamed SDK setup options holder (setup.SetupOptions) that ProfileInstallerHelper's
// kind 9 takes.
package setup;

public final class SetupOptions {
}
