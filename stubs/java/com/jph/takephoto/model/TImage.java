// Stand-in for TakePhoto (not served): one picked picture, as a file path.
package com.jph.takephoto.model;

public class TImage {

    public enum FromType {
        CAMERA, OTHER
    }

    private final String compressPath;
    private final FromType fromType;

    private TImage(String path, FromType fromType) {
        this.compressPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    /** The picture's file (not compressed by this stand-in). */
    public String getCompressPath() {
        return compressPath;
    }

    public FromType getFromType() {
        return fromType;
    }
}
