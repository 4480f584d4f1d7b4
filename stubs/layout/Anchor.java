// Stand-in for an R8-renamed layout anchor (layout.Anchor) that ProfileInstallerHelper's kind 1 takes.
package layout;

public final class Anchor {
}
