// Stand-in for AndroidAsync's ByteBufferList as the merged response names it (renamed lifecycle.BufferChain).
package lifecycle;

public class BufferChain {
}
