// Stand-in for TakePhoto's TImage, written for this project: one picked image as a local file.
// The stand-in does not compress, so the "compressed" path is the app's own copy of the image.
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
