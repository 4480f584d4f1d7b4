// Stand-in for Glide's local-URI fetchers (com.bumptech.glide.load.data.m_2; kind picks the data type).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class m_2 implements e_2 {
    public final int kind;
    public final Uri uri;
    public final ContentResolver contentResolver;

    public m_2(int kind, Uri uri, ContentResolver contentResolver) {
        this.kind = kind;
        this.uri = uri;
        this.contentResolver = contentResolver;
    }
}
