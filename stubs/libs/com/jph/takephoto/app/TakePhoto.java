// Stand-in for TakePhoto's TakePhoto interface, written for this project: the ways to get a photo
// that TakePhotoActivity offers.
package com.jph.takephoto.app;

import android.net.Uri;

public interface TakePhoto {
    /** Lets the user pick an image from the system's image chooser. */
    void onPickFromGallery();

    /** Taking a picture needs a device camera: the stand-in delivers no result. */
    void onPickFromCapture(Uri outPutUri);
}
