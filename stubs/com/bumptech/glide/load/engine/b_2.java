// Stand-in for Glide's Engine as R8 renamed it (com.bumptech.glide.load.engine.b_2): the job and resource
// listener its jobs report to.
package com.bumptech.glide.load.engine;

public class b_2 {
}
