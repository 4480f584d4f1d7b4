// Stand-in for Glide's lifecycle request-manager retriever as R8 renamed it (manager.k_2, not public in
// the Glide jar): the owner a fragment's request-manager tree node is built for.
package com.bumptech.glide.manager;

public class k_2 {
}
