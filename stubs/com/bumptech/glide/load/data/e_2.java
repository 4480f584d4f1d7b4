// Stand-in for Glide's DataFetcher as the merged code names it (com.bumptech.glide.load.data.e_2).
package com.bumptech.glide.load.data;

public interface e_2 {
}
