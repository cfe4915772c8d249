package com.obrotor.android.util;

import android.util.Base64;

/**
 * The server sends goods source ids in Base64; decode gives the bytes of the plain id.
 */
public class SourceIdCodec {

    public byte[] decode(String sourceId) {
        return Base64.decode(sourceId, Base64.DEFAULT);
    }
}
