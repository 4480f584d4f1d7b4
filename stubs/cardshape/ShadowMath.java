// Stand-in for CardView's shadow padding sums (renamed cardshape.ShadowMath): the room a shadow of the
// given size takes around a card, plus the corner's cut-in when corners must not overlap the content.
package cardshape;

public final class ShadowMath {
    // 1 - cos(45 degrees): how far a rounded corner cuts into the content at its middle.
    private static final double CORNER_CUT = 1 - Math.cos(Math.toRadians(45));

    private ShadowMath() {
    }

    public static float horizontalPadding(float shadowSize, float radius, boolean forCorners) {
        return forCorners ? (float) (shadowSize + CORNER_CUT * radius) : shadowSize;
    }

    // The shadow falls lower than it spreads sideways, so vertically it takes one and a half times its size.
    public static float verticalPadding(float shadowSize, float radius, boolean forCorners) {
        float vertical = shadowSize * 1.5f;
        return forCorners ? (float) (vertical + CORNER_CUT * radius) : vertical;
    }
}
