// Stand-in for the pager scroll listener that PageCallbackAdapter kind 0 feeds (a page indicator's,
// not in the tree and not on the class path).
package scrolling;

public interface PageScrollListener {
    void onPageScroll(int position, float offset);
}
