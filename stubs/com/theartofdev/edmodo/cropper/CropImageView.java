// Stand-in for the Android-Image-Cropper library (not served here); its crop draws no guidelines.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {ON}
}
