// Stand-in for TakePhoto's TakePhotoActivity, written for this project. A gallery pick is copied
// into the app's cache and handed to takeSuccess; it neither crops nor compresses, and the camera
// (device-bound) delivers no result.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoActivity extends AppCompatActivity {
    private static final int REQUEST_PICK_FROM_GALLERY = 0x7A01;
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                @Override
                public void onPickFromGallery() {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PICK_FROM_GALLERY);
                }

                // outPutUri is ignored and no callback follows, unlike the library, which starts
                // the camera and saves the photo to that uri.
                @Override
                public void onPickFromCapture(Uri outPutUri) {
                }
            };
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_FROM_GALLERY) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        TResult result = new TResult(images);
        File file = new File(getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            takeFail(result, e.toString());
            return;
        }
        images.add(new TImage(file.getAbsolutePath()));
        takeSuccess(result);
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
