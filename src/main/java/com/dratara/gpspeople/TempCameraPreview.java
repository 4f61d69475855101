/*
 * Takes one photo. The camera is opened on resume and released on pause, and the surface callback
 * starts the preview once the surface exists. A tap on the shutter saves the JPEG into
 * Util.getPath() and closes the screen.
 */
package com.dratara.gpspeople;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照：预览并把照片存入GPSpeople目录，文件名以Util.ImgPath开头
 */
@SuppressWarnings("deprecation")
public class TempCameraPreview extends Activity implements SurfaceHolder.Callback, View.OnClickListener {

	Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_video);
		((SurfaceView) findViewById(R.id.arc_hf_video_view)).getHolder().addCallback(this);
		findViewById(R.id.arc_hf_img_start).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Opened on every resume, because onPause releases it.
		camera = Camera.open();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The preview stops before release, and null marks the camera as gone.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onClick(View v) {
		camera.takePicture(null, null, new Camera.PictureCallback() {
			public void onPictureTaken(byte[] data, Camera c) {
				try {
					// The name is Util.ImgPath, an underscore, the capture time in ms and .jpg, so
					// Util.getImagePathSize counts it; the directory must already exist, for
					// example from Util.createPath.
					FileOutputStream fos = new FileOutputStream(new File(Util.getPath(), Util.ImgPath + "_" + System.currentTimeMillis() + ".jpg"));
					fos.write(data);
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Closes even when saving failed.
				finish();
			}
		});
	}
}
