// Stand-in for Glide's R8-renamed experiments holder (com.bumptech.glide.f_2): the enabled flags by class.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
