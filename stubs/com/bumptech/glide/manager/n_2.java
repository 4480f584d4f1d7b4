// Stand-in for Glide's RequestManagerTreeNode as R8 renamed it (manager.n_2); its members are not called here.
package com.bumptech.glide.manager;

public interface n_2 {
}
